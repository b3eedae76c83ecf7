// Stand-in for Android-PickerView's OptionsPickerView, under the name the code uses (not served on the
// registry): up to three linked wheels of options; confirming reports the chosen index on each level.
package com.bigkoo.pickerview.f;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.d.e;
import com.bigkoo.pickerview.model.IPickerViewData;
import com.bigkoo.pickerview.view.BasePickerView;

import java.util.List;

public class b_2<T> extends BasePickerView {
    private final e listener;
    private List<T> options1;
    private List<List<T>> options2;
    private List<List<List<T>>> options3;
    private NumberPicker wheel1;
    private NumberPicker wheel2;
    private NumberPicker wheel3;

    public b_2(Context context, e listener, int submitColor, int cancelColor, int buttonTextSize,
               int textColor, int textSize) {
        super(context, submitColor, cancelColor, buttonTextSize, textColor, textSize);
        this.listener = listener;
    }

    /** Sets the options: the first level, then each first-level item's second level, and so on. */
    public void a(List<T> options1, List<List<T>> options2, List<List<List<T>>> options3) {
        this.options1 = options1;
        this.options2 = options2;
        this.options3 = options3;
    }

    @Override
    protected void addWheels(LinearLayout row) {
        wheel1 = addWheel(row);
        wheel2 = addWheel(row);
        wheel3 = addWheel(row);
        wheel2.setVisibility(options2 == null ? View.GONE : View.VISIBLE);
        wheel3.setVisibility(options3 == null ? View.GONE : View.VISIBLE);
        fill(wheel1, options1);
        fillSecondLevel();
        wheel1.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                fillSecondLevel();
            }
        });
        wheel2.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                fillThirdLevel();
            }
        });
    }

    @Override
    protected void submit(View v) {
        listener.a(wheel1.getValue(), wheel2.getValue(), wheel3.getValue(), v);
    }

    private void fillSecondLevel() {
        fill(wheel2, item(options2, wheel1.getValue()));
        fillThirdLevel();
    }

    private void fillThirdLevel() {
        fill(wheel3, item(item(options3, wheel1.getValue()), wheel2.getValue()));
    }

    /** The list's item at {@code index}, or null where the list has none. */
    private static <L> L item(List<L> list, int index) {
        return list != null && index < list.size() ? list.get(index) : null;
    }

    /** Shows {@code items} on {@code wheel} from its first item; an empty level shows one blank entry. */
    private static void fill(NumberPicker wheel, List<?> items) {
        int count = items == null ? 0 : items.size();
        String[] labels = new String[Math.max(count, 1)];
        labels[0] = "";
        for (int i = 0; i < count; i++) {
            Object item = items.get(i);
            labels[i] = item instanceof IPickerViewData ? ((IPickerViewData) item).getPickerViewText() : String.valueOf(item);
        }
        wheel.setDisplayedValues(null);
        wheel.setMinValue(0);
        wheel.setMaxValue(labels.length - 1);
        wheel.setDisplayedValues(labels);
        wheel.setValue(0);
        wheel.setWrapSelectorWheel(false);
    }
}
