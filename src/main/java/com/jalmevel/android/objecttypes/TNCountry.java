package com.jalmevel.android.objecttypes;

import org.xmlpull.v1.XmlSerializer;

import java.io.IOException;
import java.util.Locale;

/**
 * A country of the first address book: the backend's id, the ISO code and the shown name.
 */
public class TNCountry extends TNObject {
	private static final long serialVersionUID = 1L;

	private int id;
	private String countryCode;
	private String countryName;

	public TNCountry() {
		this(true);
	}

	/**
	 * With usePhoneDefaultLocale, the country starts as the phone's own; else it starts empty.
	 */
	public TNCountry(boolean usePhoneDefaultLocale) {
		if (usePhoneDefaultLocale) {
			Locale locale = Locale.getDefault();
			countryCode = locale.getCountry();
			countryName = locale.getDisplayCountry();
		} else {
			countryCode = "";
			countryName = "";
		}
	}

	public int getCountryID() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public String getCountryCode() {
		return countryCode;
	}

	public void setCountryCode(String countryCode) {
		this.countryCode = countryCode;
	}

	public String getCountryName() {
		return countryName;
	}

	public void setCountryName(String countryName) {
		this.countryName = countryName;
	}

	/** Writes the country element of an address: the country's code. */
	@Override
	public void getXML(XmlSerializer serializer) throws IllegalArgumentException, IllegalStateException, IOException {
		serializer.startTag("", "country");
		if (countryCode != null) {
			serializer.text(countryCode);
		}
		serializer.endTag("", "country");
	}

	@Override
	public boolean equals(Object o) {
		if (!(o instanceof TNCountry)) {
			return false;
		}
		TNCountry other = (TNCountry) o;
		return id == other.id && (countryCode == null ? other.countryCode == null : countryCode.equalsIgnoreCase(other.countryCode));
	}

	@Override
	public int hashCode() {
		return id * 31 + (countryCode == null ? 0 : countryCode.toUpperCase(Locale.ROOT).hashCode());
	}

	@Override
	public String toString() {
		return countryName;
	}
}
