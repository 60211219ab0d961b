// Stand-in for a class of the Cardinal-like 3DS payment SDK renamed to com.solretix (no artifact can match
// a renamed package; the tree holds only some of its files): called members only. The app's look for the
// challenge screens (labels and text boxes are what the tree reads; unset parts are null).
package com.solretix.shared.userinterfaces;

import java.io.Serializable;

public class UiCustomization implements Serializable {
    private LabelCustomization labelCustomization;
    private TextBoxCustomization textBoxCustomization;

    public LabelCustomization getLabelCustomization() {
        return labelCustomization;
    }

    public void setLabelCustomization(LabelCustomization labelCustomization) {
        this.labelCustomization = labelCustomization;
    }

    public TextBoxCustomization getTextBoxCustomization() {
        return textBoxCustomization;
    }

    public void setTextBoxCustomization(TextBoxCustomization textBoxCustomization) {
        this.textBoxCustomization = textBoxCustomization;
    }
}
