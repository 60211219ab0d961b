/*
 * Shows one template as a thumbnail tile and keeps it in step with the current order. bind fills
 * the views and pushes the template into templateSubject. subscribeToCurrentOrder, started in init
 * and again after unbind, combines that relay with the order stream and calls setSelected and
 * rotate when the order's template or orientation changes. rotate animates the tile between
 * landscape and portrait and reloads the matching thumbnail, and isAnimating blocks clicks until
 * the image animation ends. Missing thumbnails are fetched by downloadThumbnail, and every
 * subscription goes into the shared disposables container that unbind clears.
 */
package com.jalmevel.android.ui.controls.templates

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import com.jakewharton.rxrelay2.PublishRelay
import com.squareup.picasso.Picasso
import com.jalmevel.android.ApplicationController
import com.jalmevel.android.R
import com.jalmevel.android.network.DownloadManager
import com.jalmevel.android.network.save_file_params.TemplateThumbSaveFileParams
import com.jalmevel.android.objecttypes.products.GreetingCardOrder
import com.jalmevel.android.objecttypes.products.Order2
import com.jalmevel.android.objecttypes.products.PostcardOrder
import com.jalmevel.android.objecttypes.templates.Template
import com.jalmevel.android.repositories.legacy.OrderRepository
import com.jalmevel.android.repositories.TemplatesRepository
import com.jalmevel.android.repositories.data.TemplateItemHolder
import com.jalmevel.android.ui.base.reactive.ActivityLifecycle
import com.jalmevel.android.ui.base.reactive.ReactiveActivityLink
import com.jalmevel.android.ui.controls.ControlsBus
import com.jalmevel.android.ui.controls.ControlsEvent
import com.jalmevel.android.utils.DisplayUtils
import com.jalmevel.android.utils.ImageUtils
import com.jalmevel.android.utils.rx.BaseRxSchedulers
import com.jalmevel.android.utils.rx.RxV2ErrorHandler
import com.jalmevel.android.views.CircleProgressBar
import com.jalmevel.android.views.animations.StillDownloadingAnimator
import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Action
import io.reactivex.functions.BiFunction
import io.reactivex.functions.Consumer
import java.io.File
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import timber.log.Timber
import dagger.hilt.EntryPoint
import dagger.hilt.EntryPoints
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

class TemplateViewHolder(itemView: View, activityLink: ReactiveActivityLink) : TemplateItemBaseViewHolder(itemView, activityLink) {

    /** The application component's members injection for this TemplateViewHolder. */
    @EntryPoint
    @InstallIn(SingletonComponent::class)
    interface Injector {
        fun inject(holder: TemplateViewHolder)
    }
    /**
     * Set true by rotate and back to false when the image animation ends or is cancelled; while
     * true the click listener ignores taps.
     */
    private var isAnimating = false
    /**
     * Orientation the tile currently shows. bind sets it directly without animating, so a later
     * rotate call from the order subscription only animates when the order's orientation differs
     * from what bind applied.
     */
    private var isLandscape = false
    /**
     * True when the current order's template uuid equals this tile's; a click then asks for a
     * rotation instead of a template switch.
     */
    private var isSelected = false
    lateinit var template: Template
    private val disposables = CompositeDisposable()
    /**
     * A PublishRelay keeps no value, so a subscription made after an accept misses that template.
     * After unbind resubscribes, the combined stream stays silent until the next bind accepts
     * again.
     */
    private val templateSubject = PublishRelay.create<Template>()

    @Inject
    lateinit var controlsBus: ControlsBus

    @Inject
    lateinit var orderRepository: OrderRepository

    @Inject
    lateinit var templatesRepository: TemplatesRepository


    init {
        // Injection has to come before subscribeToCurrentOrder, which reads the lateinit
        // orderRepository and would throw if it were not yet set.
        EntryPoints.get(ApplicationController.getInstance(), Injector::class.java).inject(this)
        subscribeToCurrentOrder()
    }

