/*
 * Hosts an editable gift-box note card and keeps the typed text within a fixed number of lines.
 * The constructor injects the repository through a Hilt entry point, inflates the binding, creates
 * the transition animator and the presenter, and binds itself as the presenter's view. Sizing
 * waits for the first global layout in which the text field has a nonzero measured width. Each
 * edit is copied into a hidden auto-sizing TextView, and the size that view picks is applied back
 * to the visible field. An edit that pushes the field past the line limit is reverted to the last
 * accepted text. start and stop forward to the presenter, and the presenter is unbound on detach.
 */
package com.jalmevel.android.ui.canvas.gift_box.add_note

import android.content.Context
import android.graphics.Typeface
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.ViewTreeObserver
import android.view.inputmethod.InputMethodManager
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.core.widget.TextViewCompat

import com.jalmevel.android.ApplicationController
import com.jalmevel.android.databinding.ScreenCanvasGiftBoxNoteBinding
import com.jalmevel.android.graphics.TextSizeHelper
import com.jalmevel.android.repositories.CanvasRepository
import com.jalmevel.android.ui.canvas.CanvasBus
import com.jalmevel.android.ui.canvas.add_image.CanvasAddImageLayoutHelper
import com.jalmevel.android.utils.StringUtils
import com.jalmevel.android.views.animations.TransitionAnimation

import javax.inject.Inject
import dagger.hilt.EntryPoint
import dagger.hilt.EntryPoints
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

class CanvasGiftBoxNoteScreen @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr), CanvasGiftBoxNoteView, TextWatcher {

    /** The application component's members injection for this CanvasGiftBoxNoteScreen. */
    @EntryPoint
    @InstallIn(SingletonComponent::class)
    interface Injector {
        fun inject(screen: CanvasGiftBoxNoteScreen)
    }

    /**
     * Filled by Injector.inject before initPresenter reads it; reading it earlier would throw
     * because it is lateinit.
     */
    @Inject
    lateinit var canvasRepository: CanvasRepository

    /**
     * Set while afterTextChanged writes the old text back, so the nested watcher callbacks return
     * at once instead of running the limit check again.
     */
    private var isCodeEditingMessage = false

    private lateinit var binding: ScreenCanvasGiftBoxNoteBinding
    private var layoutHelper: CanvasAddImageLayoutHelper? = null
    private var presenter: CanvasGiftBoxNotePresenter? = null
    private var transitionAnimator: CanvasGiftBoxNoteTransitionAnimator? = null
    /**
     * Last text accepted within the line limit; it is restored when an edit pushes the field past
     * maxLinesCount.
     */
    private var previousText = ""
    /**
     * Stays 10 until initField replaces it with the capacity computed for the measured field.
     */
    private var maxLinesCount = 10

    companion object {
        /**
         * Values in dp; initField converts them to pixels and also uses them as the auto-size
         * bounds.
         */
        private const val FONT_MIN_SIZE = 11f
        private const val FONT_DEFAULT_SIZE = 15f
    }

    init {
        // Must run first, because init() builds the presenter from canvasRepository.
        EntryPoints.get(ApplicationController.getInstance(), Injector::class.java).inject(this)
        init()
    }

    /**
     * Divides a pixel size by the display density, e.g. 45 px at density 3.0 gives 15.
     */
    private fun autosizeText(size: Float): Float {
        return size / resources.displayMetrics.density
    }

    /**
     * The binding must exist before the animator takes its root; the layout listener is registered
     * last.
     */
    private fun init() {
        initLayout()
        initTransitionAnimator()
        initPresenter()
        initLayoutHelper()
    }

