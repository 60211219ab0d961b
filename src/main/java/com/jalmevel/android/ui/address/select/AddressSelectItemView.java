/*
 * Callbacks the row presenter uses to draw one address row's name, checkbox and selected state.
 */
package com.jalmevel.android.ui.address.select;

interface AddressSelectItemView {
    void setAddressMainText(String text);
    void setCheckBoxVisible(boolean visible);
    void setChecked(boolean checked);
    void setSelectedText(String s);
    void setDeselectedText(String addressString);
}
