package com.jalmevel.android.objecttypes.geocode;

/**
 * The "geometry" object of a geocode result. Nothing reads its content yet.
 */
public class Geometry
{
}
