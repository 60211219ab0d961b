/*
 * Shows a bottom sheet with a title above a vertical list of options; tapping one passes it to an
 * optional callback and closes the sheet. The companion builds the fragment and shows it.
 * onCreateView inflates the layout into binding, and onViewCreated, which needs binding to be set
 * already, fills in the title, wires up the nested adapter and hands it the options. The adapter
 * keeps its own copy of the list and forwards row clicks through onItemClick.
 */
package com.jalmevel.android.core.views.bottom_sheet_options

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.jalmevel.android.core.databinding.BottomSheetOptionsItemBinding
import com.jalmevel.android.core.databinding.LayoutBottomSheetOptionsBinding
import com.jalmevel.android.core.gone
import com.jalmevel.android.core.visible

/*
    Example:

    BottomSheetOptionsPopup.show(
            parentFragmentManager,
            BottomSheetOptionsPopup.createStringOptions("Option 1", "Option 2", "Option 3"),
            listener = { option ->
                // Handle the click of another option
            }
        )
 */
// The defaults give the no-arg constructor the framework uses to recreate the sheet after a
// rotation or process restore; a recreated sheet has no title, options or listener.
class BottomSheetOptionsPopup(
    val bottomSheetTitle: String = "",
    val options: List<BottomSheetOptionsItem> = emptyList(),
    val listener: ((BottomSheetOptionsItem) -> Unit)? = null
) : BottomSheetDialogFragment() {
    companion object {
        /**
         * Tag under which show adds the sheet to the FragmentManager.
         */
        const val TAG = "BottomSheetDialogFragment"

        fun show(
            fragmentManager: FragmentManager,
            options: List<BottomSheetOptionsItem>,
            bottomSheetTitle: String = "Choose an option",
            listener: ((BottomSheetOptionsItem) -> Unit)? = null,
        ) {
            BottomSheetOptionsPopup(bottomSheetTitle, options, listener)
                .show(fragmentManager, TAG)
        }

        /**
         * Wraps each string as an item with iconRes 0, so every row it builds shows no icon.
         */
        fun createStringOptions(vararg strings: String) =
            strings.map {
                BottomSheetOptionsItem(
                    it
                )
            }
    }

    /**
     * Set in onCreateView; reading it before then throws UninitializedPropertyAccessException.
     */
    lateinit var binding: LayoutBottomSheetOptionsBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = LayoutBottomSheetOptionsBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.textviewBottomSheetMoreOptions.text = bottomSheetTitle

        val optionsAdapter = BottomSheetOptionsAdapter()
        binding.rvOptions.run {
            layoutManager = LinearLayoutManager(context)
            adapter = optionsAdapter
        }

        // Runs the caller's callback first and then dismisses; with no listener, as after
        // recreation, a tap only closes the sheet.
        optionsAdapter.onItemClick = {
            listener?.invoke(it)
            dismiss()
        }

        optionsAdapter.setItems(options)
    }

    class BottomSheetOptionsAdapter() :
        RecyclerView.Adapter<BottomSheetOptionsAdapter.BottomSheetOptionsViewHolder>() {
        /**
         * Owned by the adapter; setItems copies the elements into it, so later changes to the
         * caller's list are not seen.
         */
        private var items: MutableList<BottomSheetOptionsItem> = mutableListOf()

        var onItemClick: ((BottomSheetOptionsItem) -> Unit)? = null

        override fun getItemCount(): Int = items.count()

        fun setItems(items: List<BottomSheetOptionsItem>) {
            this.items.clear()
            this.items.addAll(items)
            // Rebinds every row, since no finer change notice is given.
            notifyDataSetChanged()
        }

        override fun onBindViewHolder(holder: BottomSheetOptionsViewHolder, position: Int) {
            holder.bind(items[position])
        }

        override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int
        ) = BottomSheetOptionsViewHolder(
            BottomSheetOptionsItemBinding.inflate(
                LayoutInflater.from(parent.context)
            )
        )

        /**
         * Inner so that bind can read the adapter's current onItemClick at the moment of the tap.
         */
        inner class BottomSheetOptionsViewHolder(var binding: BottomSheetOptionsItemBinding) :
            RecyclerView.ViewHolder(binding.root) {

            fun bind(item: BottomSheetOptionsItem) {
                // The click handler is set again on every bind because holders are recycled across
                // positions.
                binding.root.setOnClickListener { onItemClick?.invoke(item) }
                binding.ctaText.text = item.text
                // Any value above zero is used as a drawable id, and 0, the default, hides the
                // icon. The else branch matters: without it, a recycled holder that showed an icon
                // would keep showing it.
                if (item.iconRes > 0) {
                    binding.ctaIcon.run {
                        setImageResource(item.iconRes)
                        visible()
                    }
                } else binding.ctaIcon.gone()
            }
        }
    }

    data class BottomSheetOptionsItem(val text: String, val iconRes: Int = 0, val ctaIcon: Int = 0)
}
