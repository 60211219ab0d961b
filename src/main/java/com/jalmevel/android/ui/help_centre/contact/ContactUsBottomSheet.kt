/*
 * Shows the contact flow in a bottom sheet that hosts its own navigation graph in a child
 * NavHostFragment. It reacts to actions from a view model shared with the activity. The host is
 * created only on first creation and is tagged, so action handling can find it and navigate to the
 * success screen. The sheet is forced fully open each time it is shown, and observers use the view
 * lifecycle once the view exists.
 */
package com.jalmevel.android.ui.help_centre.contact

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.NavHostFragment
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.jalmevel.android.R

class ContactUsBottomSheet : BottomSheetDialogFragment() {

    /**
     * Activity-scoped, so this instance outlives the sheet being dismissed and recreated.
     */
    private val viewModel: ContactUsViewModel by activityViewModels()

    private fun initializeObservers() {
        viewModel.uiAction.observe(viewLifecycleOwner) { onUiAction(it) }
    }

    private fun onUiAction(uiAction: ContactUsUiAction) {
        when (uiAction) {
            is ContactUsUiAction.MoveToSuccess -> {
                // Finds the host by the tag set in onCreateView; a host restored by the child
                // fragment manager keeps that tag.
                val fragment = childFragmentManager.findFragmentByTag(HOST_FRAGMENT_TAG)
                NavHostFragment.findNavController(fragment!!).navigate(R.id.action_contactUsFormFragment_to_contactUsSuccessFragment)
            }
            is ContactUsUiAction.CloseScreen -> {
                dismiss()
            }
            is ContactUsUiAction.ErrorSending -> {
                AlertDialog.Builder(requireActivity())
                    .setMessage(R.string.help_centre_contact_us_failure)
                    .setPositiveButton(R.string.base_ok) { _, _ -> }
                    .show()
            }
            else -> {}
        }
    }

    private fun onSheetShown(di: DialogInterface) {
        val view: View? = (di as BottomSheetDialog).findViewById(R.id.design_bottom_sheet)
        // Forces full expansion instead of the collapsed default state when the dialog appears.
        BottomSheetBehavior.from(view!!).state = BottomSheetBehavior.STATE_EXPANDED
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_help_centre_contact, container, false)

        // Host fragment for this screen
        if (savedInstanceState == null) {
            // Skipped on restore because the child fragment manager recreates the tagged host
            // itself, and replacing it would reset its back stack.
            val fragment = NavHostFragment.create(R.navigation.nav_graph_help_contact_us, arguments)
            // Making the host primary lets it handle system back presses within its graph.
            childFragmentManager.beginTransaction()
                .replace(R.id.navigation_fragment, fragment, HOST_FRAGMENT_TAG)
                .setPrimaryNavigationFragment(fragment)
                .commit()
        }

        dialog?.setOnShowListener {
            onSheetShown(it)
        }

        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initializeObservers()
    }

    companion object {
        const val TAG = "ContactUsBottomSheet"

        private const val HOST_FRAGMENT_TAG = "ContactUsHostFragment"

        fun newInstance(fragmentManager: FragmentManager, args: Bundle?) {
            val sheet = ContactUsBottomSheet()
            sheet.arguments = args
            sheet.show(fragmentManager, TAG)
        }
    }
}
