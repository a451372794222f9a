/*
 * Only kind 19 reacts to the answer, storing the list on its owner; every other kind receives it
 * and does nothing.
 */
package app.delegate;

import com.android.billingclient.api.SkuDetailsResponseListener;

import java.util.List;

import app.billing.BillingResponse;
import masih.vahida.privatewalkietalkie.main.MainActivity;

/**
 * Kind 28 carries the SKU list of a details query (payload); kinds 18 (connecting screen) and 19
 * (main screen) receive the answer, and the main screen keeps the details for its plans dialog.
 */
public final class IndexedDelegate implements SkuDetailsResponseListener {
    public final int kind;
    public final Object owner;
    public Object payload;

    /**
     * Leaves owner null and ignores flag, so it suits kinds that never touch the owner.
     */
    public IndexedDelegate(int kind, boolean flag) {
        this.kind = kind;
        this.owner = null;
    }

    public IndexedDelegate(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onSkuDetailsResponse(BillingResponse result, List skuDetailsList) {
        // A null list, as from a failed query, leaves the previous skuDetails in place; the result
        // code is not inspected.
        if (kind == 19 && skuDetailsList != null) {
            ((MainActivity) owner).skuDetails = skuDetailsList;
        }
    }
}
