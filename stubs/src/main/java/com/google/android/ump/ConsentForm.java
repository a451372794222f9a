// Stand-in for UMP's ConsentForm: none is required here.
package com.google.android.ump;

public interface ConsentForm {
}
