/*
 * Shows a selectable list of cancellation reasons and reports the chosen keys. View setup fills a
 * RecyclerView with a fixed reason list through CancellationReasonsAdapter and wires the send
 * button to pass adapter.selectedReasons to the done callback. It then picks the title and button
 * texts from the options read in onCreate. Selecting the "other" reason calls the email callback;
 * deselecting it recomputes whether the send button is enabled.
 */
package com.jalmevel.android.ui.paywall

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.button.MaterialButton
import com.jalmevel.android.R
import com.jalmevel.android.utils.kotlin.ClickGuard

class CancellationReasonsFragment : Fragment() {

    private var doneClickListener: ((List<String>) -> Unit)? = null
    private var emailClickListener: (() -> Unit)? = null
    private var options: CancellationReasonsFragmentOptions? = null

    /**
     * One adapter instance lives as long as the fragment and holds the selection that the send
     * button reads. initRecyclerView re-attaches it and passes it fresh data each time a view is
     * created.
     */
    private var adapter: CancellationReasonsAdapter = CancellationReasonsAdapter()

    /**
     * The getter builds a new list on every access with localized labels, so it needs the fragment
     * attached for getString. The first string of each item is the key, and only the "other" item
     * passes the two extra flags, false and true.
     */
    private val reasonData: MutableList<CancellationReasonsAdapter.CancellationReason>
        get() = mutableListOf(
            CancellationReasonsAdapter.CancellationReason(
                "didnt_cancel",
                getString(R.string.cancellation_flow_reason_didnt_cancel)
            ),
            CancellationReasonsAdapter.CancellationReason(
                "didnt_use_all_cards",
                getString(R.string.cancellation_flow_reason_didnt_use_all_cards)
            ),
            CancellationReasonsAdapter.CancellationReason(
                "flexibility",
                getString(R.string.cancellation_flow_reason_flexibility)
            ),
            CancellationReasonsAdapter.CancellationReason(
                "too_expensive",
                getString(R.string.cancellation_flow_reason_expensive)
            ),
            CancellationReasonsAdapter.CancellationReason(
                "membership_length",
                getString(R.string.cancellation_flow_reason_membership_length)
            ),
            CancellationReasonsAdapter.CancellationReason(
                "auto_renewal",
                getString(R.string.cancellation_flow_reason_auto_renewal)
            ),
            CancellationReasonsAdapter.CancellationReason(
                "didnt_know",
                getString(R.string.cancellation_flow_reason_didnt_know)
            ),
            CancellationReasonsAdapter.CancellationReason(
                "other",
                getString(R.string.cancellation_flow_reason_other),
                false,
                true
            )
        )

    /**
     * The selection is read at click time, so the callback gets whatever the adapter holds at that
     * moment, including an empty list.
     */
    private fun initListeners() {
        requireView().findViewById<MaterialButton>(R.id.button_send_reason)!!
            .setOnClickListener {
                if(!ClickGuard.isClickBlocked()){
                    doneClickListener?.invoke(adapter.selectedReasons)
                }
            }
    }

    private fun initRecyclerView() {
        requireView().findViewById<RecyclerView>(R.id.recyclerview_cancellation_reasons)!!
            .run {
                layoutManager = LinearLayoutManager(activity)
                adapter = this@CancellationReasonsFragment.adapter
            }

        adapter.setReasonsData(reasonData)
        // The callback receives whether "other" is now selected. Selecting it leaves the button
        // state alone. Deselecting it enables the button only if at least one reason is still
        // selected, e.g. one other reason left gives size 1 > 0.
        adapter.setOnOtherClickListener { isSelected ->
            if (isSelected) {
                emailClickListener?.invoke()
            } else {
                requireView().findViewById<MaterialButton>(R.id.button_send_reason)!!
                    .run { isEnabled = adapter.selectedReasons.size > 0 }
            }
        }
    }

    private fun initTexts() {
        // Missing options default to the before-cancel header and the Next button label.
        val afterCancelledFlow = options?.showingAfterCancellation ?: false
        val title = if (afterCancelledFlow)
            R.string.cancelation_flow_reasons_after_cancel_header
        else
            R.string.cancelation_flow_reasons_before_cancel_header
        requireView().findViewById<TextView>(R.id.cancellation_reasons_title)!!.text =
            getString(title)

        val primaryAction = if (afterCancelledFlow)
            R.string.button_submit
        else
            R.string.button_next
        requireView().findViewById<MaterialButton>(R.id.button_send_reason)!!
            .text =
            getString(primaryAction)
    }

    /**
     * Read before the view is created so initTexts can choose its strings.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        options = arguments?.getSerializable(CANCELLATION_REASONS_OPTIONS) as CancellationReasonsFragmentOptions?
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_cancellation_reasons, container, false)
    }

    /**
     * initTexts runs last and only sets the button's label; it leaves the button's listener and
     * enabled state untouched.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initRecyclerView()
        initListeners()
        initTexts()
    }

    fun setOnDoneClickListener(listener: ((List<String>) -> Unit)?) {
        doneClickListener = listener
    }

    fun setOnEmailClickListener(listener: (() -> Unit)?) {
        emailClickListener = listener
    }

    companion object {
        const val CANCELLATION_REASONS_OPTIONS = "cancellation_reasons_options"
        const val TAG = "CancellationReasonsFragment"
    }
}
