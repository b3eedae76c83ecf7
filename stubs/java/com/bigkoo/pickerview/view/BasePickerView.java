// Stand-in for Android-PickerView's BasePickerView (not served on the registry): shows a picker's wheels
// (Android NumberPickers) in a dialog with cancel and confirm buttons.
package com.bigkoo.pickerview.view;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Build;
import android.util.TypedValue;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

/**
 * Shows the wheels as Android NumberPickers in an AlertDialog with fixed cancel and confirm
 * labels, while the real library draws its own WheelView wheels in its own layout.
 */
public abstract class BasePickerView {
    protected final Context context;
    private final int submitColor;
    private final int cancelColor;
    private final int buttonTextSize;
    private final int textColor;
    private final int textSize;

    protected BasePickerView(Context context, int submitColor, int cancelColor, int buttonTextSize,
                             int textColor, int textSize) {
        this.context = context;
        this.submitColor = submitColor;
        this.cancelColor = cancelColor;
        this.buttonTextSize = buttonTextSize;
        this.textColor = textColor;
        this.textSize = textSize;
    }

    /** Fills {@code row} with the wheels. */
    protected abstract void addWheels(LinearLayout row);

    /** Reports the wheels' values; {@code v} is the confirm button. */
    protected abstract void submit(View v);

    /** Shows the picker. */
    public void d() {
        LinearLayout row = new LinearLayout(context);
        row.setOrientation(LinearLayout.HORIZONTAL);
        addWheels(row);
        final AlertDialog dialog = new AlertDialog.Builder(context)
                .setView(row)
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", null)
                .show();
        Button cancel = dialog.getButton(DialogInterface.BUTTON_NEGATIVE);
        cancel.setTextColor(cancelColor);
        cancel.setTextSize(TypedValue.COMPLEX_UNIT_SP, buttonTextSize);
        Button confirm = dialog.getButton(DialogInterface.BUTTON_POSITIVE);
        confirm.setTextColor(submitColor);
        confirm.setTextSize(TypedValue.COMPLEX_UNIT_SP, buttonTextSize);
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                submit(v);
            }
        });
    }

    /** Adds a wheel that takes an equal share of the row's width. */
    protected NumberPicker addWheel(LinearLayout row) {
        NumberPicker wheel = new NumberPicker(context);
        wheel.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        // NumberPicker only gained setTextColor and setTextSize in Android 10, so on older
        // versions the option colour and size are not applied, unlike the real library.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            wheel.setTextColor(textColor);
            wheel.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, textSize,
                    context.getResources().getDisplayMetrics()));
        }
        row.addView(wheel, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        return wheel;
    }
}
