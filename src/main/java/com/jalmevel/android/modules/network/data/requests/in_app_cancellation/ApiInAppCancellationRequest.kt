/*
 * Describes the JSON body of an in-app cancellation request as Gson-annotated classes. The top
 * level carries app, subscriber and redirect URL fields, and nests an Account plus a CustomInfo
 * that wraps UserInfo. Each wire key comes from @SerializedName, so renaming a Kotlin property
 * leaves the JSON unchanged.
 */
package com.jalmevel.android.modules.network.data.requests.in_app_cancellation

import com.google.gson.annotations.SerializedName

/**
 * Every constructor parameter has a default, so Kotlin also emits a no-argument constructor.
 * Strings start empty, while account and custom start null until a caller fills them.
 */
class ApiInAppCancellationRequest(
        @SerializedName("app_id")                  var appId: String? = "",
        @SerializedName("email")                   var email: String? = "",
        @SerializedName("subscription_id")         var subscriptionId: String? = "",
        @SerializedName("first_name")              var firstName: String? = "",
        @SerializedName("last_name")               var lastName: String? = "",
        @SerializedName("save_return_url")         var saveReturnUrl: String? = "",
        @SerializedName("cancel_confirmation_url") var cancelConfirmationUrl: String? = "",
        @SerializedName("account")                 var account: Account? = null,
        @SerializedName("custom")                  var custom: CustomInfo? = null
) {

    /**
     * Describes the subscriber's plan and company, and every field defaults to an empty string.
     */
    data class Account(
            @SerializedName("internal_id")           var internalId: String? = "",
            @SerializedName("plan")                  var plan: String? = "",
            @SerializedName("plan_term")             var planTerm: String? = "",
            @SerializedName("company_name")          var companyName: String? = "",
            @SerializedName("company_domain")        var companyDomain: String? = ""
    )

    /**
     * Adds one level of nesting, so the user details appear under custom.user_info in the JSON.
     */
    data class CustomInfo(
            @SerializedName("user_info") var userInfo: UserInfo? = null
    ) {

        /**
         * The date fields renewal_date and billing_cycle_start_date are Long numbers rather than
         * date strings. Numeric fields default to 0 and flags to false.
         */
        data class UserInfo(
                @SerializedName("status")                  var status: String? = "",
                @SerializedName("country")                 var country: String? = "",
                @SerializedName("plan_id")                 var planId: String? = "",
                @SerializedName("renewal_date")            var renewalDate: Long? = 0,
                @SerializedName("is_trial_user")           var isTrialUser: Boolean? = false,
                @SerializedName("credit_balance")          var creditBalance: Long? = 0,
                @SerializedName("credits_lost")            var creditsLost: Long? = 0,
                @SerializedName("payment_amount")          var paymentAmount: Long? = 0,
                @SerializedName("total_cards_sent")        var totalCardsSent: Long? = 0,
                @SerializedName("billing_cycle_start_date") var billingCycleStartDate: Long? = 0,
                @SerializedName("mobile")                  var mobile: Boolean? = false
        )
    }
}