    override fun bind(item: TemplateItemHolder, isLandscape: Boolean, hasComponentEnabled: Boolean, hasFreeTrialFlowEnabled: Boolean, isPremiumUser: Boolean) {
        template = item.template
        this.isLandscape = isLandscape
        // The combined order subscription reacts to this on the main-thread scheduler, so
        // selection and rotation updates land after bind has already laid out the views below.
        templateSubject.accept(item.template)
        
        itemView.findViewById<TextView>(R.id.template_title).text = template.name

        val file = getImageFile(template, isLandscape)

        // Portrait tiles are shrunk and turned: portrait gives scale 0.75 and rotation -90,
        // landscape gives scale 1 and rotation 0. rotate animates between exactly these two
        // states.
        val mirrorExtra = 0.75f
        val margin       = if (isLandscape) 1f else mirrorExtra
        val rotation       = if (isLandscape) 0f else -90f

        itemView.findViewById<ImageView>(R.id.template_image).rotation = rotation
        itemView.findViewById<ImageView>(R.id.template_image).scaleX = margin
        itemView.findViewById<ImageView>(R.id.template_image).scaleY = margin

        itemView.findViewById<LinearLayout>(R.id.template_selected).rotation = rotation
        itemView.findViewById<LinearLayout>(R.id.template_selected).scaleX = margin
        itemView.findViewById<LinearLayout>(R.id.template_selected).scaleY = margin

        itemView.findViewById<RelativeLayout>(R.id.template_lock_view).rotation = rotation
        itemView.findViewById<RelativeLayout>(R.id.template_lock_view).scaleX = margin
        itemView.findViewById<RelativeLayout>(R.id.template_lock_view).scaleY = margin

        // Same three conditions as the padlock's first two cases: a premium template, no
        // free-trial flow and a user who is not premium.
        itemView.findViewById<View>(R.id.view_premium_badge).visibility = if (template.isPremium() && !hasFreeTrialFlowEnabled && !isPremiumUser) View.VISIBLE else View.GONE

        setPremiumPadlock(hasComponentEnabled, hasFreeTrialFlowEnabled, isPremiumUser)

        // The lock icon gets the opposite sign to the other views (90 in portrait). rotate keeps
        // this by turning it by -rotateBy.
        itemView.findViewById<ImageView>(R.id.template_lock).rotation = if (isLandscape) 0f else 90f

        Timber.d("Template image path: ${file.path}")

        // A thumbnail already on disk is loaded at once, resized to 107 by 80 dp. Otherwise
        // downloadThumbnail fetches it and loads it into the same view when it arrives.
        if (ImageUtils.isImageThere(file.path)) {
            Picasso.get().load(file)
                    .rotate(if (isLandscape) 0f else 90f)
                    .resize(DisplayUtils.convertDpToPixel(107), DisplayUtils.convertDpToPixel(80))
                    .into(itemView.findViewById<ImageView>(R.id.template_image))
        } else {
            downloadThumbnail(template)
        }
        itemView.findViewById<ImageView>(R.id.template_rotate).setImageResource(if (this.isLandscape) R.drawable.ic_rotate_right_teal_48dp else R.drawable.ic_rotate_left_teal_48dp)

        itemView.setOnClickListener {
            // Taps during a rotation are dropped so a second event cannot be posted while the tile
            // is mid-turn.
            if(!isAnimating) {
                if (template.isFullImageDownloaded) {
                    if (isSelected) {
                        // 42: rotate the selected template
                        controlsBus.post(ControlsEvent(42, !isLandscape))
                    } else {
                        // 622: switch to this template
                        controlsBus.post(ControlsEvent(622, template))
                    }
                } else {
                    // A template whose full image is not yet downloaded only shows the hint; no
                    // event is posted.
                    showDownloadingHint()
                }
            }
        }
    }

