// Stand-in for a Firebase component dependency: a marker type here.
package app.component;

public class Dependency {
}
