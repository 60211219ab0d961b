/*
 * Shows the back of a greeting card envelope: it binds itself to an injected presenter, passes the
 * order and card ids from its arguments, and displays whichever drawable or remote image the
 * presenter chooses.
 */
package com.jalmevel.android.ui.history.order_summary.shipment_summary.gc_envelope_back

import android.os.Bundle
import android.view.View

import androidx.annotation.DrawableRes

import com.squareup.picasso.Picasso
import com.jalmevel.android.R
import com.jalmevel.android.core.views.viewBinding
import com.jalmevel.android.databinding.GcEnvelopeBackScreenBinding

import dagger.hilt.android.AndroidEntryPoint

import javax.inject.Inject

@AndroidEntryPoint
class EnvelopeBackFragment : Hilt_EnvelopeBackFragment(R.layout.gc_envelope_back_screen), EnvelopeBackView {

    @Inject
    internal lateinit var presenter: EnvelopeBackPresenter

    private val binding by viewBinding(GcEnvelopeBackScreenBinding::bind)

    override fun onDestroyView() {
        // Unbinding first lets the presenter drop its subscriptions while the view binding is
        // still usable.
        presenter.unbindView(this)
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        presenter.bindView(this)
        // Missing arguments become empty strings rather than null.
        presenter.init(
            orderId = arguments?.getString("ORDER_ID") ?: "",
            cardId = arguments?.getString("CARD_ID") ?: ""
        )
        // Shows the red envelope until the presenter picks an image.
        binding.envelopeBackImage.setImageResource(R.drawable.envelopes_big_red)
    }

    override fun setEnvelopeImageRes(@DrawableRes imageRes: Int) {
        binding.envelopeBackImage.setImageResource(imageRes)
    }

    override fun setEnvelopeImageUrl(url: String) {
        // A failed download falls back to the same red envelope.
        Picasso.get().load(url)
            .error(R.drawable.envelopes_big_red)
            .into(binding.envelopeBackImage)
    }

}
