/*
 * Shows theme products as selectable cards in a RecyclerView, with one layout for plain products
 * and another for products that carry a nested list of options. The adapter holds a single
 * `selectedItem`, and every row reads it during bind to set its checked and selected states. A
 * click in any row writes `selectedItem`, whose setter refreshes the whole list, and then passes
 * the product to `clickListener`. In rows with options, the chosen option is stored on the product
 * itself as `selectedOption`, so it lasts across rebinds.
 */
package com.jalmevel.android.ui.themes.card_type_selector.card_picker_v2.view

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.jalmevel.android.core.utils.ClickGuard
import com.jalmevel.android.databinding.ViewProductTypeV2Binding
import com.jalmevel.android.databinding.ViewProductTypeV2MultiBinding
import com.jalmevel.android.ui.themes.entities.ThemeProductUi
import com.jalmevel.android.utils.gone
import com.jalmevel.android.utils.visible

class ProductTypesAdapterV2(
    private val products: List<ThemeProductUi> = emptyList(),
    private val clickListener: (ThemeProductUi) -> Unit
) : RecyclerView.Adapter<ProductTypeBaseVH>() {

    /**
     * Assigning this always calls notifyDataSetChanged, so each visible row rebinds and updates
     * its selected state; the change is not limited to the old and new rows.
     */
    var selectedItem: ThemeProductUi? = null
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    init {
        // Starts with the first product flagged `selected`, or else the first product; with an
        // empty list it stays null and no row shows as selected.
        selectedItem =  products.firstOrNull { it.selected } ?: products.firstOrNull()
    }

    override fun getItemCount(): Int = products.size

    override fun getItemViewType(position: Int): Int {
        // A product whose `productOptions` is null or an empty list gets the plain layout; only a
        // non-empty list gets the layout with nested options.
        return if (products[position].productOptions.isNullOrEmpty()) TYPE_PRODUCT else TYPE_PRODUCT_WITH_OPTIONS
    }

    override fun onBindViewHolder(holder: ProductTypeBaseVH, position: Int) {
        val product = products[position]
        holder.bind(product, itemCount == 1)
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ProductTypeBaseVH {
        return if (viewType == TYPE_PRODUCT_WITH_OPTIONS) {
            val binding = ViewProductTypeV2MultiBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
            ProductTypeWithOptionsVH(binding, clickListener)
        } else {
            val binding = ViewProductTypeV2Binding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
            ProductTypeVH(binding, clickListener)
        }
    }

    inner class ProductTypeVH(
        val binding: ViewProductTypeV2Binding,
        private val clickListener: ((ThemeProductUi) -> Unit)?
    ) : ProductTypeBaseVH(binding.root) {

        override fun bind(product: ThemeProductUi, singleItem: Boolean) {
            // The continue button is always hidden in plain rows.
            binding.productTypeContinueBtn.gone()
            binding.viewProductTitle.setText(product.texts.title)
            binding.viewProductDescription.setText(product.texts.descriptionV2)
            binding.viewProductImage.setImageResource(product.productImageV2)
            // Rows compare products with ==, so whether a row counts as selected depends on how
            // ThemeProductUi defines equality.
            val isSelected = selectedItem == product
            binding.viewProductOptionRadioButton.isChecked = isSelected
            binding.themeProductCard.isSelected = isSelected
            binding.viewProductImage.isSelected = isSelected

            // The card contents and the radio button run the same steps: they set the selection,
            // which rebinds the list, and then report the product.
            binding.themeProductCardContents.setOnClickListener {
                selectedItem = product
                clickListener?.invoke(product)
            }

            binding.viewProductOptionRadioButton.setOnClickListener {
                selectedItem = product
                clickListener?.invoke(product)
            }
        }
    }

    inner class ProductTypeWithOptionsVH(
        val binding: ViewProductTypeV2MultiBinding,
        private val clickListener: ((ThemeProductUi) -> Unit)?
    ) : ProductTypeBaseVH(binding.root) {

        private fun initList() {
            binding.productTypeOptionsList.layoutManager = LinearLayoutManager(itemView.context)
        }

        override fun bind(product: ThemeProductUi, singleItem: Boolean) {
            binding.viewProductTitle.setText(product.texts.title)
            binding.viewProductDescription.setText(product.texts.descriptionV2)
            binding.viewProductImage.setImageResource(product.productImageV2)
            val isSelected = selectedItem == product
            binding.themeProductCard.isSelected = isSelected
            binding.viewProductImage.isSelected = isSelected

            // Each bind creates a new options adapter. Picking an option writes it onto the
            // product before selecting the product, so the rebind that follows already sees the
            // new option.
            val adapter = ProductTypeOptionsAdapterV2(clickListener = {
                product.selectedOption = it
                selectedItem = product

                clickListener?.invoke(product)
            })
            binding.productTypeOptionsList.adapter = adapter

            product.productOptions?.let { options ->
                with(binding.productTypeOptionsList) {
                    visible()
                    // The options list receives the card's selected state along with the product's
                    // current option.
                    adapter.setOptions(isSelected, options, product.selectedOption)
                }

                // Debounced: ignored while ClickGuard blocks clicks
                binding.themeProductCard.setOnClickListener {
                    if (!ClickGuard.isClickBlocked()) {
                        selectedItem = product
                        // Selecting the card when no option has been chosen yet falls back to the
                        // first option. With an empty options list this stays null.
                        if (product.selectedOption == null) {
                            product.selectedOption = options.firstOrNull()
                        }
                        adapter.setSelectedItem(product.selectedOption)
                        clickListener?.invoke(product)
                    }
                }
            }
        }

        /**
         * The layout manager is set once when the holder is created, so the adapter that bind
         * assigns later has a layout manager to use.
         */
        init {
            initList()
        }
    }

    companion object {
        private const val TYPE_PRODUCT = 1
        private const val TYPE_PRODUCT_WITH_OPTIONS = 2
    }

}
