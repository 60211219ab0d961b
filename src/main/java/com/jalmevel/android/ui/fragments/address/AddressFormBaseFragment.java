/*
 * Holds the state and input filtering shared by the address form fragments. Subclasses register
 * their fields in mFieldsMap, edit mCurrentAddress, and report a finished address through
 * mAddAddressCallback, which the host sets with setAddAddressCallback.
 */
package com.jalmevel.android.ui.fragments.address;

import android.text.InputFilter;
import android.text.Spanned;
import android.widget.TextView;

import com.jalmevel.android.objecttypes.TNAddress;
import com.jalmevel.android.ui.fragments.TNBaseFlowFragment;
import com.jalmevel.android.utils.validation.AddressValidator;
import com.jalmevel.android.views.TNEditText;

import java.util.Map;
import java.util.TreeMap;

public abstract class AddressFormBaseFragment extends TNBaseFlowFragment {

    public interface AddressFormAddAddressInterface {
        public abstract void onAddAddressClicked(TNAddress address);
    }

    public abstract void setSavedAddress(TNAddress savedAddress);
    public abstract TNAddress getSavedAddress(boolean saveAddress);

    public void setAddAddressCallback(AddressFormAddAddressInterface callback) {
        mAddAddressCallback = callback;
    }


    /**
     * Only ever turns the flag on. Subclasses read it in onCreateView, so it must be called before
     * the view is built.
     */
    public void setmIsHomeOrBillingAddress() {
        mIsHomeOrBillingAddress = true;
    }


    protected TNAddress mCurrentAddress;

    protected AddressFormAddAddressInterface mAddAddressCallback;

    protected TextView mAddThisAddress;

    protected boolean mIsHomeOrBillingAddress = false;

    /**
     * Kept sorted by the keys' natural order. Subclasses look fields up here by validator key to
     * mark errors.
     */
    protected Map<AddressValidator.Field, TNEditText> mFieldsMap = new TreeMap<AddressValidator.Field, TNEditText>();


    /**
     * Rejects an insertion as a whole. If any inserted character has a code above 2047, it returns
     * an empty string and nothing is inserted; for example, pasting "ab" followed by a character
     * of code 9731 inserts none of the three. A null return keeps the input.
     */
    protected InputFilter noEmojiFilter = new InputFilter() {

        @Override
        public CharSequence filter(CharSequence source, int start, int end,
                                   Spanned dest, int dstart, int dend) {


            if (source == null) {
                return null;
            }

            for (int i = start; i < end; i++) {
                if (source.charAt(i) > 2047)
                    return "";
            }

            return null;
        }
    };

    /**
     * Replaces any filters already on the field, so filters set earlier are lost. small gives a
     * cap of 25 characters and otherwise the cap is 50. A null field is skipped.
     */
    protected void applyInputFilterToEditText(TNEditText et, boolean small) {
        if (et != null) {
            et.setFilters(new InputFilter[]{noEmojiFilter, new InputFilter.LengthFilter(small ? 25 : 50)});
        }
    }


}
