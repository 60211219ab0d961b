/*
 * Swaps editor-flow step fragments into a container, reusing one fragment instance per
 * FlowEditorStep from an in-memory cache. moveToStep looks up or creates the fragment and skips it
 * if it is already added. Otherwise it commits a replace that is pushed on the back stack,
 * choosing between flip animations and landscape arguments by case. clear() empties the cache, so
 * the next move takes the first-move branch again.
 */
package com.jalmevel.android.ui.productflow.navigation

import androidx.annotation.IdRes
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.jalmevel.android.R
import com.jalmevel.android.repositories.OrderRepositoryRefactored
import com.jalmevel.android.ui.productflow.navigation.ProductFlowStep.FlowEditorStep
import javax.inject.Inject

class EditorFlowNavigation @Inject constructor(
    private val orderRepositoryRefactored: OrderRepositoryRefactored
) {

    /**
     * Holds each step's fragment from its first request until clear().
     */
    private val mCache = mutableMapOf<FlowEditorStep, Fragment>()

    private val animEnter = R.animator.card_flip_right_in
    private val animExit = R.animator.card_flip_right_out
    private val animPopEnter = R.animator.card_flip_left_in
    private val animPopExit = R.animator.card_flip_left_out

    private fun getFragmentForStep(step: FlowEditorStep): Fragment {
        mCache[step]?.let { return it }

        val newFragment = step.fragment
        mCache[step] = newFragment
        return newFragment
    }

    fun clear() = mCache.clear()

    fun moveToStep(
        fragmentManager: FragmentManager,
        editorStep: FlowEditorStep,
        @IdRes containerId: Int,
        groupHandle: String,
        isLandscape: Boolean,
    ) {
        // Read before the lookup fills the cache, so this is true only for the first move after
        // construction or clear(). That branch commits without custom animations.
        val shouldAnimate = mCache.isEmpty()

        val fragment = getFragmentForStep(editorStep)

        // If the fragment is already added, return
        if (fragment.isAdded) return

        when {
            shouldAnimate -> {
                fragmentManager.beginTransaction()
                    .addToBackStack(fragment.tag)
                    .replace(containerId, fragment, fragment.tag)
                    .commitAllowingStateLoss()
            }
            // Only an exact "PC" group handle gets the card-flip enter, exit and pop animations.
            groupHandle == "PC" -> {
                fragmentManager.beginTransaction()
                    .setCustomAnimations(animEnter, animExit, animPopEnter, animPopExit)
                    .addToBackStack(fragment.tag)
                    .replace(containerId, fragment, fragment.tag)
                    .commitAllowingStateLoss()
            }
            else -> {
                // Replaces any earlier arguments with just the landscape flag, and this happens
                // again each time a cached fragment is moved to.
                fragment.arguments = bundleOf(
                    "is_order_landscape" to isLandscape
                )

                fragmentManager.beginTransaction()
                    .addToBackStack(fragment.tag)
                    .replace(containerId, fragment, fragment.tag)
                    .commitAllowingStateLoss()
            }
        }
    }

}
