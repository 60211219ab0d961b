/*
 * Applies host-supplied customization objects to Android views: text size, color and typeface for
 * labels, headings, checkboxes, radio buttons, buttons and text boxes, plus the toolbar title and
 * background. Each setter runs only when its value is set. Color strings go to Color.parseColor,
 * which throws IllegalArgumentException on an unknown format, and no method here catches that.
 * Fonts load from the activity's assets through loadTypeface, which logs failures and returns
 * null, so callers keep the view's current typeface.
 */
package com.solretix.shared.utils;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.solretix.cardinalmobilesdk.R;
import com.solretix.shared.userinterfaces.ButtonCustomization;
import com.solretix.shared.userinterfaces.Customization;
import com.solretix.shared.userinterfaces.LabelCustomization;
import com.solretix.shared.userinterfaces.TextBoxCustomization;
import com.solretix.shared.userinterfaces.ToolbarCustomization;
import com.solretix.shared.userinterfaces.UiCustomization;

public class CustomizationUtils {
    /**
     * Shared event log singleton; font load failures are recorded here.
     */
    public static CardinalEvent cardinalEvent = CardinalEvent.getInstance();

    /**
     * str is a path inside the app's assets; a missing or unreadable file raises an exception,
     * which is logged with the class name as tag, and null is returned.
     */
    public static Typeface loadTypeface(String str, Activity activity) {
        try {
            return Typeface.createFromAsset(activity.getAssets(), str);
        } catch (Exception e) {
            cardinalEvent.logError("com.solretix.shared.utils.CustomizationUtils", e.getMessage());
            return null;
        }
    }

    /**
     * Uses the general text fields of the label customization, not the heading ones; a size of 0
     * or below counts as unset. uiCustomization is dereferenced before any check, so it must not
     * be null.
     */
    public static void checkboxTextCustomization(CheckBox checkBox, UiCustomization uiCustomization, Activity activity) {
        if (uiCustomization.getLabelCustomization() != null) {
            Customization labelCustomization = uiCustomization.getLabelCustomization();
            if (labelCustomization.getTextFontSize() > 0) {
                checkBox.setTextSize(labelCustomization.getTextFontSize());
            }
            if (labelCustomization.getTextColor() != null) {
                checkBox.setTextColor(Color.parseColor(labelCustomization.getTextColor()));
            }
            if (labelCustomization.getTextFontName() != null) {
                Typeface loadTypeface = loadTypeface(labelCustomization.getTextFontName(), activity);
                if (loadTypeface != null) {
                    checkBox.setTypeface(loadTypeface);
                }
            }
        }
    }

    /**
     * Unlike the label methods, only -1 marks an unset font size, so 0 or any other negative size
     * still reaches setTextSize.
     */
    public static void customizeButton(Button button, ButtonCustomization buttonCustomization, Activity activity) {
        if (buttonCustomization.getTextColor() != null) {
            button.setTextColor(Color.parseColor(buttonCustomization.getTextColor()));
        }
        if (buttonCustomization.getTextFontSize() != -1) {
            button.setTextSize(buttonCustomization.getTextFontSize());
        }
        if (buttonCustomization.getTextFontName() != null) {
            Typeface loadTypeface = loadTypeface(buttonCustomization.getTextFontName(), activity);
            if (loadTypeface != null) {
                button.setTypeface(loadTypeface);
            }
        }
        // A new drawable replaces the button's background on every call; when neither color nor
        // radius is set, the button is left with a plain drawable that has no fill.
        GradientDrawable gradientDrawable = new GradientDrawable();
        if (buttonCustomization.getBackgroundColor() != null) {
            gradientDrawable.setColor(Color.parseColor(buttonCustomization.getBackgroundColor()));
        }
        if (buttonCustomization.getCornerRadius() > 0) {
            gradientDrawable.setCornerRadius(buttonCustomization.getCornerRadius());
        }
        button.setBackground(gradientDrawable);
    }

    /**
     * Title text and title color go to the toolbar itself, but the button text goes to a view
     * looked up by R.id.toolbarButton in the activity's layout. If button text is set and the
     * activity lacks that view, setText throws NullPointerException.
     */
    public static void customizeToolbar(Toolbar toolbar, ToolbarCustomization toolbarCustomization, Activity activity) {
        if (toolbarCustomization.getBackgroundColor() != null) {
            toolbar.setBackgroundColor(Color.parseColor(toolbarCustomization.getBackgroundColor()));
        }
        if (toolbarCustomization.getHeaderText() != null) {
            toolbar.setTitle(toolbarCustomization.getHeaderText());
        }
        if (toolbarCustomization.getTextColor() != null) {
            toolbar.setTitleTextColor(Color.parseColor(toolbarCustomization.getTextColor()));
        }
        TextView textView = (TextView) activity.findViewById(R.id.toolbarButton);
        if (toolbarCustomization.getButtonText() != null) {
            textView.setText(toolbarCustomization.getButtonText());
        }
    }

