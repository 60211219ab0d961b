/*
 * Draws an order's shipment timeline as rows for created, ordered, posted and expected delivery,
 * each with an icon and text. The presenter is bound in init, and setOrderAndCard stores the card
 * id before handing the order to the presenter, which calls back setTimelineUi with a
 * TimelineStatus. setTimelineUi first derives a posting time and an expected delivery time in
 * seconds, then picks which rows to fill by the status string. The owner must call onDestroy to
 * unbind the presenter.
 */
package com.jalmevel.android.ui.history.order_summary.shipment_summary.timeline

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.core.content.ContextCompat
import com.jalmevel.android.R
import com.jalmevel.android.databinding.ShipmentTimelineViewBinding
import com.jalmevel.android.network.entities.server_objects.config.ConfigSO
import com.jalmevel.android.objecttypes.products.Order2
import com.jalmevel.android.objecttypes.products.postedAndExpectedBy
import com.jalmevel.android.objecttypes.products.productServerUuid
import com.jalmevel.android.utils.DateFormatter
import com.jalmevel.android.utils.DeliveryInfoUtil
import dagger.hilt.android.AndroidEntryPoint
import java.util.Date
import javax.inject.Inject

@Deprecated("Use compose instead")
@AndroidEntryPoint
class TimelineLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : Hilt_TimelineLayout(context, attrs, defStyleAttr), TimelineView {

    /**
     * Inflated with attachToParent set to true, so the timeline rows become children of this
     * layout.
     */
    private lateinit var binding: ShipmentTimelineViewBinding
    @Inject
    lateinit var presenter: TimelinePresenter
    /**
     * Resolved once in init; a row is recolored to it when its step is reached, and rows never
     * touched keep the layout's color.
     */
    private var blackColor: Int = 0
    /**
     * Assigned in setOrderAndCard before presenter.init runs, so it is set when the Posted and
     * Scheduled branches read it.
     */
    lateinit var cardId: String
    private val deliveryInfoUtil = DeliveryInfoUtil(context)

    init {
        binding = ShipmentTimelineViewBinding.inflate(LayoutInflater.from(context), this, true)
        presenter.bindView(this@TimelineLayout)
        blackColor = ContextCompat.getColor(context, R.color.tn_black)
    }

    /**
     * The created row is always marked checked; its text shows the creation date without the year.
     */
    private fun setCreated(createdAt: Long) {
        binding.timelineCreatedText.text = context.getString(
            R.string.history_timeline_created,
            DateFormatter(createdAt).getCurrentDateWithoutYear()
        )
        binding.timelineCreatedIcon.setImageResource(R.drawable.ic_timeline_state_checked)
    }

    /**
     * expectedBy is in seconds, and a value of 0 or less leaves the row unchanged. For example,
     * 1_700_000_000 becomes Date(1_700_000_000_000), and the row turns black and checked only when
     * wasPosted is true and the current time is after that date; otherwise only the date text is
     * set.
     */
    private fun setExpectedBy(expectedBy: Long, wasPosted: Boolean = true) {
        if (expectedBy > 0) {
            binding.timelineExpectedText.text = context.getString(
                R.string.history_timeline_expected_by,
                DateFormatter(expectedBy).getCurrentDateWithoutYear()
            )
            val currentDate = Date()
            val deliveryDate = Date(expectedBy * 1000)

            // Expected by logo wont be valid when a delivery date is not yet expected
            if (wasPosted && currentDate.after(deliveryDate)) {
                binding.timelineExpectedText.setTextColor(blackColor)
                binding.timelineExpectedIcon.setImageResource(R.drawable.ic_timeline_state_checked)
            }
        }
    }

    /**
     * Always checks the ordered row; an order that can no longer be edited shows its processedAt
     * date, and an editable one shows the processing text.
     */
    private fun setOrdered(timelineStatus: TimelineStatus) {
        binding.timelineOrderedIcon.setImageResource(R.drawable.ic_timeline_state_checked)
        binding.timelineOrderedText.setTextColor(blackColor)
        if (!timelineStatus.canBeEdited) {
            binding.timelineOrderedText.text = context.getString(
                R.string.history_timeline_ordered_at,
                DateFormatter(timelineStatus.processedAt).getCurrentDateWithoutYear()
            )
        } else {
            binding.timelineOrderedText.text = context.getString(
                R.string.history_timeline_ordered_processing
            )
        }
    }

    /**
     * The layout does not unbind by itself, so without this call the presenter keeps a reference
     * to the view.
     */
    fun onDestroy() {
        presenter.unbindView(this@TimelineLayout)
    }

    fun setOrderAndCard(order: Order2, cardId: String) {
        this.cardId = cardId
        presenter.init(order, cardId)
    }

