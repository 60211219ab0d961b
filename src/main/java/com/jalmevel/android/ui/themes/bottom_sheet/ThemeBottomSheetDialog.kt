/*
 * Shows theme info in a bottom sheet that hosts its own nested navigation graph. Dependencies are
 * injected in onAttach, then onCreate gets the activity-scoped ThemesViewModel and registers the
 * back handling. onCreateView adds a NavHostFragment for the graph only on first creation, passing
 * on the "themeInfoOptions" argument, and forces the sheet fully open once the dialog is shown.
 * After the view exists, a snackbar warns the user when there is no network.
 */
package com.jalmevel.android.ui.themes.bottom_sheet

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelProviders
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.findNavController
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.snackbar.Snackbar
import com.jalmevel.android.R
import com.jalmevel.android.di.ViewModelFactory
import com.jalmevel.android.ui.themes.ThemesViewModel
import com.jalmevel.android.utils.NetworkUtils
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject

class ThemeBottomSheetDialog : BottomSheetDialogFragment() {
    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    /**
     * Set in initViewModels from onCreate. It is scoped to the activity, so other fragments of
     * that activity that use the same factory get the same instance.
     */
    lateinit var mainViewModel: ThemesViewModel

    override fun onAttach(context: Context) {
        // Injection comes before super.onAttach, so viewModelFactory is ready before onCreate
        // needs it.
        AndroidSupportInjection.inject(this)

        super.onAttach(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        initViewModels()
        setBackPress()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view =
            inflater.inflate(R.layout.fragment_theme_info_host, container, false)

        // On recreation the child fragment manager restores the existing NavHostFragment, so
        // adding a new one would stack a duplicate.
        if (savedInstanceState == null) {
            val navHostFragment = NavHostFragment.create(
                R.navigation.nav_graph_theme_info,
                bundleOf(Pair("themeInfoOptions", arguments?.getSerializable("themeInfoOptions") as ThemeInfoOptions?))
            )

            childFragmentManager.beginTransaction()
                .replace(R.id.nav_host_theme_info, navHostFragment, "themeInfoHost")
                .setPrimaryNavigationFragment(navHostFragment).commit()
        }


        // Without this the sheet opens at its peek height. The !! throws if the dialog has no
        // design_bottom_sheet view.
        dialog?.setOnShowListener { dialog ->
            val bottomSheetInternal = (dialog as BottomSheetDialog).findViewById<View>(
                com.google.android.material.R.id.design_bottom_sheet
            )!!
            val behaviour =
                BottomSheetBehavior.from<View>(bottomSheetInternal)
            behaviour.state = BottomSheetBehavior.STATE_EXPANDED
        }

        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        showNetworkErrorIfNeeded()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    // Helpers
    private fun initViewModels() {
        // Throws when the fragment has no activity.
        mainViewModel = activity?.let {
            ViewModelProviders.of(it, viewModelFactory)[ThemesViewModel::class.java]
        } ?: throw Exception("Invalid parent fragment")
    }

    private fun setBackPress() {
        // The callback is bound to this fragment's lifecycle and starts enabled. While it is
        // active, back presses sent to the activity's dispatcher navigate up instead of running
        // the default action.
        requireActivity().onBackPressedDispatcher.addCallback(
            this,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    findNavController().navigateUp()
                }
            })
    }

    private fun showNetworkErrorIfNeeded() {
        // The snackbar anchors on the navigation_fragment view. Inside apply, view refers to the
        // Snackbar's own view, and its text is allowed three lines so a long message isn't cut
        // off.
        if (!NetworkUtils.isNetworkAvailable()) {
            Snackbar.make(
                view!!.findViewById<FrameLayout>(R.id.navigation_fragment),
                R.string.theme_load_no_network, Snackbar.LENGTH_LONG
            )
                .setDuration(Snackbar.LENGTH_LONG)
                .apply {
                    (view.findViewById<View>(R.id.snackbar_text) as TextView).maxLines =
                        3 // show multiple line
                    show()
                }
        }
    }
}
