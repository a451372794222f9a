// Stand-in for Material's theme-attribute helper: reads a boolean attribute or gives the default.
package app.bridge;

import android.content.Context;
import android.util.TypedValue;

public final class StateSerializer {
    public static boolean resolveBoolean(Context context, int attr, boolean defaultValue) {
        TypedValue value = new TypedValue();
        if (context.getTheme().resolveAttribute(attr, value, true) && value.type == TypedValue.TYPE_INT_BOOLEAN) {
            return value.data != 0;
        }
        return defaultValue;
    }
}
