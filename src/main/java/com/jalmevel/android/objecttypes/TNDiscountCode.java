/*
 * Holds one discount code string and moves it into database values under the DiscountCodes column,
 * into a discount_codes/code XML element and into a text dump. XML input is ignored, so the value
 * arrives only through setDiscountID or a cursor.
 */
package com.jalmevel.android.objecttypes;

import android.content.ContentValues;
import android.database.Cursor;

import java.io.IOException;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlSerializer;

@Deprecated
public class TNDiscountCode extends TNObject {

	private String discountID;
	
	@Override
	public void setXML(XmlPullParser parser) {

	}

	@Override
	public String[] getColumns() {
		String[] columns = {"DiscountCodes"};
		return columns;
	}

	@Override
	public ContentValues getContentValues() {
		ContentValues contentValues = new ContentValues();
		contentValues.put("DiscountCodes", discountID);
		return contentValues;
	}

	@Override
	public void getXML(XmlSerializer serializer)
			throws IllegalArgumentException, IllegalStateException, IOException {

		serializer.startTag("", "discount_codes");
		serializer.startTag("", "code");
		serializer.text(discountID);
		serializer.endTag("", "code");
		serializer.endTag("", "discount_codes");

	}

	public void setDiscountID(String discountID) {
		this.discountID = discountID;
	}

	public String getDiscountID() {
		return discountID;
	}

	@Override
	public void setContentValues(Cursor cursor) {

		// Every remaining row is visited and each overwrites the field, so the code from the last
		// row wins; with no rows left, discountID keeps its value and the cursor ends past its
		// last row.
		while (cursor.moveToNext()){
			discountID = cursor.getString(cursor.getColumnIndex("DiscountCodes"));
		}

	}

	@Override
	public void getString(StringBuffer buf) {
		buf.append("Discount Code:").append(discountID).append('\n');
	}

}
