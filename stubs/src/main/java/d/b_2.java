// Stand-in for AndroidX's ActivityResultCallback: gets an activity result.
package d;

public interface b_2 {
    void b(Object result);
}