    /**
     * Disposes every subscription this holder added, including the current-order one, then
     * subscribes to the current order again so the next bind is still followed.
     */
    override fun unbind() {
        // clear, unlike dispose, leaves the container usable, which the resubscribe on the next
        // line relies on.
        disposables.clear()
        subscribeToCurrentOrder()
    }

    override fun rotate(isLandscape: Boolean) {
        // An unchanged orientation returns without doing anything, so repeated order emissions do
        // not restart the animation. Example: going from portrait to landscape gives margin 1 and
        // rotateBy 90, taking the image from -90 to 0 and its scale from 0.75 to 1.
        if(this.isLandscape != isLandscape) {
            isAnimating = true
            this.isLandscape = isLandscape

            val mirrorExtra = 0.75f
            val margin = if (isLandscape) 1f else mirrorExtra
            val rotateBy = if (isLandscape) 90f else -90f
            itemView.findViewById<ImageView>(R.id.template_image).apply {
                // Transient state marks the view as mid-animation, so a RecyclerView will not
                // recycle it until the listener clears the flag.
                this.setHasTransientState(true)
            }
            itemView.findViewById<ImageView>(R.id.template_image)
                    .animate()
                    .scaleX(margin)
                    .scaleY(margin)
                    .rotationBy(rotateBy)
                    .setDuration(ROTATION_DURATION.toLong())
                    .setListener(object : AnimatorListenerAdapter() {
                        // The end and cancel callbacks both clear the transient state and
                        // isAnimating; otherwise a cancelled animation would leave clicks blocked.
                        override fun onAnimationEnd(animation: Animator) {
                            itemView.findViewById<ImageView>(R.id.template_image).apply {
                                this.setHasTransientState(false)
                            }
                            isAnimating = false
                        }

                        override fun onAnimationCancel(animation: Animator) {
                            itemView.findViewById<ImageView>(R.id.template_image).apply {
                                this.setHasTransientState(false)
                            }
                            isAnimating = false
                        }
                    })

            // Only the image animation has a listener. These three run for the same duration, so
            // they finish together with it.
            itemView.findViewById<LinearLayout>(R.id.template_selected).animate().rotationBy(rotateBy).setDuration(ROTATION_DURATION.toLong()).scaleX(margin).scaleY(margin)
            itemView.findViewById<RelativeLayout>(R.id.template_lock_view).animate().rotationBy(rotateBy).setDuration(ROTATION_DURATION.toLong()).scaleX(margin).scaleY(margin)
            // The lock icon turns the other way and returns to scale 1. In the
            // portrait-to-landscape example it goes from 90 to 0.
            itemView.findViewById<ImageView>(R.id.template_lock).animate().rotationBy(-rotateBy).setDuration(ROTATION_DURATION.toLong()).scaleX(1f).scaleY(1f)

            itemView.findViewById<ImageView>(R.id.template_rotate)
                    .setImageResource(if (this.isLandscape) R.drawable.ic_rotate_right_teal_48dp else R.drawable.ic_rotate_left_teal_48dp)

            // The thumbnail file depends on orientation, so the other image is loaded, rotated 90
            // in portrait as in bind.
            val file = getImageFile(template, this.isLandscape)
            Picasso.get().load(file)
                    .rotate(if (this.isLandscape) 0f else 90f)
                    .resize(DisplayUtils.convertDpToPixel(107), DisplayUtils.convertDpToPixel(80))
                    .into(itemView.findViewById<ImageView>(R.id.template_image))

        }
    }

    private fun getImageFile(template: Template, isLandscape: Boolean): File {
        val postfix = if (isLandscape) "landscape.png" else "portrait.png"
        // For example, a landscape tile resolves to
        // <filesDir>/templates/gc/<uuid>/thumb/landscape.png.
        return File("${itemView.context.filesDir.absolutePath}${File.separator}templates${File.separator}gc${File.separator}${template.uuid}${File.separator}thumb${File.separator}$postfix")
    }

