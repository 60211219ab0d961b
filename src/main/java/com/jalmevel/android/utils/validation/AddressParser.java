package com.jalmevel.android.utils.validation;

import android.text.TextUtils;

import com.jalmevel.android.objecttypes.TNAddress;

import java.util.regex.Pattern;

/** 
 * Takes an address, parses the string, and distributes the various lines into appropriate place
 * in the address. Address parts are moved along as necessary. No guarantees on
 * coping when the address contains many lines.
 */
public class AddressParser {
	/**
	 * Indices run 0 to 4 in display order. NONE marks a step past either end and stops the
	 * shifting in insertFieldOrMove.
	 */
	private static class Fields {
		private static final int LINE_1 = 0;
		private static final int LINE_2 = 1;
		private static final int TOWN = 2;
		private static final int COUNTY = 3;
		private static final int POSTCODE = 4;

		private static final int NONE = -1;
		private static final int COUNT = 5;
		
		private static int prevField(int i) {
			final int prev = i - 1;
			if (prev < 0 || prev >= COUNT) {
				return NONE;
			}
			return prev;
		}

		private static int nextField(int i) {
			final int prev = i + 1;
			if (prev < 0 || prev >= COUNT) {
				return NONE;
			}
			return prev;
		}

		private static String getField(TNAddress a, int field) {
			switch (field) {
			case LINE_1:
				return a.getLine1();
			case LINE_2:
				return a.getLine2();
			case TOWN:
				return a.getTown();
			case COUNTY:
				return a.getState();
			case POSTCODE:
				return a.getPostcode();
			}
			return null;
		}
		
		private static void setField(TNAddress a, int field, String val) {
			switch (field) {
			case LINE_1:
				a.setLine1(val);
				break;
			case LINE_2:
				a.setLine2(val);
				break;
			case TOWN:
				a.setTown(val);
				break;
			case COUNTY:
				a.setState(val);
				break;
			case POSTCODE:
				a.setPostcode(val);
				break;
			}
		}
	}
	
	private TNAddress mAddress;
	
	public AddressParser(TNAddress addr) {
		mAddress = addr;
	}
	
	public TNAddress getAddress() {
		return mAddress;
	}
	

	/**
	 * Puts the <code>line</code> into the <code>newFieldNo</code> field of
	 * the address. If there is already a value, it is first moved to the
	 * neighbouring field (the next one when <code>up</code> is true, the
	 * previous one otherwise), recursively.
	 *
	 * @return false if no free field could be found
	 */
	private boolean insertFieldOrMove(String line, int newFieldNo, boolean up) {
		boolean res = false;
		if (newFieldNo != Fields.NONE) {
			final String curVal = Fields.getField(mAddress, newFieldNo);
			if (TextUtils.isEmpty(curVal)) {
				Fields.setField(mAddress, newFieldNo, line);
				res = true;
			} else {
				// The occupant is pushed first and the new line is written only if that push
				// succeeded. A failed insert therefore leaves the address unchanged.
				final int nextFieldNo = up ? Fields.nextField(newFieldNo) : Fields.prevField(newFieldNo);
				if (insertFieldOrMove(curVal, nextFieldNo, up)) {
					Fields.setField(mAddress, newFieldNo, line);
					res = true;
				}
			}
		}
		return res;
	}

	private boolean insertFieldDown(String line, int newFieldNo) {
		return insertFieldOrMove(line, newFieldNo, true);
	}

	private boolean insertFieldUp(String line, int newFieldNo) {
		return insertFieldOrMove(line, newFieldNo, false);
	}

	/**
	 * Splits the address by newlines and commas. The first two lines go into
	 * line 1 and line 2; the remaining lines are inserted at the postcode,
	 * pushing earlier values towards the top.
	 */
    public void parseAddress(String address) {
    	// Existing values in the address are shifted, not cleared. With "1 High St, Flat 2, Leeds,
    	// LS1 4AB", Leeds first lands in the postcode and is then pushed up to county by "LS1
    	// 4AB".
    	if(!TextUtils.isEmpty(address)) {
	    	String elements[] = address.split("[\n\r,]");
	    	int nextFieldNo = 0;
	    	
	    	for (int i = 0; i < elements.length; i++) {
	    		elements[i] = elements[i].trim();
				final String line = elements[i];
				if (!TextUtils.isEmpty(line)) {
					if (nextFieldNo == 0) {
						// If every field below is full, the insert fails and the counter stays
						// put, so the next part tries LINE_1 again. A part that cannot be placed
						// is dropped.
						if (insertFieldDown(line, Fields.LINE_1)) {
							nextFieldNo++;
						}
					} else if (nextFieldNo == 1) {
						if (insertFieldDown(line, Fields.LINE_2)) {
							nextFieldNo++;
						}
					} else {
						if (insertFieldUp(line, Fields.POSTCODE)) {
							nextFieldNo++;
						}
					}
				}
	    	}
    	}

		// Runs even for an empty address, on whatever postcode is already set.
		cleanPostcode();
    }

	public void parseName(String name) {
		// Everything before the last word becomes the first name, keeping a trailing space. "Ann
		// Marie Smith" gives "Ann Marie " and "Smith". A single word sets only the first name.
		String elements[] = name.split("\\s+");
		if(elements.length > 1) {
			StringBuilder bld = new StringBuilder();
			for (int i = 0; i < elements.length-1; i++) {
				String element = elements[i];
				bld.append(element);
				bld.append(" ");
			}
			mAddress.setFirstName(bld.toString());
			mAddress.setLastName(elements[elements.length-1]);

		}
		else if(elements.length == 1) {
			mAddress.setFirstName(elements[0]);
		}

	}
	
	private static Pattern DIGITS = Pattern.compile(".*[0-9].*");
	private void cleanPostcode() {
		String postCode = Fields.getField(mAddress, Fields.POSTCODE);
		if (!TextUtils.isEmpty(postCode)) {
			final String[] parts = postCode.split("\\s");

			// Scanning stops at the first part from the end without a digit. "London SW1A 1AA"
			// keeps "SW1A 1AA" and moves "London" up into county, pushing any county upward. A
			// postcode with no digits is moved up whole and the postcode is left empty.
			int boundary = parts.length - 1;
			// Trailing parts containing digits stay in the postcode; the parts before them move to the field above
			for (int i = parts.length - 1; i >= 0; i--) {
				final String part = parts[i];
				if (DIGITS.matcher(part).matches()) {
					boundary--;
				} else {
					break;
				}
			}
			StringBuilder line = new StringBuilder();
			StringBuilder post = new StringBuilder();
			for (int j = 0; j <= boundary; j++) {
				line.append(parts[j]);
				line.append(" ");
			}
			for (int j = boundary+1; j < parts.length; j++) {
				post.append(parts[j]);
				post.append(" ");
			}
			insertFieldUp(line.toString().trim(), Fields.prevField(Fields.POSTCODE));
			postCode = post.toString().trim();
			Fields.setField(mAddress, Fields.POSTCODE, postCode);
		}
	}

}
