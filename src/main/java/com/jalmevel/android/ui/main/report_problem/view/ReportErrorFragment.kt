/*
 * Drives a report-problem screen with a back button and a report button. Each tap is sent as an
 * action to ReportErrorViewModel, but only when ClickGuard says clicks are not blocked. The view
 * reacts only to the view states that come back. A Dismiss state closes the screen. A ShowReport
 * state opens Instabug's reporting UI and then closes the screen. View events are received and
 * ignored.
 */
package com.jalmevel.android.ui.main.report_problem.view

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import com.instabug.library.Instabug
import com.jalmevel.android.core.base.view.BaseBottomSheetFragment
import com.jalmevel.android.core.utils.ClickGuard
import com.jalmevel.android.databinding.FragmentReportErrorBinding
import com.jalmevel.android.ui.main.report_problem.viewmodel.ReportErrorViewModel
import com.jalmevel.android.ui.main.report_problem.viewstate.ReportErrorViewAction
import com.jalmevel.android.ui.main.report_problem.viewstate.ReportErrorViewEvent
import com.jalmevel.android.ui.main.report_problem.viewstate.ReportErrorViewState
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class ReportErrorFragment : Hilt_ReportErrorFragment<
    ReportErrorViewState,
    ReportErrorViewEvent,
    ReportErrorViewAction,
    ReportErrorViewModel,
    FragmentReportErrorBinding>() {

    companion object {
        const val TAG = "ReportErrorFragment"
    }

    /**
     * viewModels() creates the view model lazily, scopes it to this fragment, and keeps it across
     * configuration changes.
     */
    override val viewModel: ReportErrorViewModel by viewModels()

    override fun onCreateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
    ): FragmentReportErrorBinding = FragmentReportErrorBinding.inflate(inflater)

    override fun initialiseView() {
    }

    override fun initialiseListeners() {
        binding.backBtn.setOnClickListener {
            // A blocked click is dropped silently and no action is posted.
            if (!ClickGuard.isClickBlocked()) postAction(ReportErrorViewAction.OnDismissTapped)
        }
        binding.reportBtn.setOnClickListener {
            if (!ClickGuard.isClickBlocked()) postAction(ReportErrorViewAction.OnReportTapped)
        }
    }

    override fun renderViewState(viewState: ReportErrorViewState) {
        if (viewState is ReportErrorViewState.Dismiss) {
            dismiss()
        } else if (viewState is ReportErrorViewState.ShowReport) {
            // Instabug.show() runs before dismiss(), so the report UI is launched while this
            // fragment is still attached.
            Instabug.show()
            dismiss()
        }
    }

    override fun renderViewEvent(viewEvent: ReportErrorViewEvent) {
    }
}
