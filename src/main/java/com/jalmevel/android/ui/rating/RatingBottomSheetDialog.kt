/*
 * Shows the rating flow as a bottom sheet that hosts its own nested navigation graph and is driven
 * by a view model scoped to the host activity. UI states from the view model either dismiss the
 * sheet or show an error alert. UI actions either navigate inside the nested host or start the
 * in-app review. The review is requested first and then launched; success dismisses the sheet, and
 * any failure opens the store listing instead. Navigation finds the nested host again by tag, so
 * the host must be committed in onCreateView before actions arrive.
 */
package com.jalmevel.android.ui.rating

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.NavHostFragment
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.play.core.review.ReviewManager
import com.google.android.play.core.review.ReviewManagerFactory
import com.jalmevel.android.R

class RatingBottomSheetDialog : BottomSheetDialogFragment() {

    /**
     * Assigned in onCreate, before any observer can call startInAppReview.
     */
    private lateinit var reviewManager: ReviewManager
    /**
     * Scoped to the activity, so the nested destinations can share this instance and emit the
     * states and actions observed here.
     */
    private val viewModel: RatingViewModel by activityViewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.BaseBottomSheetDialog)
        reviewManager = ReviewManagerFactory.create(requireActivity())
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.fragment_rating, container, false)
        // Only on first creation; after recreation the child fragment manager restores the
        // existing nav host, and replacing it would reset the navigation back stack.
        if (savedInstanceState == null) {
            val navHostFragment = NavHostFragment.create(R.navigation.nav_graph_rating)
            childFragmentManager.beginTransaction()
                .replace(R.id.navigation_fragment, navHostFragment, TAG_NAV_HOST_FRAGMENT)
                .setPrimaryNavigationFragment(navHostFragment)
                .commit()
        }

        // Expands the sheet as soon as it is shown, so it does not open at the collapsed peek
        // height; design_bottom_sheet is the sheet container inside the Material dialog.
        dialog?.setOnShowListener { dialog ->
            val bottomSheetDialog = dialog as BottomSheetDialog
            val bottomSheetInternal: View? =
                bottomSheetDialog.findViewById(R.id.design_bottom_sheet)
            val behaviour = BottomSheetBehavior.from(bottomSheetInternal!!)
            behaviour.state = BottomSheetBehavior.STATE_EXPANDED
        }
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initializeObservers()
    }

    /**
     * Tries the market URI first, which only opens if an installed app handles it; otherwise it
     * falls back to the web page for the same package name.
     */
    private fun goToPlayStore() {
        try {
            startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("market://details?id=${requireActivity().packageName}")
                )
            )
        } catch (e: ActivityNotFoundException) {
            startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/details?id=${requireActivity().packageName}")
                )
            )
        }
    }

    private fun initializeObservers() {
        // Bound to the view lifecycle so the observers stop when the view is destroyed while the
        // fragment itself lives on.
        viewModel.ratingUiState.observe(viewLifecycleOwner) { state ->
            when (state) {
                is RatingUiState.Dismiss -> dismiss()
                is RatingUiState.ErrorSending -> {
                    AlertDialog.Builder(requireActivity())
                        .setMessage(R.string.help_centre_contact_us_failure)
                        .setPositiveButton(R.string.base_ok) { _, _ -> }
                        .show()
                }
                else -> Unit
            }
        }
        viewModel.ratingUiAction.observe(viewLifecycleOwner) { action ->
            when (action) {
                is RatingUiAction.MoveToDestination -> moveToDestination(action.destination)
                is RatingUiAction.StartGoogleReview -> startInAppReview()
                else -> Unit
            }
        }
    }

    /**
     * destination is a navigation id inside the nested graph; the host is looked up by the tag
     * used when it was committed.
     */
    private fun moveToDestination(destination: Int) {
        val navHostFragment =
            childFragmentManager.findFragmentByTag(TAG_NAV_HOST_FRAGMENT)
        NavHostFragment.findNavController(navHostFragment!!).navigate(destination)
    }

    private fun startInAppReview() {
        // Both review calls complete asynchronously, so the fragment may be detached by then; the
        // activity checks below guard requireActivity and startActivity.
        val manager = reviewManager.requestReviewFlow()
        manager.addOnCompleteListener { request ->
            if (request.isSuccessful) {
                val reviewInfo = request.result
                if (activity != null) {
                    val flow = reviewManager.launchReviewFlow(requireActivity(), reviewInfo)
                    flow.addOnCompleteListener {
                        if (it.isSuccessful) {
                            dismiss()
                        } else if (activity != null) {
                            goToPlayStore()
                        }
                    }
                }
            } else if (activity != null) {
                goToPlayStore()
            }
        }
    }

    companion object {
        const val TAG = "RatingBottomSheetDialog"
        /**
         * Shared by the commit in onCreateView and the lookup in moveToDestination.
         */
        private const val TAG_NAV_HOST_FRAGMENT = "RatingNavHostFragment"
    }
}
