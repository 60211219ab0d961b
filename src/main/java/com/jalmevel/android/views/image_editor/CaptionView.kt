/*
 * Lays out one caption slot of a template: an optional picture and a single-line text field, each
 * placed from fractional viewport coordinates scaled by the slot's pixel width and height.
 * setCaptionTemplate has to run first, because it stores the params, takes the index and adds the
 * children; before that params is null and the field is not in the layout. Text flows back two
 * ways: the params getter copies the field's current text on every read, and losing focus copies
 * it and reports the params to the OnCaptionListener. IME go, done and next actions report only
 * the index, so the listener chooses the next field.
 */
package com.jalmevel.android.views.image_editor

import android.content.Context
import android.graphics.Color
import android.graphics.Rect
import android.graphics.Typeface
import android.os.Handler
import android.text.InputFilter
import android.text.InputType
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import com.squareup.picasso.Picasso
import com.jalmevel.android.ApplicationController
import com.jalmevel.android.utils.FontManager
import com.jalmevel.android.utils.KeyboardUtils

class CaptionView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0)
    : FrameLayout(context, attrs, defStyle) {

    private val image: ImageView = ImageView(context)
    private val caption: EditText = EditText(ApplicationController.appContext)

    /**
     * Taken from the params by setCaptionTemplate; stays -1 until then and is the value handed to
     * the editor action listener.
     */
    var index: Int = -1
        private set

    private var listener: OnCaptionListener? = null
    private var editorActionListener: OnCaptionViewEditorActionListener? = null

    private var mParams: CaptionViewParams? = null

    // Bounds of the caption text field inside this view
    val rect = Rect()

    /**
     * Reading this writes the field's current text into the stored params, so the returned object
     * matches the screen; null before setCaptionTemplate.
     */
    val params: CaptionViewParams?
        get() {
            mParams?.text = caption.text.toString()
            return mParams
        }

    /**
     * Carries both viewport groups, the text style and the pixel size that the fractional
     * viewports are scaled by; text is the field this view updates.
     */
    data class CaptionViewParams(val index: Int, val templateUuid: String, val isImageRequired: Boolean,
                                 val imageViewPortUiData: ViewPortGroupUiData, val textViewPortUiData: ViewPortGroupUiData,
                                 val textColor: String, val textFont: String, val textSize: Float,
                                 var width: Int, var height: Int, var isLandscape: Boolean,
                                 var text: String?)

    interface OnCaptionListener {
        fun onCaptionChanged(params: CaptionViewParams)
    }

    interface OnCaptionViewEditorActionListener {
        fun onEditorAction(index: Int)
    }

    /**
     * Takes the first viewport of the landscape or portrait list and throws IllegalStateException
     * when the group is null or that list is empty, so a malformed template fails inside
     * setCaptionTemplate.
     */
    private fun getViewportSpec(viewportGroup: ViewPortGroupUiData?, isLandscape: Boolean): ViewPortUiData {
        if (viewportGroup == null) {
            throw IllegalStateException("ViewportGroup is required")
        }

        val viewports = if (isLandscape) {
            viewportGroup.landscape
        } else {
            viewportGroup.portrait
        }

        return if (viewports.isNotEmpty()) {
            viewports[0]
        } else {
            throw IllegalStateException("ViewportGroup can't be empty")
        }
    }

    /**
     * The frame starts invisible until setCaptionsVisible shows it, and it can take key focus but
     * not touch focus and ignores clicks, which leaves touch focus to the text field.
     */
    private fun initFrameLayout() {
        val params = FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        params.setMargins(0, 0, 0, 0)
        this.layoutParams = params

        this.visibility = View.INVISIBLE
        isFocusable = true
        isFocusableInTouchMode = false
        isClickable = false
    }

    private fun initEditText(captionParams: CaptionViewParams) {
        val viewport = getViewportSpec(captionParams.textViewPortUiData, captionParams.isLandscape)
        // Viewport values are fractions of the slot: with left 0.25, right 0.75 and width 800 the
        // field is 400 px wide with a 200 px left margin, and with top 0.5, bottom 1.0 and height
        // 600 it is 300 px tall with a 300 px top margin.
        val tagWidth = ((viewport.right - viewport.left) * captionParams.width).toInt()
        val tagHeight = ((viewport.bottom - viewport.top) * captionParams.height).toInt()
        val leftMargin = (viewport.left * captionParams.width).toInt()
        val topMargin = (viewport.top * captionParams.height).toInt()

        // Kept in this view's coordinates, with right and bottom equal to margin plus size.
        rect.set(leftMargin, topMargin, leftMargin + tagWidth, topMargin + tagHeight)

        val params = FrameLayout.LayoutParams(tagWidth, tagHeight)
        params.setMargins(leftMargin, topMargin, 0, 0)
        caption.layoutParams = params
        caption.setPadding(0, 0, 0, 0)
        caption.gravity = Gravity.CENTER
        caption.background = null
        caption.isSingleLine = true
        // Input is capped at 35 characters and suggestions are turned off.
        caption.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(35))
        caption.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS

        this.addView(caption)

        // parseColor throws IllegalArgumentException when the template's color string is not
        // recognised.
        val fontColor = Color.parseColor(captionParams.textColor)
        val fontTypeface = FontManager.get().getTypeface(captionParams.textFont)
        // The template size is multiplied by 3 and applied in raw pixels, so a size of 12 becomes
        // 36 px whatever the screen density.
        val fontSize = captionParams.textSize * 3.0f

        caption.setTextColor(fontColor)
        caption.setTextSize(TypedValue.COMPLEX_UNIT_PX, fontSize)
        caption.setTypeface(fontTypeface, Typeface.NORMAL)

        // On blur the text is saved into the params before the listener sees them, and the
        // listener is called only when both it and the params exist.
        caption.setOnFocusChangeListener { _, hasFocus ->
            if (!hasFocus) {
                mParams?.text = caption.text.toString()
                listener?.let { mParams?.let(it::onCaptionChanged) }
                KeyboardUtils.hideKeyboard(context, caption)
            } else {
                KeyboardUtils.showKeyboard(context, caption)
            }
        }
        caption.setOnEditorActionListener { _, actionId, _ ->
            when {
                // These three actions are consumed and forwarded with this view's index; any other
                // action returns false and gets the default handling.
                actionId == EditorInfo.IME_ACTION_GO ||
                actionId == EditorInfo.IME_ACTION_DONE ||
                actionId == EditorInfo.IME_ACTION_NEXT -> {
                    editorActionListener?.onEditorAction(index)
                    true
                }
                else -> false
            }
        }
    }

    private fun initImage(captionParams: CaptionViewParams) {
        // Without an image requirement the image view is never added, so the frame holds only the
        // text field.
        if (!captionParams.isImageRequired) return

        val viewport = getViewportSpec(captionParams.imageViewPortUiData, captionParams.isLandscape)
        val tagWidth = ((viewport.right - viewport.left) * captionParams.width).toInt()
        val tagHeight = ((viewport.bottom - viewport.top) * captionParams.height).toInt()
        val leftMargin = (viewport.left * captionParams.width).toInt()
        val topMargin = (viewport.top * captionParams.height).toInt()

        val params = FrameLayout.LayoutParams(tagWidth, tagHeight)
        params.setMargins(leftMargin, topMargin, 0, 0)
        image.layoutParams = params

        image.scaleType = ImageView.ScaleType.FIT_XY
        // Added before the text field, so the field draws on top of the picture.
        this.addView(image)

        // Picasso loads asynchronously, so the picture can appear after the view is already shown.
        Picasso.get().load(context.provideCaptionImageFile(captionParams.isLandscape, captionParams.templateUuid))
                .into(image)
    }

    /**
     * Order matters: the frame is reset to hidden first, then the image goes in before the text
     * field so the field stays on top.
     */
    fun setCaptionTemplate(captionParams: CaptionViewParams) {
        mParams = captionParams
        index = captionParams.index
        initFrameLayout()
        initImage(captionParams)
        initEditText(captionParams)
    }

    fun setText(text: String) {
        caption.setText(text)
    }

    fun setListener(listener: OnCaptionListener?) {
        this.listener = listener
    }

    fun setEditorActionListener(listener: OnCaptionViewEditorActionListener) {
        editorActionListener = listener
    }

    fun cursorToEnd() {
        // Puts the caret after the last character.
        caption.setSelection(caption.length())
    }

    /**
     * Focusing posts requestFocus to a Handler on the calling thread's looper, so it runs on a
     * later pass of the message loop; unfocusing clears focus first and then turns off
     * focusability, so a touch cannot bring focus back until focus(true) is called.
     */
    fun focus(focus: Boolean) {
        if (focus) {
            caption.isFocusable = true
            caption.isFocusableInTouchMode = true
            Handler().post { caption.requestFocus() }
        } else {
            caption.clearFocus()
            caption.isFocusable = false
            caption.isFocusableInTouchMode = false
        }
    }
}