    private fun setPremiumPadlock(componentEnabled: Boolean, freeTrialFlowEnabled: Boolean, isPremiumUser: Boolean) {
        // Case one: a premium template shown to a user without free trial or premium, with the
        // component disabled, gets the closed padlock. Case two: the same but with the component
        // enabled gets the opened padlock. Any other combination hides the icon.
        if (template.isPremium() && !freeTrialFlowEnabled && !isPremiumUser && !componentEnabled) {
            itemView.findViewById<ImageView>(R.id.template_lock).setImageResource(R.drawable.ic_icon_premium_padlock_closed)
            itemView.findViewById<ImageView>(R.id.template_lock).visibility = View.VISIBLE
        } else if (template.isPremium() && !freeTrialFlowEnabled && !isPremiumUser) {
            itemView.findViewById<ImageView>(R.id.template_lock).setImageResource(R.drawable.ic_icon_premium_padlock_opened)
            itemView.findViewById<ImageView>(R.id.template_lock).visibility = View.VISIBLE
        } else  {
            itemView.findViewById<ImageView>(R.id.template_lock).visibility = View.GONE
        }
    }

    private fun downloadThumbnail(template: Template?) {
        if (template == null) return
        // The download runs on the IO scheduler and the load on the main thread. The disposable
        // sits in disposables, so unbind cancels a pending download.
        disposables.add(
                templatesRepository
                        .downloadNowSaveThenUnzipFile(TemplateThumbSaveFileParams(template))
                        .subscribeOn(BaseRxSchedulers.getSchedulerIoV2())
                        .observeOn(BaseRxSchedulers.getMainThreadSchedulerv2())
                        .subscribe(object : Consumer<TemplateThumbSaveFileParams> {
                            // isLandscape is read when the download completes rather than when it
                            // started, so a rotation made in the meantime picks the right file.
                            override fun accept(t: TemplateThumbSaveFileParams) {
                                Picasso.get().load(getImageFile(template, isLandscape))
                                        .rotate(if (isLandscape) 0f else 90f)
                                        .resize(DisplayUtils.convertDpToPixel(107), DisplayUtils.convertDpToPixel(80))
                                        .into(itemView.findViewById<ImageView>(R.id.template_image))
                            }

                        }, RxV2ErrorHandler()))

    }

    private fun setSelected(isSelected: Boolean) {
        // Each view is checked for null before use, so layouts without one of these views are
        // skipped instead of crashing.
        if (null != itemView.findViewById<LinearLayout>(R.id.template_selected)) {
            itemView.findViewById<LinearLayout>(R.id.template_selected).isSelected = isSelected
            itemView.findViewById<LinearLayout>(R.id.template_selected).visibility = if (isSelected) View.VISIBLE else View.INVISIBLE
        }
        if (null != itemView.findViewById<ImageView>(R.id.template_rotate)) {
            itemView.findViewById<ImageView>(R.id.template_rotate).visibility = if (isSelected) View.VISIBLE else View.INVISIBLE
        }
        if (null != itemView.findViewById<ImageView>(R.id.template_image)) {
            itemView.findViewById<ImageView>(R.id.template_image).isSelected = isSelected
        }
        this.isSelected = isSelected
        // Selection scales the whole tile to 1.15 over 300 ms, while deselection snaps straight
        // back to 1 without animating.
        if(isSelected) {
            itemView.animate().scaleX(1.15f).scaleY(1.15f).duration = 300
        } else {
            itemView.scaleX = 1f
            itemView.scaleY = 1f
        }
    }

    private fun showDownloadingHint() {

        // The text depends on orientation: "Downloading..." in landscape, "Wait..." in portrait.
        itemView.findViewById<TextView>(R.id.template_downloading_text).text = if (isLandscape) "Downloading..." else "Wait..."
        // A fresh animator is built on every call, on the shared text and progress views.
        val stillDownloadingAnimator = StillDownloadingAnimator(itemView.findViewById<TextView>(R.id.template_downloading_text), itemView.findViewById<CircleProgressBar>(R.id.template_progress))
        stillDownloadingAnimator.animate()
    }

