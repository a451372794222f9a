// Stand-in for an ad timing value: a marker type here.
package M2;

public class d_2 {
}
