/*
 * Supplies the three pages of the greeting-card review carousel and, through PageNumberRetriever,
 * tells callers which page holds the message and which the address.
 */
package com.jalmevel.android.ui.history.order_summary.shipment_summary

import android.content.Context
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import com.jalmevel.android.ui.productflow.checkout.cardEnvelopeReview.view.CardEnvelopeReviewFragment
import com.jalmevel.android.ui.productflow.checkout.cardFrontReview.view.CardFrontReviewFragment
import com.jalmevel.android.ui.productflow.editor.gc_add_message.view.GreetingCardAddMessageFragment

class GCCarouselAdapter(val context: Context, fragmentManager: FragmentManager, val orderId: String, val cardId: String) 
    : FragmentStatePagerAdapter(fragmentManager), PageNumberRetriever {

    /**
     * Builds a new fragment on each call: page 0 shows the card front, page 1 shows the message
     * editor in review mode for cardId, page 2 shows the envelope, and any other position yields a
     * blank Fragment.
     */
    override fun getItem(position: Int): Fragment {
        return when (position) {
            0 -> CardFrontReviewFragment()
            1 -> {
                val fragment = GreetingCardAddMessageFragment()
                fragment.arguments = bundleOf(
                    "is_review" to "ReviewMode",
                    "initial_card_id" to cardId,
                    "is_order_landscape" to false
                )
                fragment
            }
                
            2 -> CardEnvelopeReviewFragment()
            3 -> CardEnvelopeReviewFragment()

            else -> Fragment()
        }
    }

    override fun getCount(): Int {
        return 3
    }

    /**
     * These indices must match the when branches in getItem: the message fragment sits at 1 and
     * the envelope at 2.
     */
    override fun getMessagePageNumber() = 1
    override fun getAddressPageNumber() = 2
}
