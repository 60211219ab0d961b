/*
 * Holds stamp and visibility settings in shared preferences through the Rx2SharedPreferences
 * wrapper: the default stamp id and file path, the id of the last rendered stamp, and three
 * boolean flags. The string values are read synchronously with getValue(), while the flags are
 * exposed as Observables, so a setter call on a flag key reaches every subscriber of the matching
 * getter. All keys share the pref.illustrations. prefix, and no value is kept in the object
 * itself.
 */
package com.jalmevel.android.prefs;

import android.content.SharedPreferences;

import com.melvelio.rx.preferences.rx2.Rx2SharedPreferences;
import com.jalmevel.android.ApplicationController;

import io.reactivex.Observable;

import java.io.File;

import javax.inject.Inject;

public class IllustrationsPrefs {
    private static final String PREF_DEFAULT_STAMP_ID = "pref.illustrations.default_stamp_id";
    private static final String PREF_DEFAULT_STAMP_PATH = "pref.illustrations.default_stamp_path";
    private static final String PREF_RENDERED_STAMP_ID = "pref.illustrations.rendered_stamp_id";
    private static final String PREF_DONE_VISIBILITY = "pref.illustrations.done_visibility";
    private static final String PREF_PHOTO_FILTERS_LAYOUT_VISIBILITY = "pref.illustrations.photo_filters_layout_visibility";
    private static final String PREF_PICKER_VISIBILITY = "pref.illustrations.picker_visibility";

    protected final SharedPreferences prefs;
    protected final Rx2SharedPreferences rxPrefsV2;


    @Inject
    public IllustrationsPrefs(Rx2SharedPreferences rxPrefsV2, SharedPreferences prefs) {
        this.prefs = prefs;
        this.rxPrefsV2 = rxPrefsV2;
    }

    public String getDefaultStampId(){
        // Falls back to a fixed built-in stamp id when nothing is stored under this key; this
        // class offers no setter for it.
        return rxPrefsV2.getString(PREF_DEFAULT_STAMP_ID, "636c1b18-a486-4719-bb20-5f03f187bd59").getValue();
    }

    public String getDefaultStampPath(){
        // The default path is the app files directory, then stamps, then the same fixed id as
        // getDefaultStampId with .png added, so it names the file for the default id.
        // ApplicationController.appContext must already be set, or getFilesDir() is called on null
        // and throws.
        String path = ApplicationController.appContext.getFilesDir().getAbsolutePath()+File.separator+"stamps"+File.separator+"636c1b18-a486-4719-bb20-5f03f187bd59.png";
        return rxPrefsV2.getString(PREF_DEFAULT_STAMP_PATH, path).getValue();
    }

    public String getRenderedStampId(){
        // Returns the empty string until setRenderedStampId has stored a value.
        return rxPrefsV2.getString(PREF_RENDERED_STAMP_ID, "").getValue();
    }

    public void setRenderedStampId(String stampId){
        // The write goes through the wrapper, so the next getRenderedStampId call returns this id.
        rxPrefsV2.getString(PREF_RENDERED_STAMP_ID).set(stampId);
    }

    // Whether the image editor shows its done button, photo filters layout and image picker; each
    // stream emits the stored value (false until set) and every change.

    public Observable<Boolean> getDoneVisibility() {
        return rxPrefsV2.getBoolean(PREF_DONE_VISIBILITY, false).asObservable();
    }

    public void setDoneVisibility(boolean visibility) {
        rxPrefsV2.getBoolean(PREF_DONE_VISIBILITY).set(visibility);
    }

    public Observable<Boolean> getPhotoFiltersLayoutVisibility() {
        return rxPrefsV2.getBoolean(PREF_PHOTO_FILTERS_LAYOUT_VISIBILITY, false).asObservable();
    }

    public void setPhotoFiltersLayoutVisibility(boolean visibility) {
        rxPrefsV2.getBoolean(PREF_PHOTO_FILTERS_LAYOUT_VISIBILITY).set(visibility);
    }

    public Observable<Boolean> getPickerVisibility() {
        return rxPrefsV2.getBoolean(PREF_PICKER_VISIBILITY, false).asObservable();
    }

    public void setPickerVisibility(boolean visibility) {
        rxPrefsV2.getBoolean(PREF_PICKER_VISIBILITY).set(visibility);
    }
}
