/*
 * Abstract address form layer that adds a protected TextView, mTypeIn, for subclasses.
 */
package com.jalmevel.android.ui.fragments.address;

import android.widget.TextView;

public abstract class AddressFormHomeFragment extends AddressFormBaseFragment {

    protected TextView mTypeIn;

}
