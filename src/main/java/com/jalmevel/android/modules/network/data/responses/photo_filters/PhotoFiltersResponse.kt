/*
 * Maps the "filters" JSON array to filter models; a missing key leaves an empty list, not null.
 */
package com.jalmevel.android.modules.network.data.responses.photo_filters

import com.google.gson.annotations.SerializedName
import com.jalmevel.android.modules.network.data.entities.photo_filters.ApiPhotoFilterModel

data class PhotoFiltersResponse(
    @SerializedName(value = "filters")
    val photoFilterModels: List<ApiPhotoFilterModel> = arrayListOf()
)
