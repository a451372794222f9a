// Stand-in for an InMobi call target: a marker type here.
package calls;

public class CallTarget {
}
