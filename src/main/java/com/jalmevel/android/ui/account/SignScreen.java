/*
 * A LinearLayout base for the sign flow's screens that holds a presenter typed to the screen's
 * view interface. The constructors only pass through, so a subclass must set presenter before
 * unbind is called.
 */
package com.jalmevel.android.ui.account;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.jalmevel.android.ui.base.Presenter;

public abstract class SignScreen<V, P extends Presenter<V>> extends LinearLayout {

    protected P presenter;

    public SignScreen(Context context) {
        super(context);

    }

    public SignScreen(Context context, AttributeSet attrs) {
        super(context, attrs);

    }

    public SignScreen(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

    }

    protected void unbind(V view) {
        presenter.unbindView(view);
    }
}
