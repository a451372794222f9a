// Stand-in for UMP's ConsentRequestParameters: the under-age tag of a consent request.
package com.google.android.ump;

/**
 * Keeps just the under-age tag, unlike UMP's fuller builder.
 */
public class ConsentRequestParameters {
    public final boolean tagForUnderAgeOfConsent;

    ConsentRequestParameters(boolean tag) {
        this.tagForUnderAgeOfConsent = tag;
    }

    public static class Builder {
        private boolean tag;

        public Builder setTagForUnderAgeOfConsent(boolean tag) {
            this.tag = tag;
            return this;
        }

        public ConsentRequestParameters build() {
            return new ConsentRequestParameters(tag);
        }
    }
}
