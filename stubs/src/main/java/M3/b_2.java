// Stand-in for a Firebase transport component interface: a marker type here.
package M3;

public interface b_2 {
}
