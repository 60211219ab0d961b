/*
 * Holds one sale's display and country targeting settings, and lets a Translator rewrite its
 * user-facing text in place.
 */
package com.jalmevel.android.objecttypes.promotions

import com.jalmevel.android.core.translation.Translatable
import com.jalmevel.android.core.translation.Translator

/**
 * Every property is mutable and nullable except end, and each has a non-null default, so a
 * no-argument construction yields empty strings and lists, designType "A" and an image name
 * template.
 */
class Sale(

        var uuid: String? = "",

        var handle: String? = "",

        var type: String? = "",

        var title: String? = "",

        var images: List<String>? = emptyList(),

        var imagesPath: String? = "",

        var saleTitle: String? = "",

        var saleDescription: String? = "",

        var infoUrl: String? = "",

        var infoCopy: String? = "",

        var disclamerCopy: String? = "",

        var infoTextColour: String? = "",

        var supportTextUrl: String? = "",

        var countries: List<String>? = emptyList(),

        var exceptCountries: List<String>? = emptyList(),

        var end: Long = 0,

        var ctaCopy: String? = "",

        var imageFileFormat: String? = "pack-{position}-{freeCredits}.png",

        var specialTag: String? = "",

        var specialTagIndex: Int? = -1,

        var saleBackgroundImage: String? = "",

        var saleHeaderImage: String? = "",

        var designType: String? = "A",

        var isAutomatedSale: Int? = 0,

        var autosaleTimeFrameMin: Int? = 0,

        var autosaleTimeFrameMax: Int? = 0
) : Translatable {

    /**
     * Replaces six text fields with the translator's output. URLs, handles, colours and image
     * names stay as they are. Each call translates the current values again.
     */
    override fun translate(translator: Translator) {
        title = translator.translate(title)
        saleTitle = translator.translate(saleTitle)
        saleDescription = translator.translate(saleDescription)
        infoCopy = translator.translate(infoCopy)
        ctaCopy = translator.translate(ctaCopy)
        disclamerCopy = translator.translate(disclamerCopy)
    }
}
