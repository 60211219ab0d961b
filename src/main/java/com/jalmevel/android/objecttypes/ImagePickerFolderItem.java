/*
 * Describes one folder or image source offered by the picker. folderType is fixed at construction
 * from the FOLDER_TYPE constants, and the is* predicates answer by comparing against it. One
 * constructor keeps only a count of child URIs; the other also stores child ids, a group id and an
 * image URL. Sort id and the magic flag can change later, and natural ordering uses the bucket
 * name alone.
 */
package com.jalmevel.android.objecttypes;

import android.net.Uri;

import androidx.annotation.NonNull;

public class ImagePickerFolderItem implements Comparable {
  /**
   * These are the values for folderType. Each is* predicate tests one of them, and
   * is3rdPartySource accepts either Instagram or Google Photos.
   */
  public final static int FOLDER_TYPE_DEVICE = 0;
  public final static int FOLDER_TYPE_ILLUSTRATIONS = 1;
  public final static int FOLDER_TYPE_STAMPS = 2;
  public final static int FOLDER_TYPE_STICKERS = 3;
  public final static int FOLDER_TYPE_INSTAGRAM = 4;
  public final static int FOLDER_TYPE_GOOGLE_PHOTOS = 5;

  public String bucketName;
  public Uri bucketImage;
  /**
   * Holds the length of the children array given to the constructor, and stays 0 when that array
   * is null.
   */
  public int bucketImageCount;
  /**
   * Starts as an empty array, but the second constructor overwrites it with whatever is passed,
   * null included.
   */
  private String[] childrenIds = new String[0];
  private final int folderType;
  private String groupId = "";
  /**
   * Stays 1000 until setSortId is called; compareTo never reads it.
   */
  private int sortId = 1000;
  private String imageUrl;
  private boolean isMagic;

  /**
   * Only the length of childrenUris is kept, not its elements. Items built here therefore return
   * the empty default from getChildrenIds and null from getImageUrl.
   */
  public ImagePickerFolderItem(String bucketName, Uri bucketImage, boolean isMagic, int type, Object[] childrenUris) {
    this.bucketName = bucketName;
    this.bucketImage = bucketImage;
    this.isMagic = isMagic;
    this.folderType = type;
    if (null != childrenUris) {
      this.bucketImageCount = childrenUris.length;
    }
  }

  /**
   * A null childrenIds is stored as null and leaves bucketImageCount at 0.
   */
  public ImagePickerFolderItem(String bucketName, Uri bucketImage, boolean isMagic, int type, String[] childrenIds, String groupId, String imageUrl){
    this.bucketName = bucketName;
    this.bucketImage = bucketImage;
    this.isMagic = isMagic;
    this.folderType = type;
    this.childrenIds = childrenIds;
    this.groupId = groupId;
    this.imageUrl = imageUrl;
    if (null != childrenIds) {
      this.bucketImageCount = childrenIds.length;
    }
  }

  public Uri getBucketImage() {
    return bucketImage;
  }

  public String getBucketName() {
    return bucketName;
  }

  public String[] getChildrenIds() {
    return childrenIds;
  }

  public String getGroupId() {
    return groupId;
  }

  public String getImageUrl() { return imageUrl; }

  public int getSortId() {
    return sortId;
  }

  public boolean isDeviceFolder() {
    return FOLDER_TYPE_DEVICE == folderType;
  }

  public boolean isIllustrationsFolder() {
    return FOLDER_TYPE_ILLUSTRATIONS == folderType;
  }

  public boolean isStampsFolder() {
    return FOLDER_TYPE_STAMPS == folderType;
  }

  public boolean isStickersFolder() {
    return FOLDER_TYPE_STICKERS == folderType;
  }

  public boolean isInstagramSource(){
    return FOLDER_TYPE_INSTAGRAM == folderType;
  }

  public boolean is3rdPartySource(){
    return FOLDER_TYPE_INSTAGRAM == folderType || FOLDER_TYPE_GOOGLE_PHOTOS == folderType;
  }

  public boolean isGooglePhotos() {
    return FOLDER_TYPE_GOOGLE_PHOTOS == folderType;
  }

  public boolean isMagic() {
    return isMagic;
  }

  public void setMagic(boolean magic) {
    isMagic = magic;
  }

  public void setSortId(int sortId) {
    this.sortId = sortId;
  }

  @Override
  public int compareTo(@NonNull Object obj) {
    // A non-folder argument, or a null name on either side, returns 0, so such pairs compare as
    // equal.
    if(!(obj instanceof ImagePickerFolderItem)) return 0;
    ImagePickerFolderItem item = (ImagePickerFolderItem) obj;
    if (null == item.getBucketName() || null == bucketName) return 0;
    // This is plain String ordering, so it is case-sensitive: "Zoo" sorts before "apple" because
    // 'Z' is 90 and 'a' is 97.
    return bucketName.compareTo(item.getBucketName());
  }
}
