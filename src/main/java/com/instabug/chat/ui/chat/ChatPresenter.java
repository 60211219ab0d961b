/*
 * Chat screen presenter contract, adding nothing to the base presenter.
 */
package com.instabug.chat.ui.chat;

import com.instabug.library.core.ui.BaseContract;

public interface ChatPresenter extends BaseContract.Presenter {
}
