// Stand-in for FabSpeedDial (library not available here): a column of buttons, one per menu item.
package io.github.yavski.fabspeeddial;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.PopupMenu;

/**
 * Turns each visible item of the fabMenu menu into a plain, always-shown button that passes the
 * item to the listener, unlike the library's expanding floating action button.
 */
public class FabSpeedDial extends LinearLayout {
    private MenuListener listener;

    public FabSpeedDial(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.FabSpeedDial);
        int menuRes = a.getResourceId(R.styleable.FabSpeedDial_fabMenu, 0);
        a.recycle();
        if (menuRes == 0) {
            return;
        }
        Menu menu = new PopupMenu(context, this).getMenu();
        new MenuInflater(context).inflate(menuRes, menu);
        for (int i = 0; i < menu.size(); i++) {
            final MenuItem item = menu.getItem(i);
            if (item.isVisible()) {
                Button button = new Button(context);
                button.setText(item.getTitle());
                button.setOnClickListener(v -> {
                    if (listener != null) {
                        listener.onMenuItemSelected(item);
                    }
                });
                addView(button);
            }
        }
    }

    public void setMenuListener(MenuListener listener) {
        this.listener = listener;
    }

    public interface MenuListener {
        boolean onMenuItemSelected(MenuItem menuItem);
    }
}
