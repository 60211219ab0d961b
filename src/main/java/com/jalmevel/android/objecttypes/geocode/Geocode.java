/*
 * One geocoding result filled by Gson from snake_case keys that match the field names, holding the
 * result types, its AddressComponent list, the formatted address, a Geometry and the partial-match
 * flag, all read through getters.
 */
package com.jalmevel.android.objecttypes.geocode;

import java.util.ArrayList;
import java.util.Collection;

public class Geocode				
{
	private Collection<String> types = new ArrayList<String>();
	/**
	 * getAddressComponents returns this list itself, so a caller's changes alter this object.
	 */
	private Collection<AddressComponent> address_components  = new ArrayList<AddressComponent>();	
	private String formatted_address;
	private Geometry geometry;
	private boolean partial_match;
	
	
	
	public Collection<String> getTypes()
	{
		return this.types;
	}
	           
	public String getFormattedAddress()
	{
		return this.formatted_address;
	}
	
	public Collection<AddressComponent> getAddressComponents()
	{
		return this.address_components;
	}

	public Geometry getGeometry()
	{
		return this.geometry;
	}

	public boolean isPartialMatch() {
		return partial_match;
	}
}
