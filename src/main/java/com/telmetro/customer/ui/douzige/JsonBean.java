/*
 * Holds one name and gives it to the picker as the text of its row.
 */
package com.telmetro.customer.ui.douzige;

/**
 * 选择器里的一项（省份名称）
 */
public class JsonBean implements IPickerViewData {

    private String name;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    @Override
    public String getPickerViewText() {
        return name;
    }
}
