/*
 * Gson wrapper that maps a response's "filters" array to photo filter models, with an empty list
 * as the default.
 */
package com.jalmevel.android.network.entities.responses.photofilters

import com.google.gson.annotations.SerializedName

data class PhotoFiltersResponse(@field:SerializedName("filters") val photoFilterModels:List<PhotoFilterModel> = ArrayList())
