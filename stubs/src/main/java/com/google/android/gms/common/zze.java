// Stand-in for Play services' certificate-check callable: a Callable.
package com.google.android.gms.common;

import java.util.concurrent.Callable;

public interface zze extends Callable {
}
