/*
 * Gson models for one asset template as the server sends it: a template with identifiers and asset
 * URLs wraps a Payload of frame, thumbnail and caption data. Every constructor parameter has a
 * default, so Kotlin also generates a no-argument constructor; Gson calls it and then overwrites
 * only the keys present in the JSON. Missing keys keep their defaults of empty strings, empty
 * lists or 0, but an explicit JSON null still replaces a default with null.
 */
package com.jalmevel.android.modules.network.data.entities.assets

import com.google.gson.annotations.SerializedName

/**
 * Both Any-typed fields are filled with whatever JSON shape arrives, such as a Gson map, a list, a
 * string or a number, so readers must check the runtime type before using them.
 */
data class ApiTemplate(
    @SerializedName("componentIds") val componentIds: Any = Any(),
    @SerializedName("handle") val handle: String = "",
    @SerializedName("payload") val payload: Payload = Payload(),
    @SerializedName("productAssetUrl") val productAssetUrl: String = "",
    @SerializedName("tagPriority") val tagPriority: Any = Any(),
    @SerializedName("templateId") val templateId: String = "",
    @SerializedName("thumbnailAssetUrl") val thumbnailAssetUrl: String = ""
) {
    /**
     * Portrait and landscape variants are kept as separate fields, so the caller picks one by
     * orientation.
     */
    data class Payload(
        @SerializedName("bleedLargerSide") val bleedLargerSide: Double = 0.0,
        @SerializedName("bleedSmallerSide") val bleedSmallerSide: Double = 0.0,
        @SerializedName("viewports") val viewports: ApiViewports = ApiViewports(),
        @SerializedName("captions") val captions: List<ApiCaptionViewPort> = emptyList(),
        @SerializedName("framePreviewLandscape") val framePreviewLandscape: String = "",
        @SerializedName("framePreviewPortrait") val framePreviewPortrait: String = "",
        @SerializedName("frameRenderLandscape") val frameRenderLandscape: String = "",
        @SerializedName("frameRenderPortrait") val frameRenderPortrait: String = "",
        @SerializedName("handle") val handle: String = "",
        @SerializedName("thumbnailLandscape") val thumbnailLandscape: String = "",
        @SerializedName("thumbnailPortrait") val thumbnailPortrait: String = ""
    ) {
        /**
         * Each caption entry groups its frame geometry, text style and image set; an empty
         * captions list means the template has no captions.
         */
        data class ApiCaptionViewPort(
            @SerializedName("frame") val frame: Frame = Frame(),
            @SerializedName("style") val style: Style = Style(),
            @SerializedName("imageSet") val imageSet: ImageSet = ImageSet()
        ) {
            data class Frame(
                @SerializedName("handle") val handle: String = "",
                @SerializedName("textFrame") val textFrame: TextFrame = TextFrame(),
                @SerializedName("outsideFrame") val outsideFrame: OutsideFrame = OutsideFrame()
            ) {
                /**
                 * The lists are not checked for length, so an absent key yields an empty list.
                 */
                data class OutsideFrame(
                    @SerializedName("portrait") val portrait: List<Double> = emptyList(),
                    @SerializedName("landscape") val landscape: List<Double> = emptyList()
                )

                data class TextFrame(
                    @SerializedName("portrait") val portrait: List<Double> = emptyList(),
                    @SerializedName("landscape") val landscape: List<Double> = emptyList()
                )
            }

            data class ImageSet(
                @SerializedName("handle") val handle: String = "",
                @SerializedName("images") val images: Images = Images(),
                @SerializedName("comment") val comment: String = ""
            ) {
                data class Images(
                    @SerializedName("renderPortrait") val renderPortrait: String = "",
                    @SerializedName("previewPortrait") val previewPortrait: String = "",
                    @SerializedName("renderLandscape") val renderLandscape: String = "",
                    @SerializedName("previewLandscape") val previewLandscape: String = ""
                )
            }

            /**
             * fontSize stays 0 when the key is absent.
             */
            data class Style(
                @SerializedName("font") val font: String = "",
                @SerializedName("color") val color: String = "",
                @SerializedName("handle") val handle: String = "",
                @SerializedName("fontSize") val fontSize: Int = 0
            )
        }

        /**
         * The outer list holds one inner list of numbers per viewport, separately for each
         * orientation.
         */
        data class ApiViewports(
            @SerializedName("landscape") val landscape: List<List<Double>> = emptyList(),
            @SerializedName("portrait") val portrait: List<List<Double>> = emptyList()
        )
    }
}
