/*
 * Declares a single method through which an item supplies its display text.
 */
package com.telmetro.customer.ui.douzige;

public interface IPickerViewData {

    String getPickerViewText();
}
