/*
 * Shows the two rating choices and forwards a tap on either one to RatingViewModel. That ViewModel
 * comes from activityViewModels, so it is the same instance RatingFeedbackFragment uses within the
 * host activity. The fragment holds no state of its own. Its listeners are wired in onViewCreated,
 * once the view binding can reach the inflated layout.
 */
package com.jalmevel.android.ui.rating

import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import com.jalmevel.android.R
import com.jalmevel.android.core.utils.ClickGuard
import com.jalmevel.android.core.views.viewBinding
import com.jalmevel.android.databinding.FragmentRatingSelectionBinding
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class RatingSelectionFragment : Hilt_RatingSelectionFragment(R.layout.fragment_rating_selection) {

    //region üõ†Ô∏è View Binding & ViewModels
    private val binding by viewBinding(FragmentRatingSelectionBinding::bind)
    private val sharedViewModel by activityViewModels<RatingViewModel>()
    //endregion

    //region ‚öôÔ∏è Lifecycle
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initListeners()
    }
    //endregion

    //region üîÑ Initialization
    private fun initListeners() {
        binding.imageviewNegative.setOnClickListener {
            // ClickGuard is checked on every tap, and a blocked tap is dropped, so the ViewModel
            // gets no selection call for that tap.
            if (!ClickGuard.isClickBlocked()) {
                sharedViewModel.onNegativeSelectionClicked()
            }
        }
        binding.imageviewPositive.setOnClickListener {
            if (!ClickGuard.isClickBlocked()) {
                sharedViewModel.onPositiveSelectionClicked()
            }
        }
    }
    //endregion

    //region üîÑ Other Functions
    companion object {
        const val TAG = "RatingDialogFragment"
    }
    //endregion
}
