/*
 * Backs a RecyclerView of photo-filter previews for the image currently selected in
 * ImageRepository. A subscription started at construction delivers each selected image on the main
 * thread. When the image's uuid changes, the adapter rewrites the image uri and selection flag on
 * every PhotoFilterModel and redraws all rows. Tapping a row posts an ApplyPhotoFilterEvent on the
 * injected bus and moves the selection to that filter. Callers assign photoFilterModels and call
 * clearDisposables to end the subscription.
 */
package com.jalmevel.android.ui.controls.photoFilters

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.leanplum.Leanplum
import com.jalmevel.android.ApplicationController
import com.jalmevel.android.R
import com.jalmevel.android.network.entities.responses.photofilters.PhotoFilterModel
import com.jalmevel.android.objecttypes.TNImage
import com.jalmevel.android.repositories.ImageRepository
import com.jalmevel.android.ui.base.reactive.ActivityLifecycle
import com.jalmevel.android.ui.base.reactive.ReactiveActivityLink
import com.jalmevel.android.utils.TnPhotoFilterProvider
import com.jalmevel.android.utils.rx.BaseRxSchedulers
import com.jalmevel.android.utils.rx.RxV2ErrorHandler
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject
import dagger.hilt.EntryPoint
import dagger.hilt.EntryPoints
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

class ApplyPhotoFilterAdapter(context :Context, val activityLink :ReactiveActivityLink) :
    RecyclerView.Adapter<ApplyPhotoFilterViewHolder> () {

    /** The application component's members injection for this ApplyPhotoFilterAdapter. */
    @EntryPoint
    @InstallIn(SingletonComponent::class)
    interface Injector {
        fun inject(adapter: ApplyPhotoFilterAdapter)
    }

    @Inject
    lateinit var applyPhotoFilterEventBus :ApplyPhotoFilterEventBus
    @Inject
    lateinit var imageRepository : ImageRepository
    @Inject
    lateinit var tnPhotoFilterProvider : TnPhotoFilterProvider

    private var currentTnImage: TNImage? = null
    private val compositeDisposable = CompositeDisposable()

    /**
     * Rows shown by the adapter; each model is changed in place to hold the selected image uri,
     * the cached filtered bitmap and the selection flag.
     */
    var photoFilterModels = listOf<PhotoFilterModel>()
    set(value) {
        field = value
        // The new models are pointed at the image already selected, if any, since the stream
        // may not emit it again.
        if (value.isNotEmpty()) updatePhotoFilterModels()
        // Clearing the image after the refresh makes setCurrentTnImage treat the next emitted
        // image as new, even if its uuid is unchanged.
        currentTnImage = null
    }

    init {
        // Injection has to run before subscribing, because subscribeToSelectedImage reads
        // imageRepository.
        EntryPoints.get(ApplicationController.getInstance(), Injector::class.java).inject(this)
        subscribeToSelectedImage()
    }

    /**
     * Shared by every view holder; notifyDataSetChanged rebinds all rows so the previously
     * selected tile loses its highlight and scale.
     */
    private val applyPhotoFilterViewHolderListener = object : ApplyPhotoFilterViewHolderListener {
        override fun onClick(photoFilterModel: PhotoFilterModel) {
            applyPhotoFilterEventBus.post(ApplyPhotoFilterEvent(APPLY_PHOTO_FILTER_EVENT_CODE, photoFilterModel))
            Leanplum.track("Add photo filter")

            for (pfModel in photoFilterModels) {
                val isPhotoFilterSelected = pfModel.filterHandle == photoFilterModel.filterHandle
                pfModel.isPhotoFilterSelected = isPhotoFilterSelected
            }
            notifyDataSetChanged()
        }
    }

    private fun resetPhotoFilterModels(noSelectedItem :Boolean) {
        for (pfModel in photoFilterModels) {
            // The only caller, updatePhotoFilterModels, checks currentTnImage for null first,
            // which is what keeps these !! from failing.
            pfModel.newSelectedImageUri = currentTnImage!!.uri
            // Dropping the cached bitmap makes bind reload and refilter the image even when the
            // uri matches the last one.
            pfModel.selectedImageBitmap = null
            // Example: with noSelectedItem false and an image whose handle is H, only the model
            // with handle H is marked; with noSelectedItem true every flag is cleared.
            pfModel.isPhotoFilterSelected = !noSelectedItem &&  pfModel.filterHandle == currentTnImage!!.getPhotoFilterHandle()
        }
    }

    private fun setCurrentTnImage(newTnImage: TNImage) {
        val lastUUid: String? = if (currentTnImage != null) currentTnImage!!.uuid else null
        currentTnImage = newTnImage
        // Only refresh the previews when a different image has been selected
        if (photoFilterModels.isNotEmpty() && (currentTnImage!!.uuid != lastUUid || lastUUid == null)) {
            updatePhotoFilterModels()
        }
    }

    private fun subscribeToSelectedImage() {
        val imageObs = imageRepository.getSelectedImageStream()
            .filter { it.isPresent }
            .map { it.get() }
            .takeUntil(activityLink.lifecycle().filter { it === ActivityLifecycle.Destroy })

        val disposable = imageObs.subscribeOn(BaseRxSchedulers.getSchedulerIoV2())
            .observeOn(BaseRxSchedulers.getMainThreadSchedulerv2())
            .subscribe(
                { newTnImage -> setCurrentTnImage(newTnImage) },
                RxV2ErrorHandler()
            )
        compositeDisposable.add(disposable)
    }

    private fun updatePhotoFilterModels() {
        if (currentTnImage != null) {
            // Without a filter of its own the image shows the "NORMAL" filter as selected
            if (currentTnImage!!.photoFilterHandle.isNullOrEmpty() || currentTnImage!!.photoFilterHandle == "NORMAL") {
                resetPhotoFilterModels(true)
                // first throws if no model has the handle NORMAL, so the list must contain one.
                photoFilterModels.first { it.filterHandle == "NORMAL" }.isPhotoFilterSelected = true
            } else {
                resetPhotoFilterModels(false)
            }
            notifyDataSetChanged()
        }
    }

    fun clearDisposables() {
        compositeDisposable.dispose()
        compositeDisposable.clear()
    }

    override fun getItemCount(): Int {
        return photoFilterModels.size
    }

    override fun onBindViewHolder(applyPhotoFilterViewHolder: ApplyPhotoFilterViewHolder, position: Int) {
        applyPhotoFilterViewHolder.bind(photoFilterModels[position], applyPhotoFilterViewHolderListener)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ApplyPhotoFilterViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.filter_rv_item, parent, false)
        return ApplyPhotoFilterViewHolder(view, tnPhotoFilterProvider)
    }
}
