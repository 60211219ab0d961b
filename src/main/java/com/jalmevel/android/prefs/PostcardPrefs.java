/*
 * Persists postcard editor state through the Rx2SharedPreferences wrapper: the message width, text
 * size and maximum lines, flags for tooltips and stamp taps, a counter of postcard flow attempts,
 * and per-feature flags for a seen how-to video. Every getter reads synchronously with getValue()
 * and every setter writes through the same wrapper, so a value set here is what the next getter
 * call returns.
 */
package com.jalmevel.android.prefs;

import android.content.SharedPreferences;

import com.melvelio.rx.preferences.rx2.Rx2SharedPreferences;

import javax.inject.Inject;

public class PostcardPrefs {
    protected final SharedPreferences prefs;
    protected final Rx2SharedPreferences rxPrefsV2;


    private static final String MESSAGE_WIDTH = "pref.postcard.message_width";
    private static final String MESSAGE_TEXT_SIZE = "pref.postcard.text_size";
    private static final String MESSAGE_MAX_LINES = "pref.postcard.max_lines";
    private static final String TEXT_STICKER_TOOLTIP = "pref.postcard.tooltip_text_sticker";
    private static final String TIMES_TRIED_PC_FLOW = "pref.postcard.times_tried_pc_flow";
    private static final String STICKER_DELETE_TOOLTIP = "pref.postcard.tooltip_sticker_delete";
    private static final String TAPPED_ON_STAMP = "pref.postcard.tapped_on_stamp";
    private static final String HOW_TO_VIDEO_SEEN = "pref.postcard.how_to_video_seen.feature_name";


    @Inject
    public PostcardPrefs(Rx2SharedPreferences rxPrefsV2, SharedPreferences prefs) {
        this.prefs = prefs;
        this.rxPrefsV2 = rxPrefsV2;
    }

    /**
     * Builds a per-feature key by putting newstr in place of the feature_name placeholder, so
     * "intro" gives pref.postcard.how_to_video_seen.intro; a null newstr makes String.replace
     * throw.
     */
    private String getFeatureVideoHowToKey(String src, String newstr){
        return src.replace("feature_name", newstr);
    }

    public void countPCFlowSeen(){
        // Reads and then writes: a stored count of 2 becomes 3, and with nothing stored the
        // default 0 gives 1.
        int count = timesTriedPCFlow();
        rxPrefsV2.getInteger(TIMES_TRIED_PC_FLOW).set(count + 1);
    }

    public boolean getHowToVideoSeen(String featureName){
        String key = getFeatureVideoHowToKey(HOW_TO_VIDEO_SEEN, featureName);
        return rxPrefsV2.getBoolean(key, false).getValue();
    }

    public int timesTriedPCFlow(){
        return rxPrefsV2.getInteger(TIMES_TRIED_PC_FLOW, 0).getValue();
    }

    public int getMaxLines() {
        // Max lines, text size and width all read as 0 until their setters have stored a value.
        return rxPrefsV2.getInteger(MESSAGE_MAX_LINES, 0).getValue();
    }

    public float getMessageTextSize() {
        return rxPrefsV2.getFloat(MESSAGE_TEXT_SIZE, 0).getValue();
    }

    public float getMessageWidth() {
        return rxPrefsV2.getFloat(MESSAGE_WIDTH, 0).getValue();
    }

    public boolean isTextStickerTooltipShown(){
        return rxPrefsV2.getBoolean(TEXT_STICKER_TOOLTIP, false).getValue();
    }

    public boolean isStickerDeleteToltipShown(){
        return rxPrefsV2.getBoolean(STICKER_DELETE_TOOLTIP, false).getValue();
    }

    public boolean hasTappedOnStamp(){
        return rxPrefsV2.getBoolean(TAPPED_ON_STAMP, false).getValue();
    }

    public void setHowToVideoSeen(String featureName){
        String key = getFeatureVideoHowToKey(HOW_TO_VIDEO_SEEN, featureName);
        // Only ever stores true, and this class has no way to clear a feature's seen flag;
        // getHowToVideoSeen must be given the same featureName to find it.
        rxPrefsV2.getBoolean(key).set(true);
    }

    public void setMaxLines(int maxLines) {
        rxPrefsV2.getInteger(MESSAGE_MAX_LINES).set(maxLines);
    }

    public void setMessageTextSize(float textSize) {
        rxPrefsV2.getFloat(MESSAGE_TEXT_SIZE).set(textSize);
    }

    public void setMessageWidth(float width) {
        rxPrefsV2.getFloat(MESSAGE_WIDTH).set(width);
    }

    public void setTextStickerTooltip(boolean set){
        rxPrefsV2.getBoolean(TEXT_STICKER_TOOLTIP).set(set);
    }

    public void setStickerDeleteTooltip(boolean set){
        rxPrefsV2.getBoolean(STICKER_DELETE_TOOLTIP).set(set);
    }

    public void setTappedOnStamp(){
        rxPrefsV2.getBoolean(TAPPED_ON_STAMP).set(true);
    }

}
