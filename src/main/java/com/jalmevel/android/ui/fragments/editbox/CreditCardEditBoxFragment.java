/*
 * Shows a fixed charge-card label above the card number string given to newInstance, and forwards
 * taps to a CreditCardEditBoxListener found on attach. onCreate reads the number back from the
 * arguments, and onViewCreated writes it into the box.
 */
package com.jalmevel.android.ui.fragments.editbox;

import android.os.Bundle;
import android.view.View;

import com.jalmevel.android.R;
import com.jalmevel.android.engine.statsconstants.AnalyticsTrackerInfo;

import org.holoeverywhere.app.Activity;

@AnalyticsTrackerInfo(noTracking = true)
public class CreditCardEditBoxFragment extends EditBoxFragment {

    public static final String ARG_CREDIT_CARD = "CreditCardEditBoxFragment.ARG_CREDIT_CARD";

    private CreditCardEditBoxListener mListener;

    private String mCreditCardNumber;

    public static CreditCardEditBoxFragment newInstance(String ccard) {
        CreditCardEditBoxFragment fragment = new CreditCardEditBoxFragment();
        Bundle args = new Bundle();
        // Stored with putSerializable but read with getString in onCreate. This works because the
        // stored value is a String.
        args.putSerializable(ARG_CREDIT_CARD, ccard);
        fragment.setArguments(args);
        return fragment;
    }

    public CreditCardEditBoxFragment() {
    }

    public void setListener(CreditCardEditBoxListener listener) {
        mListener = listener;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        setListener(getListener(CreditCardEditBoxListener.class, this));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs before onViewCreated, so the number is in place when updateView first writes it.
        mCreditCardNumber = getArgumentsOrThrow().getString(ARG_CREDIT_CARD);
    }

    @Override
    public void onViewCreated(View view) {
        super.onViewCreated(view);
        updateView();
    }

    /**
     * Called only from onViewCreated, so the label and the number are always written after the
     * base class has found the text views.
     */
    private void updateView() {
            setLine1(R.string.Payment_Text_ChargeCard);
            setLine2(mCreditCardNumber);
    }

    /**
     * Taps that arrive before an attach has supplied a listener are ignored.
     */
    @Override
    protected void onBoxClicked() {
        if (mListener != null) {
            mListener.onEditCreditCard();
        }
    }

    public interface CreditCardEditBoxListener {
        void onEditCreditCard();
    }
}
