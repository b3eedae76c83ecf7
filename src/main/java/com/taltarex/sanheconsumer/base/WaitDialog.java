/*
 * Builds the dialog's content entirely in code, with no layout resource: a vertical panel holding
 * a ProgressBar above a label. The padding and corner sizes are scaled by screen density.
 * DialogCallBack creates and shows one while a request runs.
 */
package com.taltarex.sanheconsumer.base;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * 等待框: a spinner with "加载中..." on a dark rounded panel, built in code.
 */
public class WaitDialog extends Dialog {

    public WaitDialog(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        float density = context.getResources().getDisplayMetrics().density;
        // Converts 20 dp to pixels. For example, density 3 gives 60 px of padding on every side,
        // and half of that, 30 px, above the label.
        int pad = (int) (20 * density);

        LinearLayout panel = new LinearLayout(context);
        panel.setOrientation(LinearLayout.VERTICAL);
        panel.setGravity(Gravity.CENTER);
        panel.setPadding(pad, pad, pad, pad);
        GradientDrawable background = new GradientDrawable();
        // The ARGB alpha is 0xCC (204 of 255), so the panel is black at about 80% opacity.
        background.setColor(0xCC000000);
        background.setCornerRadius(8 * density);
        panel.setBackground(background);

        panel.addView(new ProgressBar(context));
        TextView text = new TextView(context);
        text.setText("加载中...");
        text.setTextColor(Color.WHITE);
        text.setPadding(0, pad / 2, 0, 0);
        panel.addView(text);

        setContentView(panel);
        Window window = getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            // With a transparent window and no dimming, only the rounded panel shows and the page
            // behind is not darkened.
            window.setDimAmount(0f);
        }
    }
}
