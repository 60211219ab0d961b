/*
 * Shows a bottom sheet that confirms a credit bundle purchase and reports the outcome on a
 * CreditBus. Call setBus, setCreditFormatter and setBundle before the view is created, because
 * onCreateView runs setLayout, which reads the bundle and formatter. Tapping the button posts
 * BUNDLE_PURCHASE_CONFIRMED with the bundle. Cancelling the sheet posts BUNDLE_PURCHASE_CANCELED
 * with no bundle.
 */
package com.jalmevel.android.ui.credits.new_credits_screen

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.squareup.picasso.Picasso
import com.jalmevel.android.R
import com.jalmevel.android.databinding.CreditsBuyButtonBinding
import com.jalmevel.android.ui.credits.AddCreditViewModel
import com.jalmevel.android.ui.credits.formatters.CreditsFormatter
import com.jalmevel.android.utils.StringUtils

class ConfirmationBottomSheetFragment : BottomSheetDialogFragment() {
    private var bus: CreditBus? = null
    private var creditFormatter: CreditsFormatter? = null
    private lateinit var binding: CreditsBuyButtonBinding
    private var bundle: AddCreditViewModel? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        val view: View =
            inflater.inflate(R.layout.credits_buy_button, container, false)
        binding = CreditsBuyButtonBinding.bind(view)
        // setLayout must come after binding is assigned, since it writes to the bound views.
        setLayout()

        return view
    }

    private fun setLayout() {
        // The icon URL ends in the name from getImageName, so a non-empty productId picks the
        // offer image whatever the credit count.
        Picasso.get().load(
            "https://cdn.cards.example/android/CreditSlider/" +
                getImageName(
                    !StringUtils.isEmpty(bundle!!.productId),
                    bundle!!.numberOfCredits
                ) + ".png"
        ).into(binding.bundleIcon)
        bundle?.let {
            binding.bundleTitle.text = creditFormatter!!.getCreditsConfirmation(it)
        }
        binding.confirmationButton.setOnClickListener {
            bus!!.post(CreditEvent(CreditBus.BUNDLE_PURCHASE_CONFIRMED, bundle!!))
        }
    }

    /**
     * Maps a credit count to an image bucket. For example, 12 gives "10", 40 gives "40", and 61 or
     * more gives "100". Anything below 6, including zero or negative counts, gives "5".
     */
    private fun getImageName(isOffer: Boolean, credits: Int): String {
        if (isOffer) return "offer"
        if (credits < 6) return "5"
        if (credits in 6..14) return "10"
        if (credits in 15..39) return "20"
        if (credits in 40..60) return "40"
        return "100"
    }

    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        bus!!.post(CreditEvent(CreditBus.BUNDLE_PURCHASE_CANCELED))
    }

    fun setBus(bus: CreditBus) {
        this.bus = bus
    }

    fun setCreditFormatter(creditFormatter: CreditsFormatter) {
        this.creditFormatter = creditFormatter
    }

    fun setBundle(bundle: AddCreditViewModel) {
        this.bundle = bundle
    }
}
