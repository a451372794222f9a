/*
 * Text view that, after applying a text appearance, also applies a line height from that style
 * when a theme flag allows it, with the flag defaulting to allowed.
 */
package app.widget;

import app.bridge.StateSerializer;
import app.res.StyleableIds;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;

import androidx.appcompat.widget.AppCompatTextView;
import masih.vahida.privatewalkietalkie.R;

public final class LineHeightTextView extends AppCompatTextView {

  public LineHeightTextView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
  }

  @Override
  public final void setTextAppearance(Context context, int resid) {
    super.setTextAppearance(context, resid);

    if (StateSerializer.resolveBoolean(context, R.attr.textAppearanceLineHeightEnabled, true)) {
      TypedArray ta = context.getTheme().obtainStyledAttributes(resid, StyleableIds.lineHeightAppearance);

      // LINE HEIGHT
      final int lineHeight =
          resolveDimension(
              this.getContext(),
              ta,
              2,
              4);

      ta.recycle();

      // Style index 2 is tried, then 4; a result below 0 means neither gave a dimension, and the
      // line height is left unchanged.
      if (lineHeight >= 0) {
        setLineHeight(lineHeight);
      }
    }
  }

  /**
   * Returns the first non-negative pixel size among the indices in order, or -1 if none; an entry
   * that is a theme attribute reference is resolved through the current theme first. E.g. index 2
   * unset and index 4 at 20 px gives 20.
   */
  public static int resolveDimension(Context context, TypedArray a, int... indices) {
    int value = -1;

    for (int i = 0; i < indices.length && value < 0; i++) {
      TypedValue tv = new TypedValue();
      if (a.getValue(indices[i], tv) && tv.type == TypedValue.TYPE_ATTRIBUTE) {
        TypedArray t = context.getTheme().obtainStyledAttributes(new int[] { tv.data });
        value = t.getDimensionPixelSize(0, -1);
        t.recycle();
      } else {
        value = a.getDimensionPixelSize(indices[i], -1);
      }
    }
    return value;
  }
}
