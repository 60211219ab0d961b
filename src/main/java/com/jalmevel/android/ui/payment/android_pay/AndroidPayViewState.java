/*
 * Serializable holder for which of the four Android Pay screens is current; apply receives a view
 * to restore.
 */
package com.jalmevel.android.ui.payment.android_pay;

import com.jalmevel.android.ui.base.ViewState;

import java.io.Serializable;

class AndroidPayViewState implements ViewState<AndroidPayView>, Serializable {

    enum STATE {
        CREDITS_CHOOSE, CREDITS_CONFIRM,
        PRODUCT_CHOOSE, PRODUCT_CONFIRM
    }

    /**
     * Null until setState; switching on a null enum throws NullPointerException.
     */
    private STATE state;

    public STATE getState() {
        return state;
    }

    public void setState(STATE state) {
        this.state = state;
    }

    @Override
    public void apply(AndroidPayView view) {
        switch (state){

        }
    }
}
