// Stand-in for AndroidX concurrent's CallbackToFutureAdapter.Resolver: attaches a completer.
package W;

public interface d_2 {
    Object k(c_2 completer);
}
