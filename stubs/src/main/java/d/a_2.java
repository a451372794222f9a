// Stand-in for AndroidX's ActivityResult: result code a and intent b.
package d;

import android.content.Intent;

public class a_2 {
    public int a;
    public Intent b;
}
