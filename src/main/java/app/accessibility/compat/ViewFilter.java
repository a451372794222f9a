/*
 * Single-method predicate over views, held by AccessibilityActionCompat as its optional filter.
 */
package app.accessibility.compat;

import android.view.View;

public interface ViewFilter {
    boolean matches(View view);
}
