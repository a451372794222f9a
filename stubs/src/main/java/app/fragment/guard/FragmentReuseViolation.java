// Stand-in for AndroidX FragmentStrictMode's FragmentReuseViolation.
package app.fragment.guard;

import j0.p_2;

/**
 * Takes the message as given; AndroidX instead builds it from the previous fragment ID.
 */
public final class FragmentReuseViolation extends FragmentViolation {
    public FragmentReuseViolation(p_2 fragment, String message) {
        super(fragment, message);
    }
}
