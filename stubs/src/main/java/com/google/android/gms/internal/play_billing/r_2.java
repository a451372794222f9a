// Stand-in for Play Billing's list constants: e is the empty list.
package com.google.android.gms.internal.play_billing;

import java.util.Collections;
import java.util.List;

public final class r_2 {
    public static final List e = Collections.emptyList();
}
