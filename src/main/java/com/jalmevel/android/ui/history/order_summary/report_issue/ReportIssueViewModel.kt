/*
 * Keeps the list of pictures for an issue report, made of one entry with a null uri plus the real
 * images, and publishes each change through LiveData. init must run first to put in that null
 * entry and hide the send button. The add and remove handlers then keep currentItems and the
 * observers in step, dropping the null entry at index 0 when a sixth image arrives and putting it
 * back when the count falls to five. Sending uploads each real image through OrderRepository off
 * the main thread and posts the collected results on the main thread.
 */
package com.jalmevel.android.ui.history.order_summary.report_issue

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.jalmevel.android.analytics.AnalyticsService
import com.jalmevel.android.analytics.events.SimpleAnalyticsReport
import com.jalmevel.android.repositories.legacy.AnalyticsRepository
import com.jalmevel.android.repositories.legacy.OrderRepository
import com.jalmevel.android.ui.base.mvvm.BaseViewModel
import com.jalmevel.android.utils.rx.BaseRxSchedulers
import com.jalmevel.android.utils.rx.RxV2ErrorHandler
import dagger.hilt.android.lifecycle.HiltViewModel
import io.reactivex.Flowable
import javax.inject.Inject

@HiltViewModel
class ReportIssueViewModel @Inject constructor(
    val orderRepository: OrderRepository,
    val analyticsRepository: AnalyticsRepository
) : BaseViewModel() {

    /**
     * Backing list; mReportPics is given this same list object, not a copy.
     */
    private val currentItems = mutableListOf<ReportIssuePic>()

    private val mReportPics = MutableLiveData<List<ReportIssuePic>>()
    fun getReportPics(): LiveData<List<ReportIssuePic>> = mReportPics
    private val mRemovePic = MutableLiveData<Int>()
    fun getRemovePic(): LiveData<Int> = mRemovePic
    private val mAddPic = MutableLiveData<ReportIssuePic>()
    fun getAddPic(): LiveData<ReportIssuePic> = mAddPic
    private val mShowSendButton = MutableLiveData<Boolean>()
    fun getShowSendButton(): LiveData<Boolean> = mShowSendButton
    private val mSendEmail = MutableLiveData<List<String>>()
    fun getSendEmail(): LiveData<List<String>> = mSendEmail
    private val mShowProgress = MutableLiveData<Boolean>()
    fun getShowProgress(): LiveData<Boolean> = mShowProgress

    /**
     * Starts with only the null-uri entry, so there is nothing to send yet.
     */
    fun init() {
        currentItems.add(ReportIssuePic(null))
        mReportPics.value = currentItems
        mShowSendButton.value = false
    }

    fun onItemRemoveClick(position: Int) {
        currentItems.removeAt(position)
        mRemovePic.value = position

        // Counted after the removal: with six images and no null entry, removing one leaves 5, so
        // the null entry returns at index 0 and the whole list is posted again.
        val realPics = currentItems.filter { it.uri != null }.size
        if (realPics == 5) {
            currentItems.add(0, ReportIssuePic(null))
            mReportPics.value = currentItems
        }
        mShowSendButton.value = realPics > 0
    }

    /**
     * The analytics event is reported before the upload starts, whatever the upload's outcome.
     */
    fun onSendToJalmevelClicked() {
        analyticsRepository.reportAnalyticsEvent(
            SimpleAnalyticsReport(
                "orderHistoryHelpEmailSent",
                AnalyticsService.IN_HOUSE
            )
        )
        mShowProgress.value = true
        @Suppress("UNCHECKED_CAST")
        // Confirmed filtering uri not null
        Flowable.fromIterable(
            currentItems.filter { it.uri != null }
                .map { it.uri } as List<String>
        )
            .flatMapSingle { orderRepository.uploadImage(it, "ReportIssue") }
            .toList()
            .subscribeOn(BaseRxSchedulers.schedulerIoV2)
            .observeOn(BaseRxSchedulers.mainThreadSchedulerv2)
            .subscribe(
                {
                    // it holds one uploadImage result per real image, gathered by toList.
                    mShowProgress.value = false
                    mSendEmail.value = it
                },
                RxV2ErrorHandler {
                    // On failure only the progress is cleared; mSendEmail is not set.
                    mShowProgress.value = false
                }
            ).let(::addDisposable)
    }

    /**
     * A null path is ignored.
     */
    fun onUserAddedImage(path: String?) {
        path?.let {
            val realPics = currentItems.filter { it.uri != null }.size
            // Counted before the add: at 5 images the entry at index 0 is removed so the sixth can
            // take its place.
            if (realPics == 5) {
                currentItems.removeAt(0)
                mRemovePic.value = 0
            }

            currentItems.add(
                ReportIssuePic(
                    it
                )
            )
            mAddPic.value = ReportIssuePic(
                it
            )
            // realPics excludes the image just added, hence the +1; this is true for any non-null
            // path.
            mShowSendButton.value = realPics + 1 > 0
        }
    }
}
