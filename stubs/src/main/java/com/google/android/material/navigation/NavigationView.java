// Stand-in for Material's NavigationView: shows its app:headerLayout above one row per visible item of its app:menu; a tapped row hands its item to the listener j.
package com.google.android.material.navigation;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.ScrollView;
import android.widget.TextView;
import app.navigation.StateSerializer;

public class NavigationView extends FrameLayout {

    public static final class Presenter {
        public ScrollView a;
        public LinearLayout b;
        public boolean x;
        public int z;
    }

    public Drawable a;
    public Rect b;
    public final Presenter i = new Presenter();
    public StateSerializer j;
    private final Menu menu;
    private final LinearLayout rows;

    public NavigationView(Context context, AttributeSet attrs) {
        super(context, attrs);
        int menuRes = 0, headerRes = 0;
        for (int n = 0; attrs != null && n < attrs.getAttributeCount(); n++) {
            if ("menu".equals(attrs.getAttributeName(n))) {
                menuRes = attrs.getAttributeResourceValue(n, 0);
            } else if ("headerLayout".equals(attrs.getAttributeName(n))) {
                headerRes = attrs.getAttributeResourceValue(n, 0);
            }
        }
        menu = new PopupMenu(context, this).getMenu();
        if (menuRes != 0) {
            new MenuInflater(context).inflate(menuRes, menu);
        }
        rows = new LinearLayout(context);
        rows.setOrientation(LinearLayout.VERTICAL);
        i.b = new LinearLayout(context);
        i.b.setOrientation(LinearLayout.VERTICAL);
        rows.addView(i.b);
        if (headerRes != 0) {
            LayoutInflater.from(context).inflate(headerRes, i.b, true);
        }
        i.a = new ScrollView(context);
        i.a.addView(rows);
        addView(i.a, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        if (getBackground() == null) {
            setBackgroundColor(Color.WHITE);
        }
        setClickable(true);
        showItems();
    }

    public Menu getMenu() {
        return menu;
    }

    public void setNavigationItemSelectedListener(StateSerializer listener) {
        j = listener;
    }

    private void showItems() {
        rows.removeViews(1, rows.getChildCount() - 1);
        int pad = Math.round(16 * getResources().getDisplayMetrics().density);
        // Only top-level items get rows, so a submenu's item shows as a single row and its
        // children are not listed, unlike Material, which lists submenu items under a header.
        for (int n = 0; n < menu.size(); n++) {
            MenuItem item = menu.getItem(n);
            if (!item.isVisible()) {
                continue;
            }
            TextView row = new TextView(getContext());
            row.setText(item.getTitle());
            row.setTextSize(16);
            row.setGravity(Gravity.CENTER_VERTICAL);
            row.setPadding(pad, pad * 3 / 4, pad, pad * 3 / 4);
            row.setCompoundDrawablePadding(pad);
            row.setCompoundDrawablesRelativeWithIntrinsicBounds(item.getIcon(), null, null, null);
            // A tapped row is never marked checked, unlike Material, which checks a checkable item
            // when its listener returns true.
            row.setOnClickListener(v -> {
                if (j != null) {
                    j.onNavigationItemSelected(item);
                }
            });
            rows.addView(row);
        }
    }

    @Override
    protected void onVisibilityChanged(View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        if (changedView == this && visibility == VISIBLE && rows != null) {
            // Menu changes appear only once the view becomes visible again, unlike Material, which
            // redraws when its menu changes.
            showItems();
        }
    }
}
