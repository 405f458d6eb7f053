// Stand-in for DialogV3's BottomMenu (com.kongzue.dialog.v3), written from this app's calls.
package com.kongzue.dialog.v3;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.kongzue.dialog.interfaces.OnMenuItemClickListener;
import com.kongzue.dialog.util.DialogSettings;

import java.util.List;

/**
 * A menu sliding up from the bottom: one row per text plus 取消. Tapping a row closes the menu and
 * passes the row's text and index to the listener.
 */
public class BottomMenu {

    private final Dialog dialog;

    private BottomMenu(AppCompatActivity context, List<String> menuTextList, OnMenuItemClickListener listener) {
        boolean light = DialogSettings.theme != DialogSettings.THEME.DARK;
        int panelColor = light ? Color.WHITE : 0xFF2C2C2C;
        int textColor = light ? 0xFF333333 : Color.WHITE;
        float density = context.getResources().getDisplayMetrics().density;
        int gap = Math.round(8 * density);
        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(gap, gap, gap, gap);

        LinearLayout items = new LinearLayout(context);
        items.setOrientation(LinearLayout.VERTICAL);
        items.setBackground(panel(panelColor, density));
        for (int i = 0; i < menuTextList.size(); i++) {
            if (i > 0) {
                View divider = new View(context);
                divider.setBackgroundColor(light ? 0x1F000000 : 0x33FFFFFF);
                items.addView(divider, ViewGroup.LayoutParams.MATCH_PARENT, 1);
            }
            final String text = menuTextList.get(i);
            final int index = i;
            TextView row = row(context, text, textColor, density);
            row.setOnClickListener(v -> {
                dialog.dismiss();
                if (listener != null) {
                    listener.onClick(text, index);
                }
            });
            items.addView(row);
        }
        root.addView(items);

        // The cancel text is fixed to 取消 in this stub, while DialogV3's BottomMenu lets callers
        // change it with setCancelButtonText.
        TextView cancel = row(context, "取消", textColor, density);
        cancel.setTypeface(Typeface.DEFAULT_BOLD);
        cancel.setBackground(panel(panelColor, density));
        cancel.setOnClickListener(v -> dialog.dismiss());
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        lp.topMargin = gap;
        root.addView(cancel, lp);

        dialog.setContentView(root);
        Window window = dialog.getWindow();
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    public static BottomMenu show(AppCompatActivity context, List<String> menuTextList, OnMenuItemClickListener listener) {
        BottomMenu menu = new BottomMenu(context, menuTextList, listener);
        menu.dialog.show();
        return menu;
    }

    private static TextView row(AppCompatActivity context, String text, int textColor, float density) {
        TextView row = new TextView(context);
        row.setText(text);
        row.setTextColor(textColor);
        row.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        row.setGravity(Gravity.CENTER);
        row.setMinHeight(Math.round(52 * density));
        return row;
    }

    private static GradientDrawable panel(int color, float density) {
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(color);
        bg.setCornerRadius(12 * density);
        return bg;
    }
}
