/*
 * Shows the postcard flow's next, add-message and add-address buttons and passes each click to the
 * host activity. The host must implement three listener interfaces, or attaching fails. When the
 * view is created, the message label comes from the first card of the shared order and the address
 * label from how many cards have an address. The activity can refresh both labels later through
 * the public setters. A successful sign-in result continues navigation only if the account manager
 * reports a signed-in user.
 */
package com.jalmevel.android.ui.fragments.postcard;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jalmevel.android.ApplicationController;
import com.jalmevel.android.R;
import com.jalmevel.android.analytics.AnalyticsTrackerInfo;
import com.jalmevel.android.objecttypes.TNCard;
import com.jalmevel.android.objecttypes.orders.TNOrder;
import com.jalmevel.android.ui.fragments.TNBaseFlowFragment;

@AnalyticsTrackerInfo(noTracking = true)
public class PCAddMessageControlsFragment extends TNBaseFlowFragment {

    public static final String TAG = "PCAddMessageControls";
    /**
     * onActivityResult reacts only to results that carry this request code.
     */
    public static final int REQUEST_CODE_SIGN_IN = 2315;
    private TextView rlNext;
    private RelativeLayout rlAddMessage, rlAddAddress;
    private TextView mMessageButtonText;
    private TextView tvAddressButtonText;


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Inflated without a parent, so layout parameters declared on the root element are not
        // applied.
        View layout = inflater.inflate(R.layout.add_message_controls, null);
        rlAddMessage = (RelativeLayout) layout.findViewById(R.id.rlAddMessage);
        rlAddAddress = (RelativeLayout) layout.findViewById(R.id.rlAddAddress);
        rlNext = (TextView) layout.findViewById(R.id.tvNext);
        mMessageButtonText = (TextView) layout.findViewById(R.id.addMessageText);
        tvAddressButtonText = (TextView) layout.findViewById(R.id.tvAddressButtonText);

        rlNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onNavButtonClickedListener.onNavButtonClicked();
            }
        });

        rlAddMessage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mOnAddMessageClickedListener.onAddMessageClicked();
            }
        });

        rlAddAddress.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mOnAddAddressClickedListener.onAddAddressClicked();

            }
        });

        final TNOrder order = TNOrder.getInstance();
        if (order.cards == null || order.cards.size() == 0){
            setMessageButtonText(false);
            setAddressButtonText(0);
        }else {
            // The message label depends on the first card alone.
            boolean hasMesage = !TextUtils.isEmpty(TNOrder.getInstance().cards.get(0).message);
            setMessageButtonText(hasMesage);
            int addrCnt = 0;

            // Counts cards that have an address: three cards with two addresses gives 2. With
            // none, the label keeps its layout default text.
            for (TNCard card : TNOrder.getInstance().cards){
                if (card.address != null){
                    addrCnt++;
                }
            }
            if (addrCnt > 0) {
                setAddressButtonText(addrCnt);
            }
        }

        return layout;
    }

    /**
     * The null check lets the activity call this before the view exists without any effect.
     */
    public void setMessageButtonText(boolean isEdit){
        if (mMessageButtonText != null){
            if (isEdit){
                mMessageButtonText.setText(R.string.edit_message);
            } else {
                mMessageButtonText.setText(R.string.add_message);
            }
        }
    }

    /**
     * Needs an attached activity for resources and does nothing otherwise. Zero shows the add
     * label; any other count picks a plural form of the edit label by that count.
     */
    public void setAddressButtonText(int addressCount){
        if (getActivity() != null){
            switch (addressCount){
                case 0:
                    this.tvAddressButtonText.setText(getString(R.string.add_address));
                    break;
                default:
                    String text = getResources().getQuantityString(R.plurals.edit_address, addressCount);
                    tvAddressButtonText.setText(text);
            }
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Rethrowing means all three listeners are non-null once attach has succeeded.
        try {
            mOnAddMessageClickedListener = (OnAddMessageClickedListener) activity;
            mOnAddAddressClickedListener = (OnAddAddressClickedListener) activity;
            onNavButtonClickedListener = (OnNavButtonClickedListener) activity;

        } catch (ClassCastException e) {
            throw new ClassCastException(activity.toString() + " must implement interfaces!");
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Navigation continues only on RESULT_OK with a signed-in user; other results are ignored.
        if (requestCode == PCAddMessageControlsFragment.REQUEST_CODE_SIGN_IN){
            if (resultCode == Activity.RESULT_OK) {
               if (ApplicationController.getAccountManager().isUserSignedIn()){
                   onNavButtonClickedListener.onNavButtonClicked();
               }
            }
        }

    }

    private OnAddMessageClickedListener mOnAddMessageClickedListener;
    public interface OnAddMessageClickedListener { void onAddMessageClicked(); }

    private OnAddAddressClickedListener mOnAddAddressClickedListener;
    public interface OnAddAddressClickedListener { void onAddAddressClicked(); }

}
