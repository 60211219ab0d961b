/*
 * Keeps two integer message limits, a per-line character limit and a line count. setXML reads them
 * from rule elements until the closing message tag, while cursor and database values carry them
 * under LineCharLimit and LineLimit. getXML writes nothing.
 */
package com.jalmevel.android.objecttypes;

import android.content.ContentValues;
import android.database.Cursor;

import com.jalmevel.android.objecttypes.constants.TNXMLConstants;

import java.io.IOException;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlSerializer;

public class TNMessageRules extends TNObject {

	private int lineCharLimit;
	private int lineLimit;

	@Override
	public ContentValues getContentValues() {
		ContentValues contentValues = new ContentValues();
		contentValues.put("LineCharLimit", lineCharLimit);
		contentValues.put("LineLimit", lineLimit);
		return contentValues;
	}

	@Override
	public void setContentValues(Cursor cursor) {
		// Each column is read as a long and cast to int, so a stored value outside the int range
		// wraps.
		lineCharLimit = (int) cursor.getLong(cursor.getColumnIndex("LineCharLimit"));
		lineLimit = (int) cursor.getLong(cursor.getColumnIndex("LineLimit"));

	}

	@Override
	public String[] getColumns() {
		return new String[] {"LineCharLimit", "LineLimit" };
	}

	@Override
	public void getString(StringBuffer buf) {
		buf.append("Line Char Limit:").append(lineCharLimit).append('\n');
		buf.append("Line Limit:").append(lineLimit).append('\n');
	}

	@Override
	public void getXML(XmlSerializer serializer) throws IllegalArgumentException, IllegalStateException, IOException {

	}

	@Override
	public void setXML(XmlPullParser parser) throws XmlPullParserException, IOException {

		boolean stop = false;
		TNXMLConstants.RuleTypes type;
		// Advances before checking, so parsing begins just after the caller's current position and
		// continues until a message end tag or end of document; the final next() at the loop's end
		// moves one event past that end tag.
		int eventType = parser.next();

		while (eventType != XmlPullParser.END_DOCUMENT && !stop) {

			if (eventType == XmlPullParser.START_TAG) {
				if (parser.getName().equalsIgnoreCase("rule")) {

					// Only rule start tags are examined; the type attribute picks which field the
					// rule's text sets, and other types are skipped.
					type = TNXMLConstants.RuleTypes.parseType(parser.getAttributeValue(null, "type"));

					switch (type) {
					case TYPE_LINE_CHAR_LIMIT:
						// nextText returns the text and moves to the rule's end tag; trim allows
						// whitespace around the number, while non-numeric text throws
						// NumberFormatException.
						lineCharLimit = Integer.parseInt(parser.nextText().trim());
						break;
					case TYPE_LINE_LIMIT:
						lineLimit = Integer.parseInt(parser.nextText().trim());
						break;
					default:
						break;
					}
				}

			} else if (eventType == XmlPullParser.END_TAG) {
				if (parser.getName().equalsIgnoreCase("message")) {
					stop = true;
				}
			}

			eventType = parser.next();

		}
	}

	private void setLineCharLimit(int lineCharLimit) {
		this.lineCharLimit = lineCharLimit;
	}

	private int getLineCharLimit() {
		return lineCharLimit;
	}

	private void setLineLimit(int lineLimit) {
		this.lineLimit = lineLimit;
	}

	private int getLineLimit() {
		return lineLimit;
	}

}
