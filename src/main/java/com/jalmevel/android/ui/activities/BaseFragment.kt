/*
 * Base for Hilt-injected fragments that inflate a given layout and share helpers to open the card
 * selector, start the product flow and translate keys. Activity results are forwarded to an
 * overridable hook. startProductFlow hands the work to the injected activityStarterManager, which
 * calls back either startNewProductActivity or startProductActivity, and both branches clear the
 * manager's disposables. The manager is only set once Hilt has injected the fragment, so
 * startProductFlow must not run before then.
 */
package com.jalmevel.android.ui.activities

import android.content.Intent

import androidx.annotation.LayoutRes
import androidx.fragment.app.Fragment

import com.jalmevel.android.ApplicationController
import com.jalmevel.android.R
import com.jalmevel.android.ui.blocks.entities.ContentTagUi
import com.jalmevel.android.ui.productflow.ProductFlowActivity
import com.jalmevel.android.ui.themes.ThemesScreenParams
import com.jalmevel.android.ui.themes.card_type_selector.host.CardPickerDestination
import com.jalmevel.android.ui.themes.card_type_selector.host.CardSelectorScreenParams
import com.jalmevel.android.ui.themes.card_type_selector.host.view.CardSelectorActivity
import com.jalmevel.android.ui.themes.entities.ThemeInfoOptionsUi

import dagger.hilt.android.AndroidEntryPoint

import javax.inject.Inject

@AndroidEntryPoint
abstract class BaseFragment(
    @LayoutRes layoutRes: Int
) : Hilt_BaseFragment(layoutRes) {

    @Inject
    lateinit var activityStarterManager: ActivityStarterManager

    /**
     * The base handling runs first, then the subclass hook sees the same request code, result code
     * and data.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        onActivityFragmentResult(requestCode, resultCode, data)
    }

    /**
     * Empty by default, so subclasses override only this hook to react to results.
     */
    open fun onActivityFragmentResult(requestCode: Int, resultCode: Int, data: Intent?) {
    }

    fun startCardSelector(
        themeInfo: ThemeInfoOptionsUi,
        tags: List<ContentTagUi>? = null,
        themesScreenParams: ThemesScreenParams?,
        pickerDestination: CardPickerDestination
    ) {
        // All selector inputs travel as one CardSelectorScreenParams under the "params" key. The
        // product handle is null when the theme is null, and the addresses are null when
        // themesScreenParams is null.
        val intent = Intent(context, CardSelectorActivity::class.java)
        intent.putExtra(
            "params", CardSelectorScreenParams(
                themeInfo,
                themesScreenParams,
                selectedProductHandle = themeInfo.theme?.productType,
                contentTagsList = tags,
                addresses = themesScreenParams?.addressUuids,
                pickerDestination = pickerDestination
            )
        )
        startActivity(intent)
        // The custom enter and exit animations apply only while the fragment is attached to an
        // activity, and they must follow startActivity to affect this transition.
        activity?.overridePendingTransition(
            R.anim.enter,
            R.anim.exit
        )
    }

    /**
     * Without addresses an empty list is passed, so the ProductFlowActivity extra is then an empty
     * list rather than missing.
     */
    fun startProductFlow(handle: String, addressesUuids: List<String> = emptyList()) {
        activityStarterManager.initializeNewProductActivity(
            handle,
            addressesUuids,
            object : ActivityStarterManagerListener {
                override fun startNewProductActivity(
                    productHandle: String,
                    productGroupHandle: String
                ) {
                    val intent = Intent(requireContext(), ProductFlowActivity::class.java)
                    intent.putExtra("product_handle", productHandle)
                    intent.putExtra("product_group_handle", productGroupHandle)
                    // The list is copied into an ArrayList because putStringArrayListExtra accepts
                    // only that type.
                    intent.putStringArrayListExtra("addresses_uuids", ArrayList(addressesUuids))
                    startActivity(intent)
                    // Disposables are cleared only after the activity has been started.
                    activityStarterManager.clearDisposables()
                }

                // This branch starts no activity; it only releases the manager's disposables.
                override fun startProductActivity(productHandle: String) {
                    activityStarterManager.clearDisposables()
                }
            }
        )
    }

    /**
     * The lookup goes through the application singleton rather than through injection.
     */
    fun translate(translationKey: String): String {
        return ApplicationController.getInstance().translationManagerObject.translate(translationKey)
    }
}
