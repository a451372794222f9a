// Stand-in for a Firebase transport component: holds its holder b.
package M3;

public class c_2 {
    public Object b;
}
