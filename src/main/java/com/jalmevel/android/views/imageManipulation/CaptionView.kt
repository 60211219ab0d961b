/*
 * Lays out an editable single-line caption and, when the template asks for it, an image inside a
 * frame, placing both from viewport specs given as fractions of the supplied width and height.
 * setCaptionTemplate must be called first: it records the caption index, sets up the frame, adds
 * the image, then adds the text field and fills rect with the text area. The text is reported to
 * the state listener when the field loses focus, and editor actions go to the editor action
 * listener, both keyed by index. focus toggles whether the field can take focus.
 */
package com.jalmevel.android.views.imageManipulation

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
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.squareup.picasso.Picasso
import com.jalmevel.android.ApplicationController
import com.jalmevel.android.objecttypes.templates.CaptionTemplate
import com.jalmevel.android.objecttypes.templates.ViewportGroup
import com.jalmevel.android.objecttypes.templates.ViewportSpec
import com.jalmevel.android.utils.FontManager
import com.jalmevel.android.utils.KeyboardUtils
import com.jalmevel.android.views.imageManipulation.image_providers.CaptionImageProvider
import com.jalmevel.android.views.imageManipulation.image_providers.ImageProvider

class CaptionView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    style: Int = 0
) : FrameLayout(context, attrs, style) {
    private val image: ImageView = ImageView(context)
    private val caption: EditText = EditText(ApplicationController.getAppContext())

    private var listener: GCImageEditor2.OnCaptionStateChangedListener? = null
    private var editorActionListener: OnCaptionViewEditorActionListener? = null
    /**
     * Stays -1 until setCaptionTemplate copies the template's index, and listeners receive this
     * value.
     */
    var index: Int = -1
        private set
    /**
     * Pixel bounds of the text area within this view, filled by initEditText.
     */
    val rect: Rect = Rect()

    /**
     * Always takes the first spec of the portrait or landscape list; a null group or an empty list
     * throws IllegalStateException rather than falling back.
     */
    private fun getViewportSpec(viewportGroup: ViewportGroup?, landscape: Boolean): ViewportSpec {
        return if (viewportGroup == null) {
            throw IllegalStateException("ViewportGroup is required")
        }
        else {
            val specs = if (landscape) viewportGroup.landscape else viewportGroup.portrait
            if (specs.isEmpty()) {
                throw IllegalStateException("ViewportGroup can't be empty")
            }
            else {
                specs[0]
            }
        }
    }

    private fun initFrameLayout() {
        val params = LayoutParams(
            LayoutParams.WRAP_CONTENT,
            LayoutParams.WRAP_CONTENT
        )
        params.setMargins(0, 0, 0, 0)
        layoutParams = params

        visibility = View.INVISIBLE
        isFocusable = true
        isFocusableInTouchMode = false
        isClickable = false
    }

    private fun initEditText(params: CaptionViewParams) {
        val spec = getViewportSpec(params.template.textViewport, params.isLandscape)

        // Spec edges are fractions of the given size; e.g. left 0.1 and right 0.9 on width 1000
        // give an 800px wide box offset 100px from the left.
        val wrapTextWidth = ((spec.right - spec.left) * params.width).toInt()
        val wrapTextHeight = ((spec.bottom - spec.top) * params.height).toInt()
        val wrapTextX = (spec.left * params.width).toInt()
        val wrapTextY = (spec.top * params.height).toInt()

        rect.set(wrapTextX, wrapTextY, wrapTextX + wrapTextWidth, wrapTextY + wrapTextHeight)

        val layoutParams = LayoutParams(wrapTextWidth, wrapTextHeight)
        layoutParams.setMargins(wrapTextX, wrapTextY, 0, 0)

        caption.layoutParams = layoutParams
        caption.setPadding(0, 0, 0, 0)
        caption.gravity = Gravity.CENTER
        caption.background = null
        caption.setSingleLine(true)
        // Caption input is limited to 35 characters on one line, without suggestions.
        caption.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(35))
        caption.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS
        addView(caption)

        val colorInt = Color.parseColor(params.template.textColor)
        val typeface = FontManager.get().getTypeface(params.template.fontName)
        // The template's textSize is a fraction of the box height, applied in pixels; e.g. 0.5 on
        // a 60px box gives 30px text.
        val textSize = params.template.textSize * wrapTextHeight

        caption.setTextColor(colorInt)
        caption.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize)
        caption.setTypeface(typeface, Typeface.NORMAL)

        // Losing focus reports the current text to the listener, and gaining focus opens the
        // keyboard.
        caption.onFocusChangeListener =
            View.OnFocusChangeListener { _: View?, hasFocus: Boolean ->
                if (!hasFocus) {
                    if (listener != null) {
                        listener!!.onCaptionChanged(index, caption.text.toString())
                    }
                }
                else {
                    KeyboardUtils.showKeyboard(context, caption)
                }
            }

        // Go, Next and Done are consumed and forwarded with the index; other actions return false
        // so default handling continues.
        caption.setOnEditorActionListener { _: TextView?, actionId: Int, _: KeyEvent? ->
            if (actionId == EditorInfo.IME_ACTION_GO || actionId == EditorInfo.IME_ACTION_NEXT || actionId == EditorInfo.IME_ACTION_DONE) {
                editorActionListener?.onEditorAction(index)
                return@setOnEditorActionListener true
            }
            return@setOnEditorActionListener false
        }
    }

    private fun initImage(params: CaptionViewParams) {
        // Templates without an image add no image view, so the caption is the only child.
        if (!params.template.isImageRequired) return

        val spec = getViewportSpec(params.template.imageViewport, params.isLandscape)

        val imageWidth = ((spec.right - spec.left) * params.width).toInt()
        val imageHeight = ((spec.bottom - spec.top) * params.height).toInt()
        val imageX = (spec.left * params.width).toInt()
        val imageY = (spec.top * params.height).toInt()

        val layoutParams = LayoutParams(imageWidth, imageHeight)
        layoutParams.setMargins(imageX, imageY, 0, 0)

        image.layoutParams = layoutParams
        image.scaleType = ImageView.ScaleType.FIT_XY

        addView(image)

        val imageProvider: ImageProvider =
            CaptionImageProvider(context, params)
        // Picasso loads the provider's image asynchronously into the view, and FIT_XY stretches it
        // to fill the viewport box.
        Picasso.get()
            .load(imageProvider.image)
            .into(image)
    }

    fun cursorToEnd() {
        caption.setSelection(caption.text.length)
    }

    fun focus(focus: Boolean) {
        if (focus) {
            caption.isFocusable = true
            caption.isFocusableInTouchMode = true
            // Focus is requested on a later turn of the message loop, after the field has become
            // focusable.
            Handler().post { caption.requestFocus() }
        }
        else {
            caption.clearFocus()
            caption.isFocusable = false
            caption.isFocusableInTouchMode = false
        }
    }

    fun setListener(listener: GCImageEditor2.OnCaptionStateChangedListener) {
        this.listener = listener
    }

    fun setCaptionTemplate(params: CaptionViewParams) {
        index = params.template.index

        initFrameLayout()
        initImage(params)
        // Order matters: the image is added before the text field, so the caption draws on top of
        // it.
        initEditText(params)
    }

    fun setEditorActionListener(listener: OnCaptionViewEditorActionListener) {
        this.editorActionListener = listener
    }

    fun setText(text: String) {
        caption.setText(text)
    }

    /**
     * Width and height are the pixel size that the viewport fractions are multiplied by.
     */
    data class CaptionViewParams(
        val parentTemplateUuid: String,
        val template: CaptionTemplate,
        val width: Int,
        val height: Int,
        val isLandscape: Boolean
    )

    interface OnCaptionViewEditorActionListener {
        fun onEditorAction(index: Int)
    }
}
