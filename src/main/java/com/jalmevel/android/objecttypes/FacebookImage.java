/*
 * Serializable value holder for an image's ID, thumbnail and original URLs, and pixel height and
 * width.
 */
package com.jalmevel.android.objecttypes;

import java.io.Serializable;

public class FacebookImage implements Serializable {
     public String mPid;
     public String mThumbUrl;
     public String mThumbSmallUrl;
     public String mOriginalUrl;
     public int mHeight;
     public int mWidth;
}
