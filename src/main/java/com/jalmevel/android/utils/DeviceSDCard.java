/*
 * Contract that reports whether an SD card is present.
 */
package com.jalmevel.android.utils;

public interface DeviceSDCard
{
	public boolean isSDCardPresent ();
}
