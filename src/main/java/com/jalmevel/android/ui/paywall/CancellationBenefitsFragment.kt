/*
 * Shows what a member keeps before cancelling. It reads its CancellationBenefitsFragmentOptions
 * from the arguments bundle in onCreate and builds the views from them in onViewCreated. Through
 * the setters, the host supplies two callbacks: one for sending the remaining cards and one for
 * ending the membership. Both are ignored while ClickGuard blocks clicks. Ending the membership
 * swaps the end button for a progress bar through showCancellationProgress, and the host can call
 * it with false to restore the button.
 */
package com.jalmevel.android.ui.paywall

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.button.MaterialButton
import com.jalmevel.android.R
import com.jalmevel.android.utils.DateFormatter
import com.jalmevel.android.utils.gone
import com.jalmevel.android.utils.kotlin.ClickGuard

class CancellationBenefitsFragment : Fragment() {

    companion object {
        const val TAG = "CancellationBenefitsFragment"
        /**
         * The caller must store the Serializable options under this argument key. A missing entry
         * leaves options null, and the views fall back to their defaults.
         */
        const val CANCELLATION_BENEFITS_OPTIONS = "cancellation_benefits_options"
    }

    var options: CancellationBenefitsFragmentOptions? = null

    /**
     * Attached to the RecyclerView in initRecyclerView and filled with options.components there.
     */
    var adapter = MembershipComponentsComparisonAdapter()

    private var cancelClickedListener: (() -> Unit)? = null
    private var startCardsClickedListener: (() -> Unit)? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        options = arguments?.getSerializable(CANCELLATION_BENEFITS_OPTIONS) as CancellationBenefitsFragmentOptions?
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_cancellation_benefits, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initHeader()
        initRecyclerView()
        initCardsLeftView()
        initMembershipEndDate()
        initListeners()
    }

    private fun initHeader() {
        // Falls back to the silver flash-sale banner when options or its headerDrawable is null.
        requireView()
                .findViewById<ImageView>(R.id.manage_membership_bg)!!
                .setImageDrawable(
                        resources.getDrawable(
                                options?.headerDrawable
                                        ?: R.drawable.membership_flash_sale_banner_silver
                        )
                )
        requireView().findViewById<TextView>(R.id.manage_membership_header_title)!!.apply {
            gravity = Gravity.CENTER
            text = resources.getString(R.string.cancelation_flow_benefits_header)
        }
    }

    private fun initListeners() {
        requireView().findViewById<MaterialButton>(R.id.button_send_cards)!!.setOnClickListener {
            if (!ClickGuard.isClickBlocked()) {
                startCardsClickedListener?.invoke()
            }
        }

        requireView().findViewById<MaterialButton>(R.id.button_end_membership)!!.apply {
            setOnClickListener {
                if (!ClickGuard.isClickBlocked()) {
                    // The progress bar replaces the button before the callback runs, so a second
                    // tap cannot reach the button. The host restores it with
                    // showCancellationProgress(false).
                    showCancellationProgress(true)
                    cancelClickedListener?.invoke()
                }
            }
        }
    }

    private fun initMembershipEndDate() {
        val activeMembership = options?.activeMembership
        // A scheduled plan change takes precedence over the next regular payment
        val endDate = if (activeMembership?.scheduledPlanChange?.scheduledPayment != null) {
            activeMembership?.scheduledPlanChange?.scheduledPayment?.billingDate
        } else {
            activeMembership?.nextPayment?.billingDate
        }
        // endDate is null when options, the membership or the chosen billing date is missing. What
        // is shown in that case depends on DateFormatter.
        val dateString = DateFormatter(endDate).formatTimeInMillis(-1, "MMM dd, yyyy")
        requireView().findViewById<TextView>(R.id.textview_cancellation_tcs)!!.apply {
            text = resources.getString(
                    R.string.cancellation_flow_benefits_cancel_membership_date,
                    dateString
            )
        }
    }

    private fun initRecyclerView() {
        requireView()
                .findViewById<RecyclerView>(R.id.recyclerview_membership_components_list)!!
                .apply {
                    layoutManager = LinearLayoutManager(requireActivity())
                    // Qualified with the fragment because, inside apply, a bare adapter would
                    // refer to the RecyclerView's own property.
                    adapter = this@CancellationBenefitsFragment.adapter
                    addItemDecoration(
                            DividerItemDecoration(
                                    requireContext(), DividerItemDecoration.VERTICAL
                            )
                    )
                }
        // Components are set after the adapter is attached. Missing components show an empty list.
        adapter.setMembershipComponents(options?.components ?: ArrayList())
    }

    private fun initCardsLeftView() {
        // Zero, negative or missing credits take the else branch: the title is hidden and the
        // button uses the fixed zero text. For 3 credits, both texts pick the plural form for 3
        // and receive 3 as the format argument.
        val sentCards = options?.creditsLeft ?: 0
        if (sentCards > 0) {
            requireView().findViewById<TextView>(R.id.textview_cards_left_title)!!.apply {
                text = resources.getQuantityString(
                        R.plurals.cancellation_flow_cards_left,
                        sentCards,
                        sentCards
                )
            }
            requireView().findViewById<MaterialButton>(R.id.button_send_cards)!!.apply {
                text = resources.getQuantityString(
                        R.plurals.cancellation_flow_cards_left_cta,
                        sentCards,
                        sentCards
                )
            }
        } else {
            requireView().findViewById<TextView>(R.id.textview_cards_left_title)!!.gone()
            requireView().findViewById<MaterialButton>(R.id.button_send_cards)!!.apply {
                text = resources.getString(R.string.cancellation_flow_benefits_cards_left_cta_zero)
            }
        }
    }

    fun setOnCancelClickedListener(listener: (() -> Unit)?) {
        cancelClickedListener = listener
    }

    fun setOnStartCardsClickedListener(listener: (() -> Unit)?) {
        startCardsClickedListener = listener
    }

    /**
     * INVISIBLE rather than GONE keeps both views' space in the layout, so toggling does not shift
     * the screen.
     */
    fun showCancellationProgress(show: Boolean) {
        requireView().findViewById<ProgressBar>(R.id.progressbar_cancellation)!!.apply {
            visibility = if (show) View.VISIBLE else View.INVISIBLE
        }
        requireView().findViewById<MaterialButton>(R.id.button_end_membership)!!.apply {
            visibility = if (show) View.INVISIBLE else View.VISIBLE
        }
    }
}
