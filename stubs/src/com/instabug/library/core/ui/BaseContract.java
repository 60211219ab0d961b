// Stand-in for Instabug's base MVP contract (com.instabug.library:instabug, not served): the two roles its
// screens' presenters and views extend.
package com.instabug.library.core.ui;

public interface BaseContract {
    interface Presenter {
    }

    interface View {
    }
}
