// Stand-in for a Firebase transport holder: a marker type here.
package V2;

public class g_2 {
}
