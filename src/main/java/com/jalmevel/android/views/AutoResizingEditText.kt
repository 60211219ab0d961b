/*
 * A RelativeLayout that stacks an editable field over an invisible auto-sizing text view and keeps
 * the field's text size equal to the size the hidden view settles on. Setup is deferred to the
 * first global layout because the line-limit helper needs this layout's measured width and height,
 * so until then mEditText is null and the public update methods return early. Each edit in the
 * field is copied into the hidden view, whose watcher posts a size sync back to the field, and an
 * edit that pushes the field past mMaxLines is rolled back. Changing the font recomputes the
 * limit, waits for the hidden view's next layout, then crops the text until it fits and records it
 * in mTextMap under the font name.
 */
package com.jalmevel.android.views

import android.animation.ArgbEvaluator
import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Rect
import android.graphics.Typeface
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewTreeObserver
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputConnection
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatTextView
import androidx.compose.runtime.internal.StabilityInferred
import androidx.core.content.ContextCompat
import androidx.core.widget.TextViewCompat
import com.jalmevel.android.R
import com.jalmevel.android.graphics.TextSizeHelper
import com.jalmevel.android.utils.KeyboardUtils
import com.jalmevel.android.utils.invisible
import timber.log.Timber

@SuppressLint("RestrictedApi")
@StabilityInferred(parameters = 0)
class AutoResizingEditText : RelativeLayout {
    /**
     * Stays null until init runs after the first layout, which is why every public method checks
     * it before touching either child.
     */
    private var mEditText: AppCompatEditText? = null
    private var mAutoResizingTextView: AppCompatTextView? = null
    /**
     * Line limit at the smallest auto-size text size; it stays 0 until init and is recomputed for
     * every new font.
     */
    private var mMaxLines = 0
    private lateinit var mTextHelper: TextSizeHelper
    private lateinit var textWatcher: TextWatcher
    var onEditTextFocusChangedListener: (() -> Unit)? = null
    var onNeedCroppingListener: (() -> Unit)? = null
    var onReachedEndListener: (() -> Unit)? = null
    var onTextChangedListener: ((String) -> Unit)? = null
    /**
     * Insertion-ordered map from font name to the latest text shown in that font; before any
     * updateTypeface call the key is currentFontName's initial value.
     */
    private val mTextMap: MutableMap<String, String> = linkedMapOf()
    private var lastText: String = ""
    private var currentFontName: String = ""

    constructor(context: Context) : super(context) {
        start()
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        start()
    }

    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(context, attrs, defStyle) {
        start()
    }

