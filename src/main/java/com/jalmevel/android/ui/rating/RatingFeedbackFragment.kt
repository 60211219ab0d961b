package com.jalmevel.android.ui.rating

import android.os.Bundle
import android.os.Handler
import android.view.View
import androidx.fragment.app.activityViewModels
import com.jalmevel.android.R
import com.jalmevel.android.core.utils.ClickGuard
import com.jalmevel.android.core.views.viewBinding
import com.jalmevel.android.databinding.FragmentRatingFeedbackBinding
import com.jalmevel.android.utils.KeyboardUtils
import com.jalmevel.android.utils.addAfterTextChangedListener
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class RatingFeedbackFragment : Hilt_RatingFeedbackFragment(R.layout.fragment_rating_feedback) {

    //region üõ†Ô∏è View Binding & ViewModels
    private val binding by viewBinding(FragmentRatingFeedbackBinding::bind)
    /**
     * Scoped to the activity, so this fragment and RatingSelectionFragment share one
     * RatingViewModel when hosted by the same activity.
     */
    private val sharedViewModel by activityViewModels<RatingViewModel>()
    //endregion

    //region ‚öôÔ∏è Lifecycle
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initListeners()
        initObservers()
        // Focus and the forced keyboard are posted 500 ms after view creation, not run inline; the
        // action uses binding, so it runs only if the view still exists then.
        Handler().postDelayed({
            if (this.view != null) {
                binding.feedbackMessage.requestFocus()
                KeyboardUtils.forceShowKeyboard(requireActivity())
            }
        }, 500)
    }
    //endregion

    //region üîÑ Initialization
    private fun initListeners() {
        //enable/disable send button
        binding.feedbackMessage.addAfterTextChangedListener {
            // Send is enabled only while the message has at least one character.
            binding.buttonSend.isEnabled = it.isNotEmpty()
        }
        //send feedback
        binding.buttonSend.setOnClickListener {
            // Taps that ClickGuard reports as blocked are dropped, so quick repeat taps do not
            // send twice.
            if (!ClickGuard.isClickBlocked()) {
                // Null text is sent as an empty string.
                sharedViewModel.onSendFeedback(binding.feedbackMessage.text?.toString() ?: "")
            }
        }
    }

    private fun initObservers() {
        sharedViewModel.ratingUiState.observe(viewLifecycleOwner) {
            when (it) {
                is RatingUiState.Loading -> showLoadingScreen(it.show)
                else -> {}
            }
        }
        sharedViewModel.ratingUiAction.observe(viewLifecycleOwner) {
            when (it) {
                else -> {}
            }
        }
    }
    //endregion

    //region üé® UI Updates
    private fun showLoadingScreen(show: Boolean) {
        // INVISIBLE keeps the layout space, so the spinner and the send button swap places without
        // shifting other views.
        binding.lottieProgressBar.visibility = if (show) View.VISIBLE else View.INVISIBLE
        binding.buttonSend.visibility = if (!show) View.VISIBLE else View.INVISIBLE
        // Editing is locked while loading, so the text cannot change during a send.
        binding.feedbackMessage.isEnabled = !show
    }
    //endregion

    //region üîÑ Other Functions
    companion object {
        const val TAG = "RatingDialogFragment"
    }
    //endregion
}
