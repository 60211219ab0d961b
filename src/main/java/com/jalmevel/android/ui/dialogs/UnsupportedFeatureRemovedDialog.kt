/*
 * Displays, as a DialogFragment, why an unsupported feature was removed, reading that feature from
 * the fragment arguments under UNSUPPORTED_FEATURE. After the view is inflated, onViewCreated
 * pulls out the serialized UnsupportedFeature, and setView fills the title, picks a message by
 * feature type and wires the single button to dismiss. The caller must put an UnsupportedFeature
 * into the arguments before the fragment is shown.
 */
package com.jalmevel.android.ui.dialogs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.fragment.app.DialogFragment

import com.google.android.material.button.MaterialButton
import com.jalmevel.android.R
import com.jalmevel.android.ui.productflow.common.UnsupportedFeature
import com.jalmevel.android.utils.translate
import com.jalmevel.android.utils.kotlin.ClickGuard

class UnsupportedFeatureRemovedDialog : DialogFragment() {

    private fun setView(unsupportedFeature: UnsupportedFeature) {
        requireView().findViewById<TextView>(R.id.textview_title).text = unsupportedFeature.title

        // Because this when is used as a value, it must cover every case, so adding a subtype of
        // UnsupportedFeature requires a new branch here; the shipment cases translate fixed keys,
        // while Gift translates its own subtitle.
        requireView().findViewById<TextView>(R.id.textview_message).text = when(unsupportedFeature) {
            is UnsupportedFeature.ShipmentMethod.MultipleCountries -> "UNSUPPORTED_FEATURE_SHIPMENT_METHOD_MULTI_COUNTRIES".translate()
            is UnsupportedFeature.ShipmentMethod.RecipientCountryNotAllowed -> "UNSUPPORTED_FEATURE_SHIPMENT_METHOD_COUNTRY".translate()
            is UnsupportedFeature.ShipmentMethod.STSRecipientMulti -> "UNSUPPORTED_FEATURE_SHIPMENT_METHOD_STS".translate()
            is UnsupportedFeature.Gift -> unsupportedFeature.subtitle.translate()
        }

        requireView().findViewById<MaterialButton>(R.id.button_cta).setOnClickListener {
            // Dismisses only when ClickGuard does not report the click as blocked.
            if (ClickGuard.isClickBlocked().not()) dismiss()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.dialog_unsupported_feature_removed, container)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setView(arguments?.getSerializable(UNSUPPORTED_FEATURE) as UnsupportedFeature)
    }

    /**
     * Gives the dialog the rounded corners style instead of the default dialog theme.
     */
    override fun getTheme(): Int = R.style.RoundedCornersDialog

    companion object {
        const val UNSUPPORTED_FEATURE = "unsupported_feature"
    }
}