    override fun setTimelineUi(timelineStatus: TimelineStatus) {
        // A var because a missing posting time is replaced by an estimate below, and the later
        // branches then use that estimate.
        var postedAt = timelineStatus.postedAt
        // no expected-by date when the status doesn't have an address yet
        val expectedByInSeconds = timelineStatus.address?.let { address ->
            val orderDelay = timelineStatus.orderDelays?.firstOrNull { orderDelay: ConfigSO.OrderDelay.Payload ->
                orderDelay.recipientCountries.contains(address.countryId)
            }

            // Only reached when postedAt is 0, so the estimate is based on resentAt when it is
            // present and otherwise on that 0.
            if (postedAt == 0L) {
                postedAt = deliveryInfoUtil.postageDateEstimation(
                    timelineStatus.resentAt ?: timelineStatus.postedAt,
                    timelineStatus.address,
                    timelineStatus.productType.toHandle(),
                    orderDelay
                )
            }

            // The delivery date counts from resentAt when present, else from the possibly
            // estimated postedAt; milliseconds become seconds, e.g. 1_700_000_000_123 gives
            // 1_700_000_000.
            deliveryInfoUtil.deliveryDate(
                timelineStatus.productType.toHandle(),
                timelineStatus.address,
                timelineStatus.resentAt ?: postedAt,
                orderDelay
            ).timeInMillis / 1000
        } ?: 0L

        // Every listed status fills the created row first; a status not listed here leaves all
        // rows as they were.
        when (timelineStatus.status) {
            "Processed" -> {
                setCreated(timelineStatus.createdAt)
                setOrdered(timelineStatus)
                // With wasPosted false the expected row gets its date text but is never checked.
                setExpectedBy(expectedByInSeconds, wasPosted = false)
            }
            "Posted" -> {
                setCreated(timelineStatus.createdAt)
                setOrdered(timelineStatus)

                // Both sides are in seconds. A future postedAt, which may be an estimate, shows
                // the will-post text with no check; a past one shows the posted date and checks
                // the row; 0 changes neither.
                val now = System.currentTimeMillis() / 1000
                if (now < postedAt) {
                    binding.timelinePostedText.setTextColor(blackColor)
                    binding.timelinePostedText.text = context.getString(
                        R.string.history_timeline_will_post_at,
                        DateFormatter(postedAt).getCurrentDateWithoutYear()
                    )
                } else if (postedAt > 0L) {
                    binding.timelinePostedText.setTextColor(blackColor)
                    binding.timelinePostedText.text = context.getString(
                        R.string.history_timeline_posted_at,
                        DateFormatter(postedAt).getCurrentDateWithoutYear()
                    )
                    binding.timelinePostedIcon.setImageResource(R.drawable.ic_timeline_state_checked)
                }

                if (postedAt > 0) {
                    setExpectedBy(expectedByInSeconds)
                } else {
                    // if it has not posted we still try to get a delivery date
                    timelineStatus.order2?.let { order ->
                        val uuid = order.productServerUuid(cardId)!!
                        val postageExpectedBy = order.postedAndExpectedBy(uuid, context)!!
                        setExpectedBy(postageExpectedBy.second)
                    }
                }
            }
            "OnHold", "IncorrectAddress" -> {
                setCreated(timelineStatus.createdAt)
                setOrdered(timelineStatus)

                binding.timelinePostedText.setTextColor(blackColor)
                binding.timelinePostedText.text = context.getString(R.string.history_timeline_on_hold)
                binding.timelinePostedIcon.setImageResource(R.drawable.ic_timeline_state_onhold)
            }
            "Rejected" -> {
                setCreated(timelineStatus.createdAt)
                setOrdered(timelineStatus)

                binding.timelinePostedText.setTextColor(blackColor)
                binding.timelinePostedText.text = context.getString(R.string.history_timeline_cancelled)
                binding.timelinePostedIcon.setImageResource(R.drawable.ic_timeline_state_error)
            }
            "Resent" -> {
                setCreated(timelineStatus.createdAt)
                setOrdered(timelineStatus)

                binding.timelinePostedText.setTextColor(blackColor)
                binding.timelinePostedText.text = context.getString(
                    R.string.history_timeline_resent,
                    DateFormatter(timelineStatus.resentAt).getCurrentDateWithoutYear()
                )
                binding.timelinePostedIcon.setImageResource(R.drawable.ic_timeline_state_checked)

                setExpectedBy(expectedByInSeconds)
            }
            "ReturnToSender" -> {
                setCreated(timelineStatus.createdAt)
                setOrdered(timelineStatus)

                binding.timelinePostedText.setTextColor(blackColor)
                binding.timelinePostedIcon.setImageResource(R.drawable.ic_timeline_state_checked)

                if (postedAt > 0L) {
                    binding.timelinePostedText.text = context.getString(
                        R.string.history_timeline_posted_at,
                        DateFormatter(postedAt).getCurrentDateWithoutYear()
                    )
                }
                binding.timelineExpectedText.setTextColor(blackColor)
                binding.timelineExpectedText.text = context.getString(R.string.history_timeline_not_delivered)
                binding.timelineExpectedIcon.setImageResource(R.drawable.ic_timeline_state_error)
            }
            "", "Draft" -> {
                setCreated(timelineStatus.createdAt)
            }
            "Initiated" -> {
                setCreated(timelineStatus.createdAt)
                setOrdered(timelineStatus)
                setExpectedBy(expectedByInSeconds, wasPosted = false)
            }
            "Scheduled" -> {
                setCreated(timelineStatus.createdAt)
                setOrdered(timelineStatus)

                // With no scheduled date the posted row keeps its layout text and color.
                if (timelineStatus.scheduledPostageDate > 0) {
                    binding.timelinePostedText.setTextColor(blackColor)
                    val postedDate = DateFormatter(timelineStatus.scheduledPostageDate).getCurrentDateWithoutYear()
                    binding.timelinePostedText.text = context.getString(R.string.history_timeline_will_post_at, postedDate)
                }

                // A null order2 throws here, a null uuid skips the expected row, and a null result
                // from postedAndExpectedBy throws at expectedBy!!.
                timelineStatus.order2!!.productServerUuid(cardId)?.let { uuid ->
                    val expectedBy = timelineStatus.order2.postedAndExpectedBy(uuid, context)?.second
                    setExpectedBy(expectedBy!!)
                }
            }
        }
    }
}
