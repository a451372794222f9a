/*
 * Base unchecked exception that carries the fragment a violation concerns.
 */
package app.fragment.guard

import j0.p_2

abstract class FragmentViolation(
    val fragment: p_2,
    message: String
) : RuntimeException(message)
