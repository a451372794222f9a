// Stand-in for Play Billing's BillingFlowParams: the SKU to buy in a purchase flow.
package app.billing;

import app.update.UpdateParams;
import java.util.ArrayList;
import java.util.List;

public class BillingParams {
    public boolean hasPackageName;
    public UpdateParams updateParams;
    public ArrayList skuList;
    public List productDetails;
}
