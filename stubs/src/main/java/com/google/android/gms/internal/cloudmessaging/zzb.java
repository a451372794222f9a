// Stand-in for a cloud-messaging callback.
package com.google.android.gms.internal.cloudmessaging;

public interface zzb {
}
