package com.jalmevel.android.objecttypes;

import android.content.ContentValues;
import android.database.Cursor;
import android.text.TextUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlSerializer;

/**
 * Holds the social contact lines that are written as one social_contacts element. quickLookupMap
 * caches social id to list index and is rebuilt on demand.
 */
public class TNSocialContactDetail extends TNObject {
	private static final long serialVersionUID = 3994505615268184555L;

	private List<TNSocialContactDetailLine> lines = null;
	private HashMap<String, Integer> quickLookupMap;
	
	
	/** Constructors **/
	public TNSocialContactDetail() {}
	public TNSocialContactDetail(List<TNSocialContactDetailLine> lines) {
		this();
		this.lines = lines;
		quickLookupMap = null;
	}

	
	/** Interface methods **/
	@Override
	public void getXML(XmlSerializer serializer) throws IllegalArgumentException, IllegalStateException, IOException {
		// An empty or null line list still writes an empty social_contacts element.
		serializer.startTag("", "social_contacts");
		if (lines != null) {
			for (int i=0; i<lines.size(); i++) {
				lines.get(i).getXML(serializer);
			}
		}
		serializer.endTag("", "social_contacts");
	}
	
	@Override
	public void getString(StringBuffer buf) {
		buf.append("line count:").append(getLineCount()).append('\n');
	}
	
	@Override
	public ContentValues getContentValues() {
		return null;
	}
	
	@Override
	public void setContentValues(Cursor cursor) {}
	
	@Override
	public void setXML(XmlPullParser parser) throws XmlPullParserException, IOException {
		boolean isEnd = false;
		int event = parser.next();
		while ((event != XmlPullParser.END_DOCUMENT) && !isEnd) {
			
			// The id and details attributes are read here, before the line's own setXML advances
			// the parser past this start tag.
			if ((event == XmlPullParser.START_TAG) && (parser.getName().equalsIgnoreCase("social_contact"))) {
				TNSocialContactDetailLine detailLine = new TNSocialContactDetailLine();
				int attributes = parser.getAttributeCount();
				
				detailLine.setSocialId(parser.getAttributeValue(null, "id"));
				// With more than one attribute, the details value is parsed. If it is missing or
				// not "true", the line is not detailed.
				if (attributes > 1) {
					detailLine.setDetailed(Boolean.parseBoolean(parser.getAttributeValue(null, "details")));
				} else {
					// only the id attribute is present, treat the line as detailed
					detailLine.setDetailed(true); // isDetails
				}

				// The line's parser reads up to its closing tag, so this loop resumes after the
				// line.
				detailLine.setXML(parser);
				addLine(detailLine);
				
			} else if ((event == XmlPullParser.END_TAG) && (parser.getName().equalsIgnoreCase("social_contacts"))) {
				isEnd = true;
			}
			event = parser.next();
		}
	}
	
	@Override
	public String[] getColumns() {
		return null;
	}
	
	
	/**
	 * Method to create contact detail lines from list of Social ID
	 * Only social IDs will be used in lines, contact details are not set
	 * @param contactIdList
	 * @param isDetailed - if composed contacts are from detailed call (we do not change this until new contact details are set)
	 * @return list of created detail lines
	 */
	public static List<TNSocialContactDetailLine> createContactDetailLinesFromIdList(List<String> contactIdList, boolean isDetailed) {
		// References are 1-based and count only non-empty ids. For example, ["a", "", "b"] gives
		// references "1" and "2". A null list throws.
		List<TNSocialContactDetailLine> detailLines = new ArrayList<TNSocialContactDetailLine>();
		int referenceId = 1;
		
		for (String socialId : contactIdList) {
			if (!TextUtils.isEmpty(socialId)) {
				detailLines.add(new TNSocialContactDetailLine(socialId, String.valueOf(referenceId), isDetailed));
				referenceId += 1;
			}
		}
		return detailLines;
	}
	
	/** Retrieve number of lines in the detail object **/
	public int getLineCount() {
		return (lines == null) ? 0 : lines.size();
	}
	
	/** Retrieve line by index
	 * @param  lineIndex - index of line we are requesting
	 * @return detail line at given index or null if such line doesn't exist
	 */
	public TNSocialContactDetailLine getLine(int lineIndex) {
		// Out-of-range or negative indexes return null instead of throwing.
		return ((lines != null) && (lineIndex < lines.size()) && (lineIndex >= 0)) ? lines.get(lineIndex) : null;
	}
	
	/**
	 * Add a line to the detail
	 * @param line - new social contact line to be added
	 */
	private void addLine(TNSocialContactDetailLine line) {
		if (line != null) {
			// Clearing the cache makes the next lookup rebuild it, so the new line is included.
			if (lines == null) lines = new ArrayList<TNSocialContactDetailLine>();
			lines.add(line);
			// invalidate quick lookup map if it exists
			if (quickLookupMap != null) {
				quickLookupMap = null;
			}
		}
	}
		
	/** Find a line in the detail with matching social id
	 * @param socialId - social id to match
	 * @return the line of detail that matches given social ID or null
	 */
	public TNSocialContactDetailLine findLineBySocialId(String socialId) {
		TNSocialContactDetailLine foundSocialId = null;
		// A null or empty id returns null without touching the cache.
		if ((lines != null) && !TextUtils.isEmpty(socialId)) {
			// A cached hit is returned without rechecking the line's id. The size check only
			// guards against indexes past the end.
			if ((quickLookupMap != null) && quickLookupMap.containsKey(socialId)) {
				int n = quickLookupMap.get(socialId);
				if (n < lines.size()) {
					return lines.get(n);
				}
			}
			// social ID index is missing or stale, rebuild and cache it
			quickLookupMap = new HashMap<String, Integer>();
			for(int i=0; i<lines.size(); i++) {
				quickLookupMap.put(lines.get(i).getSocialId(), i);
				if (TextUtils.equals(lines.get(i).getSocialId(), socialId)) {
					foundSocialId = lines.get(i);
				}
			}
		}
		return foundSocialId;
	}

}
