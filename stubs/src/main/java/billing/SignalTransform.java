// Stand-in for AdMob's impression-signal transform: carries the generator, kind and URLs it would sign.
package billing;

import com.google.android.gms.ads.nonagon.signalgeneration.zzau;
import java.util.ArrayList;

public final class SignalTransform {
    public final zzau generator;
    public final int kind;
    public final ArrayList uris;

    public SignalTransform(zzau generator, int kind, ArrayList uris) {
        this.generator = generator;
        this.kind = kind;
        this.uris = uris;
    }
}
