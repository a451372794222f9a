// Stand-in for Material's text-appearance styleable: entries 2 and 4 are line heights.
package app.res;

public final class StyleableIds {
    public static final int[] lineHeightAppearance = {android.R.attr.textSize, android.R.attr.letterSpacing,
            android.R.attr.lineHeight, android.R.attr.lineHeight, android.R.attr.lineHeight};
}
