/*
 * Fragment violation for a bad container: kind 1 reports a container that is not a
 * FragmentContainerView, and any other value reports use of a <fragment> tag.
 */
package app.fragment.guard

import android.view.ViewGroup
import j0.p_2

class FragmentContainerViolation(
    fragment: p_2,
    val container: ViewGroup,
    kind: Int
) : FragmentViolation(
    fragment = fragment,
    message = when (kind) {
        1 -> {
            "Attempting to add fragment $fragment to container $container which is not a FragmentContainerView"
        }

        else -> {
            "Attempting to use <fragment> tag to add fragment $fragment to container $container"
        }
    }
)
