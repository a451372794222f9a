// Stand-in for an ad timing value: one shifted by a delay.
package M2;

public class b_2 extends d_2 {
    public final int delayMs;
    public final d_2 value;

    public b_2(int delayMs, d_2 value) {
        this.delayMs = delayMs;
        this.value = value;
    }
}
