// Stand-in for AndroidX's text direction algorithm: a marker type here.
package app.text;

public class DirectionHeuristic {
}
