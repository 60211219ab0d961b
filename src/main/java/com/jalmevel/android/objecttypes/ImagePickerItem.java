/*
 * Represents one selectable entry in the image picker. The constructor used decides the type and
 * which fields are filled. Device photos carry bucket, date, id and orientation. Bundled or remote
 * assets carry a URI parsed from a string together with the parameters for saving the full image.
 * Instagram and Google Photos entries are built from API responses, with the download URL as path.
 * Selection, the default-stamp flag and the URI can be changed after construction.
 */
package com.jalmevel.android.objecttypes;

import android.net.Uri;

import com.jalmevel.android.modules.network.data.responses.google_photos.MediaItemsResponse;
import com.jalmevel.android.network.entities.responses.instagram.InstagramPost;
import com.jalmevel.android.network.save_file_params.GooglePhotoSaveFileParams;
import com.jalmevel.android.network.save_file_params.InstagramPostPicSaveFileParams;
import com.jalmevel.android.network.save_file_params.InstagramProfilePicSaveFileParams;
import com.jalmevel.android.network.save_file_params.SaveFileParams;

import timber.log.Timber;

public class ImagePickerItem {

	private String bucket;
	private long date;
	private Long id;
	private String path;
	private Uri uri;
	private int orientation;
	private PICKER_INFO_TYPE type;
	private SaveFileParams savefullImageFileParams;
	private String analyticsName;
	/**
	 * Used as the analytics name for every item built from a Google Photos media item.
	 */
	public static final String GOOGLE_PHOTO_ANALYTICS_ID = "googlePhoto";

	public boolean selected = false;
	private boolean isMagic;
	public boolean isDefaultStamp = false;

	private String thumbnailUrl;

	/**
	 * No constructor sets this or location; both stay null until assigned from outside.
	 */
	public String dateTime = null;

	public float[] location = null;

	public enum PICKER_INFO_TYPE {
		REGULAR_IMAGE,
		FOLDER,
		ILLUSTRATION,
		STICKER,
		STAMP,
		INSTAGRAM_PIC,
		INSTAGRAM_PROFILE_PIC,
		GOOGLE_PHOTO
	}

	/**
	 * A device gallery image whose type is always REGULAR_IMAGE. Its save parameters, analytics
	 * name and thumbnail stay null.
	 */
	public ImagePickerItem(String bucket, long date, Long id, String path, Uri uri, int orientation) {
		this.bucket = bucket;
		this.date = date;
		this.id = id;
		this.path = path;
		this.uri = uri;
		this.orientation = orientation;
		this.type = PICKER_INFO_TYPE.REGULAR_IMAGE;
	}

	/**
	 * path keeps the raw string and uri its parsed form, so the two point to the same place until
	 * setUri replaces only the uri.
	 */
	public ImagePickerItem(String stringURI, String analyticsName, SaveFileParams savefullImageFileParams, boolean isMagic, PICKER_INFO_TYPE type, String thumbnailUrl) {
		this.uri = Uri.parse(stringURI);
		this.path = stringURI;
		this.savefullImageFileParams = savefullImageFileParams;
		this.analyticsName = analyticsName;
		this.isMagic = isMagic;
		this.type = type;
		this.thumbnailUrl = thumbnailUrl;
	}

	/**
	 * A folder placeholder: only the type is set, and every other field keeps its default.
	 */
	public ImagePickerItem() {
		this.type = PICKER_INFO_TYPE.FOLDER;
	}

	/**
	 * A stamp image shipped with the app (the default stamp), read from the given uri.
	 */
	public ImagePickerItem(Uri uri) {
		this.uri = uri;
		this.path = uri.toString();
		this.type = PICKER_INFO_TYPE.STAMP;
		this.isDefaultStamp = true;
	}

	public ImagePickerItem(InstagramPost instagramPost) {
		// The standard-resolution image URL serves as both path and uri.
		this.path = instagramPost.getImages().getStandard_resolution().getUrl();
		this.uri = Uri.parse(this.path);
		this.savefullImageFileParams = new InstagramPostPicSaveFileParams(instagramPost);
		this.analyticsName = "";
		this.type = PICKER_INFO_TYPE.INSTAGRAM_PIC;
	}

	public ImagePickerItem(MediaItemsResponse.MediaItem mediaItem) {
		String imgWidth =mediaItem.getMediaMetadata().getWidth();
		String imgHeight = mediaItem.getMediaMetadata().getHeight();

		// Width and height are inserted as given. For example, base URL "B" with width "800" and
		// height "600" gives "B=w800-h600".
		this.path = mediaItem.getBaseUrl() + "=w" + imgWidth + "-h" + imgHeight;
		// Logs the full download URL at info level.
		Timber.i("downloading " + this.path );
		this.uri = Uri.parse(this.path);
		this.savefullImageFileParams = new GooglePhotoSaveFileParams(mediaItem);
		this.analyticsName = GOOGLE_PHOTO_ANALYTICS_ID;
		this.type = PICKER_INFO_TYPE.GOOGLE_PHOTO;
	}

	public ImagePickerItem(InstagramPost.User user, String profilePic) {
		this.path = profilePic;
		this.uri = Uri.parse(profilePic);
		this.savefullImageFileParams = new InstagramProfilePicSaveFileParams(user);
		// Instagram items get an empty analytics name, not null.
		this.analyticsName = "";
		this.type = PICKER_INFO_TYPE.INSTAGRAM_PROFILE_PIC;
	}

	public String getBucket() {
		return bucket;
	}

	public long getDate() {
		return date;
	}

	public Long getId() {
		return id;
	}

	public String getPath() {
		return path;
	}

	public Uri getUri() {
		return uri;
	}

	public int getOrientation() {
		return orientation;
	}

	public boolean isSelected() {
		return selected;
	}

	public void setSelected(boolean selected) {
		this.selected = selected;
	}

	public boolean isDefaultStamp() { return isDefaultStamp;}

	public void setDefaultStamp( boolean defaultStamp ) { isDefaultStamp = defaultStamp; }

	public PICKER_INFO_TYPE getType() {
		return type;
	}

	/**
	 * These check the item's type, not whether it is a folder. isStampsFolder is also true for
	 * default stamps built from a Uri.
	 */
	public boolean isStickersFolder() {
		return type == PICKER_INFO_TYPE.STICKER;
	}

	public boolean isStampsFolder() {
		return type == PICKER_INFO_TYPE.STAMP;
	}

	public boolean isIllustrationsFolder() {
		return type == PICKER_INFO_TYPE.ILLUSTRATION;
	}

	public boolean isMagicItem() {
		return isMagic;
	}

	public SaveFileParams getSaveFileParams() {
		return savefullImageFileParams;
	}

	public String getAnalyticsName() {
		return analyticsName;
	}

	/**
	 * Only INSTAGRAM_PIC counts, so profile pictures return false.
	 */
	public boolean isInstagramItem() {
		return type == PICKER_INFO_TYPE.INSTAGRAM_PIC;
	}

	public String getThumbnailUrl() {
		return thumbnailUrl;
	}


	public String getDateTime() {
		return dateTime;
	}

	public float[] getLocation() {
		return location;
	}

	/**
	 * Replaces only uri, so getPath keeps returning the earlier location.
	 */
	public void setUri(Uri uri) {
		this.uri = uri;
	}
}
