/*
 * Shows an address in the two-line edit box, with the full name on line one and the street lines
 * and town on line two, and passes taps to a listener. The address comes from the newInstance
 * arguments in onCreate, or later from setAddress. updateView pushes it through the base-class
 * setters, which store the values until the view exists. The listener is looked up again on each
 * attach.
 */
package com.jalmevel.android.ui.fragments.editbox;

import android.os.Bundle;
import android.view.View;

import com.jalmevel.android.R;
import com.jalmevel.android.engine.statsconstants.AnalyticsTrackerInfo;
import com.jalmevel.android.objecttypes.TNAddress;

import org.holoeverywhere.app.Activity;

@AnalyticsTrackerInfo(noTracking = true)
public class AddressEditBoxFragment extends EditBoxFragment {

    private static final String ARG_ADDRESS = "AddressEditBoxFragment.ARG_ADDRESS";

    private AddressEditBoxListener mListener;
    private TNAddress mAddress;

    /**
     * Puts the address into the fragment arguments so that onCreate can read it back after the
     * fragment is recreated.
     */
    public static AddressEditBoxFragment newInstance(TNAddress address) {
        AddressEditBoxFragment fragment = new AddressEditBoxFragment();
        Bundle args = new Bundle();
        args.putSerializable(ARG_ADDRESS, address);
        fragment.setArguments(args);
        return fragment;
    }

    public AddressEditBoxFragment() {
    }

    /**
     * Safe to call before the view exists, because the base setters keep the values and replay
     * them in onViewCreated.
     */
    public void setAddress(TNAddress address) {
        mAddress = address;
        updateView();
    }

    public void setListener(AddressEditBoxListener listener) {
        mListener = listener;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        setListener(getListener(AddressEditBoxListener.class, this));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArgumentsOrThrow();
        mAddress = (TNAddress) args.getSerializable(ARG_ADDRESS);
        // A missing address argument becomes an empty TNAddress, so the rest of the fragment can
        // rely on mAddress being non-null after onCreate.
        if(mAddress == null) {
            mAddress = new TNAddress();
        }

    }

    @Override
    public void onViewCreated(View view) {
        super.onViewCreated(view);
        updateView();
    }

    private void updateView() {
        if(mAddress != null) {
            String name = String.format("%s %s", mAddress.getFirstName(), mAddress.getLastName());
            setLine1(name);

            // Joins line one, line two and the town with commas to form the summary for the second
            // text line.
            String address = mAddress.toCommaDelimitedString(TNAddress.AddressField.Line1,
                    TNAddress.AddressField.Line2,TNAddress.AddressField.Town);
            setLine2(address);
            // For address type ids 1 or 2 that fail isValid, the summary is replaced by a prompt
            // string and a different button icon. The base class replays resource text after plain
            // text, so the prompt also wins when the view is rebuilt.
            if((mAddress.getAddressTypeId() == 1 || mAddress.getAddressTypeId() == 2) && !mAddress.isValid()){
                setLine2(R.string.Address_Billing_Text_Enter);
                setButtonImageResource(R.drawable.ic_addcredit);
            }
        }
    }

    @Override
    protected void onBoxClicked() {
        if (mListener != null) {
            mListener.onEditAddress();
        }
    }

    public interface AddressEditBoxListener {
        void onEditAddress();
    }
}
