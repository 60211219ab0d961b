/*
 * Gson reads a promotions reply into two nullable lists: the user's codes and the promotions.
 */
package com.jalmevel.android.network.entities.responses.promotion

import com.google.gson.annotations.SerializedName
import com.jalmevel.android.objecttypes.promotions.Promotion
import com.jalmevel.android.objecttypes.promotions.UserCode

data class PromotionsResponse(@SerializedName("userCodes") val userCodes: List<UserCode>? = null,
                              @SerializedName("promotions") val promotions: List<Promotion>? = null)
