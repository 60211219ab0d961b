/*
 * Wraps the illustration payload, which arrives as a list of groups and a list of items.
 */
package com.jalmevel.android.modules.network.data.entities.product.content

import com.google.gson.annotations.SerializedName

import java.util.ArrayList

/**
 * Each list stays null when its key is absent.
 */
class ApiIllustrationContent {
    @SerializedName("groups") var illustrationGroups: ArrayList<ApiIllustrationGroup>? = null
    @SerializedName("items") var illustrations: ArrayList<ApiIllustration>? = null
}
