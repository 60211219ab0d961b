/*
 * Builds the display text for a membership paywall. This covers plan prices as HTML fragments with
 * struck-through originals and separate tax, country-specific header and panel strings, payment
 * button labels, a tappable FAQ line and the contents of confirmation dialogs. Prices come from
 * the plan entity's cost fields, with tax subtracted, and are formatted by getPriceWithCurrency
 * using the account manager's user currency string. Several methods read the repository's
 * annual-offer flag by blocking on a suspend call. Many returned strings embed strike, b and font
 * tags, so they show as raw markup unless parsed as HTML.
 */
package com.jalmevel.android.ui.paywall.free_trial_paywall_v3

import android.content.Context
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.text.style.ImageSpan
import android.view.View
import androidx.core.content.res.ResourcesCompat
import com.jalmevel.android.ApplicationController
import com.jalmevel.android.R
import com.jalmevel.android.core.base.BaseStringFormatter
import com.jalmevel.android.core.views.DialogData
import com.jalmevel.android.core.views.StringToSpannable
import com.jalmevel.android.database.managers.TNAccountManager
import com.jalmevel.android.modules.database.entities.MembershipPlanEntity
import com.jalmevel.android.objecttypes.Country
import com.jalmevel.android.prefs.MembershipPaymentData
import com.jalmevel.android.repositories.SubscriptionRepositoryRefactored
import com.jalmevel.android.ui.paywall.free_trial_paywall_v3.main.model.ScrollablePanelItem
import com.jalmevel.android.utils.CountryUtils
import com.jalmevel.android.utils.StringUtils
import com.jalmevel.android.utils.translate
import javax.inject.Inject
import kotlinx.coroutines.runBlocking

/**
 * The injected context is used only for its resources, which supply the title icon; the other
 * string lookups go through ApplicationController.getAppContext() instead.
 */
