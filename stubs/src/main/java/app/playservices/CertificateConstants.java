// Stand-in for Play services' known signing certificates: two blank 25-byte placeholders.
package app.playservices;

public final class CertificateConstants {
    public static final CertificateBytes firstCertificate = blank();
    public static final CertificateBytes secondCertificate = blank();

    private static CertificateBytes blank() {
        return new CertificateBytes(new byte[25]) {
            @Override
            public byte[] getBytes() {
                return new byte[25];
            }
        };
    }
}
