/*
 * Base for objects that turn one order and its product into four display lines, two for the front
 * and two for the back of a history card. The context, order and product are fixed at construction
 * and shared with subclasses. Subclasses implement the four line getters and can use the name and
 * date helpers here.
 */
package com.jalmevel.android.ui.history;

import android.content.Context;
import android.support.annotation.NonNull;
import android.text.format.DateFormat;

import com.jalmevel.android.network.entities.server_objects.address.Address;
import com.jalmevel.android.ui.address_book.AddressUi;
import com.jalmevel.android.objecttypes.products.Order2;
import com.jalmevel.android.utils.StringUtils;

import java.util.Date;

public abstract class HistoryBaseLinesFormatter<T extends Order2, R> {

	protected final T order;
	protected final R product;
	protected final Context context;

	public HistoryBaseLinesFormatter(Context context, T order, R product) {
		this.context = context;
		this.order = order;
		this.product = product;
	}

	@NonNull
	protected String getNameFromAddress(Address address) {
		boolean hasFirst = !StringUtils.isEmpty(address.getFirstName());
		boolean hasSecond = !StringUtils.isEmpty(address.getLastName());
		String name = "";
		if (hasFirst) name += address.getFirstName();
		if (hasFirst && hasSecond) name += " ";
		if (hasSecond) name += address.getLastName();
		return name;
	}

	@NonNull
	protected String getNameFromAddress(AddressUi address) {
		boolean hasFirst = !StringUtils.isEmpty(address.getFirstName());
		boolean hasSecond = !StringUtils.isEmpty(address.getLastName());
		String name = "";
		if (hasFirst) name += address.getFirstName();
		if (hasFirst && hasSecond) name += " ";
		if (hasSecond) name += address.getLastName();
		return name;
	}

	@NonNull
	protected String getDateString(long ts) {
		java.text.DateFormat dateFormat = DateFormat.getMediumDateFormat(context);
		Date date = new Date(ts * 1000);
		return dateFormat.format(date);
	}

	public abstract String getFrontLine1();
	public abstract String getFrontLine2();
	public abstract String getBackLine1();
	public abstract String getBackLine2();

}
