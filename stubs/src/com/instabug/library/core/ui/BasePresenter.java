// Stand-in for Instabug's base MVP presenter com.instabug.library.core.ui.BasePresenter
// (com.instabug.library:instabug, not served): called members only. Holds its view weakly, so a
// presenter never keeps a finished screen alive.
package com.instabug.library.core.ui;

import java.lang.ref.WeakReference;

public abstract class BasePresenter<V extends BaseContract.View> implements BaseContract.Presenter {
    protected WeakReference<V> view;

    public BasePresenter(V view) {
        this.view = new WeakReference<>(view);
    }
}
