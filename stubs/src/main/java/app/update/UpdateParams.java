// Stand-in for Play Billing's SubscriptionUpdateParams: carried by a purchase flow, unused by the stand-in store.
package app.update;

public class UpdateParams {
    public final int kind;

    public UpdateParams(int kind) {
        this.kind = kind;
    }
}
