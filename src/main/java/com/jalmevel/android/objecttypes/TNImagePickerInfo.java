/*
 * Describes one picker entry, and each constructor sets the type to match the fields it fills. The
 * no-argument constructor gives a FOLDER, the bucket one a REGULAR_IMAGE, the Uri-and-name one an
 * ILLUSTRATION, and the Uri-only one a STAMP marked as the default stamp.
 */
package com.jalmevel.android.objecttypes;

import android.net.Uri;

public class TNImagePickerInfo {

	public enum PICKER_INFO_TYPE {REGULAR_IMAGE, FOLDER, ILLUSTRATION, STAMP}
	//regular photo info
	public String bucket;
	public String date;
	public Long id;
	public Uri uri;
	public int orientation;
	//illustration\stamp info
	public String gaName;
	public boolean selected = false;
	public float[] location;
	public PICKER_INFO_TYPE type;
	public boolean isDefaultStamp = false;
	public String dateTime = null;
	
	public TNImagePickerInfo() {
		type = PICKER_INFO_TYPE.FOLDER;
	}
	
	public TNImagePickerInfo(String bucket, String date, Long id, Uri uri, int orientation) {
		this.bucket = bucket;
		this.date = date;
		this.id = id;
		this.uri = uri;
		this.orientation = orientation;
		type = PICKER_INFO_TYPE.REGULAR_IMAGE;
	}
	
	public TNImagePickerInfo(Uri uri, String gaName) {
		this.uri = uri;
		this.gaName = gaName;
		type = PICKER_INFO_TYPE.ILLUSTRATION;
	}
	
	public TNImagePickerInfo(Uri uri) {
		this.uri = uri;
		isDefaultStamp = true;
		type = PICKER_INFO_TYPE.STAMP;
	}
	
	
}
