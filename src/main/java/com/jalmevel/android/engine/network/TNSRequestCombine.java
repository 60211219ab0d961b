/*
 * Wraps a list of changed address-book entry logs into a combine-contacts request.
 * setTNRequestCombine sorts the caller's own list in place by each log's action, then sets that
 * list on a new TNAddressBookContactChangedLogs that becomes the payload.
 */
package com.jalmevel.android.engine.network;

import com.jalmevel.android.objecttypes.TNAddressBookContactChangedLogs;
import com.jalmevel.android.objecttypes.TNSRequest;
import com.jalmevel.android.objecttypes.constants.TNXMLConstants;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

public class TNSRequestCombine extends TNSRequest {

	private static final long serialVersionUID = 7931149679046267891L;

	/**
	 * Orders logs by action parsed as an integer, so actions "10" and "2" sort as 2 then 10 rather
	 * than in text order; a non-numeric action throws NumberFormatException.
	 */
	Comparator<TNAddressBookContactChangedLogs>comparator = new Comparator<TNAddressBookContactChangedLogs>() {
		@Override
		public int compare(TNAddressBookContactChangedLogs object1,
				TNAddressBookContactChangedLogs object2) {
			int a = Integer.valueOf(object1.getAction());
			int b = Integer.valueOf(object2.getAction());
			return Integer.valueOf(a).compareTo(b);
		}
	};

	/**
	 * Sending a request for the changed address book entry logs
	 */
	public TNSRequestCombine() {
		setType(TNXMLConstants.RequestType.TYPE_TN_COMBINE_ADDRESSBOOK_CONTACT);
	}

	public void setTNRequestCombine(ArrayList<TNAddressBookContactChangedLogs> mTNAddressBookContactChangedLogList) {

		TNAddressBookContactChangedLogs addressBookContactChangedLogs = new TNAddressBookContactChangedLogs();

		Collections.sort(mTNAddressBookContactChangedLogList, comparator);

		addressBookContactChangedLogs.setList(mTNAddressBookContactChangedLogList);

		this.setPayload(addressBookContactChangedLogs);
	}

}
