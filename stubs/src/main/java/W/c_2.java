// Stand-in for AndroidX concurrent's CallbackToFutureAdapter.Completer: a marker type here.
package W;

public class c_2 {
}
