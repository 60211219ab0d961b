/*
 * Gson maps the app settings JSON object onto this class, with one nullable section per key. Every
 * parameter has a default, so Kotlin emits a no-argument constructor, and sections absent from the
 * JSON stay null instead of failing.
 */
package com.jalmevel.android.network.entities.responses.app_settings

import com.google.gson.annotations.SerializedName

@Deprecated(message = "use the network module version")
data class AppSettingsResponse(
    @SerializedName(value = "premiumUpsellSettings")
    var premiumUpsellSettings: PremiumUpsellSettings? = null,

    @SerializedName(value = "accountScreenSettings")
    var accountScreenSettings: AccountScreenSettings? = null,

    @SerializedName(value = "trialSettings")
    var trialSettings: TrialSettings? = null,

    @SerializedName(value = "membershipSettings")
    var membershipSettings: MembershipSettings? = null,

    @SerializedName(value = "thirdPartyServices") var thirdPartyServices: ThirdPartyServices? = null,

    @SerializedName(value = "homescreenSettings")
    var homescreenSettings: HomescreenSettings? = null,

    @SerializedName(value = "xmasSettings")
    var xmasSettings: XmasSettings? = null,

    @SerializedName(value = "homeBannersSettings")
    var homeBannersSettings: HomeBannersSettings? = null,

    @SerializedName(value = "productFlowSettings")
    var productFlowSettings: ProductFlowSettings? = null,

    var showRafPop: Boolean? = true
)
