/*
 * Caches a disclaimer row's two text views as the row's tag.
 */
package com.instabug.bug.view.disclaimer;

import android.widget.TextView;

public final class ViewHolder {
    public TextView titleView;
    public TextView valueView;
}
