/*
 * Top-level app settings payload that Gson fills from JSON. It groups nested settings objects for
 * premium upsell, account screen, trial, membership, third-party services, home screen, home
 * banners, product flow and others. Each group is nullable and stays null when its key is absent.
 */
package com.jalmevel.android.modules.network.data.responses.app_settings

import com.google.gson.annotations.SerializedName

data class AppSettingsResponse(

    @SerializedName("premiumUpsellSettings")
    var premiumUpsellSettings: PremiumUpsellSettings? = null,

    @SerializedName("accountScreenSettings")
    var accountScreenSettings: AccountScreenSettings? = null,

    @SerializedName("trialSettings")
    var trialSettings: TrialSettings? = null,

    @SerializedName("membershipSettings")
    var membershipSettings: MembershipSettings? = null,

    @SerializedName("thirdPartyServices")
    var thirdPartyServices: ThirdPartyServices? = null,

    @SerializedName("homescreenSettings")
    var homescreenSettings: HomescreenSettings? = null,

    @SerializedName("xmasSettings")
    var xmasSettings: XmasSettings? = null,

    @SerializedName("homeBannersSettings")
    var homeBannersSettings: HomeBannersSettings? = null,

    @SerializedName("productFlowSettings")
    var productFlowSettings: ProductFlowSettings? = null,

    var showRafPop: Boolean? = true
)
