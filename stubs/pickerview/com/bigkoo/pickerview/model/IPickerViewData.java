// Stand-in for Android-PickerView 3.2.x (com.bigkoo:pickerview, not served here): called members only.
package com.bigkoo.pickerview.model;

/** An item that gives the picker the text to show for it. */
public interface IPickerViewData {
    String getPickerViewText();
}
