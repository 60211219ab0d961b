/*
 * Supplies the two pages of the postcard review carousel: the card front, then the postcard
 * message page, which also stands in for the address.
 */
package com.jalmevel.android.ui.history.order_summary.shipment_summary

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import com.jalmevel.android.ui.productflow.checkout.cardFrontReview.view.CardFrontReviewFragment
import com.jalmevel.android.ui.productflow.editor.pc_add_message.view.PostcardAddMessageFragment

class PCCarouselAdapter(fragmentManager: FragmentManager, val orderId: String, val cardId: String)
    : FragmentStatePagerAdapter(fragmentManager), PageNumberRetriever {

    /**
     * Position 0 gives the front; every other position builds a PostcardAddMessageFragment flagged
     * with is_review. With getCount of 2, only position 1 reaches that branch.
     */
    override fun getItem(position: Int): Fragment {
        return when (position) {
            0 -> CardFrontReviewFragment()
            else -> {
                val fragment = PostcardAddMessageFragment()
                fragment.arguments = bundleOf(
                    "is_review" to "ReviewMode"
                )
                fragment
            }

        }
    }

    override fun getCount(): Int {
        return 2
    }

    override fun getMessagePageNumber(): Int {
        return 1
    }
    /**
     * Returns the message page's index, since this carousel has no separate address page.
     */
    override fun getAddressPageNumber(): Int {
        return 1
    }
}
