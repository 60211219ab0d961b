/*
 * Stacks block adapters into one RecyclerView through a single ConcatAdapter, with
 * mWrapperAdapters kept in the same order so their indices match. initialiseView attaches the
 * ConcatAdapter once. initialiseBlockUi rebuilds the whole stack from a list of BlockUi, and the
 * add and remove methods edit both collections together. Helpers find a block adapter by type and
 * refresh a row after the current layout pass.
 */
package com.jalmevel.android.core.base.view

import androidx.annotation.CallSuper
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

import com.jalmevel.android.core.base.viewmodel.BaseViewModel
import com.jalmevel.android.core.views.LinearLayoutManagerWrapper
import com.jalmevel.android.core.viewstate.ViewAction
import com.jalmevel.android.core.viewstate.ViewEvent
import com.jalmevel.android.core.viewstate.ViewState

abstract class BaseBlocksFragment<VS : ViewState, VE : ViewEvent, VA : ViewAction, VM : BaseViewModel<VS, VE, VA>, VB : ViewBinding> :
    BaseFragment<VS, VE, VA, VM, VB>() {

    abstract fun getBlocksRecyclerView(): RecyclerView
    abstract fun getBlockAdapters(blocks: List<BlockUi>): List<BaseBlockWrapperAdapter<*, *, *>>
    var mWrapperAdapters : MutableList<BaseBlockWrapperAdapter<*, *, *>>? = null
    private val mConcatAdapter = ConcatAdapter()

    fun initialiseBlockUi(data: List<BlockUi>) {
        mConcatAdapter.adapters.forEach {
            mConcatAdapter.removeAdapter(it)
        }
        mWrapperAdapters = getBlockAdapters(data).toMutableList()
        mWrapperAdapters?.forEach {
            mConcatAdapter.addAdapter(it)
        }
        mConcatAdapter.notifyDataSetChanged()
    }

    @CallSuper
    override fun initialiseView() {
        getBlocksRecyclerView().apply {
            // Because of this check, a second call to initialiseView leaves the existing layout
            // manager and adapter in place.
            if (adapter == null) {
                layoutManager = LinearLayoutManagerWrapper(context)
                adapter = mConcatAdapter
            }
        }
    }

    fun removeBlockAtPosition(position: Int, adapter: RecyclerView.Adapter<*>) {
        // position indexes mWrapperAdapters; removeAdapter itself notifies the removed row.
        mWrapperAdapters?.removeAt(position)
        mConcatAdapter.removeAdapter(adapter)
    }

    fun addBlockAtPosition(adapter: BaseBlockWrapperAdapter<*, *, *>, position: Int = 0) {
        // A position of 0 appends at the end instead of inserting at the front. addAdapter itself
        // notifies the inserted row.
        if (position > 0) {
            mWrapperAdapters?.add(position, adapter)
            mConcatAdapter.addAdapter(position, adapter)
        } else {
            mWrapperAdapters?.add(adapter)
            mConcatAdapter.addAdapter(adapter)
        }
    }

    fun getBlocksCount() = mConcatAdapter.itemCount

    // Returns the first block adapter of type T with its index, or -1 if there is none
    inline fun <reified T> getWrapperAdapter(): Pair<T?, Int> {
        // find takes the first match, and indexOf then gives -1 if nothing of type T exists or
        // mWrapperAdapters is null.
        val adapter = mWrapperAdapters?.find { it is T } as? T
        return adapter to (mWrapperAdapters?.indexOf(adapter as? BaseBlockWrapperAdapter<*, *, *>) ?: -1)
    }

    fun updateItemAtPosition(position: Int) {
        // post runs the notify later from the view's message queue, after any layout pass in
        // progress. Each wrapper adapter has one row, so the position is also the block index.
        getBlocksRecyclerView().post {
            getBlocksRecyclerView().adapter?.notifyItemChanged(position)
        }
    }
}
