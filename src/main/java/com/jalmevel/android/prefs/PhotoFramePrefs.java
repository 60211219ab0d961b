/*
 * Keeps two integer counts in preferences, one for black and one for white stock frames, under the
 * keys StockBlack and StockWhite. Both are read and written synchronously through the
 * Rx2SharedPreferences wrapper.
 */
package com.jalmevel.android.prefs;

import android.content.SharedPreferences;

import com.melvelio.rx.preferences.rx2.Rx2SharedPreferences;

import javax.inject.Inject;

public class PhotoFramePrefs {
    private static final String TAG_STOCK_FRAMES_WHITE = "StockWhite";
    private static final String TAG_STOCK_FRAMES_BLACK = "StockBlack";

    protected final SharedPreferences prefs;
    protected final Rx2SharedPreferences rxPrefsV2;

    @Inject
    public PhotoFramePrefs(Rx2SharedPreferences rxPrefsV2, SharedPreferences prefs) {
        this.prefs = prefs;
        this.rxPrefsV2 = rxPrefsV2;
    }

    public int getBlackFrameStock(){
        // -1 is returned when no count has been stored yet, which keeps that case apart from a
        // stored count of zero.
        return rxPrefsV2.getInteger(TAG_STOCK_FRAMES_BLACK, -1).getValue();
    }

    public int getWhiteFrameStock(){
        return rxPrefsV2.getInteger(TAG_STOCK_FRAMES_WHITE, -1).getValue();
    }

    public void setBlackFrameStock(int value){
        rxPrefsV2.getInteger(TAG_STOCK_FRAMES_BLACK).set(value);
    }

    public void setWhiteFrameStock(int value){
        rxPrefsV2.getInteger(TAG_STOCK_FRAMES_WHITE).set(value);
    }
}
