/*
 * Callbacks for a view's back key press and for pasted text.
 */
package com.jalmevel.android.views;

public interface BackKeyAutoResizeInterface {
    void onKeyBackPressed();

    void onTextPasted(String pastedText);
}
