/*
 * Holds one campaign, read from a takeover XML element or from cursor rows, and written back as
 * ContentValues under campaign_* column names. setXML maps each takeover_*, pdf_template_prefix or
 * credits_* child onto a public field, and stops at the closing takeover tag. getColumns lists the
 * same twelve keys that getContentValues writes and setContentValues reads, so all three must
 * change together. isEmpty and isActive derive the campaign's state from ID, name, code and
 * status.
 */
package com.jalmevel.android.objecttypes;

import android.content.ContentValues;
import android.database.Cursor;
import android.text.TextUtils;

import java.io.IOException;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlSerializer;

public class TNCampaign extends TNObject {
	private static final long serialVersionUID = -4473299287915682347L;

	/*
	 *  === DATA ===
	 */
	public static final int CAMPAIGN_STATUS_OFF = 0;
	public static final int CAMPAIGN_STATUS_ON = 1;
	public static final int CAMPAIGN_STATUS_UNKNOWN = -1;

	/**
	 * Fields start as 0 or the empty string, so a new campaign counts as empty until ID, name and
	 * code are filled.
	 */
	public int ID = 0;
	public String name = "";
	public String code = "";
	public String email = "";
	public long startDate = 0;
	public long endDate = 0;
	public int status = 0;
	public String message = "";
	public String pdfTemplatePrefix = "";
	public long creditsGiven = 0;
	public long creditsUsed = 0;
	public long creditsLeft = 0;

	@Override
	public void getXML(XmlSerializer xmlSerializer) throws IllegalArgumentException, IllegalStateException, IOException {
	}

	@Override
	public void getString(StringBuffer stringBuffer) {

		// One labelled line is appended per field, in the same order as getColumns.
		stringBuffer.append("Campaign ID:").append(ID).append('\n');
		stringBuffer.append("Campaign Name:").append(name).append('\n');
		stringBuffer.append("Campaign Code:").append(code).append('\n');
		stringBuffer.append("Campaign Email:").append(email).append('\n');
		stringBuffer.append("Campaign Start Date:").append(startDate).append('\n');
		stringBuffer.append("Campaign End Date:").append(endDate).append('\n');
		stringBuffer.append("Campaign status:").append(status).append('\n');
		stringBuffer.append("Campaign Message:").append(message).append('\n');
		stringBuffer.append("Campaign PDF Template Prefix:").append(pdfTemplatePrefix).append('\n');
		stringBuffer.append("Campaign Credits Given:").append(creditsGiven).append('\n');
		stringBuffer.append("Campaign Credits Used:").append(creditsUsed).append('\n');
		stringBuffer.append("Campaign Credits Left:").append(creditsLeft).append('\n');

	}

	@Override
	public ContentValues getContentValues() {
		ContentValues cv = new ContentValues();

		cv.put("campaign_id", ID);
		cv.put("campaign_name", name);
		cv.put("campaign_code", code);
		cv.put("campaign_email", email);
		cv.put("campaign_start_date", startDate);
		cv.put("campaign_end_date", endDate);
		cv.put("campaign_status", status);
		cv.put("campaign_message", message);
		cv.put("campaign_pdf_template_prefix", pdfTemplatePrefix);
		cv.put("campaign_credits_given", creditsGiven);
		cv.put("campaign_credits_used", creditsUsed);
		cv.put("campaign_credits_left", creditsLeft);

		return cv;
	}

	@Override
	public void setContentValues(Cursor cur) {
		// Every remaining row is read in turn, so the fields end up holding the last row. A cursor
		// with no rows left leaves them unchanged.
		while (cur.moveToNext()) {
			ID = cur.getInt(cur.getColumnIndex("campaign_id"));
			name = cur.getString(cur.getColumnIndex("campaign_name"));
			code = cur.getString(cur.getColumnIndex("campaign_code"));
			email = cur.getString(cur.getColumnIndex("campaign_email"));
			startDate = cur.getLong(cur.getColumnIndex("campaign_start_date"));
			endDate = cur.getLong(cur.getColumnIndex("campaign_end_date"));
			status = cur.getInt(cur.getColumnIndex("campaign_status"));
			message = cur.getString(cur.getColumnIndex("campaign_message"));
			pdfTemplatePrefix = cur.getString(cur.getColumnIndex("campaign_pdf_template_prefix"));
			creditsGiven = cur.getLong(cur.getColumnIndex("campaign_credits_given"));
			creditsUsed = cur.getLong(cur.getColumnIndex("campaign_credits_used"));
			creditsLeft = cur.getLong(cur.getColumnIndex("campaign_credits_left"));
		}
	}

