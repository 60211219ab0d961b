/*
 * Provides one lazily created shared instance whose queries answer with fixed values: no offer is
 * available or downloaded, the image loader, code and image are null, and error and credit counts
 * are zero. Its setters, reset and listener registration change no state, so callers get the same
 * answers whatever they pass in.
 */
package com.jalmevel.android.objecttypes;

import android.content.Context;

import com.android.volley.toolbox.ImageLoader;

public class OfferManager {
    private static OfferManager sInstance = null;
    
    public static OfferManager getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new OfferManager();
        }
        return sInstance;
    }
    
    public boolean isOfferAvailable() { return false; }
    
    public boolean isOfferImageDownloaded() { return false; }
    
    public ImageLoader getImageLoader() { 
        return null;
    }
    
    public String getOfferCode() {
        return null;
    }
    
    public String getOfferImage() {
        return null;
    }
    
    public int getVoucherError() {
        return 0;
    }
    
    public int getVoucherCredits() {
        return 0;
    }
        
    public void resetOffer() {}

    public void setOffer(boolean finished, String explainHtml, String offerImage) {}

	public void setVoucherApplied(int creditsApplied, int errorCode) {}
	
	public void registerListener(Object x) {}
	
	public void unregisterListener(Object x) {}
	
}
