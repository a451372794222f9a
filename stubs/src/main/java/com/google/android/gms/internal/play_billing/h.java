// Stand-in for Play Billing's immutable-list base type: a marker type here.
package com.google.android.gms.internal.play_billing;

public class h {
}
