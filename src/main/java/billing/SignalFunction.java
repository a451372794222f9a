/*
 * Turns an input into a future for one step of signal generation, chosen by kind. Kinds 0 and 1
 * start the generator's m5 lookup for custom-rendered impression or click signals and transform
 * its result on executor g, using the impression URI list or the click URI. Any other kind parses
 * the input stream into a zzbj and attaches the request parcel's bundles a and n as JSON strings.
 */
package billing;

import android.net.Uri;
import android.os.Bundle;
import android.util.JsonReader;

import com.google.android.gms.ads.internal.client.zzbb;
import com.google.android.gms.ads.nonagon.signalgeneration.zzau;
import com.google.android.gms.ads.nonagon.signalgeneration.zzbj;
import com.google.android.gms.internal.ads.zzbuv;
import com.google.android.gms.internal.ads.zzdzl;
import com.google.android.gms.internal.ads.zzgob;
import com.google.android.gms.internal.ads.zzgot;

import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;

import org.json.JSONException;

/**
 * Asynchronous step of signal generation, selected by {@link #kind}.
 */
public final class SignalFunction implements zzgob {
    public final int kind;
    public final Object owner;

    public SignalFunction(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final U2.b_2 a(Object input) throws IOException {
        switch (this.kind) {
            case 0:
                zzau signalGenerator = (zzau) this.owner;
                // The SignalTransform receives the generator and the list of impression URIs.
                return zzgot.i(signalGenerator.m5("google.afma.nativeAds.getPublisherCustomRenderedImpressionSignals"), new SignalTransform(signalGenerator, 0, (ArrayList) input), signalGenerator.g);
            case 1:
                zzau clickGenerator = (zzau) this.owner;
                return zzgot.i(clickGenerator.m5("google.afma.nativeAds.getPublisherCustomRenderedClickSignals"), new ClickUrlTransform((Uri) input), clickGenerator.g);
            default:
                // Reads the response JSON from the input's stream a, paired with its value b.
                zzbj response = new zzbj(new JsonReader(new InputStreamReader(((zzdzl) input).a)), ((zzdzl) input).b);
                zzbuv requestParcel = (zzbuv) this.owner;
                try {
                    // If bundle a cannot be converted to JSON, the request text falls back to
                    // "{}".
                    response.b = zzbb.f.a.k(requestParcel.a).toString();
                } catch (JSONException e) {
                    response.b = "{}";
                }
                Bundle bundle = requestParcel.n;
                // Bundle n is converted only when it is non-empty, and a conversion failure leaves
                // field c as it was.
                if (!bundle.isEmpty()) {
                    try {
                        response.c = zzbb.f.a.k(bundle).toString();
                    } catch (JSONException e) {
                    }
                }
                return zzgot.a(response);
        }
    }
}
