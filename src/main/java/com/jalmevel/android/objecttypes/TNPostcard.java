/*
 * Holds one dl_id value for an order request. getXML wraps it in an <order> element and leaves out
 * the dl_id child when the value is null or empty. getString writes the same value as a one-line
 * debug entry. setXML stores nothing; it only moves the parser past the first closing order or
 * response element. The database hooks return null or do nothing, so this object is not mapped to
 * a table.
 */
package com.jalmevel.android.objecttypes;

import android.content.ContentValues;
import android.database.Cursor;
import android.text.TextUtils;

import java.io.IOException;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlSerializer;

public class TNPostcard extends TNObject {
	private static final long	serialVersionUID	= -5282266481863298639L;

	private String key = null;
	
	private String dlId = null;
	private boolean isCardHidden = false;	

	@Override
	public void getXML(XmlSerializer serializer) throws IllegalArgumentException, IllegalStateException, IOException {

		// An empty dlId still produces an empty <order></order> pair, so the receiver always gets
		// the wrapper element.
		serializer.startTag("", "order");

		if (!TextUtils.isEmpty(dlId)) {
			serializer.startTag("", "dl_id");
			serializer.text(dlId);
			serializer.endTag("", "dl_id");
		}

		serializer.endTag("", "order");
	}

	@Override
	public void getString(StringBuffer buf) {
		if (!TextUtils.isEmpty(dlId)) {
			buf.append("SocialDlId:").append(dlId).append('\n');
		}
	}

	@Override
	public String[] getColumns() {
		return null;
	}

	@Override
	public ContentValues getContentValues() {
		return null;
	}

	@Override
	public void setContentValues(Cursor c) {
	}

	@Override
	public void setXML(XmlPullParser parser) throws XmlPullParserException, IOException {
		boolean doneflag = false;

		// Tag names are matched ignoring case. After the closing tag sets doneflag, one more
		// next() runs before the loop breaks, so the parser is left one event past </order> or
		// </response>.
		int eventType = parser.next();
		while (eventType != XmlPullParser.END_DOCUMENT) {
			if (doneflag)
				break;
			if (eventType == XmlPullParser.END_TAG) {
				String name = parser.getName();
				if (name.equalsIgnoreCase("response")) {
					doneflag = true;
				} else if (name.equalsIgnoreCase("order")) {
					doneflag = true;
				}
			}

			eventType = parser.next();
		}
	}

	public void setDlId(String dlId) {
		this.dlId = dlId;
	}

	public String getDlId() {
		return dlId;
	}

	public void setCardHiddenRequest(boolean hide) {
		this.isCardHidden = hide;
	}
	
}
