/*
 * Shows the user's credit balance as a pluralised count above a fixed second line, and forwards
 * taps to a CreditsEditBoxListener. Credit information is read from TNEngine on attach and read
 * again once the view exists. updateViews reapplies the images and text when the view is created
 * and on every resume.
 */
package com.jalmevel.android.ui.fragments.editbox;

import android.content.Context;
import android.view.View;

import com.jalmevel.android.R;
import com.jalmevel.android.engine.TNEngine;
import com.jalmevel.android.engine.statsconstants.AnalyticsTrackerInfo;
import com.jalmevel.android.objecttypes.TNCredits;

import org.holoeverywhere.app.Activity;

@AnalyticsTrackerInfo(noTracking = true)
public class CreditsEditBoxFragment extends EditBoxFragment {

    private CreditsEditBoxListener mListener;
    private TNCredits mCredits;

    public CreditsEditBoxFragment() {
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        mListener = getListener(CreditsEditBoxListener.class, this);
        // Uses the engine's own context first, then the application context, and finally the
        // activity itself if both of those are null.
        Context ctx = TNEngine.getContext();
        if(ctx == null) {
            ctx = activity.getApplicationContext();
        }
        if(ctx == null) {
            ctx = activity;
        }
        mCredits = TNEngine.getInstance(ctx).getCreditInformation();
    }

    @Override
    public void onViewCreated(View view) {
        super.onViewCreated(view);

        // Fetches the credits again so the box shows the value current at view creation rather
        // than the one read at attach.
        mCredits = TNEngine.getInstance(getActivity().getApplicationContext()).getCreditInformation();

        updateViews();
    }

    @Override
    public void onResume() {
        super.onResume();
        updateViews();
    }

    void updateViews() {
        // Skips all view updates while isInvalidFragment reports true.
        if (isInvalidFragment()) {
            return;
        }

        setLeftImageResource(R.drawable.img_credits);

        setButtonImageResource(R.drawable.ic_addcredit);

        // Missing credit information counts as zero credits rather than leaving line one blank.
        int creditQty = 0;
        if (mCredits != null) {
            creditQty = mCredits.getCreditQtyIncludingPendingCredit();
        }
        // The quantity chooses the plural form and is also the format argument. For example, 3
        // credits selects the form for 3, and 3 is written into it.
        String creditsStr = getResources().getQuantityString(R.plurals.Payment_User_Credits, creditQty, creditQty);
        setLine1(creditsStr);

        setLine2(R.string.Account_Text_NotSignedIn);
    }

    @Override
    protected void onBoxClicked() {
        if (mListener != null) {
            mListener.onCreditsEditBoxClicked();
        }
    }

    public interface CreditsEditBoxListener {
        void onCreditsEditBoxClicked();
    }
}
