/*
 * Binds one credit-bundle row in the add-credits list. A premium upsell row gets fixed copy. Other
 * bundles take their title, per-unit and saving texts from the adapter's credit formatter, passed
 * through changeToCardsIfRequired, plus an icon chosen by credit count. A bundle with a productId
 * is shown as a gift card offer instead of a normal pack. When the adapter allows selection, bind
 * also writes the selected row's position back to the adapter and shades that row.
 */
package com.jalmevel.android.ui.credits.new_credits_screen

import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.squareup.picasso.Picasso
import com.jalmevel.android.R
import com.jalmevel.android.databinding.AddCreditNewRowBinding
import com.jalmevel.android.repositories.SubscriptionRepositoryRefactored
import com.jalmevel.android.ui.credits.AddCreditViewModel
import com.jalmevel.android.utils.StringUtils
import com.jalmevel.android.utils.toSpanned

class AddNewCreditViewHolder(
    private val subscriptionRepository: SubscriptionRepositoryRefactored,
    private val binding: AddCreditNewRowBinding,
    var adapter: AddCreditNewAdapter,
    val valueInCards: Boolean = false,
) :
    RecyclerView.ViewHolder(binding.root) {

    /**
     * Hides the static icon, shows the animated view and plays the given animation asset with a
     * repeat count of 500.
     */
    private fun setAnimation(animationFilePath: String) {
        binding.bundleIcon.isVisible = false
        binding.offerAnimation.isVisible = true
        binding.offerAnimation.setAnimation(animationFilePath)
        binding.offerAnimation.repeatCount = 500
        binding.offerAnimation.playAnimation()
    }

    /**
     * Visibility is always toggled on bundleIcon, whichever ImageView receives the drawable that
     * Picasso loads.
     */
    private fun setImage(imageView: ImageView, drawableId: Int) {
        binding.bundleIcon.isVisible = true
        binding.offerAnimation.isVisible = false
        Picasso.get().load(drawableId).into(imageView)
    }

    /**
     * Branch order matters: 90 is tested before the 41..100 range would catch it, and 150 before
     * the else branch. For example, 5 gets credits_offer_5, 10 gets credits_offer_one, 90 plays
     * credits_one.json, 95 gets credits_offer_four, 150 plays credits_two.json and 200 falls
     * through to credits_offer_five. Zero or negative counts land in the first branch.
     */
    private fun setIcon(imageView: ImageView, credits: Int) {
        when {
            credits < 6 -> setImage(imageView, R.drawable.credits_offer_5)
            credits < 11 -> setImage(imageView, R.drawable.credits_offer_one)
            credits in 11..20 -> setImage(imageView, R.drawable.credits_offer_two)
            credits in 21..40 -> setImage(imageView, R.drawable.credits_offer_three)
            credits == 90 -> {
                setAnimation("lottie-animations/credits_one.json")
            }
            credits in 41..100 -> setImage(imageView, R.drawable.credits_offer_four)
            credits == 150 -> {
                setAnimation("lottie-animations/credits_two.json")
            }
            else -> setImage(imageView, R.drawable.credits_offer_five)
        }
    }

    fun bind(bundle: AddCreditViewModel) {
        // Premium upsell rows skip the formatter and setIcon entirely, so both icon views stay
        // hidden.
        if (bundle.isPremiumUpsell) {
            binding.premiumUpsellIcon.isVisible = true
            binding.bundleIcon.isVisible = false
            binding.offerAnimation.isVisible = false

            binding.bundleIconText.isVisible = false
            binding.bundleSubtitleSecond.isVisible = false
            binding.extraTagValue.isVisible = false
            binding.extraTagPopular.isVisible = false
            binding.bundleTitle.text = binding.root.resources.getString(R.string.premium_upsell_title_new)
            binding.bundleSubtitleFirst.text =
                binding.root.resources.getString(R.string.premium_upsell_subtitle)

            binding.mainView.setBackgroundColor(ContextCompat.getColor(adapter.context, R.color.credits_offer))
        } else {
            // An empty productId means a plain credit bundle; any non-empty productId is shown as
            // the gift card offer pack.
            if (StringUtils.isEmpty(bundle.productId)) {
                //Set normal bundle icon
                binding.bundleIcon.isVisible = true
                binding.bundleIconText.isVisible = true
                binding.bundleSubtitleSecond.isVisible = true
                binding.offerAnimation.isVisible = false
                binding.premiumUpsellIcon.isVisible = false

                binding.bundleIconText.background =
                    ContextCompat.getDrawable(binding.root.context, R.drawable.credit_icon_text)


                binding.bundleTitle.text =
                    subscriptionRepository.changeToCardsIfRequired(
                        adapter.creditFormatter.getNumberOfCreditStringNew(bundle, valueInCards).toString()
                    ).toSpanned()

                binding.bundleSubtitleFirst.text =
                    subscriptionRepository.changeToCardsIfRequired(adapter.creditFormatter.getEachStringNew(bundle, valueInCards)
                        .toString()).toSpanned()

                binding.bundleIconText.text =
                    subscriptionRepository.changeToCardsIfRequired(adapter.creditFormatter.getShortAmountSavedString(bundle))
            } else {
                // Set Gift card icon
                binding.offerAnimation.isVisible = true
                binding.bundleIconText.isVisible = true
                binding.bundleSubtitleSecond.isVisible = true
                binding.bundleIcon.isVisible = false
                binding.premiumUpsellIcon.isVisible = false
                binding.bundleIconText.background =
                    ContextCompat.getDrawable(binding.root.context, R.drawable.offer_icon_text)

                binding.bundleTitle.text = subscriptionRepository.changeToCardsIfRequired(
                    binding.root.context.resources
                        .getString(R.string.gc_offer_pack_title)
                )
                binding.bundleSubtitleFirst.text = subscriptionRepository.changeToCardsIfRequired(
                    binding.root.context.resources.getString(
                        R.string.gc_offer_pack_subtitle
                    ))

                binding.bundleIconText.text =
                    binding.root.context.resources.getString(R.string.gc_offer_pack_special)
                binding.mainView.setBackgroundColor(ContextCompat.getColor(adapter.context, R.color.credits_offer))
            }

            // With no original price, the second subtitle shows the total, and the flag tells the
            // formatter whether this is a gift card offer. Otherwise it shows the original price
            // with the discount, as the formatter builds it.
            val originalPrice = adapter.creditFormatter.getOriginalPrice(bundle)
            if (originalPrice == null) {
                binding.bundleSubtitleSecond.text = subscriptionRepository.changeToCardsIfRequired(
                    adapter.creditFormatter.getTotalStringNew(bundle, !StringUtils.isEmpty(bundle.productId)))
            } else {
                binding.bundleSubtitleSecond.text = adapter.creditFormatter.getOriginalWithDiscount(bundle)
            }
            val bundleIcon = binding.bundleIcon
            setIcon(bundleIcon, bundle.numberOfCredits)
        }

        // With selection enabled, the selected row's grey replaces any earlier background. An
        // unselected row has its background cleared, including the credits_offer colour set above.
        // The selected row's adapterPosition is written to the adapter on every bind.
        if (adapter.enableSelection) {
            if(bundle.isSelected) {
                adapter.selectedPosition = adapterPosition
                binding.mainView.setBackgroundColor(ContextCompat.getColor(adapter.context, R.color.grey_c7))
            }else{
                binding.mainView.setBackgroundResource(0)
            }
        }
    }
}
