/*
 * A RelativeLayout that shows the gift-box screen, wiring together its binding, presenter,
 * transition animator and a layout helper. Construction inflates the binding; outside edit mode it
 * also builds the animator and presenter and waits for the first layout to size the envelope and
 * flap. Callers get the animator from doTransition and call start and stop, which go to the
 * presenter. The presenter is unbound when the view leaves the window.
 */
package com.jalmevel.android.ui.canvas.gift_box

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewTreeObserver
import android.widget.RelativeLayout
import androidx.compose.runtime.internal.StabilityInferred
import com.jalmevel.android.databinding.ScreenCanvasGiftBoxBinding
import com.jalmevel.android.ui.canvas.CanvasBus
import com.jalmevel.android.ui.canvas.add_image.CanvasAddImageLayoutHelper
import com.jalmevel.android.views.animations.TransitionAnimation

@StabilityInferred(parameters = 0)
class CanvasGiftBoxScreen @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr), CanvasGiftBoxView {

    private lateinit var binding: ScreenCanvasGiftBoxBinding
    private var transitionAnimator: CanvasGiftBoxTransitionAnimator? = null
    private var presenter: CanvasGiftBoxPresenter? = null
    private var layoutHelper: CanvasAddImageLayoutHelper? = null

    init {
        init()
    }

    private fun init() {
        initLayout()

        // In the layout editor only the inflated layout is shown, so animator, presenter and
        // helper all stay null.
        if (isInEditMode) return

        initTransitionAnimator()
        initPresenter()
        initLayoutHelper()
    }

    private fun initLayout() {
        binding = ScreenCanvasGiftBoxBinding.inflate(LayoutInflater.from(context), this, true)
    }

    private fun initLayoutHelper() {
        // Sizing waits for a layout pass because the root view has no width or height before one.
        viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                // Removing the listener first means the sizing runs only once.
                viewTreeObserver.removeOnGlobalLayoutListener(this)
                layoutHelper = CanvasAddImageLayoutHelper(rootView.width, rootView.height)
                initLayoutParams()
            }
        })
    }

    private fun initLayoutParams() {
        var layoutParams = binding.cvGiftBoxEnvelope.layoutParams
        // The envelope gets the helper's width and height; the flap gets only its width.
        layoutParams.width = layoutHelper!!.chooseSizeShadowWidth
        layoutParams.height = layoutHelper!!.chooseSizeShadowHeight
        binding.cvGiftBoxEnvelope.layoutParams = layoutParams
        layoutParams = binding.cvGiftBoxFlap.layoutParams
        layoutParams.width = layoutHelper!!.chooseSizeShadowWidth
        binding.cvGiftBoxFlap.layoutParams = layoutParams
    }

    private fun initPresenter() {
        val bus = CanvasBus.get()
        presenter = CanvasGiftBoxPresenter(bus)
        presenter!!.bindView(this)
    }

    private fun initTransitionAnimator() {
        val layout = binding.cvGiftBoxLayout
        transitionAnimator = CanvasGiftBoxTransitionAnimator(layout)
    }

    /**
     * Returns null only in edit mode, where no animator is built.
     */
    fun doTransition(): TransitionAnimation? {
        return transitionAnimator
    }

    override fun onDetachedFromWindow() {
        if (presenter != null) {
            presenter!!.unbindView(this)
        }
        super.onDetachedFromWindow()
    }

    fun start() {
        // Needs the presenter that init creates outside edit mode.
        presenter!!.init()
    }

    fun stop() {
        presenter!!.clearSubscriptions()
    }
}