	@Override
	public void setXML(XmlPullParser xmlParser) throws XmlPullParserException, IOException {
		boolean finished = false;
		int eventCode;

		eventCode = xmlParser.next();
		while (eventCode != XmlPullParser.END_DOCUMENT && !finished) {
			if (eventCode == XmlPullParser.START_TAG) {
				String name = xmlParser.getName();
				if (name.equalsIgnoreCase("takeover_id")) {
					String tmp = xmlParser.nextText();
					// Empty text resets the ID to 0, which makes isEmpty() true. Non-numeric text
					// throws NumberFormatException from Integer.valueOf.
					if (tmp != null && !TextUtils.isEmpty(tmp))
						ID = Integer.valueOf(tmp);
					else
						ID = 0;
				} else if (name.equalsIgnoreCase("takeover_name")) {
					this.name = xmlParser.nextText();
				} else if (name.equalsIgnoreCase("takeover_code")) {
					code = xmlParser.nextText();
				} else if (name.equalsIgnoreCase("takeover_email")) {
					email = xmlParser.nextText();
				} else if (name.equalsIgnoreCase("takeover_startdate")) {
					// Dates are parsed as plain long numbers with no unit conversion. Empty text
					// resets them to 0.
					String temp = xmlParser.nextText();
					if (!TextUtils.isEmpty(temp)) {
						startDate = Long.parseLong(temp);
					} else {
						startDate = 0;
					}
				} else if (name.equalsIgnoreCase("takeover_enddate")) {
					String temp = xmlParser.nextText();
					if (!TextUtils.isEmpty(temp)) {
						endDate = Long.parseLong(temp);
					} else {
						endDate = 0;
					}
				} else if (name.equalsIgnoreCase("takeover_status")) {
					String tmp = xmlParser.nextText();
					if (tmp != null && !TextUtils.isEmpty(tmp))
						status = Integer.valueOf(tmp);
					else
						status = 0;
				} else if (name.equalsIgnoreCase("takeover_message")) {
					message = xmlParser.nextText();
				} else if (name.equalsIgnoreCase("pdf_template_prefix")) {
					pdfTemplatePrefix = xmlParser.nextText();
				} else if (name.equalsIgnoreCase("credits_given")) {
					// The three credit counts are parsed independently, so creditsLeft is whatever
					// the XML says and is not derived from given minus used.
					String tmp = xmlParser.nextText();
					if (tmp != null && !TextUtils.isEmpty(tmp))
						creditsGiven = Long.valueOf(tmp);
					else
						creditsGiven = 0;
				} else if (name.equalsIgnoreCase("credits_used")) {
					String tmp = xmlParser.nextText();
					if (tmp != null && !TextUtils.isEmpty(tmp))
						creditsUsed = Long.valueOf(tmp);
					else
						creditsUsed = 0;
				} else if (name.equalsIgnoreCase("credits_left")) {
					String tmp = xmlParser.nextText();
					if (tmp != null && !TextUtils.isEmpty(tmp))
						creditsLeft = Long.valueOf(tmp);
					else
						creditsLeft = 0;
				}
			} else if (eventCode == XmlPullParser.END_TAG) {
				String name = xmlParser.getName();
				// Only the closing takeover tag ends parsing. Closing tags of the children are
				// passed over.
				if (name.equalsIgnoreCase("takeover")) {
					finished = true;
				}
			}
			eventCode = xmlParser.next();
		}
	}

	@Override
	public String[] getColumns() {
		return new String[] { "campaign_id", "campaign_name",
				"campaign_code", "campaign_email", "campaign_start_date",
				"campaign_end_date", "campaign_status",
				"campaign_message", "campaign_pdf_template_prefix",
				"campaign_credits_given", "campaign_credits_used",
				"campaign_credits_left" };
	}

	/*
	 * === CAMPAIGN DOES NOT EXIST ===
	 */
	public boolean isEmpty() {
		// Any one missing piece makes the campaign empty. For example, ID 5 and name "X" with an
		// empty code still returns true.
		return (ID == 0 || (TextUtils.isEmpty(name)) || (TextUtils.isEmpty(code)));
	}

	/*
	 * === CAMPAIGN IS ACTIVE ===
	 */
	public boolean isActive() {
		// Any status above 0 counts as active, not just CAMPAIGN_STATUS_ON. For example, status 2
		// is active, while 0 and -1 are not.
		return (!isEmpty() && (status > 0));
	}
}
