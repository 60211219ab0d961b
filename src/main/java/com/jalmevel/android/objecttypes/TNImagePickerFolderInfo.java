/*
 * Describes one image folder for the picker: its name, how many images it holds and the Uri of its
 * last image.
 */
package com.jalmevel.android.objecttypes;

import android.net.Uri;

public class TNImagePickerFolderInfo {

	public String bucketName;
	public int bucketImageCount;
	public Uri bucketLastImage;
	
	public TNImagePickerFolderInfo(String name, Uri imageInfo, int count) {
		this.bucketName = name;
		this.bucketLastImage = imageInfo;
		this.bucketImageCount = count;
	}
	
	public TNImagePickerFolderInfo() {
	}
}
