// Stand-in for Play Billing's log event: a marker type here.
package com.google.android.gms.internal.play_billing;

public class zzlk {
}
