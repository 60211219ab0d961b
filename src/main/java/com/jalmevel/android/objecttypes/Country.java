package com.jalmevel.android.objecttypes;

import java.io.Serializable;

/**
 * A country the app delivers to, as listed in the raw countries file: the backend's numeric id, the
 * ISO code and the name shown to the user.
 */
public class Country implements Serializable {
	private static final long serialVersionUID = 1L;

	public static final int UK_COUNTRY_ID = 1;
	public static final int US_COUNTRY_ID = 37;

	private final int id;
	private final String countryCode;
	private final String countryName;

	public Country(int id, String countryCode, String countryName) {
		this.id = id;
		this.countryCode = countryCode;
		this.countryName = countryName;
	}

	public int getId() {
		return id;
	}

	public String getCountryCode() {
		return countryCode;
	}

	public String getCountryName() {
		return countryName;
	}

	public boolean isUK() {
		return id == UK_COUNTRY_ID;
	}

	public boolean isUS() {
		return id == US_COUNTRY_ID;
	}

	/**
	 * Rest of the world: neither of the two home markets.
	 */
	public boolean isROW() {
		return !isUK() && !isUS();
	}

	@Override
	public boolean equals(Object o) {
		return o instanceof Country && ((Country) o).id == id;
	}

	@Override
	public int hashCode() {
		return id;
	}

	/**
	 * Adapters that list countries show this.
	 */
	@Override
	public String toString() {
		return countryName;
	}
}
