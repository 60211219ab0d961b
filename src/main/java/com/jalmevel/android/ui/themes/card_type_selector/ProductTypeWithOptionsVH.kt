/*
 * Binds a product card that lists selectable options and a continue button in a recycled list.
 * bind first runs the ProductTypeVH base binding, which is built with a null listener, then
 * installs a new ProductTypeOptionsAdapter. Picking an option, or tapping the card, writes
 * product.selectedOption, turns the border teal and enables continue. Continue passes the product
 * to clickListener. Selection is read back from the product on each bind, so a recycled view shows
 * its current product's state.
 */
package com.jalmevel.android.ui.themes.card_type_selector

import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.button.MaterialButton
import com.google.android.material.card.MaterialCardView
import com.jalmevel.android.R
import com.jalmevel.android.ui.themes.entities.ThemeProductUi
import com.jalmevel.android.utils.kotlin.ClickGuard
import com.jalmevel.android.utils.visible

class ProductTypeWithOptionsVH(
    itemView: View,
    private val scrollToItemClickListener: ((product: ThemeProductUi) -> Unit)?,
    private val clickListener: ((product: ThemeProductUi) -> Unit)?
) : ProductTypeVH(itemView, null) {

    /**
     * Read once at construction, before any bind recolors the stroke, so unselected products can
     * be reset to the layout's stroke color.
     */
    private val defaultStrokeColor =
        itemView.findViewById<MaterialCardView>(R.id.theme_product_card).strokeColor

    init {
        // The holder is reused across binds, so the layout manager is set only once here.
        initList()
    }

    private fun initList() {
        itemView.findViewById<RecyclerView>(R.id.product_type_options_list).apply {
            layoutManager = LinearLayoutManager(itemView.context)
        }
    }

    private fun setColoredBorder() {
        itemView.findViewById<MaterialCardView>(R.id.theme_product_card).apply {
            strokeColor = ContextCompat.getColor(itemView.context, R.color.tn_teal)
        }
    }

    override fun bind(product: ThemeProductUi, singleItem: Boolean) {
        super.bind(product, singleItem)
        val productOptions = product.productOptions
        // A new adapter per bind whose callback captures this product, so option taps on a reused
        // view update the product currently bound.
        val productOptionsAdapter = ProductTypeOptionsAdapter(
            clickListener = {
                product.selectedOption = it
                setColoredBorder()
                itemView.findViewById<MaterialButton>(R.id.product_type_continue_btn)
                    .apply {
                        isEnabled = true
                    }
            },
        )
        itemView.findViewById<RecyclerView>(R.id.product_type_options_list).apply {
            adapter = productOptionsAdapter
        }
        // With null options, none of the visibility, border or listener setup below runs.
        if (productOptions != null) {
            itemView.findViewById<RecyclerView>(R.id.product_type_options_list).visible()
            itemView.findViewById<MaterialButton>(R.id.product_type_continue_btn).visible()
            productOptionsAdapter.setOptions(productOptions, product.selectedOption)
            // Disabled until an option exists, so a product rebound with a stored selection comes
            // back with continue already enabled.
            itemView.findViewById<MaterialButton>(R.id.product_type_continue_btn)
                .apply { isEnabled = product.selectedOption != null }

            if (product.selected) {
                setColoredBorder()
            } else {
                // Resetting matters because a recycled card may still carry the teal stroke from
                // an earlier product.
                itemView.findViewById<MaterialCardView>(R.id.theme_product_card).strokeColor =
                    defaultStrokeColor
            }

            itemView.findViewById<MaterialCardView>(R.id.theme_product_card).apply {
                setOnClickListener {
                    if (!ClickGuard.isClickBlocked()) {
                        scrollToItemClickListener?.invoke(product)
                        setColoredBorder()

                        // If no option is selected yet, select the first one
                        if (product.selectedOption == null) {
                            // On an empty options list firstOrNull gives null, so the button stays
                            // disabled below.
                            product.selectedOption = productOptions.firstOrNull()
                        }
                        // Keeps the adapter's highlighted row in step with the product's
                        // selection.
                        productOptionsAdapter.setSelectedItem(product.selectedOption)
                        itemView.findViewById<MaterialButton>(R.id.product_type_continue_btn)
                            .apply {
                                isEnabled = product.selectedOption != null
                            }
                    }
                }
            }

            itemView.findViewById<MaterialButton>(R.id.product_type_continue_btn).apply {
                setOnClickListener {
                    if (!ClickGuard.isClickBlocked()) {
                        // Only the product is passed on; the chosen option is read from its
                        // selectedOption.
                        clickListener?.invoke(product)
                    }
                }
            }
        }
    }
}
