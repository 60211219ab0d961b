/*
 * Shows a list of add-on products as option cards, styling each one by whether it has a discount,
 * is highlighted or is plain. Each card also shows tax, title and price, plus either a per-card
 * cost or a monthly cost. updateAdapterData replaces the whole list and redraws everything.
 * Tapping a card passes its product to clickListener. One GiftingFormatter instance produces the
 * price and tax text for every row.
 */
package com.jalmevel.android.ui.gifting_membership

import android.annotation.SuppressLint
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateInterpolator
import android.view.animation.DecelerateInterpolator
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.jalmevel.android.R
import com.jalmevel.android.databinding.ItemMembershipGiftingOptionBinding
import com.jalmevel.android.network.entities.responses.add_on_products.AddOnProduct
import com.jalmevel.android.utils.StringUtils
import com.jalmevel.android.utils.invisible
import com.jalmevel.android.utils.visible

class MembershipGiftingAdapter : RecyclerView.Adapter<MembershipGiftingAdapter.MembershipGiftingViewHolder>() {

    /**
     * The adapter owns this list; updateAdapterData copies items in, so later changes to the
     * caller's list are not seen.
     */
    private val mData: MutableList<AddOnProduct> = mutableListOf()

    val formatter = GiftingFormatter()

    override fun getItemCount(): Int {
        return mData.size
    }

    fun updateAdapterData(data: List<AddOnProduct>) {
        mData.clear()
        mData.addAll(data)
        // Full refresh with no diffing, so every visible row is rebound and the pulse animations
        // run again.
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: MembershipGiftingViewHolder, position: Int) {
        holder.bind(mData[position])
    }

    /**
     * Read when a tap happens, so it can be assigned after rows are bound; while it is null, taps
     * do nothing.
     */
    var clickListener: ((AddOnProduct) -> Unit)? = null

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): MembershipGiftingViewHolder {
        val inflater = LayoutInflater.from(parent.context)

        // attachToRoot is false because RecyclerView attaches the item view itself.
        val binding = ItemMembershipGiftingOptionBinding.inflate(inflater, parent, false)

        return MembershipGiftingViewHolder(binding)


    }

    inner class MembershipGiftingViewHolder(val binding: ItemMembershipGiftingOptionBinding) :
        RecyclerView.ViewHolder(binding.root) {


        // Briefly scales the view up and back down, then runs the optional callback
        private fun animateView(view: View?, done: (() -> Unit)? = null) {
            // A null view returns at once, and the done callback is then never run.
            if (view == null) return
            // Grows over 200 ms and shrinks over 200 ms; done runs only after the shrink ends, so
            // one pulse takes about 400 ms.
            view.animate().scaleX(1.07f).scaleY(1.07f)
                    .setDuration(200)
                    .setInterpolator(AccelerateInterpolator())
                    .withEndAction {
                        view.animate().scaleX(1F).scaleY(1F).setInterpolator(DecelerateInterpolator())
                                .withEndAction {
                                    done?.invoke()
                                }
                                .setDuration(200).start()
                    }.start()
        }

        @SuppressLint("SetTextI18n")
        fun bind(addOnProduct: AddOnProduct) {
            // A discount takes priority over highlight; for example, a discountPercentage of 15
            // gives a teal card with the text "15% discount".
            if (addOnProduct.discountPercentage > 0) {
                binding.giftingCardviewOption.setCardBackgroundColor(
                    ContextCompat.getColor(binding.root.context, R.color.tn_teal_very_light)
                )
                binding.materialButtonPrice.setBackgroundColor(
                        ContextCompat.getColor(
                                binding.root.context,
                                R.color.tn_teal_dark2021
                        )
                )
                binding.giftingOptionDiscount.text = addOnProduct.discountPercentage.toString() + "% discount"
                binding.giftingOptionDiscount.visible()
                // Starts 400 ms after binding and chains a second pulse through the done callback,
                // so the card pulses twice, ending about 1200 ms after bind.
                Handler().postDelayed({
                    animateView(binding.giftingCardviewOption) {
                        animateView(binding.giftingCardviewOption)
                    }
                }, 400)
            } else {
                // A null content or null highlight counts as not highlighted. Highlighted "credit"
                // products get the alert colour and other highlighted products get light teal.
                if (addOnProduct.content?.highlight == true) {
                    binding.giftingCardviewOption.setCardBackgroundColor(
                        ContextCompat.getColor(binding.root.context, if (addOnProduct.content.type == "credit") R.color.home_banner_alert else R.color.tn_teal_very_light)
                    )
                    binding.materialButtonPrice.setBackgroundColor(
                            ContextCompat.getColor(
                                    binding.root.context,
                                    R.color.tn_teal_dark2021
                            )
                    )
                    binding.giftingOptionDiscount.invisible()
                    Handler().postDelayed({
                        animateView(binding.giftingCardviewOption) {
                            animateView(binding.giftingCardviewOption)
                        }
                    }, 400)
                } else {
                    // Because holders are recycled, each branch sets both colours and the discount
                    // label's visibility, so no styling carries over from a previous product.
                    binding.giftingCardviewOption.setCardBackgroundColor(
                        ContextCompat.getColor(binding.root.context, R.color.tn_grey_light)
                    )
                    binding.materialButtonPrice.setBackgroundColor(
                        ContextCompat.getColor(binding.root.context, R.color.tn_purple)
                    )
                    binding.giftingOptionDiscount.invisible()
                }
            }


            // A tax of zero or less hides the VAT line; invisible keeps its space, so the layout
            // does not shift between rows.
            if (addOnProduct.applicableTax > 0) {
                binding.giftingOptionVat.text = formatter.getApplicableTax(addOnProduct.applicableTax)
                binding.giftingOptionVat.visible()
            } else {
                binding.giftingOptionVat.invisible()
            }

            binding.textviewOptionTitle.text =
                    StringUtils.fromHtml(addOnProduct.content?.title)

            binding.materialButtonPrice.text = StringUtils.fromHtml(
                formatter.getPriceWithCurrency(addOnProduct.monetaryCost)
            )

            // "credit" products show a per-card cost worked out from the whole product; every
            // other type shows the monthly price together with its strike-through price.
            binding.textviewMonthlyCost.text = if (addOnProduct.content?.type == "credit") {
                StringUtils.fromHtml(formatter.getCostPerCard(addOnProduct))
            } else {
                StringUtils.fromHtml(
                        formatter.getMonthlyPriceWithCurrency(
                                addOnProduct.monetaryCostPerMonth,
                                addOnProduct.strikeThroughPrice
                        )
                )
            }

            // Set again on each bind, so a tap always reports the product currently bound to this
            // holder.
            binding.root.setOnClickListener {
                clickListener?.invoke(addOnProduct)
            }

        }
    }
}
