/*
 * Reports fragment reuse. warnReuse wraps the fragment and its previous ID in a
 * FragmentReuseViolation and passes it to logViolation. It then walks a chain of fragments, linked
 * through v until null, with dispatchToParents.
 */
package app.fragment.guard

import j0.B_2
import j0.p_2

object FragmentReuseChecker {
    val emptyTracker: ReuseTracker = ReuseTracker.EMPTY

    fun dispatchToParents(fragment: p_2?): ReuseTracker {
        var current = fragment
        while (current != null) {
            if (current.r()) {
                current.n()
            }
            current = current.v
        }
        // Always returns the shared EMPTY tracker, whatever the walk met.
        return emptyTracker
    }

    fun logViolation(violation: FragmentViolation) {
        if (B_2.F(3)) {
            violation.fragment.javaClass
        }
    }

    fun warnReuse(fragment: p_2, previousFragmentId: String) {
        logViolation(
            FragmentReuseViolation(
                fragment,
                "Attempting to reuse fragment $fragment with previous ID $previousFragmentId"
            )
        )
        dispatchToParents(fragment)
    }
}
