/*
 * Defines a closed set of singleton feature videos, each pairing a handle string with save
 * parameters built from the object itself. The class is Serializable, so a value can be stored in
 * an Android Bundle, and a when over FeatureVideo can cover every case the sealed hierarchy lists.
 */
package com.jalmevel.android.ui.productflow.howToVideo.view

import com.jalmevel.android.network.save_file_params.refactored.FeatureVideoSaveParams
import java.io.Serializable

sealed class FeatureVideo : Serializable {

    companion object {
        private const val HANDLE_TEMPLATE = "Templates"
        private const val HANDLE_CUTOUTS = "Cutouts"
        private const val HANDLE_STAMP = "Stamps"
        private const val HANDLE_STICKER = "Stickers"
    }

    abstract val handle: String
    abstract val saveParams: FeatureVideoSaveParams

    object EmptyFeatureVideo : FeatureVideo() {
        override val handle: String = ""
        /**
         * The handle is declared above the save parameters because property initialisers run in
         * declaration order. Its field is therefore already set when FeatureVideoSaveParams(this)
         * receives the half-built object, and swapping the lines would expose an unset handle to
         * that constructor.
         */
        override val saveParams = FeatureVideoSaveParams(this)
    }

    object TemplateFeatureVideo : FeatureVideo() {
        override val handle: String = HANDLE_TEMPLATE
        override val saveParams = FeatureVideoSaveParams(this)
    }

    object CutoutsFeatureVideo : FeatureVideo() {
        override val handle: String = HANDLE_CUTOUTS
        override val saveParams = FeatureVideoSaveParams(this)
    }

    object StampFeatureVideo : FeatureVideo() {
        override val handle: String = HANDLE_STAMP
        override val saveParams = FeatureVideoSaveParams(this)
    }

    object StickerFeatureVideo : FeatureVideo() {
        override val handle: String = HANDLE_STICKER
        override val saveParams = FeatureVideoSaveParams(this)
    }
}
