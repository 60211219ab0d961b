/*
 * Describes how to download and store the front image of one product. The constructors take the
 * image URL from a postcard, photo frame, greeting card or canvas. The SaveFileParams methods
 * supply the target folder, a file name derived from the given uuid and fixed download settings.
 */
package com.jalmevel.android.network.save_file_params;

import android.os.Environment;

import com.jalmevel.android.ApplicationController;
import com.jalmevel.android.objecttypes.products.Canvas;
import com.jalmevel.android.objecttypes.products.GreetingCard;
import com.jalmevel.android.objecttypes.products.PhotoFrame;
import com.jalmevel.android.objecttypes.products.Postcard;
import com.jalmevel.android.utils.SimpleSHA1;

import java.io.File;
import java.util.Map;

public class ProductImageSaveFileParams implements SaveFileParams {

	private String url;
	private String uuid;

	public ProductImageSaveFileParams(Postcard postcard, String uuid) {
		url = postcard.getFrontImageFullUrl();
		this.uuid = uuid;
	}

	public ProductImageSaveFileParams(PhotoFrame frame, String uuid) {
		url = frame.getFrontImageFullUrl();
		this.uuid = uuid;
	}

	public ProductImageSaveFileParams(GreetingCard card, String uuid) {
		url = card.getFrontImageFullUrl();
		this.uuid = uuid;
	}

	/**
	 * Unlike the other three constructors, the canvas URL comes from getImageUrl rather than a
	 * front-image getter.
	 */
	public ProductImageSaveFileParams(Canvas canvas, String uuid) {
		url = canvas.getImageUrl();
		this.uuid = uuid;
	}

	@Override
	public String getUrl() {
		return url;
	}

	@Override
	public Object getItem() {
		return null;
	}

	@Override
	public String getUuid() {
		return uuid;
	}

	/**
	 * Prefers the app-specific external Pictures folder; when getExternalFilesDir returns null it
	 * falls back to an images subfolder of the internal files path.
	 */
	@Override
	public String getFilePath() {
		File externalFilesDir = ApplicationController.appContext.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
		return externalFilesDir != null ?
				externalFilesDir.getPath() : ApplicationController.filesDirPath + File.separator + "images";
	}

	/**
	 * Hashing the uuid gives the same name on every call, so repeated downloads for one uuid go to
	 * one file; if hashing throws, the current time is used instead and the name differs between
	 * calls.
	 */
	@Override
	public String getFilename() {
		try {
			return "copy_" + SimpleSHA1.SHA1(uuid) + ".jpg";
		} catch (Exception e) {
			return "copy_" + System.currentTimeMillis() + ".jpg";
		}
	}

	@Override
	public Map<String, String> getHeaders() {
		return null;
	}

	@Override
	public int getPriority() {
		return 1;
	}

	@Override
	public boolean shouldUnzip() {
		return false;
	}
}
