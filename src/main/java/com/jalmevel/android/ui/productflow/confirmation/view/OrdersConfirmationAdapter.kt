/*
 * Lists confirmed orders in a RecyclerView, showing at most two rows until expanded and then all
 * of them. Each row takes one OrderUi from the fixed orders list given to the constructor. The row
 * shows its order number, name, quantity, front and back thumbnails, an optional gift product, and
 * the delivery and shipping text. A tap on the preview link or the thumbnail calls onPreviewClick
 * with the order id, the delivery address id and the card id. The caller flips the row limit with
 * toggleExpand and reads the current state with isExpanded.
 */
package com.jalmevel.android.ui.productflow.confirmation.view

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.jalmevel.android.R
import com.jalmevel.android.databinding.AdapterOrderConfirmationBinding
import com.jalmevel.android.ui.productflow.confirmation.view.FlowConfirmationUiData.OrderUi
import com.jalmevel.android.utils.kotlin.getStringResource
import com.jalmevel.android.utils.toSpanned
import kotlin.math.min

class OrdersConfirmationAdapter(
    private val orders: List<OrderUi>,
    private val onPreviewClick: (orderId: String, recipientAddressId: String?, cardId: String) -> Unit
) : RecyclerView.Adapter<OrdersConfirmationAdapter.OrderConfirmationViewHolder>() {

    /**
     * Collapsed by default; only toggleExpand changes it.
     */
    private var isExpanded = false

    /**
     * The collapsed count is capped at two: 5 orders give 2 rows and 1 order gives 1, while
     * expanded shows all 5.
     */
    override fun getItemCount(): Int = if (isExpanded) orders.size else min(2, orders.size)

    fun isExpanded() = isExpanded

    fun toggleExpand() {
        isExpanded = !isExpanded
        // Full rebind, because the row count itself grows or shrinks.
        notifyDataSetChanged()
    }

    // region setup
    override fun onBindViewHolder(holder: OrderConfirmationViewHolder, position: Int) =
        holder.bind(orders[position])

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OrderConfirmationViewHolder =
        OrderConfirmationViewHolder(
            AdapterOrderConfirmationBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    // endregion

    // region view holder
    inner class OrderConfirmationViewHolder(
        val binding: AdapterOrderConfirmationBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(order: OrderUi) {
            // productId is turned into text, placed into the order_number string and passed
            // through toSpanned before display.
            binding.tvOrderNumber.text =
                getStringResource(R.string.order_number, order.productId.toString()).toSpanned()
            binding.viewItemOrders.tvOrderName.text = order.orderName
            binding.viewItemOrders.tvOrderQuantity.text =
                getStringResource(R.string.quantity, order.cardQuantity)

            // The first two thumbnailImages entries are used as front and back, so each order
            // needs at least two or the indexing throws; both loads are tied to orderThumbnailImg
            // while drawing into the separate front and back views.
            Glide.with(binding.viewItemOrders.orderThumbnailImg)
                .load(order.thumbnailImages[0])
                .transition(DrawableTransitionOptions.withCrossFade())
                .fitCenter()
                .into(binding.viewItemOrders.thumbnailFront)

            Glide.with(binding.viewItemOrders.orderThumbnailImg)
                .load(order.thumbnailImages[1])
                .transition(DrawableTransitionOptions.withCrossFade())
                .fitCenter()
                .into(binding.viewItemOrders.thumbnailBack)

            // One listener is shared by the preview link and the thumbnail so that both open the
            // same preview; the address id passed may be null.
            val onPreviewClickListener: (View) -> Unit = {
                onPreviewClick(order.orderId, order.deliveryAddress.addressId, order.cardId)
            }

            binding.viewItemOrders.tvOrderPreviewLink.setOnClickListener(onPreviewClickListener)
            binding.viewItemOrders.orderThumbnailImg.setOnClickListener(onPreviewClickListener)

            // Visibility is set in both branches because a recycled holder may still show the gift
            // group of an earlier order; a gift always displays quantity 1.
            order.upSellProductEntity?.let {
                binding.giftGroup.visibility = View.VISIBLE
                binding.viewGiftOrders.tvOrderName.text = it.title

                binding.viewGiftOrders.tvOrderQuantity.text =
                    getStringResource(R.string.quantity, 1)

                Glide.with(binding.viewGiftOrders.orderThumbnailImg)
                    .load(it.imageUrl)
                    .transition(DrawableTransitionOptions.withCrossFade())
                    .centerCrop()
                    .into(binding.viewGiftOrders.orderThumbnailImg)
            } ?: run { binding.giftGroup.visibility = View.GONE }

            // Puts the recipient name and the recipient address on two lines, with the name on the
            // first.
            binding.tvDeliveryDetails.text =
                StringBuilder().append(order.deliveryAddress.recipientName)
                    .append("\n")
                    .append(order.deliveryAddress.recipientAddress)

            // The text is set to null when the order's shippingMethod value is null.
            binding.tvShippingDetails.text =
                order.shippingMethod.shippingMethod?.toSpanned()

        }
    }
    // endregion
}
