/*
 * Collects the two certificate constants, first then second, into one shared array.
 */
package app.playservices;

public abstract class CertificateSets {

    public final static CertificateBytes[] values = {
            CertificateConstants.firstCertificate,
            CertificateConstants.secondCertificate
    };
}
