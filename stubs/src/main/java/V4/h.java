// Stand-in for a library lock object: a marker type here.
package V4;

public class h {
}
