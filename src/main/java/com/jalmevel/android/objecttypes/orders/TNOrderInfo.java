/*
 * Public mutable fields holding order and card ids, creation and last-update values and a status
 * string, on top of TNObject.
 */
package com.jalmevel.android.objecttypes.orders;

import com.jalmevel.android.objecttypes.TNObject;

public class TNOrderInfo extends TNObject {

    public long id;

    public long orderId;

    public long cardId;

    public long creation;

    public long lastUpdated;

    public String status;
}