    /**
     * The only method here that accepts a null uiCustomization, returning without changes;
     * otherwise it replaces the background with a new drawable whenever a text box customization
     * exists.
     */
    public static void editTextFeildCustomization(EditText editText, UiCustomization uiCustomization, Activity activity) {
        if (uiCustomization != null && uiCustomization.getTextBoxCustomization() != null) {
            TextBoxCustomization textBoxCustomization = uiCustomization.getTextBoxCustomization();
            if (textBoxCustomization != null) {
                GradientDrawable gradientDrawable = new GradientDrawable();
                if (textBoxCustomization.getCornerRadius() > 0) {
                    gradientDrawable.setCornerRadius(textBoxCustomization.getCornerRadius());
                }
                // A positive border width also needs a border color, since Color.parseColor throws
                // on null; the width is passed to GradientDrawable.setStroke as given, in pixels.
                if (textBoxCustomization.getBorderWidth() > 0) {
                    gradientDrawable.setStroke(textBoxCustomization.getBorderWidth(), Color.parseColor(textBoxCustomization.getBorderColor()));
                }
                editText.setBackground(gradientDrawable);
                if (textBoxCustomization.getTextColor() != null) {
                    editText.setTextColor(Color.parseColor(textBoxCustomization.getTextColor()));
                }
                if (textBoxCustomization.getTextFontSize() > 0) {
                    editText.setTextSize(textBoxCustomization.getTextFontSize());
                }
                if (textBoxCustomization.getTextFontName() != null) {
                    Typeface loadTypeface = loadTypeface(textBoxCustomization.getTextFontName(), activity);
                    if (loadTypeface != null) {
                        editText.setTypeface(loadTypeface);
                    }
                }
            }
        }
    }

    /**
     * Reads the heading-specific size, color and font of the label customization; a size of 0 or
     * below is ignored.
     */
    public static void headerCustomization(TextView textView, UiCustomization uiCustomization, Activity activity) {
        if (uiCustomization.getLabelCustomization() != null) {
            LabelCustomization labelCustomization = uiCustomization.getLabelCustomization();
            if (labelCustomization.getHeadingTextFontSize() > 0) {
                textView.setTextSize(labelCustomization.getHeadingTextFontSize());
            }
            if (labelCustomization.getHeadingTextColor() != null) {
                textView.setTextColor(Color.parseColor(labelCustomization.getHeadingTextColor()));
            }
            if (labelCustomization.getHeadingTextFontName() != null) {
                Typeface loadTypeface = loadTypeface(labelCustomization.getHeadingTextFontName(), activity);
                if (loadTypeface != null) {
                    textView.setTypeface(loadTypeface);
                }
            }
        }
    }

    /**
     * Same rules as the checkbox method, applied to a plain TextView.
     */
    public static void lableCustomization(TextView textView, UiCustomization uiCustomization, Activity activity) {
        if (uiCustomization.getLabelCustomization() != null) {
            Customization labelCustomization = uiCustomization.getLabelCustomization();
            if (labelCustomization.getTextFontSize() > 0) {
                textView.setTextSize(labelCustomization.getTextFontSize());
            }
            if (labelCustomization.getTextColor() != null) {
                textView.setTextColor(Color.parseColor(labelCustomization.getTextColor()));
            }
            if (labelCustomization.getTextFontName() != null) {
                Typeface loadTypeface = loadTypeface(labelCustomization.getTextFontName(), activity);
                if (loadTypeface != null) {
                    textView.setTypeface(loadTypeface);
                }
            }
        }
    }

    /**
     * Same rules as the checkbox method, applied to a RadioButton.
     */
    public static void radioBtnTextCustomization(RadioButton radioButton, UiCustomization uiCustomization, Activity activity) {
        if (uiCustomization.getLabelCustomization() != null) {
            Customization labelCustomization = uiCustomization.getLabelCustomization();
            if (labelCustomization.getTextFontSize() > 0) {
                radioButton.setTextSize(labelCustomization.getTextFontSize());
            }
            if (labelCustomization.getTextColor() != null) {
                radioButton.setTextColor(Color.parseColor(labelCustomization.getTextColor()));
            }
            if (labelCustomization.getTextFontName() != null) {
                Typeface loadTypeface = loadTypeface(labelCustomization.getTextFontName(), activity);
                if (loadTypeface != null) {
                    radioButton.setTypeface(loadTypeface);
                }
            }
        }
    }
}
