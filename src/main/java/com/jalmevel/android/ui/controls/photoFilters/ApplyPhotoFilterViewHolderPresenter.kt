/*
 * Keeps one filter item's highlight and preview in step with the currently selected image. init
 * stores the lifecycle link and the item's filter model, then subscribes, so it must run first
 * because activityLink is lateinit. The subscription takes only present images from the repository
 * stream and stops once the activity reports Destroy. On the main thread, it tells the view
 * whether the image's filter handle matches this item's filter, then passes the image along.
 */
package com.jalmevel.android.ui.controls.photoFilters

import com.jakewharton.rxrelay2.BehaviorRelay
import com.jalmevel.android.network.entities.responses.photofilters.PhotoFilterModel
import com.jalmevel.android.repositories.ImageRepository
import com.jalmevel.android.repositories.legacy.OrderRepository
import com.jalmevel.android.ui.base.Presenter
import com.jalmevel.android.ui.base.reactive.ActivityLifecycle
import com.jalmevel.android.ui.base.reactive.ReactiveActivityLink
import com.jalmevel.android.utils.StringUtils
import com.jalmevel.android.utils.rx.BaseRxSchedulers
import com.jalmevel.android.utils.rx.RxV2ErrorHandler

class ApplyPhotoFilterViewHolderPresenter(
    val orderRepository: OrderRepository,
    val imageRepository: ImageRepository) : Presenter<ApplyPhotoFilterViewHolderView>() {

    /**
     * A relay that remembers its latest value, so the subscriber reads the current model at each
     * emission; that value is null until init calls accept.
     */
    private val photoFilterModel = BehaviorRelay.create<PhotoFilterModel>()

    lateinit var activityLink: ReactiveActivityLink

    fun init(photoFilterModel: PhotoFilterModel, activityLink: ReactiveActivityLink) {
        this.activityLink = activityLink
        this.photoFilterModel.accept(photoFilterModel)
        subscribeToSelectedImage()
    }

    private fun subscribeToSelectedImage() {
        val selectedImageStream = imageRepository.selectedImageStream
            .filter { it.isPresent }
            .map { it.get() }

        // Ends the stream on Destroy, separately from disposal when the view unbinds.
        val flow = selectedImageStream.takeUntil(activityLink.lifecycle().filter{ it == ActivityLifecycle.Destroy })

        disposeOnUnbindView(flow
            .subscribeOn(BaseRxSchedulers.schedulerIoV2)
            .observeOn(BaseRxSchedulers.mainThreadSchedulerv2)
            .subscribe({ image ->
                // An image without a filter handle counts as having the "NORMAL" filter
                view().setSelectedFilter(
                    image.photoFilterHandle == photoFilterModel.value?.filterHandle
                            || StringUtils.isEmpty(image.photoFilterHandle) && photoFilterModel.value?.filterHandle == "NORMAL"
                )
                view().setSelectedImage(image)
            }, RxV2ErrorHandler()))

    }
}
