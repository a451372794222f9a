// Stand-in for the InMobi unified-id listener.
package com.inmobi.unifiedId;

public interface InMobiUnifiedIdInterface {
}
