/*
 * ViewPager2 adapter that supplies the two pages of the product editor: an add-image page first,
 * then a message page. The message page is the postcard screen for "PC" and the greeting-card
 * screen for "GC" and "CARDPACK". Any other product code throws IllegalStateException, both in the
 * page count and in page creation. Pages can later be found again through the host fragment's
 * child fragment manager.
 */
package com.jalmevel.android.ui.productflow.editor

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.jalmevel.android.ui.productflow.editor.add_image.view.ProductFlowAddImageFragment
import com.jalmevel.android.ui.productflow.editor.gc_add_message.view.GreetingCardAddMessageFragment
import com.jalmevel.android.ui.productflow.editor.pc_add_message.view.PostcardAddMessageFragment

class ProductEditorAdapter (
    val fragment: Fragment,
    val productType: String)
    : FragmentStateAdapter(fragment){

    /**
     * Each supported code gives two pages, matching the two-entry lists built in getFragments, so
     * both branches must change together.
     */
    override fun getItemCount() = when (productType) {
        "GC" -> 2
        "PC" -> 2
        "CARDPACK" -> 2
        else -> throw IllegalStateException("Product not supported yet")
    }

    override fun createFragment(position: Int): Fragment {
        // Both fragments are newly created on every call and only the one at position is kept, so
        // position must be 0 or 1.
        return getFragments(productType)[position]
    }

    /**
     * Returns null when no fragment with that tag is attached to the host's child fragment
     * manager, for example before the pager has created that page.
     */
    fun getCurrentFragment(position: Int): Fragment? {
        // FragmentStateAdapter tags its fragments with "f" followed by the item id
        return fragment.childFragmentManager.findFragmentByTag("f" + getItemId(position))
    }

    private fun getFragments(productType: String): MutableList<Fragment> {
        val fragments: MutableList<Fragment> = mutableListOf()
        when (productType) {
            "PC" -> {
                fragments.add(0, ProductFlowAddImageFragment())
                fragments.add(1, PostcardAddMessageFragment())
            }

            "GC", "CARDPACK" -> {
                fragments.add(0, ProductFlowAddImageFragment())
                fragments.add(1, GreetingCardAddMessageFragment())
            }

            else -> throw IllegalStateException("Product not supported yet")
        }
        return fragments
    }
}
