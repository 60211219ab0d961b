/*
 * Serializable value holder for an album's IDs, name, cover image URLs and photo count, kept in
 * public fields.
 */
package com.jalmevel.android.objecttypes;

import java.io.Serializable;

public class FacebookAlbum implements Serializable {
     public String mObjectId;
     public String mName;
     public String mAid;
     public String mCoverUrl;
     public String mCoverSmallUrl;
     public int mPhotoCount;
}
