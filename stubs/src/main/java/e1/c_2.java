// Stand-in for Play Billing's service-bound client of billing.BackgroundTask: never binds a service here (h stays null).
package e1;

import android.content.Context;
import app.billing.BillingResponse;
import com.google.android.gms.internal.play_billing.zzan;
import java.util.List;

/**
 * Builds billing answers only from the given response: r and q drop their code and exception, and
 * w and v do nothing.
 */
public class c_2 {
    public final Object a = new Object();
    public zzan h;
    public String c = "";
    public boolean n;
    public boolean m;
    public boolean s;
    public Context f;
    public int k;
    public Object u = new Object();
    public Long y = 0L;

    public A0.u_2 r(BillingResponse result, int code, Exception e) {
        return new A0.u_2(result.responseCode, result.debugMessage, (List) null);
    }

    public d3.b_2 q(BillingResponse result, int code, Exception e) {
        return new d3.b_2(result, code, null);
    }

    public void w(int code, int type, BillingResponse result, String details) {
    }

    public void v(int code, int type, BillingResponse result) {
    }
}
