// Stand-in for Play Billing's BillingResult: the response code (0 OK, 1 user canceled) and a debug message of a store answer.
package app.billing;

public class BillingResponse {
    public final int responseCode;
    public final String debugMessage;

    public BillingResponse(int responseCode, String debugMessage) {
        this.responseCode = responseCode;
        this.debugMessage = debugMessage;
    }

    public static e1.f_2 a() {
        return new e1.f_2();
    }
}
