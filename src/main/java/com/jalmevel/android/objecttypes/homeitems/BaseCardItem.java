/*
 * Adds to the list-item base what card rows have in common: the order a row shows, whether the
 * keyboard is up, and a message view that subclasses set. It also provides helpers that turn a
 * timestamp in seconds into a medium date for the locale and pick a display name from an address.
 */
package com.jalmevel.android.objecttypes.homeitems;

import android.text.TextUtils;
import android.text.format.DateFormat;
import android.view.View;

import com.jalmevel.android.objecttypes.TNAddress;
import com.jalmevel.android.objecttypes.orders.TNOrder;

import java.util.Date;

public abstract class BaseCardItem extends BaseListItem {
    protected View mMessageView;
    protected boolean mIsKeyboardShown;
    protected TNOrder mOrder;

    public BaseCardItem() {
        mIsKeyboardShown = false;
    }

    @Override
    public View getView(View convertView) {
        return super.getView(convertView);
    }

    public void setOrder(TNOrder order) {
        this.mOrder = order;
    }

    public TNOrder getOrder() {
        return mOrder;
    }

    public void setKeyboardChange(boolean isKeyboardShown) {
        mIsKeyboardShown = isKeyboardShown;
    }

    public View getMessageView() {
        return mMessageView;
    }

    /**
     * Returns an empty string when no Context has been set. Otherwise it multiplies by 1000
     * because Date takes milliseconds, so 1500000000 becomes 1500000000000 ms before it is
     * formatted.
     */
    protected String getDate(long timestamp) {
        if (mContext == null) {
            return "";
        }
        final java.text.DateFormat dateFormat = DateFormat.getMediumDateFormat(mContext);
        // timestamp is in seconds
        Date cardDate = new Date(timestamp * 1000);
        return dateFormat.format(cardDate);
    }

    /**
     * Uses the first name unless it is null or empty, in which case it returns the last name,
     * which may itself be empty.
     */
    protected String getAddressName(TNAddress address) {
        return !TextUtils.isEmpty(address.getFirstName()) ? address.getFirstName() : address.getLastName();
    }

}
