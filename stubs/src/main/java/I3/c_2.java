// Stand-in for Play Billing's internal SKU-details receiver: gets the list in billing.BackgroundTask.
package I3;

import java.util.List;

public interface c_2 {
    void n(List list);
}
