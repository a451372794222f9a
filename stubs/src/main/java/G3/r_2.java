// Stand-in for AndroidX WebKit's start-up callback: a marker type here.
package G3;

public class r_2 {
}
