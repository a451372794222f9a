// Stand-in for Play Billing's QueryPurchasesParams: the product type ("subs") whose purchases are asked for.
package app.support;

public class ProductParams {
    public final String productType;

    public ProductParams(app.config.TypedDelegate builder) {
        productType = (String) builder.target;
    }
}
