/*
 * Holds the app's C2D_MESSAGE permission name as a string constant, nested under permission.
 */
package com.jalmevel.android;

public final class Manifest
{
  public static final class permission
  {
    public static final String C2D_MESSAGE = "com.jalmevel.android.permission.C2D_MESSAGE";

    public permission()
    {
    }
  }
}
