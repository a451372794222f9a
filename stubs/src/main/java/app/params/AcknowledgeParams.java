// Stand-in for Play Billing's AcknowledgePurchaseParams: the token of the purchase to acknowledge.
package app.params;

public class AcknowledgeParams {
    public final int kind;
    public String purchaseToken;

    public AcknowledgeParams(int kind) {
        this.kind = kind;
    }
}