    /**
     * The hidden view's minimum auto-size value is passed to the helper as sp; the px conversion
     * and measured size feed only the debug log.
     */
    private fun calculateMaxLines(typeface: Typeface): Int {
        val minSize: Int = mAutoResizingTextView!!.autoSizeMinTextSize
        val sp: Float = minSize.toFloat()
        val outMetrics = resources.displayMetrics
        val px = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, outMetrics)
        val newMaxLines: Int = mTextHelper.getGcMaxLinesNew(typeface, sp, false)
        val s = "Max lines calculated are: (" +
                mAutoResizingTextView!!.measuredWidth +
                "/" +
                mAutoResizingTextView!!.measuredHeight +
                ") " +
                newMaxLines +
                " / " +
                minSize +
                " / " +
                px
        Timber.d(s)
        return newMaxLines
    }

    /**
     * Drops one trailing character at a time, setting each shorter string on the hidden view until
     * its lineCount is within mMaxLines, then writes the result back to the field.
     */
    private fun cropMessage() {
        var croppedText = mEditText!!.text.toString()
        while (!doesMessageFitField()) {
            croppedText = croppedText.substring(0,
                croppedText.length - 1)
            mAutoResizingTextView!!.text = croppedText
        }
        updateEditTextTextSize()
        mEditText!!.setText(croppedText)
    }

    /**
     * Checks the hidden view, not the field, so it reflects whatever text cropMessage last set
     * there.
     */
    private fun doesMessageFitField(): Boolean {
        return mAutoResizingTextView!!.lineCount <= mMaxLines
    }

    /**
     * Reads this layout's current width and height, so it gives useful sizes only after layout;
     * padding 5 matches the padding given to both children.
     */
    private fun getTextSizeHelper(typeface: Typeface? = null): TextSizeHelper {
        return TextSizeHelper.newBuilder()
            .width(getWidth())
            .height(getHeight())
            .padding(5)
            .typeface(typeface ?: mAutoResizingTextView!!.typeface)
            .build()
    }

    private fun init() {
        val font: Typeface = Typeface.createFromAsset(getContext()
            .assets, "fonts/Montserrat-Light.otf")
        mEditText = AppCompatEditText(getContext())
        mEditText!!.id = View.generateViewId()
        mEditText!!.setLayoutParams(LayoutParams(
            LayoutParams.MATCH_PARENT,
            LayoutParams.MATCH_PARENT))
        mEditText!!.setPadding(5, 5, 5, 5)
        mEditText!!.setBackground(ContextCompat.getDrawable(getContext(),
            R.color.transparent))
        mEditText!!.setGravity(Gravity.START or Gravity.CENTER_VERTICAL)
        mEditText!!.setTextColor(ContextCompat.getColor(getContext(), R.color.tn_blue))
        mEditText!!.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
        // height is this layout's height at the first global layout, when init runs.
        mEditText!!.setMaxHeight(height)
        mEditText!!.setInputType(InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_CAP_SENTENCES or InputType.TYPE_TEXT_FLAG_MULTI_LINE)
        mEditText!!.setTypeface(font)
        // Hidden view that auto-sizes the text; the edit text copies its size
        mAutoResizingTextView = AppCompatTextView(getContext())
        mAutoResizingTextView!!.id = View.generateViewId()
        mAutoResizingTextView!!.setLayoutParams(LayoutParams(
            LayoutParams.MATCH_PARENT,
            LayoutParams.MATCH_PARENT))
        mAutoResizingTextView!!.setPadding(5, 5, 5, 5)
        mAutoResizingTextView!!.setGravity(Gravity.START or Gravity.CENTER_VERTICAL)
        mAutoResizingTextView!!.setTextColor(ContextCompat.getColor(getContext(), R.color.tn_blue))
        mAutoResizingTextView!!.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
        mAutoResizingTextView!!.setMaxHeight(height)
        mAutoResizingTextView!!.setTypeface(Typeface.createFromAsset(getContext()
            .assets, "fonts/Montserrat-Light.otf"))
        mAutoResizingTextView!!.invisible()
        // Uniform auto-sizing from 9 to 14 sp in 1 sp steps, so the hidden view chooses one of six
        // sizes (9, 10, 11, 12, 13, 14).
        TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(
            mAutoResizingTextView!!,
            9,
            14,
            1,
            TypedValue.COMPLEX_UNIT_SP)
        // The hidden view is added first, so the edit field is the later child and is drawn above
        // it.
        addView(mAutoResizingTextView)
        addView(mEditText)
        // Both are computed here because this runs after layout, when width and height are known.
        mTextHelper = getTextSizeHelper()
        mMaxLines = calculateMaxLines(font)
        // Reverts an edit that makes the text exceed the maximum number of lines
        textWatcher = object : TextWatcher {
            private var text: String? = null
            private var beforeCursorPosition = 0
            override fun beforeTextChanged(charSequence: CharSequence?,
                start: Int,
                count: Int,
                after: Int) {
                // Snapshots the whole text and the edit's start offset before every change so
                // afterTextChanged can restore them.
                text = "$charSequence"
                beforeCursorPosition = start
            }

            override fun onTextChanged(charSequence: CharSequence?,
                start: Int,
                before: Int,
                count: Int) {
            }

            override fun afterTextChanged(editable: Editable?) {
                // Detached while setText runs so the rollback does not re-enter this same watcher;
                // it is re-added at the end of either branch.
                mEditText!!.removeTextChangedListener(this)
                // Example: with mMaxLines 4, a keystroke that makes a fifth line restores the
                // previous text and puts the cursor at the edit's start. An edit from empty text
                // is never rolled back because the snapshot is empty.
                if (mEditText!!.lineCount > mMaxLines && text != null && text!!.length > 0) {
                    mEditText!!.setText(text)
                    mEditText!!.setSelection(beforeCursorPosition)
                    // Setting the hidden view's text fires its watcher, which schedules the size
                    // sync for the field.
                    mAutoResizingTextView!!.setText("$text", TextView.BufferType.EDITABLE)
                    mTextMap.put(currentFontName, "$text")
                    onTextChangedListener?.invoke("$text")
                    onReachedEndListener?.invoke()
                } else {
                    mAutoResizingTextView!!.setText("$editable", TextView.BufferType.EDITABLE)
                    mTextMap.put(currentFontName, "$editable")
                    onTextChangedListener?.invoke("$editable")
                }
                mEditText!!.addTextChangedListener(this)
            }
        }
        // Every text change in the hidden view, from typing, updateText or cropping, reposts a
        // size sync to the field.
        mAutoResizingTextView!!.addTextChangedListener(object : TextWatcher {
            override fun onTextChanged(charSequence: CharSequence?,
                start: Int,
                before: Int,
                count: Int) {
            }

            override fun beforeTextChanged(charSequence: CharSequence?,
                start: Int,
                count: Int,
                after: Int) {
            }

            override fun afterTextChanged(editable: Editable?) {
                updateEditTextTextSize()
            }
        })
        mEditText!!.addTextChangedListener(textWatcher)
        // Both focus gain and loss invoke the same callback with no arguments.
        mEditText!!.onFocusChangeListener = View.OnFocusChangeListener { _, _ ->
            onEditTextFocusChangedListener?.invoke()
        }
    }

    /**
     * The layout listener removes itself before calling init, so init runs once, on the first
     * global layout.
     */
    private fun start() {
        setFocusable(true)
        setFocusableInTouchMode(true)
        getViewTreeObserver()?.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                getViewTreeObserver()?.removeOnGlobalLayoutListener(this)
                init()
            }
        })
    }

    /**
     * Posted to the main looper, so the size is read on a later turn rather than inside the
     * text-change callback. textSize is in px and is divided by scaledDensity to get sp: with
     * scaledDensity 2.0, 24 px becomes 12 sp.
     */
    private fun updateEditTextTextSize() {
        Handler(Looper.getMainLooper()).post(Runnable {
            val pixels: Float = mAutoResizingTextView!!.textSize
            val dp = pixels / resources.displayMetrics.scaledDensity
            mEditText!!.setTextSize(TypedValue.COMPLEX_UNIT_SP, dp)
        })
    }

    /**
     * Only the inner field loses focus and hides the keyboard; super.clearFocus is not called.
     */
    override fun clearFocus() {
        mEditText?.let {
            it.clearFocus()
            KeyboardUtils.forceHideKeyboard(getContext(), it)
        }
    }

    /**
     * Delegating the input connection lets the keyboard talk straight to the inner field even when
     * this layout is the one asked.
     */
    override fun onCreateInputConnection(outAttrs: EditorInfo): InputConnection? {
        return mEditText?.onCreateInputConnection(outAttrs)
    }

    /**
     * Returns true in every case, even before init when mEditText is null.
     */
    override fun requestFocus(direction: Int, previouslyFocusedRect: Rect?): Boolean {
        mEditText?.let { editText ->
            if (!editText.hasFocus()) {
                editText.requestFocus()
                KeyboardUtils.showKeyboardForced(getContext(), editText)
            }
        }
        return true
    }

    /**
     * Returns early when the alignment is unchanged. Values other than the three handled below
     * change textAlignment but leave gravity as it was.
     */
    fun updateAlignment(alignment: Int) {
        if (mEditText == null || mEditText!!.textAlignment == alignment) {
            return
        }
        mAutoResizingTextView!!.textAlignment = alignment
        mEditText!!.textAlignment = alignment
        when (alignment) {
            TEXT_ALIGNMENT_TEXT_START -> {
                mAutoResizingTextView!!.gravity = Gravity.START or Gravity.CENTER_VERTICAL
                mEditText!!.gravity = Gravity.START or Gravity.CENTER_VERTICAL
            }
            TEXT_ALIGNMENT_CENTER -> {
                mAutoResizingTextView!!.gravity = Gravity.CENTER
                mEditText!!.gravity = Gravity.CENTER
            }
            TEXT_ALIGNMENT_TEXT_END -> {
                mAutoResizingTextView!!.gravity = Gravity.END or Gravity.CENTER_VERTICAL
                mEditText!!.gravity = Gravity.END or Gravity.CENTER_VERTICAL
            }
        }
    }

    /**
     * Animates through the field's textColor setter, and ArgbEvaluator blends each colour channel
     * rather than interpolating the packed int.
     */
    fun updateColor(toColor: Int) {
        if (mEditText == null || mEditText!!.currentTextColor == toColor) {
            return
        }
        val colorAnimation = ObjectAnimator.ofInt(mEditText,
            "textColor",
            mEditText!!.currentTextColor,
            toColor)
        colorAnimation.setEvaluator(ArgbEvaluator())
        colorAnimation.start()
    }

    /**
     * The hidden view always gets the new text, but the field is overwritten only when it is empty
     * or when clearing with allowEmpty. Example: field "abc" with update "abcd" changes only the
     * hidden view, so the field's size can change while its text stays "abc".
     */
    fun updateText(text: String, allowEmpty: Boolean = false) {
        if (mEditText == null || mEditText!!.text.toString() == text) {
            return
        }
        mAutoResizingTextView!!.text = text
        if (text.length > 0 && (mEditText!!.text == null || mEditText!!.text!!.length == 0)) {
            mEditText!!.setText(text)
        }
        if (text.length == 0 && allowEmpty) {
            mEditText!!.setText("")
        }
    }

    fun updateTypeface(fontName: String) {
        if (mEditText == null || fontName.length == 0) {
            return
        }
        val font: Typeface
        font = try {
            Typeface.createFromAsset(getContext()
                .assets, "fonts/$fontName")
        } catch (e: Exception) {
            // A font that fails to load leaves the typeface, name and line limit unchanged.
            return
        }
        // The name is recorded before the equality check, so later map writes use it even when the
        // typeface is unchanged.
        currentFontName = fontName
        if (mEditText!!.typeface == font) {
            return
        }
        // Alpha drops to 0 at once, then fades back to 1 over 200 ms once that first animation
        // ends.
        mEditText!!.animate()
            .alpha(0f)
            .setDuration(0)
            .withEndAction {
                mEditText!!.animate()
                    .alpha(1f)
                    .setDuration(200)
                    .start()
            }.start()
        // The helper and line limit are rebuilt for the new font before either child switches to
        // it.
        mTextHelper = getTextSizeHelper(font)
        mMaxLines = calculateMaxLines(font)
        mAutoResizingTextView!!.typeface = font
        mEditText!!.typeface = font
        // Waits for the hidden view's next layout so its lineCount reflects the new typeface
        // before cropping.
        mAutoResizingTextView!!.viewTreeObserver?.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                viewTreeObserver?.removeOnGlobalLayoutListener(this)
                // The watcher is detached so cropMessage's setText is not rolled back or mirrored
                // by it. After re-adding it, the cropped text is stored under the new font name.
                mEditText!!.removeTextChangedListener(textWatcher)
                updateEditTextTextSize()
                cropMessage()
                mEditText!!.setSelection(
                    mEditText!!.text?.length ?: 0)
                mEditText!!.addTextChangedListener(textWatcher)
                mTextMap.put(fontName, "${mEditText!!.text}")
            }
        })
    }
}
