// Stand-in for an ad timing value: one that needs no delay.
package M2;

public class j_2 extends d_2 {
}
