// Stand-in for Play Billing's internal request params of billing.BackgroundTask: the purchase token b.
package F0;

public class a_2 {
    public String b;
}
