// Stand-in for an ad timing source: its delay in ms.
package M2;

public interface i_2 {
    int i();
}
