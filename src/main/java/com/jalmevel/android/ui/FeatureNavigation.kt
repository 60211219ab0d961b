/*
 * Starts feature screens by building an explicit Intent for a target activity, packing the
 * caller's arguments as extras under fixed string keys, and passing it to launchActivity. Every
 * public method goes through that helper, so the optional ActivityResultLauncher decides whether
 * the caller gets a result back or the screen is simply started. The injected TermsURLUtil
 * supplies the default address for the web view.
 */
package com.jalmevel.android.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle

import androidx.activity.result.ActivityResultLauncher
import androidx.core.os.bundleOf

import com.jalmevel.android.R
import com.jalmevel.android.objecttypes.subscriptions.MembershipActivityOptions
import com.jalmevel.android.ui.activities.WebViewActivity
import com.jalmevel.android.ui.address_book.address_form.container.view.AddressFormActivity
import com.jalmevel.android.ui.address_book.address_form.main.viewmodel.AddressFormViewModel
import com.jalmevel.android.ui.address_book.address_list.container.view.AddressListActivity
import com.jalmevel.android.ui.address_book.address_list.main.AddressBookOptions
import com.jalmevel.android.ui.cancel_membership.container.view.CancelMembershipActivity
import com.jalmevel.android.ui.credits.CreditPacksInvokeSource
import com.jalmevel.android.ui.credits.compose.CreditBundlesActivity
import com.jalmevel.android.ui.gifting.host.GiftScreenParams
import com.jalmevel.android.ui.gifting.host.view.GiftingFlowActivity
import com.jalmevel.android.ui.paywall.ManageMembershipActivity
import com.jalmevel.android.ui.productflow.ProductFlowActivity
import com.jalmevel.android.ui.themes.card_type_selector.host.CardPickerDestination
import com.jalmevel.android.ui.themes.card_type_selector.host.CardSelectorScreenParams
import com.jalmevel.android.ui.themes.card_type_selector.host.view.CardSelectorActivity
import com.jalmevel.android.ui.themes.entities.ThemeInfoOptionsUi
import com.jalmevel.android.utils.TermsURLUtil

import javax.inject.Inject

/**
 * Provides helper functions to navigate into behavioural sections of the application.
 */
class FeatureNavigation @Inject constructor(
    private val termsURLUtil: TermsURLUtil
) {

    /**
     * Uses the launcher when one is given, so the result reaches the callback the caller
     * registered; otherwise the screen starts with no result. A plain startActivity from a
     * non-Activity context needs FLAG_ACTIVITY_NEW_TASK, which nothing here adds, so callers
     * without a launcher pass an Activity context.
     */
    private fun launchActivity(context: Context, resultListener: ActivityResultLauncher<Intent>? = null, intent: Intent) {
        if (null != resultListener) {
            resultListener.launch(intent)
        } else {
            context.startActivity(intent)
        }
    }

    fun startAddressBook(
        context: Context,
        options : AddressBookOptions? = null,
        resultListener: ActivityResultLauncher<Intent>? = null,
    ) {
        val intent = Intent(context, AddressListActivity::class.java)
        // Passing no options still writes the address_book_options key, holding null.
        intent.putExtra("address_book_options", options)
        launchActivity(context, resultListener, intent)
    }

    fun startAddressBookForm(
        context: Context,
        options : AddressFormViewModel.AddressFormOptions? = null,
        resultListener: ActivityResultLauncher<Intent>? = null,
    ) {
        val intent = Intent(context, AddressFormActivity::class.java)
        // As with the address book, the form_options key is written even when options is null.
        intent.putExtra("form_options", options)
        launchActivity(context, resultListener, intent)
    }

    fun startCancellationFlow(context: Context, resultListener: ActivityResultLauncher<Intent>? = null) {
        launchActivity(context, resultListener, Intent(context, CancelMembershipActivity::class.java))
    }

    fun startCardSelector(context: Context, themeInfo: ThemeInfoOptionsUi, selectedProduct: String, resultListener: ActivityResultLauncher<Intent>? = null) {
        // Wraps all inputs in one params object; the picker destination is always CARD_PICKER_V2,
        // and callers cannot choose it.
        val it = Intent(context, CardSelectorActivity::class.java)
        it.putExtra("params", CardSelectorScreenParams(
            themeInfoOptions = themeInfo,
            selectedProductHandle = selectedProduct,
            pickerDestination = CardPickerDestination.CARD_PICKER_V2
        ))
        launchActivity(context, resultListener, it)
    }

    fun startCreditsScreen(context: Context, isProductFlow: Boolean, isSingleScreen: Boolean, invokeSource: CreditPacksInvokeSource, resultListener: ActivityResultLauncher<Intent>? = null) {
        val it = Intent(context, CreditBundlesActivity::class.java)
        // Values go into a separate Bundle that putExtras merges in; invoke_source is stored as
        // Serializable, so it has to be read back as a serializable extra.
        val bundle = Bundle()
        bundle.putBoolean("is_product_flow", isProductFlow)
        bundle.putBoolean("is_single_screen", isSingleScreen)
        bundle.putSerializable("invoke_source", invokeSource)
        it.putExtras(bundle)
        launchActivity(context, resultListener, it)
    }

    fun startGiftingFlow(context: Context, screenParams: GiftScreenParams, resultListener: ActivityResultLauncher<Intent>? = null) {
        val intent = Intent(context, GiftingFlowActivity::class.java)
        // bundleOf picks the put method from the runtime type of screenParams and throws
        // IllegalArgumentException if a Bundle cannot hold that type.
        intent.putExtras(bundleOf("params" to screenParams))
        launchActivity(context, resultListener, intent)
    }

    fun startManageMyMembership(context: Context, options: MembershipActivityOptions, resultListener: ActivityResultLauncher<Intent>? = null) {
        val it = Intent(context, ManageMembershipActivity::class.java)
        it.putExtra("membership_options", options)
        launchActivity(context, resultListener, it)
    }

    /**
     * groupHandle comes before productHandle, and both are Strings, so swapped arguments compile
     * and land under the wrong keys. orderUuid has a default, so order_uuid is written on every
     * launch.
     */
    fun startProductFlow(context: Context, groupHandle: String, productHandle: String, orderUuid: String = "", resultListener: ActivityResultLauncher<Intent>? = null) {
        val it = Intent(context, ProductFlowActivity::class.java)
        it.putExtra("product_handle", productHandle)
        it.putExtra("product_group_handle", groupHandle)
        it.putExtra("order_uuid", orderUuid)
        launchActivity(context, resultListener, it)
    }

    fun startWebView(
        context: Context,
        title: String? = null,
        url: String? = null,
        resultListener: ActivityResultLauncher<Intent>? = null
    ) {
        val it = Intent(context, WebViewActivity::class.java)
        // The title falls back from the argument to the terms and conditions string, then to empty
        // if resources is null; for example, startWebView(context) with nothing else gets that
        // terms title.
        it.putExtra(
            WebViewActivity.INTENT_KEY_TITLE,
            title ?: context.resources?.getString(R.string.title_terms_and_conditions) ?: ""
        )
        // The HTML_DATA key carries a URL here; when url is null it takes termsURLUtil.termsUrl,
        // so the default call pairs the terms title with that address.
        it.putExtra(WebViewActivity.INTENT_KEY_HTML_DATA, url ?: termsURLUtil.termsUrl)
        launchActivity(context, resultListener, it)
    }
}
