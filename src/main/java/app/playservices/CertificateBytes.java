/*
 * Base for a 25-byte value exposed through the zzaa methods: the hash is taken from the
 * constructor's bytes, Q hands out getBytes() inside an ObjectWrapper, and equals compares hashes
 * first, then the unwrapped bytes.
 */
package app.playservices;

import android.os.RemoteException;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.common.internal.zzaa;
import com.google.android.gms.common.internal.zzz;
import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.dynamic.ObjectWrapper;

import java.io.UnsupportedEncodingException;
import java.util.Arrays;

public abstract class CertificateBytes extends zzz {
    public final int hash;


    public CertificateBytes(final byte[] bytes) {
        super();
        Preconditions.b(bytes.length == 25);
        // equals and hashCode agree only while getBytes returns the same content that was hashed
        // here.
        hash = Arrays.hashCode(bytes);
    }


    public static byte[] toIso88591Bytes(String s) {
        try {
            // ISO-8859-1 must exist on every Java platform, so the checked exception is turned
            // into an AssertionError; each char maps to one byte.
            return s.getBytes("ISO-8859-1");
        }
        catch (UnsupportedEncodingException e) {
            throw new AssertionError(e);
        }
    }


    @Override // zzaa
    public final IObjectWrapper Q() {
        byte[] bytes = getBytes();
        return new ObjectWrapper<>(bytes);
    }


    public abstract byte[] getBytes();


    @Override
    public final boolean equals(final Object o) {

        if (o != null && o instanceof zzaa) {

            try {
                zzaa other = (zzaa) o;

                // The cheap hash test runs first, so bytes are unwrapped only when hashes match; a
                // RemoteException on the way yields false.
                if (other.zzc() == hash) {
                    IObjectWrapper wrapper = other.Q();

                    if (wrapper != null) {
                        byte[] otherBytes = (byte[]) ObjectWrapper.W0(wrapper);
                        return Arrays.equals(getBytes(), otherBytes);
                    }
                }
            }
            catch (RemoteException ignored) {}
        }

        return false;
    }


    @Override
    public final int hashCode() {
        return this.hash;
    }


    @Override // zzaa
    public final int zzc() {
        return this.hash;
    }
}
