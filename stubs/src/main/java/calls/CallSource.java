// Stand-in for an InMobi call source: a marker type here.
package calls;

public class CallSource {
}
