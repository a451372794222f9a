// Stand-in for a Firebase component instance: a marker type here.
package app.core;

public class ComponentInstance {
}