    private fun subscribeToCurrentOrder() {
        // combineLatest emits only after both the relay and the order stream have produced a
        // value, then again on every new value from either one.
        disposables.add(Flowable.combineLatest(templateSubject.hide().toFlowable(BackpressureStrategy.LATEST),
                orderRepository.currentOrderStreamRefactored,
                BiFunction<Template, Order2, Pair<Template, Order2>> { rotate, order -> Pair(rotate, order) })
                .subscribeOn(BaseRxSchedulers.getSchedulerIoV2())
                .observeOn(BaseRxSchedulers.getMainThreadSchedulerv2())
                .takeUntil(activityLink.lifecycle().filter { lifecycleEvent -> lifecycleEvent === ActivityLifecycle.Destroy })
                .subscribe({ pair ->
                    var isSelectedTmp = false
                    // An order whose productType is "GC" is read as a GreetingCardOrder. Every
                    // other product type is cast to PostcardOrder and read through its
                    // firstProduct.
                    var isLandscapeTmp = false
                    if (pair.second.productType == "GC") {
                        isSelectedTmp = (pair.second as GreetingCardOrder).baseCard.templateUuid == pair.first.uuid
                        isLandscapeTmp = (pair.second as GreetingCardOrder).baseCard.isLandscape
                    } else {
                        isSelectedTmp = (pair.second as PostcardOrder).firstProduct.templateUuid == pair.first.uuid
                        isLandscapeTmp = (pair.second as PostcardOrder).firstProduct.isLandscape
                    }

                    // setSelected is only called on a change, so the 1.15 scale animation is not
                    // replayed on every order emission.
                    if(isSelected != isSelectedTmp) {
                        setSelected(isSelectedTmp)
                        isSelected = isSelectedTmp
                    }
                    // Called on every emission; rotate itself returns early when the orientation
                    // already matches.
                    rotate(isLandscapeTmp)

                }, RxV2ErrorHandler()))
    }

    private fun subscribeToDownloadProgress() {
        // For each bound template, the progress bar is hidden if the full image is downloaded and
        // shown otherwise. Only templates still downloading go on to the progress stream, which is
        // sampled every 100 ms to limit UI updates. On completion the bar is set to 100.
        disposables.add(templateSubject.hide()
                .toFlowable(BackpressureStrategy.LATEST)
                .observeOn(BaseRxSchedulers.getMainThreadSchedulerv2())
                .doOnNext { template1 -> itemView.findViewById<CircleProgressBar>(R.id.template_progress).visibility = if (template1.isFullImageDownloaded) View.GONE else View.VISIBLE }
                .filter { template1 -> !template1.isFullImageDownloaded }
                .observeOn(BaseRxSchedulers.getSchedulerIoV2())
                .flatMap { (uuid) -> DownloadManager.get().getDownloadProgress(uuid.orEmpty()) }
                .sample(100, TimeUnit.MILLISECONDS)
                .observeOn(BaseRxSchedulers.getMainThreadSchedulerv2())
                .takeUntil(activityLink.lifecycle().filter { lifecycleEvent -> lifecycleEvent === ActivityLifecycle.Destroy })
                .subscribe(Consumer<Float> { aFloat -> itemView.findViewById<CircleProgressBar>(R.id.template_progress).progress = aFloat }
                        , Consumer<Throwable> { RxV2ErrorHandler() }
                        , Action { itemView.findViewById<CircleProgressBar>(R.id.template_progress).progress = (100).toFloat() }))
    }
    
    companion object {
        /**
         * Passed to setDuration, so it is in milliseconds, and every view in rotate shares it.
         */
        private const val ROTATION_DURATION = 400
    }
}
