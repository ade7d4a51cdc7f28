// Stand-in for a simple dialog library: a coloured top band with an icon, a title, a message and buttons.
package com.yarolegovich.lovelydialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class LovelyStandardDialog {
    private final Context context;
    private int topColorRes, iconRes, buttonColor;
    private String title, message;
    private boolean cancelable = true;
    private final List<String> texts = new ArrayList<>();
    private final List<View.OnClickListener> listeners = new ArrayList<>();

    public enum ButtonLayout { VERTICAL }

    public LovelyStandardDialog(Context context, ButtonLayout layout) {
        this.context = context;
    }

    public LovelyStandardDialog setTopColorRes(int colorRes) {
        topColorRes = colorRes;
        return this;
    }

    public LovelyStandardDialog setIcon(int drawableRes) {
        iconRes = drawableRes;
        return this;
    }

    public LovelyStandardDialog setButtonsColor(int color) {
        buttonColor = color;
        return this;
    }

    public LovelyStandardDialog setTitle(String title) {
        this.title = title;
        return this;
    }

    public LovelyStandardDialog setMessage(String message) {
        this.message = message;
        return this;
    }

    public LovelyStandardDialog setCancelable(boolean cancelable) {
        this.cancelable = cancelable;
        return this;
    }

    /**
     * In this stub, each call adds another button. The library's dialog has a single positive
     * button, and a second call replaces its text and listener.
     */
    public LovelyStandardDialog setPositiveButton(String text, View.OnClickListener listener) {
        texts.add(text);
        listeners.add(listener);
        return this;
    }

    public void show() {
        int pad = (int) (16 * context.getResources().getDisplayMetrics().density);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        FrameLayout band = new FrameLayout(context);
        band.setBackgroundColor(context.getColor(topColorRes));
        band.setPadding(pad, pad, pad, pad);
        ImageView icon = new ImageView(context);
        icon.setImageResource(iconRes);
        band.addView(icon, new FrameLayout.LayoutParams(-2, -2, Gravity.CENTER));
        root.addView(band);
        root.addView(text(title, 20, pad));
        root.addView(text(message, 16, pad));
        LinearLayout buttons = new LinearLayout(context);
        buttons.setOrientation(LinearLayout.VERTICAL);
        buttons.setPadding(pad, 0, pad, pad);
        for (int i = 0; i < texts.size(); i++) {
            Button button = new Button(context);
            button.setText(texts.get(i));
            button.setTextColor(Color.WHITE);
            button.setBackgroundColor(buttonColor);
            // The click only runs the listener, so the dialog stays open. The library's dialog
            // also dismisses itself when one of its buttons is clicked.
            button.setOnClickListener(listeners.get(i));
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(-1, -2);
            lp.setMargins(pad / 4, pad / 4, pad / 4, pad / 4);
            buttons.addView(button, lp);
        }
        root.addView(buttons);
        Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(root);
        dialog.setCancelable(cancelable);
        dialog.show();
    }

    private TextView text(String s, int sp, int pad) {
        TextView view = new TextView(context);
        view.setText(s);
        view.setTextSize(sp);
        view.setTextColor(Color.BLACK);
        view.setGravity(Gravity.CENTER);
        view.setPadding(pad, pad / 2, pad, pad / 2);
        return view;
    }
}
