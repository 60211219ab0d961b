/*
 * Holds one sale as Gson parses it from the JSON keys named in each SerializedName. Gson sets the
 * fields by reflection after the no-argument constructor has run every initializer. A key missing
 * from the JSON therefore keeps the default shown here, while an explicit JSON null overwrites a
 * nullable field with null.
 */
package com.jalmevel.android.modules.network.data.entities.sale

import com.google.gson.annotations.SerializedName

/**
 * Sale entity
 */
class ApiSale {

    @SerializedName("uuid")
    val uuid: String? = ""

    @SerializedName("handle")
    val handle: String? = ""

    @SerializedName("type")
    var type: String? = ""

    @SerializedName("title")
    var title: String? = ""

    @SerializedName("images")
    val images: List<String>? = emptyList()

    @SerializedName("image_folder")
    val imagesPath: String? = ""

    /**
     * The private setter stops other classes from assigning it, but Gson still writes the field by
     * reflection; 0 stands when the key is absent.
     */
    @SerializedName("end")
    var end: Long = 0
        private set

    @SerializedName("bundle_title")
    var saleTitle: String? = ""

    @SerializedName("bundle_description")
    var saleDescription: String? = ""

    @SerializedName("info_url")
    var infoUrl: String? = ""

    @SerializedName("info_copy")
    var infoCopy: String? = ""

    @SerializedName("disclamer_copy")
    var disclamerCopy: String? = ""

    @SerializedName("info_colour")
    val infoTextColour: String? = ""

    @SerializedName("support_url")
    val supportTextUrl: String? = ""

    @SerializedName("countries")
    val countries: List<String>? = emptyList()

    @SerializedName("except_countries")
    val exceptCountries: List<String>? = emptyList()

    @SerializedName("cta_copy")
    var ctaCopy: String? = ""

    /**
     * The default is a file-name pattern holding {position} and {freeCredits} placeholders.
     */
    @SerializedName("imageFileFormat")
    var imageFileFormat: String? = "pack-{position}-{freeCredits}.png"

    @SerializedName("specialTag")
    val specialTag: String? = ""

    @SerializedName("specialTagIndex")
    val specialTagIndex: Int? = -1

    @SerializedName("saleBackgroundImage")
    val saleBackgroundImage: String? = ""

    @SerializedName("saleHeaderImage")
    val saleHeaderImage: String? = ""

    @SerializedName("designType")
    val designType: String? = "A"

    @SerializedName("isAutomatedSale")
    val isAutomatedSale: Int? = 0

    /**
     * Initializers run before Gson fills the fields, so this copies the default of isAutomatedSale
     * (0), never the parsed value; JSON with isAutomatedSale 1 and no min key still leaves 0 here.
     */
    @SerializedName("autosaleTimeFrameMin")
    val autosaleTimeFrameMin: Int? = isAutomatedSale

    /**
     * Likewise copies only Min's default, giving 0 when the key is absent.
     */
    @SerializedName("autosaleTimeFrameMax")
    val autosaleTimeFrameMax: Int? = autosaleTimeFrameMin

}
