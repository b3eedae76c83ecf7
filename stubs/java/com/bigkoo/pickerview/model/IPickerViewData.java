// Stand-in for Android-PickerView's IPickerViewData (not served on the registry): an option item that
// gives its own label; other items are shown with toString().
package com.bigkoo.pickerview.model;

public interface IPickerViewData {
    String getPickerViewText();
}
