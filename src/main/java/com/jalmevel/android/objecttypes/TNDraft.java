/*
 * Holds the card being composed as one shared instance, reached through getInstance. emptyDraft
 * swaps in a fresh object, so a reference someone kept from earlier still points at the old state.
 * saveInDatabase passes the whole object to a new TNDraftManager, but only once the draft has at
 * least one image. The rest are plain accessors over the draft's fields.
 */
package com.jalmevel.android.objecttypes;

import android.graphics.Bitmap;

import com.jalmevel.android.ApplicationController;
import com.jalmevel.android.database.managers.TNDraftManager;

import java.util.ArrayList;

public class TNDraft extends TNObject {

	/**
	 * Starts at -1 until setId stores another value; the object goes to TNDraftManager with
	 * whatever id it holds.
	 */
	private long _id = -1;
	private int mType = 1;
	private int mCollageType = -1;
	private ArrayList<TNImage> mImages = new ArrayList<TNImage>();
	private String mCaption;
	private String mMessage;
	private ArrayList<TNAddress> mAddresses = new ArrayList<TNAddress>();
	private String mProductType;
	private Bitmap mFrontBitmap, mBackBitmap;
	/**
	 * Shared draft, created lazily by getInstance and replaced by emptyDraft.
	 */
	private static TNDraft mInstance;
	private boolean mIsLandscape = true;
    private String mFrontImageLink;
    private String mUUID;
    private String mCreated;
    private String mUpdated;

	public static TNDraft getInstance() {
		if (mInstance == null) {
			mInstance = new TNDraft();
		}
		return mInstance;
	}

	/**
	 * Replaces the shared draft rather than clearing it, so every field goes back to its initial
	 * value, including mType 1, mCollageType -1 and landscape true.
	 */
	public static void emptyDraft() {
		mInstance = new TNDraft();
	}

	/**
	 * Returns false without touching storage when there are no images. Otherwise it returns
	 * whatever insertOrUpdateDraft reports.
	 */
	public boolean saveInDatabase() {
		// a draft without any images is not saved
		if ( mImages.size() != 0 ) {
			TNDraftManager draftManager = new TNDraftManager(ApplicationController.getAppContext());
			return draftManager.insertOrUpdateDraft(this);
		}
		return false;
	}

    public long getId() {
        return _id;
    }

    public void setId(long id) {
        this._id = id;
    }

    public int getType() {
        return mType;
    }

    public void setType(int mType) {
        this.mType = mType;
    }

    public int getCollageType() {
        return mCollageType;
    }

    public void setCollageType(int mCollageType) {
        this.mCollageType = mCollageType;
    }

    public ArrayList<TNImage> getImages() {
        return mImages;
    }

    /**
     * Stores the given list itself, so later changes the caller makes to that list show up in the
     * draft.
     */
    public void setImages(ArrayList<TNImage> mImages) {
        this.mImages = mImages;
    }

    public String getCaption() {
        return mCaption;
    }

    public void setCaption(String mCaption) {
        this.mCaption = mCaption;
    }

    public String getMessage() {
        return mMessage;
    }

    public void setMessage(String mMessage) {
        this.mMessage = mMessage;
    }

    public ArrayList<TNAddress> getAddresses() {
        return mAddresses;
    }

    public void setAddresses(ArrayList<TNAddress> mAddresses) {
        this.mAddresses = mAddresses;
    }

    public String getProductType() {
        return mProductType;
    }

    public void setProductType(String mProductType) {
        this.mProductType = mProductType;
    }

    public Bitmap getFrontBitmap() {
        return mFrontBitmap;
    }

    public void setFrontBitmap(Bitmap frontBitmap) {
        this.mFrontBitmap = frontBitmap;
    }

    public Bitmap getBackBitmap() {
        return mBackBitmap;
    }

    public void setBackBitmap(Bitmap backBitmap) {
        this.mBackBitmap = backBitmap;
    }

    public boolean isIsLandscape() {
        return mIsLandscape;
    }

    public void setIsLandscape(boolean isLandscape) {
        this.mIsLandscape = isLandscape;
    }

    public String getUUID() {
        return mUUID;
    }

    public void setUUID(String uuid) {
        this.mUUID = uuid;
    }

    public String getCreated() {
        return mCreated;
    }

    public void setCreated(String created) {
        this.mCreated = created;
    }

    /**
     * The modified accessors read and write the mUpdated field.
     */
    public String getModified() {
        return mUpdated;
    }

    public void setModified(String modified) {
        this.mUpdated = modified;
    }

    public String getFrontLink() {
        return mFrontImageLink;
    }

    public void setFrontLink(String link) {
        mFrontImageLink = link;
    }

}
