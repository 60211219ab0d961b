/*
 * Supplies the ViewPager2 pages for the review step of a postcard ("PC") or greeting card ("GC")
 * order, with an optional gift page. getFragments builds the page list, which both createFragment
 * and getDestination index by position. getItemCount works out the same count on its own, so the
 * two must stay in step. Any other product type throws IllegalStateException through error().
 */
package com.jalmevel.android.ui.productflow.checkout.adapters

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter

import com.jalmevel.android.ui.productflow.checkout.cardEnvelopeReview.view.CardEnvelopeReviewFragment
import com.jalmevel.android.ui.productflow.checkout.cardFrontReview.view.CardFrontReviewFragment
import com.jalmevel.android.ui.productflow.checkout.giftImageReview.view.GiftImageReviewFragment
import com.jalmevel.android.ui.productflow.editor.gc_add_message.view.GreetingCardAddMessageFragment
import com.jalmevel.android.ui.productflow.editor.pc_add_message.view.PostcardAddMessageFragment
import com.jalmevel.android.ui.productflow.editor.pc_add_message.viewmodel.CardMessageViewingMode
import com.jalmevel.android.ui.productflow.navigation.ProductFlowStep

/**
 * orderWithGift adds a leading gift page, while cardId, addressId and reviewMode only reach the
 * pages through the message fragment's and envelope fragment's argument bundles.
 */
class ProductReviewAdapter(
    fragment: Fragment,
    val productType: String,
    val isLandscape: Boolean,
    private var orderWithGift: Boolean = false,
    val cardId: String? = null,
    val addressId: String? = null,
    private val reviewMode: CardMessageViewingMode = CardMessageViewingMode.ReviewMode
): FragmentStateAdapter(fragment) {

    /**
     * Builds new fragment instances on every call, in a fixed order: gift (if orderWithGift),
     * front, message, then envelope for GC only; for example, GC with a gift gives [gift, front,
     * message, envelope], so position 2 is the message page.
     */
    private fun getFragments(productType: String): List<Fragment> {
        val fragments = mutableListOf<Fragment>()

        return when(productType) {
            "PC" -> {
                // reviewMode travels as its enum name under "is_review", so the receiving fragment
                // has to read it back as a string.
                val addCardMessageFragment = PostcardAddMessageFragment().apply {
                    arguments = bundleOf("is_review" to reviewMode.name,
                        "address_id" to addressId)
                }

                // Adding the gift page first shifts every later page one position to the right.
                if(orderWithGift) fragments.add(GiftImageReviewFragment())
                fragments.addAll(listOf(
                    CardFrontReviewFragment(),
                    addCardMessageFragment
                ))
                fragments
            }
            "GC" -> {
                // Unlike the postcard page, the greeting card message page also gets the
                // orientation and the initial card id.
                val addCardMessageFragment = GreetingCardAddMessageFragment().apply {
                    arguments = bundleOf(
                        "is_review" to reviewMode.name,
                        "is_order_landscape" to isLandscape,
                        "initial_card_id" to cardId
                    )
                }

                val reviewEnvelopeFragment = CardEnvelopeReviewFragment().apply {
                    arguments = bundleOf("initial_card_id" to cardId)
                }

                if(orderWithGift) fragments.add(GiftImageReviewFragment())
                fragments.addAll(listOf(
                CardFrontReviewFragment(),
                addCardMessageFragment,
                reviewEnvelopeFragment,
            ))
            fragments
            }
            else -> error("Product not supported yet")
        }
    }

    override fun createFragment(position: Int): Fragment {
        // Builds the whole list and returns one fresh fragment, so position must be below
        // getItemCount.
        return getFragments(productType)[position]
    }

    fun getDestination(position: Int) : ProductFlowStep.FlowEditorStep {
        // Picks the step from the type of the page at position, since the list holds new
        // instances; the gift and envelope pages fall into the else branch and throw.
        return when(getFragments(productType)[position]) {
            is CardFrontReviewFragment -> {
                when(productType) {
                    "PC" -> ProductFlowStep.FlowEditorStep.PcFlowEditorStep.CardFrontStep
                    "GC" -> ProductFlowStep.FlowEditorStep.GcFlowEditorStep.CardFrontStep
                    else -> error("Product not yet supported")
                }
            }
            is PostcardAddMessageFragment -> {
                ProductFlowStep.FlowEditorStep.PcFlowEditorStep.CardBackStep
            }
            is GreetingCardAddMessageFragment -> {
                 ProductFlowStep.FlowEditorStep.GcFlowEditorStep.CardInsideStep
            }
            else -> {
                error("Fragment not supported yet")
            }
        }
    }

    override fun getItemCount(): Int {

        // Must match the size of the getFragments list: PC with a gift is 1 + 2 = 3 pages (gift,
        // front, message).
        var fragmentsCount = if(orderWithGift) 1 else 0

        fragmentsCount += when(productType) {
            "PC" -> 2
            "GC" -> 3
            else -> error("Product not supported yet")
        }

        return fragmentsCount
    }
}
