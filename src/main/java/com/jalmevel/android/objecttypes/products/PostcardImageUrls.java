/*
 * Immutable set of four URL strings for a postcard's front, back, stamp and map, fixed at
 * construction and only read afterwards.
 */
package com.jalmevel.android.objecttypes.products;

public class PostcardImageUrls {
    private String frontUrl, backUrl, stampUrl, mapUrl;

    /**
     * All four parameters are Strings, so swapped arguments are not caught at compile time, and
     * nulls are stored as given.
     */
    public PostcardImageUrls(String frontUrl, String backUrl, String stampUrl, String mapUrl){
        this.frontUrl = frontUrl;
        this.backUrl = backUrl;
        this.stampUrl = stampUrl;
        this.mapUrl = mapUrl;
    }

    public String getBackUrl() {
        return backUrl;
    }

    public String getFrontUrl() {
        return frontUrl;
    }

    public String getMapUrl() {
        return mapUrl;
    }

    public String getStampUrl() {
        return stampUrl;
    }
}
