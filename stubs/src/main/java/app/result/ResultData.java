// Stand-in for AndroidX's ActivityResult: a result code and the returned intent.
package app.result;

import android.content.Intent;

public class ResultData {
    public int resultCode;
    public Intent data;
}
