/*
 * Keeps greeting-card tooltip and feature-highlight flags through an Rx2SharedPreferences wrapper,
 * and one tooltip seen-count through an IntPreference delegate on a plain SharedPreferences. Each
 * flag has a getter that reads its key with a default and a setter that writes the same key.
 */
package com.jalmevel.android.prefs

import android.content.SharedPreferences
import com.melvelio.rx.preferences.rx2.Rx2SharedPreferences
import com.jalmevel.android.modules.network.prefs.accessors.IntPreference
import javax.inject.Inject

class GreetingCardPrefs @Inject constructor(
    private val rxPrefsV2: Rx2SharedPreferences,
    var sharedPrefs: SharedPreferences
) {
    /**
     * The setter looks the key up without a default; the getter reads the same key and falls back
     * to false.
     */
    fun setStickerDeleteTooltip(shown: Boolean) {
        rxPrefsV2.getBoolean(STICKER_DELETE_TOOLTIP).value = shown
    }

    fun isStickerDeleteToltipShown(): Boolean = rxPrefsV2.getBoolean(STICKER_DELETE_TOOLTIP, false).value

    fun isTextStickerTooltipShown(): Boolean = rxPrefsV2.getBoolean(TEXT_STICKER_TOOLTIP, false).value

    fun setTextStickerTooltip(shown: Boolean) {
        rxPrefsV2.getBoolean(TEXT_STICKER_TOOLTIP).value = shown
    }

    /**
     * Unlike the other flags this defaults to true, so tooltips count as visible until set to
     * false.
     */
    fun getToolTipVisibility(): Boolean = rxPrefsV2.getBoolean(TOOLTIP_VISIBILITY, true).value

    fun setToolTipVisibility(show: Boolean) {
        rxPrefsV2.getBoolean(TOOLTIP_VISIBILITY).value = show
    }

    fun getFeatureHighlightFrontShown(): Boolean = rxPrefsV2.getBoolean(FEATURE_HIGHLIGHT_FRONT_SHOWN, false).value

    fun setFeatureHighlightFrontShown(shown: Boolean) {
        rxPrefsV2.getBoolean(FEATURE_HIGHLIGHT_FRONT_SHOWN).value = shown
    }

    fun getFeatureHighlightInsideShown(): Boolean = rxPrefsV2.getBoolean(FEATURE_HIGHLIGHT_INSIDE_SHOWN, false).value

    fun setFeatureHighlightInsideShown(shown: Boolean) {
        rxPrefsV2.getBoolean(FEATURE_HIGHLIGHT_INSIDE_SHOWN).value = shown
    }

    /**
     * lazy only adapts the injected instance to the delegate's Lazy parameter; its value is fixed
     * on first access, so reassigning sharedPrefs afterwards does not move the count.
     */
    var tooltipTextGeneratorSeenCount by IntPreference(
        lazy { sharedPrefs },
        FEATURE_TEXT_GEN_TOOLTIP_SEEN_COUNT,
        0
    )

    companion object {
        private const val STICKER_DELETE_TOOLTIP = "pref.gc.tooltip_sticker_delete"
        private const val TEXT_STICKER_TOOLTIP = "pref.gc.tooltip_text_sticker"
        private const val TOOLTIP_VISIBILITY = "pref.gc.tooltip_visibility"
        private const val FEATURE_HIGHLIGHT_FRONT_SHOWN = "pref.gc.feature_highlight_front_shown"
        private const val FEATURE_HIGHLIGHT_INSIDE_SHOWN = "pref.gc.feature_highlight_inside_shown"
        private const val FEATURE_TEXT_GEN_TOOLTIP_SEEN_COUNT: String =
            "pref.gc.feature_text_gen_tooltip_seen_count"
    }
}
