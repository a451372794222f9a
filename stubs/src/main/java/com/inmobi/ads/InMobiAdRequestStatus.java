// Stand-in for an InMobi request status.
package com.inmobi.ads;

public class InMobiAdRequestStatus {
}
