/*
 * One part of a geocoded address; the snake_case field names match the JSON keys, so Gson maps
 * them without annotations, while the accessors use camelCase names.
 */
package com.jalmevel.android.objecttypes.geocode;

import java.util.ArrayList;
import java.util.Collection;

public class AddressComponent  {

	private String long_name;
	private String short_name;
	/**
	 * Starts as an empty list, so getTypes gives an empty collection rather than null until
	 * setTypes replaces it.
	 */
	private Collection<String> types = new ArrayList<String>();
	
	public String getLongName()
	{
		return long_name;		
	}
	
	public void setLongName(String longName)
	{
		this.long_name = longName;		
	}

	public String getShortName()
	{
		return short_name;		
	}
	
	public void setShortName(String shortName)
	{
		this.short_name = shortName;		
	}
	
	public Collection<String> getTypes()
	{		
		return this.types;		
	}
	
	public void setTypes(Collection<String> types)
	{		
		this.types = types;		
	}
}