    /**
     * Runs once, from the layout listener, after the field has a measured size.
     */
    private fun initField() {
        // the hidden resize helper mirrors the size of the visible text field
        val resizeLp = binding.textResizeHelper.layoutParams
        resizeLp.width = binding.cvGiftBoxNoteTextField.measuredWidth
        resizeLp.height = binding.cvGiftBoxNoteTextField.measuredHeight
        binding.textResizeHelper.layoutParams = resizeLp

        // At density 2.0 these become 22 px and 30 px.
        val minSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, FONT_MIN_SIZE, resources.displayMetrics)
        val defaultSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, FONT_DEFAULT_SIZE, resources.displayMetrics)
        val typeface = Typeface.createFromAsset(context.assets, "fonts/Montserrat-Light.otf")

        val http = TextSizeHelper.newBuilder()
            .width(binding.cvGiftBoxNoteTextField.measuredWidth)
            .height(binding.cvGiftBoxNoteTextField.measuredHeight)
            .typeface(typeface)
            .padding(0)
            .build()
        // Number of lines the field's measured box can hold at the minimum font size; it becomes
        // the cap for both text views.
        maxLinesCount = http.getMaxLinesNew(minSize, false)

        binding.textResizeHelper.maxLines = maxLinesCount
        binding.textResizeHelper.typeface = typeface
        binding.textResizeHelper.textSize = defaultSize
        // The helper shrinks its text uniformly from 15 dp down to 11 dp in 1 dp steps to fit its
        // box, which copies the field's size.
        TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(binding.textResizeHelper, FONT_MIN_SIZE.toInt(), FONT_DEFAULT_SIZE.toInt(), 1, TypedValue.COMPLEX_UNIT_DIP)

        binding.cvGiftBoxNoteTextField.maxLines = maxLinesCount
        binding.cvGiftBoxNoteTextField.typeface = typeface
        // The helper's textSize is read in pixels and divided by density before it is set on the
        // field.
        binding.cvGiftBoxNoteTextField.textSize = autosizeText(binding.textResizeHelper.textSize)
        // Attached only now, so edits are checked against the computed maxLinesCount rather than
        // the initial 10.
        binding.cvGiftBoxNoteTextField.addTextChangedListener(this)
    }

    private fun initLayout() {
        binding = ScreenCanvasGiftBoxNoteBinding.inflate(LayoutInflater.from(context), this, true)
    }

    private fun initLayoutHelper() {
        viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            // wait until the textField is measured
            override fun onGlobalLayout() {
                // Layout passes in which the field has no width yet are skipped, and the listener
                // stays registered.
                if (binding.cvGiftBoxNoteTextField.measuredWidth == 0) {
                    return
                }
                // Removed before sizing, so initField and the listener attachment happen only
                // once.
                viewTreeObserver.removeOnGlobalLayoutListener(this)

                layoutHelper = CanvasAddImageLayoutHelper(rootView.width, rootView.height)
                layoutHelper!!.setIsLandscape(false)

                initLayoutParams()
                initField()
            }
        })
    }

    private fun initLayoutParams() {
        val cardLp = binding.cvGiftBoxNote.layoutParams
        cardLp.width = layoutHelper!!.chooseSizeShadowWidth
        cardLp.height = layoutHelper!!.chooseSizeShadowHeight
        binding.cvGiftBoxNote.layoutParams = cardLp
    }

    private fun initPresenter() {
        presenter = CanvasGiftBoxNotePresenter(
            canvasRepository,
            CanvasBus.get()
        )
        presenter!!.bindView(this)
    }

    private fun initTransitionAnimator() {
        transitionAnimator = CanvasGiftBoxNoteTransitionAnimator(binding.getRoot())
    }

    override fun afterTextChanged(s: Editable) {
        if (isCodeEditingMessage) return

        if (s.length > 0)
            binding.cvGiftBoxNoteTextField.textSize = autosizeText(binding.textResizeHelper.textSize)

        // With maxLinesCount 6, a keystroke that wraps onto a 7th line without shortening the text
        // restores previousText and puts the cursor at its end. A deletion that still leaves 7
        // lines is accepted.
        if (binding.cvGiftBoxNoteTextField.lineCount > maxLinesCount && s.toString().length >= previousText.length) {
            isCodeEditingMessage = true
            binding.cvGiftBoxNoteTextField.setText(previousText)
            binding.cvGiftBoxNoteTextField.setSelection(previousText.length)
            // Keeps the helper in step with the restored text.
            binding.textResizeHelper.setText(previousText)
            isCodeEditingMessage = false
        } else {
            // Accepted edit: the helper mirrors it and it becomes the new fallback.
            binding.textResizeHelper.setText(binding.cvGiftBoxNoteTextField.text)
            previousText = s.toString()
        }
    }

    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

    }

    fun doTransition(): TransitionAnimation? {
        return transitionAnimator
    }

    override fun onDetachedFromWindow() {
        if (presenter != null) {
            presenter!!.unbindView(this)
        }
        super.onDetachedFromWindow()
    }

    /**
     * Runs before afterTextChanged, so the helper already holds the new text when afterTextChanged
     * reads its textSize.
     */
    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        if (isCodeEditingMessage) return

        // Empty text is skipped here; the else-branch of afterTextChanged still copies it to the
        // helper.
        if (!StringUtils.isEmpty(s.toString())) {
            binding.textResizeHelper.setText(s, TextView.BufferType.EDITABLE)
        }
    }

    /**
     * The setText call passes through this view's own text watcher. The cursor is placed at the
     * end of the text, and the keyboard is toggled after focus is requested.
     */
    override fun setGiftBoxMessage(message: String) {
        binding.cvGiftBoxNoteTextField.setText(message)
        binding.cvGiftBoxNoteTextField.setSelection(binding.cvGiftBoxNoteTextField.text?.length ?: 0)
        binding.cvGiftBoxNoteTextField.requestFocus()

        val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY)
    }

    fun start() {
        // The presenter is created in the constructor, so it is non-null here.
        presenter!!.init()
    }

    fun stop() {
        // Hands the field's current text to the presenter.
        presenter!!.onStop(binding.cvGiftBoxNoteTextField.text.toString())
    }
}