class PayWallV3StringFormatter @Inject constructor(
    context: Context,
    private val accountManager: TNAccountManager,
    private val subscriptionRepository: SubscriptionRepositoryRefactored
) : BaseStringFormatter() {

    /**
     * Captured once at construction and read only by getSpannableWithImage.
     */
    private val resources = context.resources

    /**
     * UK is tested before US, so a country flagged as both gets the UK string; every other country
     * gets the row string.
     */
    fun getPlanHeaderSubtitlePrefix(country: Country): String {
        return ApplicationController.getAppContext().run {
            when {
                country.isUK -> getString(R.string.paywall_plan_header_subtitle_1_uk)
                country.isUS -> getString(R.string.paywall_plan_header_subtitle_1_us)
                else -> getString(R.string.paywall_plan_header_subtitle_1_row)
            }
        }
    }

    /**
     * The clickable range is found by rendering the text with and without "FAQs". Without the word
     * it renders as "Have a question? Check our ." (28 chars, lastIndex 27). In full it is "Have a
     * question? Check our FAQs." (32 chars, so endIndex 32). The span therefore covers indices 27
     * to 32, the bold "FAQs.".
     */
    fun getFaqBottomText(faqClickListener: () -> Unit): SpannableString {
        val text = "Have a question? Check our <b>FAQs.</b>"
        val faqs = "FAQs"
        val plainText = text.replace(faqs, "")
        val string = SpannableString(StringUtils.fromHtml(text))

        // If the computed indices are out of range, setSpan throws; the catch swallows it and
        // returns the styled text without a tap target.
        try {
            val startIndex = StringUtils.fromHtml(plainText).lastIndex
            val endIndex = StringUtils.fromHtml(text).lastIndex + 1

            val faqClickableSpan = object : ClickableSpan() {
                override fun onClick(textView: View) {
                    faqClickListener.invoke()
                }

                // Keeps the default link drawing from super but removes the underline.
                override fun updateDrawState(ds: TextPaint) {
                    super.updateDrawState(ds)
                    ds.isUnderlineText = false
                }
            }

            string.setSpan(faqClickableSpan, startIndex, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        } catch (e: Exception) {
        }

        return string
    }

    //================== MAIN PLAN ===============

    fun getScrollablePanelData(country: Country): List<ScrollablePanelItem> {
        // Three panels are always returned in a fixed order. Only the middle one depends on
        // country: US gets its own text and image, and every other country, UK included, gets the
        // uk assets.
        val panel1Text = ApplicationController.getAppContext().getString(R.string.paywall_v3_scrollable_panel_title_1)
        val panelItem1 = ScrollablePanelItem(
            title = panel1Text,
            imageDrawableResource = R.drawable.paywall_v3_scrollable_panel_01,
        )

        val panelItem2 = if (country.isUS) {
            val panel2Text = ApplicationController.getAppContext().getString(R.string.paywall_v3_scrollable_panel_title_2_us)
            ScrollablePanelItem(
                title = panel2Text,
                imageDrawableResource = R.drawable.paywall_v3_scrollable_panel_02_us,
            )
        } else {
            val panel2Text = ApplicationController.getAppContext().getString(R.string.paywall_v3_scrollable_panel_title_2_uk)
            ScrollablePanelItem(
                title = panel2Text,
                imageDrawableResource = R.drawable.paywall_v3_scrollable_panel_02_uk_row,
            )
        }

        val panel3Text = ApplicationController.getAppContext().getString(R.string.paywall_v3_scrollable_panel_title_3)
        val panelItem3 = ScrollablePanelItem(
            title = panel3Text,
            imageDrawableResource = R.drawable.paywall_v3_scrollable_panel_03,
        )

        return listOf(panelItem1, panelItem2, panelItem3)
    }

    /**
     * The product flow takes newUserHeaderImage, otherwise headerImage. A missing payload or field
     * gives an empty suffix, so the URL ends at the Images/ directory.
     */
    fun getHeaderImageUrl(isProductFlow: Boolean, plan: MembershipPlanEntity): String {
        val suffix = (if (isProductFlow) {
            plan.payload?.newUserHeaderImage
        } else {
            plan.payload?.headerImage
        } ?: "")

         return "https://cdn.example/shared/Premium/Images/$suffix"
    }

    /**
     * A struck-through original appears only when originalCost is positive and originalCost plus
     * tax differs from monetaryCost, meaning the plan is actually discounted. For example,
     * originalCost 120, tax 0, monetaryCost 60 and validMonths 12 give a struck 10 per month
     * beside a current 5/month.
     */
    fun getDiscountPlanMonthlyPrice(plan: MembershipPlanEntity): String {
        val planMonthlyPrice = if (plan.originalCost > 0 && (plan.originalCost + plan.monetaryTax != plan.monetaryCost)) {
            getPriceWithCurrency(
                accountManager.userCurrencyString,
                plan.originalCost / plan.validMonths
            )
        } else {
            ""
        }

        val discountPlanMonthlyPrice = getPriceWithCurrency(
            accountManager.userCurrencyString,
            (plan.monetaryCost - plan.monetaryTax) / plan.validMonths
        )

        // Without a discount, only the bold net monthly price is shown, with no colour.
        return if (planMonthlyPrice.isNotEmpty()) {
            "<strike>$planMonthlyPrice</strike> <b><font color=\"#BA3828\">$discountPlanMonthlyPrice/month</font></b>"
        } else {
            "<b>$discountPlanMonthlyPrice/month</b>"
        }
    }

    /**
     * The text ends in two spaces because getSpannableWithImage covers the last character with the
     * crown icon, which leaves one space between the words and the icon.
     */
    fun getDiscountedPaywallTitle(): Spannable {
        val text = "Become a Member  "

        return getSpannableWithImage(
            text = text,
            icon = R.drawable.ic_crown_lock
        )
    }

    /**
     * The net price, excluding tax, for the whole plan period, not per month.
     */
    fun getPlainPrice(plan: MembershipPlanEntity): String {
        return getPriceWithCurrency(
            ISO4217Currency = accountManager.userCurrencyString,
            price = plan.monetaryCost - plan.monetaryTax,
        )
    }

    /**
     * Tax is split out only when nonzero. For example, monetaryCost 60 with monetaryTax 10 gives
     * "(Billed yearly at 50 + 10 tax)", with both amounts currency-formatted.
     */
    fun getDefaultPaywallPlanYearlyPrice(plan: MembershipPlanEntity): String {
        val planAnnualPrice = getPriceWithCurrency(
            ISO4217Currency = accountManager.userCurrencyString,
            price = plan.monetaryCost - plan.monetaryTax,
        )

        return if (plan.monetaryTax != 0) {
            val planTax = getPriceWithCurrency(
                ISO4217Currency = accountManager.userCurrencyString,
                price = plan.monetaryTax,
            )

            "(Billed yearly at $planAnnualPrice + $planTax tax)"
        } else {
            "(Billed yearly at $planAnnualPrice)"
        }
    }

    /**
     * Both the net cost and the tax are divided by validMonths. For example, net 60, tax 12 and 12
     * months give "5 + 1 tax/month".
     */
    fun getDefaultPaywallPlanMonthlyPrice(plan: MembershipPlanEntity): String {
        val planMonthlyPrice = getPriceWithCurrency(
            ISO4217Currency = accountManager.userCurrencyString,
            price = (plan.monetaryCost - plan.monetaryTax) / plan.validMonths,
        )

        return if (plan.monetaryTax != 0) {
            val planMonthlyTax = getPriceWithCurrency(
                ISO4217Currency = accountManager.userCurrencyString,
                price = plan.monetaryTax / plan.validMonths,
            )

            "$planMonthlyPrice + $planMonthlyTax tax/month"
        } else {
            "$planMonthlyPrice/month"
        }
    }

    /**
     * A null or empty cardEnding falls back to "PAY NOW".
     */
    fun getPaymentCtaText(data: MembershipPaymentData) = when {
        data.cardEnding?.isNotEmpty() == true -> "Pay with card ***${data.cardEnding}"
        else -> "PAY NOW"
    }

    fun getGPayPaymentCtaText() = ""

    fun getPayPalPaymentCtaText() = ""

    /**
     * The icon replaces the last character of text, so text must be non-empty. The drawable must
     * resolve, or the !! throws. Bounds are a fixed 60 by 60 pixels, and ALIGN_BASELINE sits the
     * image on the text baseline.
     */
    private fun getSpannableWithImage(text: String, icon: Int): Spannable {
        val spannable: Spannable = SpannableString(text)
        val image = ResourcesCompat.getDrawable(resources, icon, null)
        image?.setBounds(0, 0, 60, 60)
        spannable.setSpan(
            ImageSpan(image!!, ImageSpan.ALIGN_BASELINE),
            text.length - 1,
            text.length,
            Spannable.SPAN_INCLUSIVE_EXCLUSIVE
        )

        return spannable
    }

    // ================ Conversational dialogs ===============

    fun getDialogDataForLockedFeatures(usedFeatures: List<String>): DialogData {
        // With no features, a fixed intro-offer warning is used. Otherwise each feature name is
        // appended as its own paragraph, prefixed by the same crown placeholder token that the
        // fixed texts use.
        val messageText = if (usedFeatures.isEmpty()) {
            "This is an intro offer and can not be claimed after you've sent your first card."
        } else {
            "You've used membership-exclusive features. Become a member now and keep the premium features:" + usedFeatures.fold("") { acc, next -> acc + "\n\n{R.drawable.ic_crown_lock} $next" }
        }

        // The feature names are passed as the sections to make bold.
        val message = StringToSpannable.makeSectionOfTextBold(
            StringToSpannable(ApplicationController.getAppContext(), messageText).toSpannable(),
            usedFeatures
        )

        val confirmButtonText = "Become a member"
        // The negative button wording depends on whether any premium features were used, matching
        // the two message variants.
        val dismissButtonText = if (usedFeatures.isEmpty()) {
            "Continue without membership"
        } else {
            "Remove premium features"
        }

        return DialogData(
            animation = "lottie-animations/animation_membership_welcome.json",
            title = "Are you sure?",
            descriptionSpannable = message,
            positiveCta = confirmButtonText,
            negativeCta = dismissButtonText
        )
    }

    /**
     * Mirrors the locked-features dialog, but the fallback message lists three example features,
     * and the negative button text is the same in both cases.
     */
    fun getDialogDataForUnlockedFeatures(usedFeatures: List<String>): DialogData {
        val messageText = if (usedFeatures.isEmpty()) {
            "Become a member now to save 20% and keep enjoying exclusive features on future orders, like: \n\n{R.drawable.ic_crown_lock} Custom stamp     \n\n{R.drawable.ic_crown_lock} Custom map       \n\n{R.drawable.ic_crown_lock} Custom stickers\n"
        } else {
            "Become a member now to save 20% and keep enjoying exclusive features on future orders. You've used:" + usedFeatures.fold("") { acc, next -> acc + "\n\n{R.drawable.ic_crown_lock} $next" }
        }

        val message = StringToSpannable.makeSectionOfTextBold(
            StringToSpannable(ApplicationController.getAppContext(), messageText).toSpannable(),
            usedFeatures
        )

        return DialogData(
            animation = "lottie-animations/animation_membership_welcome.json",
            title = "Are you sure?",
            descriptionSpannable = message,
            positiveCta = "Become a member",
            negativeCta = "Continue without membership"
        )
    }

    fun getUnlimitedTitle(key: String): String {
        // runBlocking holds the calling thread until the flag check returns. When the annual offer
        // is enabled, " plan" is appended to the translated key.
        return if (runBlocking { subscriptionRepository.isPaywallAnnualOfferEnabled() }) {
            key.translate() + " plan"
        } else {
            key.translate()
        }
    }

    fun getUnlimitedPlanTotalPrice(
        plan: MembershipPlanEntity,
        forceAnnual: Boolean = false
    ): String {
        val isAnnualOffer = runBlocking { subscriptionRepository.isPaywallAnnualOfferEnabled() }
        // The original price is struck through only under the same discount condition as the
        // monthly methods, but here it is the full originalCost, not a per-month amount.
        val planOriginalPrice =
            if (plan.originalCost > 0 && (plan.originalCost + plan.monetaryTax != plan.monetaryCost)) {
                getPriceWithCurrency(
                    ISO4217Currency = accountManager.userCurrencyString,
                    price = plan.originalCost
                )
            } else {
                ""
            }

        // The current price is net of tax, with the tax amount passed separately as containsTax.
        val planCurrentPrice = getPriceWithCurrency(
            ISO4217Currency = accountManager.userCurrencyString,
            price = plan.monetaryCost - plan.monetaryTax,
            containsTax = plan.monetaryTax
        )

        // When forceAnnual is set, "/year" is appended directly. Otherwise the payload's
        // displayPeriod is prefixed with "billed", so displayPeriod "monthly" yields "Billed at X
        // billed monthly". A missing payload leaves "billed " with nothing after it.
        val planPaymentPeriod = if (forceAnnual) {
            "/year"
        } else {
            plan.payload?.displayPeriod ?: ""
        }

        return if (planOriginalPrice.isNotEmpty()) {
            "Billed at <strike>$planOriginalPrice</strike> $planCurrentPrice ${if (!forceAnnual) "billed $planPaymentPeriod" else planPaymentPeriod}"
        } else {
            "Billed at $planCurrentPrice ${if (!forceAnnual) "billed $planPaymentPeriod" else planPaymentPeriod}"
        }
    }

    fun getUnlimitedPlanMonthlyPrice(
        plan: MembershipPlanEntity,
        forcePeriod: Boolean = false
    ): String {
        val isAnnualOffer = runBlocking { subscriptionRepository.isPaywallAnnualOfferEnabled() }
        // Uses the same discount test and per-month division as getDiscountPlanMonthlyPrice, but
        // without the fixed "/month" suffix.
        val planMonthlyPrice =
            if (plan.originalCost > 0 && (plan.originalCost + plan.monetaryTax != plan.monetaryCost)) {
                getPriceWithCurrency(
                    ISO4217Currency = accountManager.userCurrencyString,
                    price = plan.originalCost / plan.validMonths
                )
            } else {
                ""
            }

        val currentMonthlyPrice = getPriceWithCurrency(
            ISO4217Currency = accountManager.userCurrencyString,
            price = (plan.monetaryCost - plan.monetaryTax) / plan.validMonths
        )

        val priceText = if (planMonthlyPrice.isNotEmpty()) {
            "<strike>$planMonthlyPrice</strike> <b><font color=\"#BA3828\">$currentMonthlyPrice</font></b>"
        } else {
            "<b>$currentMonthlyPrice</b>"
        }

        // The "/month" suffix is added only when the annual offer flag is on or the caller forces
        // it.
        return if (isAnnualOffer || forcePeriod) {
            priceText + "/month"
        } else {
            priceText
        }
    }

    fun getUnlimitedPlanAttributeText(attribute: String): String {
        return attribute
            .run {
                // For EU billing countries, the "+tax" forms are replaced first. Otherwise
                // "0.99+tax" would become "0.95+tax" through the bare "0.99" rule. Non-EU text
                // passes through unchanged, and every text still gets its currency placeholder
                // filled.
                if (CountryUtils.isEUCountry(accountManager.userBillingCountryId)) {
                    // fix all prices for discount plan in EU
                    replace("0.99+tax", "0.95")
                        .replace("0.99", "0.95")
                        .replace("1.50+tax", "1.00")
                        .replace("1.50", "1.00")
                } else {
                    this
                }
            }
            .setCurrencySymbol()
    }

    /**
     * The translation key is picked with the same UK-then-US-then-rest order, and its currency
     * placeholder is filled after translation.
     */
    fun getUnlimitedPaywallFaqText(country: Country): String {
        return when {
            country.isUK -> "unlimited_plan_faq_uk"
            country.isUS -> "unlimited_plan_faq_us"
            else -> "unlimited_plan_faq_row"
        }.translate()
            .setCurrencySymbol()
    }

    /**
     * Replaces every "{currency_symbol}" occurrence with the symbol for the account's currency.
     * Text without the token is returned as is.
     */
    private fun String.setCurrencySymbol(): String {
        return replace("{currency_symbol}", getCurrencySymbol(accountManager.userCurrencyString))
    }
}
