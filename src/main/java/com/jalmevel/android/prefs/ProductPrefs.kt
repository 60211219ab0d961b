/*
 * Persists product-flow UI state under fixed "pref.products" keys: seen flags for tooltips and
 * propositions, the handles of the current flow product and its group, and mode and visibility
 * flags. Members backed by the injected Rx2SharedPreferences look up a typed preference by key on
 * every access instead of caching it, so each read sees what was last written. Four values are
 * also offered as Observables that subscribers can follow as they change. The two delegated flags
 * are stored through the plain SharedPreferences instead. Getters and setters are independent, so
 * no call order is needed.
 */
package com.jalmevel.android.prefs

import android.content.SharedPreferences
import com.melvelio.rx.preferences.rx2.Rx2SharedPreferences
import com.jalmevel.android.modules.network.prefs.accessors.BooleanPreference
import io.reactivex.Observable
import javax.inject.Inject

class ProductPrefs @Inject constructor(
    private val rxPrefsV2: Rx2SharedPreferences,
    private val prefs: SharedPreferences
) {

    /**
     * Keys identify values already stored on devices, so renaming one makes its member read back
     * as if nothing had been stored.
     */
    companion object {
        private const val PC_FLOW_FLOATING_TOOLTIP_FRONT_SEEN = "pref.products.postcard.pc_flow_floating_tooltip_front_seen"
        private const val PC_FLOW_FLOATING_TOOLTIP_BACK_SEEN = "pref.products.postcard.pc_flow_floating_tooltip_back_seen"
        private const val PC_FLOW_FLOATING_TOOLTIP_CHECKOUT_SEEN = "pref.products.postcard.pc_flow_floating_tooltip_checkout_seen"
        /**
         * The GC keys reuse the "postcard" segment but are distinct strings, so PC and GC seen
         * flags never overwrite each other.
         */
        private const val GC_FLOW_FLOATING_TOOLTIP_FRONT_SEEN = "pref.products.postcard.gc_flow_floating_tooltip_front_seen"
        private const val GC_FLOW_FLOATING_TOOLTIP_INSIDE_SEEN = "pref.products.postcard.gc_flow_floating_tooltip_inside_seen"
        private const val CURRENT_FLOW_PRODUCT_HANDLE = "pref.products.current_flow_product.handle"
        private const val CURRENT_FLOW_PRODUCT_GROUP_HANDLE = "pref.products.current_flow_product.group_handle"
        private const val PRODUCT_GIFTS_RECOMMENDATIONS_TAG_TOOLTIP_SEEN = "pref.products.gifts.recommendations.tag.tooltip_seen"
        private const val PRODUCT_HANDWRITING_EXPLAINER_SEEN =  "pref.products.handwriting.explainer.seen"
        private const val CURRENT_PRODUCT_FLOW_DEFAULT_MODE = "pref.products.postcard.product_flow_default_mode"
        private const val CURRENT_PRODUCT_FLOW_DONE_VISIBILITY = "pref.products.postcard.product_flow_done_visibility"
        private const val PRODUCT_FLOW_FLOATING_VIDEO_BUTTON_VISIBILITY = "pref.products.postcard.product_flow_video_button_visibility"
        private const val ORDER_APPLY_MESSAGE_TO_ALL = "pref.products.apply_message_to_all"
        private const val ORDER_HIDE_APPLY_TEXT_DIALOG = "pref.products.hide_apply_text_dialog"
        private const val CV_PROPOSITION_SHOWN_GC = "pref.products.cv_proposition_shown_gc"
        private const val CV_PROPOSITION_SHOWN_PC = "pref.products.cv_proposition_shown_pc"
    }

    /**
     * Reads false until the matching setter stores true.
     */
    val isPcFloatingTooltipFrontSeen: Boolean
        get() = rxPrefsV2.getBoolean(PC_FLOW_FLOATING_TOOLTIP_FRONT_SEEN, false).value

    fun setPcFloatingTooltipFrontSeen(value: Boolean) {
        rxPrefsV2.getBoolean(PC_FLOW_FLOATING_TOOLTIP_FRONT_SEEN, false).value = value
    }

    val isPcFloatingTooltipBackSeen: Boolean
        get() = rxPrefsV2.getBoolean(PC_FLOW_FLOATING_TOOLTIP_BACK_SEEN, false).value

    fun setPcFloatingTooltipBackSeen(value: Boolean) {
        rxPrefsV2.getBoolean(PC_FLOW_FLOATING_TOOLTIP_BACK_SEEN, false).value = value
    }

    val isPcFloatingTooltipCheckoutSeen: Boolean
        get() = rxPrefsV2.getBoolean(PC_FLOW_FLOATING_TOOLTIP_CHECKOUT_SEEN, false).value

    fun setPcFloatingTooltipCheckoutSeen(value: Boolean) {
        rxPrefsV2.getBoolean(PC_FLOW_FLOATING_TOOLTIP_CHECKOUT_SEEN, false).value = value
    }

    /**
     * Pairs with isGcFloatingTooltipFrontSeen below, and both must keep the same key.
     */
    fun setGcFloatingTooltipFrontSeen(value: Boolean) {
        rxPrefsV2.getBoolean(GC_FLOW_FLOATING_TOOLTIP_FRONT_SEEN, false).value = value
    }

    val isGcFloatingTooltipFrontSeen: Boolean
        get() = rxPrefsV2.getBoolean(GC_FLOW_FLOATING_TOOLTIP_FRONT_SEEN, false).value

    fun setGcFloatingTooltipInsideSeen(value: Boolean) {
        rxPrefsV2.getBoolean(GC_FLOW_FLOATING_TOOLTIP_INSIDE_SEEN, false).value = value
    }

    val isGcFloatingTooltipInsideSeen: Boolean
        get() = rxPrefsV2.getBoolean(GC_FLOW_FLOATING_TOOLTIP_INSIDE_SEEN, false).value

    val isCVPropositionShownGC: Boolean
        get() = rxPrefsV2.getBoolean(CV_PROPOSITION_SHOWN_GC, false).value

    fun setCvPropositionShownGC(value: Boolean) {
        rxPrefsV2.getBoolean(CV_PROPOSITION_SHOWN_GC, false).value = value
    }

    val isCVPropositionShownPC: Boolean
        get() = rxPrefsV2.getBoolean(CV_PROPOSITION_SHOWN_PC, false).value

    fun setCvPropositionShownPC(value: Boolean) {
        rxPrefsV2.getBoolean(CV_PROPOSITION_SHOWN_PC, false).value = value
    }

    /**
     * The getter calls the one-argument getString, so before any write it returns that overload's
     * default rather than the "" used in the setter or the "PC" used by
     * currentProductHandleStream.
     */
    var currentProductHandle: String
        get() = rxPrefsV2.getString(CURRENT_FLOW_PRODUCT_HANDLE).value
        set(currentProduct) {
            rxPrefsV2.getString(CURRENT_FLOW_PRODUCT_HANDLE, "").value = currentProduct
        }

    /**
     * Before any handle is stored, this stream starts from "PC". Once a handle is written, it and
     * currentProductHandle report the same stored string.
     */
    val currentProductHandleStream: Observable<String>
        get() = rxPrefsV2.getString(CURRENT_FLOW_PRODUCT_HANDLE, "PC").asObservable()

    /**
     * Follows the same read/write split as currentProductHandle but has no stream counterpart.
     */
    var currentProductGroupHandle: String
        get() = rxPrefsV2.getString(CURRENT_FLOW_PRODUCT_GROUP_HANDLE).value
        set(currentProduct) {
            rxPrefsV2.getString(CURRENT_FLOW_PRODUCT_GROUP_HANDLE, "").value = currentProduct
        }

    /**
     * lazy { prefs } wraps the already-injected instance so it fits the Lazy argument, the same
     * kind ReferFriendPrefs passes. This flag lives in plain SharedPreferences, not rxPrefsV2.
     */
    var giftsRecommendationsTooltipSeen by BooleanPreference(lazy { prefs }, PRODUCT_GIFTS_RECOMMENDATIONS_TAG_TOOLTIP_SEEN, false)

    var handwritingExplainerSeen by BooleanPreference(lazy { prefs }, PRODUCT_HANDWRITING_EXPLAINER_SEEN, false)

    /**
     * This is the only flag here that defaults to true. A new Observable is built on each call.
     */
    fun getCurrentProductFlowDefaultMode(): Observable<Boolean> {
        return rxPrefsV2.getBoolean(CURRENT_PRODUCT_FLOW_DEFAULT_MODE, true).asObservable()
    }

    /**
     * The stored value is the first item of the given Observable, taken with blockingFirst. That
     * call blocks the calling thread until an item arrives and throws if the source completes
     * without one, in which case nothing is written.
     */
    fun setCurrentProductFlowDefaultMode(value: Observable<Boolean>) {
        rxPrefsV2.getBoolean(CURRENT_PRODUCT_FLOW_DEFAULT_MODE, true).value = value.blockingFirst()
    }

    /**
     * Emits false until setDoneVisibility stores a value, then emits each later value.
     */
    val productDoneVisibilityStream: Observable<Boolean>
        get() = rxPrefsV2.getBoolean(CURRENT_PRODUCT_FLOW_DONE_VISIBILITY, false).asObservable()

    fun setDoneVisibility(visible: Boolean) {
        rxPrefsV2.getBoolean(CURRENT_PRODUCT_FLOW_DONE_VISIBILITY).value = visible
    }

    /**
     * Same pattern as productDoneVisibilityStream, fed by setProductVideoButtonVisibility.
     */
    val productVideoButtonVisibilityStream: Observable<Boolean>
        get() = rxPrefsV2.getBoolean(PRODUCT_FLOW_FLOATING_VIDEO_BUTTON_VISIBILITY, false).asObservable()

    fun setProductVideoButtonVisibility(visible: Boolean) {
        rxPrefsV2.getBoolean(PRODUCT_FLOW_FLOATING_VIDEO_BUTTON_VISIBILITY).value = visible
    }

    /**
     * Reads false until a value is stored, and the setter writes whatever it is given.
     */
    var applyMessageToAll: Boolean
        get() = rxPrefsV2.getBoolean(ORDER_APPLY_MESSAGE_TO_ALL, false).value
        set(applyMessageToAll) {
            rxPrefsV2.getBoolean(ORDER_APPLY_MESSAGE_TO_ALL).value = applyMessageToAll
        }

    var hideApplyTextDialog: Boolean
        get() = rxPrefsV2.getBoolean(ORDER_HIDE_APPLY_TEXT_DIALOG, false).value
        set(hideApplyTextDialog) {
            rxPrefsV2.getBoolean(ORDER_HIDE_APPLY_TEXT_DIALOG).value = hideApplyTextDialog
        }


}
