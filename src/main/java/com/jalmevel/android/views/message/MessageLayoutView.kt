/*
 * Builds and manages a layer of positioned, editable message fields over a parent frame, sizing
 * each one from fractional viewport specs for the current orientation. `init` stores the params
 * and waits until the view has real dimensions before `initializeMessageFields` creates one
 * wrapper `FrameLayout` plus one `LimitedEditText` per field. After that layout pass, the view
 * checks whether any text overflows its line limit and applies preview gravity. The two lists,
 * `selectedIndex` and the listener are shared by the focus handlers, the editor-action handler and
 * the public `focus`, `getMessages`, `updateMessages` and `updatePreviewMessages` calls, which
 * report back through `OnMessageLayoutListener`.
 */
package com.jalmevel.android.views.message

import android.animation.LayoutTransition
import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Typeface
import android.os.Handler
import android.os.Looper
import android.text.InputType
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewTreeObserver.OnGlobalLayoutListener
import android.view.inputmethod.EditorInfo
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatEditText
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import com.jalmevel.android.R
import com.jalmevel.android.graphics.TextSizeHelper
import com.jalmevel.android.ui.productflow.editor.pc_add_message.viewmodel.CardMessageViewingMode
import com.jalmevel.android.utils.KeyboardUtils
import com.jalmevel.android.utils.TNColorUtils
import com.jalmevel.android.views.message.MessageLayoutViewParams.MessageFieldTextUiData
import kotlin.jvm.JvmOverloads
import kotlin.math.min
import timber.log.Timber

class MessageLayoutView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    companion object {
        // Share of the smaller parent dimension used as text padding
        const val PADDING_PERCENTAGE = .025
    }

    /**
     * Holds only `LimitedEditText` instances, in field order, and each one's tag is its position.
     * Casts throughout the class rely on this.
     */
    private val fieldsViews = mutableListOf<View>()
    /**
     * Holds the wrapper frames in the same order as `fieldsViews`. Each wrapper holds exactly one
     * field.
     */
    private val frameViews = mutableListOf<View>()
    /**
     * Must be set through `init` before any field is built, or the lateinit access throws.
     */
    private lateinit var viewParams: MessageLayoutViewParams
    private var isLandscape: Boolean = false
    private var messageViewingMode: CardMessageViewingMode = CardMessageViewingMode.TextEditMode
    /**
     * Tracks the field that `focus(true, ...)` should focus. It is reset to 0 when focus is lost
     * or finished.
     */
    private var selectedIndex: Int = 0
    private var onMessageLayoutListener: OnMessageLayoutListener? = null


    /**
     * In preview mode, the given horizontal gravity is combined with vertical centring. Otherwise
     * the field goes back to `defaultGravity`.
     */
    private fun changeTextGravity(
        field: AppCompatEditText,
        defaultGravity: Int,
        newGravity: Int,
        previewMode: Boolean
    ) {
        if (previewMode) {
            field.gravity = newGravity or Gravity.CENTER_VERTICAL
        } else {
            field.gravity = defaultGravity
        }
    }

    /**
     * Checks every field rather than stopping at the first overflow, and notifies the listener at
     * most once per call. The line counts are only meaningful after layout, which is why this runs
     * from the global layout callback.
     */
    private fun checkIfMessageCropRequired() {
        var isCropRequired = false

        fieldsViews.forEach {
            if (!doesMessageFitField(it as LimitedEditText)) {
                isCropRequired = true
            }
        }

        if (isCropRequired) {
            onMessageLayoutListener?.onMessageCropRequired()
        }
    }

    /**
     * Removes one trailing character at a time and resets the text until the line count fits. For
     * example, text that wraps to 5 lines with maxLines 4 shrinks until it reflows to 4 lines.
     */
    private fun cropMessage(field: LimitedEditText) {
        var message = field.text.toString()
        while (!doesMessageFitField(field)) {
            message = message.substring(0, message.length - 1)
            field.setText(message)
        }
    }

    /**
     * Depends on `lineCount`, which reflects the last layout of the field's text.
     */
    private fun doesMessageFitField(field: LimitedEditText): Boolean {
        return field.lineCount <= field.maxLines
    }

    /**
     * Gets the line count from `TextSizeHelper` using the field's box, its padding, its typeface
     * and its final pixel text size, so the limit matches what is actually rendered.
     */
    private fun getMaxLinesCount(
        fieldWidth: Int,
        fieldHeight: Int,
        textPadding: Int,
        typeface: Typeface?,
        textSize: Float
    ): Int {
        return TextSizeHelper.newBuilder()
            .width(fieldWidth)
            .height(fieldHeight)
            .padding(textPadding)
            .typeface(typeface)
            .build()
            .getGcMaxLinesNew(typeface, textSize, false)
    }

    /**
     * Requires non-zero size and an aspect that matches the requested orientation. For example, a
     * 1200x800 view passes in landscape but fails in portrait, so `init` keeps waiting for a later
     * layout.
     */
    private fun hasValidDimensionsForOrientation(): Boolean {
        val parentWidth = width
        val parentHeight = height
        return parentWidth > 0 && parentHeight > 0 &&
                (if (isLandscape) parentWidth >= parentHeight else parentHeight >= parentWidth)
    }


    @SuppressLint("ClickableViewAccessibility")
    private fun initializeMessageFields() {
        // Old views are cleared from both lists before any new ones are built, so indices and tags
        // start again from 0.
        removeExistingViews(frameViews)
        removeExistingViews(fieldsViews)


        val messageStructure = viewParams.fields
        val parentWidth = width
        val parentHeight = height


        Timber.d("Debugging message view - Parent dimensions: w:$parentWidth - h:$parentHeight")

        // Each viewport value is a fraction of the parent. For example, a width of 0.5 on a 1000
        // px parent gives a field 500 px wide, and a top of 0.1 on an 800 px parent gives an 80 px
        // top margin.
        messageStructure.forEachIndexed { index, messageField ->
            val fieldSpec = if (isLandscape) {
                messageField.viewports.landscape
            } else {
                messageField.viewports.portrait
            }

            val fieldSpecs =
                MessageLayoutViewParams.Spec(fieldSpec[0], fieldSpec[1], fieldSpec[2], fieldSpec[3])
            val sizeWidth = (parentWidth * fieldSpecs.width).toInt()
            val sizeHeight = (parentHeight * fieldSpecs.height).toInt()
            val marginLeft = (parentWidth * fieldSpecs.left).toInt()
            val marginTop = (parentHeight * fieldSpecs.top).toInt()

            // The wrapper can take focus itself and animates child changes through its
            // `LayoutTransition`.
            val frameLayout = FrameLayout(context).apply {
                val params = LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
                params.setMargins(0, 0, 0, 0)
                layoutParams = params
                id = generateViewId()
                isFocusable = true
                isFocusableInTouchMode = true
                isClickable = false
                layoutTransition = LayoutTransition()
            }
            frameViews.add(frameLayout)


            val textView = LimitedEditText(context).apply {
                val padding = (min(parentHeight, parentWidth) * PADDING_PERCENTAGE).toInt()
                // The size is a font-specific scale times the field's relative size times the
                // smaller parent side. With a scale of 1.0, a size of 0.05 and a 1000x800 parent,
                // this gives 40 px, which is then rounded to a whole pixel.
                val textSize =
                    MessageUtils.getTextScaleForFontStyle(viewParams.fontId) * messageField.textSize * min(
                        parentHeight, parentWidth
                    )
                val roundedTextSize = Math.rint(textSize.toDouble()).toFloat()
                val typeface = MessageUtils.getTypeface(context, viewParams.fontName)
                val gravity = MessageUtils.translateGravityValue(messageField.gravity)
                layoutParams = LayoutParams(sizeWidth, sizeHeight).apply {
                    setMargins(marginLeft, marginTop, 0, 0)
                }
                id = generateViewId()
                tag = index
                // There is no top padding, so text starts at the very top of the field's box.
                setPadding(padding, 0, padding, padding)
                background = ResourcesCompat.getDrawable(
                    resources,
                    viewParams.messageLayoutBackground,
                    null
                )
                // Falls back to the app's blue when the field defines no colour.
                setTextColor(
                    if (messageField.textColor.isNullOrEmpty()) {
                        ContextCompat.getColor(context, R.color.tn_blue)
                    } else {
                        TNColorUtils.parseColor(messageField.textColor)
                    }
                )
                setTextSize(TypedValue.COMPLEX_UNIT_PX, roundedTextSize)
                setTypeface(typeface)

                // Placeholders are left out in review mode, so empty fields show nothing there.
                if (messageViewingMode != CardMessageViewingMode.ReviewMode) {
                    hint = messageField.placeholder
                }
                setGravity(gravity)
                // Matches saved text by the field's index tag, not by list position, so missing
                // entries leave the field empty.
                val textField = viewParams.texts.find { it.index == tag }

                if (textField?.text != null) {
                    setText(textField.text)
                } else {
                    setText("")
                }

                isClickable = true
                isFocusable = true
                isFocusableInTouchMode = true
                inputType =
                    InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_CAP_SENTENCES or InputType.TYPE_TEXT_FLAG_MULTI_LINE
                // Greeting and recipient fields are held to a single line. Every other field gets
                // as many lines as fit its box.
                maxLines =
                    if (!messageField.isGreeting && messageField.name != "recipient")
                        getMaxLinesCount(sizeWidth, sizeHeight, padding, typeface, roundedTextSize)
                    else 1

                onEndReached = {
                    onMessageLayoutListener?.onMessageFieldMaxReached()
                }

                // When any field gains focus, all fields are marked selected. With at least three
                // structure fields and two built views, the first two fields then have their
                // gravity re-evaluated: a field without focus is set to its preview alignment, and
                // the focused one returns to its default gravity.
                setOnFocusChangeListener { view, hasFocus ->
                    if (hasFocus) {
                        fieldsViews.forEach {
                            it.isSelected = true
                        }
                    }
                    if (messageStructure.size >= 3 && fieldsViews.size > 1) {
                        val leftTextField = fieldsViews[0] as AppCompatEditText
                        val leftGravity =
                            if ((fieldsViews[0] as AppCompatEditText).isSelected) gravity else Gravity.END

                        changeTextGravity(
                            leftTextField,
                            gravity,
                            leftGravity,
                            !(fieldsViews[0] as AppCompatEditText).hasFocus()
                        )
                        val rightTextField = fieldsViews[1] as AppCompatEditText
                        val rightGravity =
                            if ((fieldsViews[0] as AppCompatEditText).isSelected) gravity else Gravity.CENTER_HORIZONTAL

                        changeTextGravity(
                            rightTextField,
                            gravity,
                            rightGravity,
                            !(fieldsViews[1] as AppCompatEditText).hasFocus()
                        )
                    }
                    // Losing focus resets the index to 0, which `focus(true)` treats as "start at
                    // the first field".
                    selectedIndex = if (hasFocus) index else 0
                    onMessageLayoutListener?.onMessageFieldFocus(hasFocus, index)
                }

                // Single-line fields show a Next key on the keyboard. The raw input type drops the
                // multi-line flag set above.
                if (messageField.isGreeting || messageField.name == "recipient") {
                    imeOptions = EditorInfo.IME_ACTION_NEXT
                    setRawInputType(InputType.TYPE_CLASS_TEXT)
                }

                // Moves focus on to the following field unless this is the last one
                setOnEditorActionListener { v, actionId, _ ->
                    if ((actionId == EditorInfo.IME_ACTION_GO || actionId == EditorInfo.IME_ACTION_NEXT || actionId == EditorInfo.IME_ACTION_DONE)) {
                        // On the last field, returning false leaves the action to the default
                        // handling.
                        if (v.tag as Int == messageStructure.size - 1) {
                            return@setOnEditorActionListener false
                        }
                        // Advancing forces `focus` past its early return by passing
                        // `placeCursorToNextField = true`.
                        selectedIndex = v.tag as Int + 1
                        focus(true, true)
                        return@setOnEditorActionListener true
                    }
                    return@setOnEditorActionListener false
                }
            }

            fieldsViews.add(textView)

            frameLayout.addView(textView)
            addView(frameLayout)


        }


        // Runs once, after the new fields have been laid out, so that line counts and focus state
        // are current when overflow and preview gravity are checked.
        viewTreeObserver?.addOnGlobalLayoutListener(object : OnGlobalLayoutListener {

            override fun onGlobalLayout() {
                viewTreeObserver?.removeOnGlobalLayoutListener(this)

                checkIfMessageCropRequired()
                setPreviewGravity()
            }
        })
    }

    /**
     * Removal happens in an animation end action, so views leave their parent after the list has
     * already been cleared. Views without a `FrameLayout` parent are only dropped from the list.
     */
    private fun removeExistingViews(toRemoveList: MutableList<View>) {
        toRemoveList.forEach {
            if (it.parent is FrameLayout) {
                it.animate().setDuration(100).alpha(1f).withEndAction {
                    (it.parent as FrameLayout).removeView(it)
                }
            }
        }
        toRemoveList.clear()
    }

    /**
     * Trims every field to its line limit without notifying the listener.
     */
    fun cropNeededFields() {
        fieldsViews.forEach {
            cropMessage(it as LimitedEditText)
        }
    }

    /**
     * Gaining focus marks all fields selected. It returns early, without showing the keyboard,
     * when a later field is already chosen and no advance was requested. An out-of-range index
     * falls back to 0. Losing focus hides the keyboard and reports the current texts through
     * `onMessageEditFinished`.
     */
    fun focus(gainFocus: Boolean, placeCursorToNextField: Boolean = false) {
        var focusIndex = selectedIndex


        fieldsViews.forEach {
            it.isSelected = gainFocus
        }
        if (gainFocus) {

            if (selectedIndex > 0 && !placeCursorToNextField) {
                return
            } else if (fieldsViews.size <= focusIndex) {
                focusIndex = 0
            }
            if (fieldsViews.isEmpty()) return
            focus(fieldsViews[focusIndex] as AppCompatEditText, true)
            KeyboardUtils.showKeyboard(context, fieldsViews[focusIndex] as AppCompatEditText)

        } else {
            selectedIndex = 0
            this.clearFocus()
            KeyboardUtils.forceHideKeyboard(context, this)
            onMessageLayoutListener?.onMessageEditFinished(getMessages())

        }

    }

    /**
     * Always returns four entries for indices 0 to 3, with empty text where no field exists. A
     * field whose tag is 4 or higher is not included.
     */
    fun getMessages(): List<MessageFieldTextUiData> {
        val messagesList = mutableListOf(
            MessageFieldTextUiData(0, "", 1),
            MessageFieldTextUiData(1, "", 1),
            MessageFieldTextUiData(2, "", 1),
            MessageFieldTextUiData(3, "", 1)
        )


        fieldsViews.forEach {
            val tag = it.tag as Int
            if (tag < messagesList.size) {
                messagesList[tag] = MessageFieldTextUiData(tag, (it as AppCompatEditText).text.toString(), 1)
            }
        }
        return messagesList
    }

    /**
     * Chooses one of three paths. If the dimensions are already valid and layout is settled, it
     * builds right away. If the dimensions are valid but a layout is pending, it waits for the
     * next layout change. Otherwise it waits for the next global layout. Each listener removes
     * itself, so it builds only once.
     */
    fun init(
        params: MessageLayoutViewParams,
        isLandscape: Boolean,
        messageViewingMode: CardMessageViewingMode
    ) {
        this.viewParams = params
        this.isLandscape = isLandscape
        this.messageViewingMode = messageViewingMode

        if (hasValidDimensionsForOrientation()) {
            if (isLaidOut && !isLayoutRequested) {
                initializeMessageFields()
            } else {
                addOnLayoutChangeListener(object : OnLayoutChangeListener {
                    override fun onLayoutChange(
                        v: View?,
                        left: Int,
                        top: Int,
                        right: Int,
                        bottom: Int,
                        oldLeft: Int,
                        oldTop: Int,
                        oldRight: Int,
                        oldBottom: Int
                    ) {
                        v?.removeOnLayoutChangeListener(this)
                        initializeMessageFields()
                    }
                })
            }
        } else {
            viewTreeObserver?.addOnGlobalLayoutListener(object : OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    viewTreeObserver?.removeOnGlobalLayoutListener(this)
                    initializeMessageFields()
                }
            })
        }
    }


    fun setMessageLayoutListener(onMessageLayoutListener: OnMessageLayoutListener?) {
        this.onMessageLayoutListener = onMessageLayoutListener
    }

    fun setPreviewGravity() {
        // This range check holds whenever there are at least three fields. It uses fixed vertical
        // centring as the default, unlike the focus handler.
        if (fieldsViews.size in 3..fieldsViews.size) {
            val leftTextField = fieldsViews[0] as AppCompatEditText
            changeTextGravity(
                leftTextField,
                Gravity.CENTER_VERTICAL,
                Gravity.CENTER_VERTICAL or Gravity.END,
                !leftTextField.hasFocus()
            )
            val rightTextField = fieldsViews[1] as AppCompatEditText
            changeTextGravity(
                rightTextField,
                Gravity.CENTER_VERTICAL,
                Gravity.CENTER_HORIZONTAL,
                !rightTextField.hasFocus()
            )
        }
    }

    /**
     * Matches messages to fields by tag. Missing entries become empty text, and every field is
     * cropped right after its text is set.
     */
    fun updateMessages(messages: List<MessageFieldTextUiData>) {
        fieldsViews.forEachIndexed { index, view ->
            val messageField = view as LimitedEditText
            val tag = view.tag as Int

            val messageString = messages.find { it.index == tag }?.text ?: ""

            messageField.setText(messageString)
            cropMessage(messageField)
        }
    }

    fun updatePreviewMessages(messages: List<MessageFieldTextUiData>) {
        fieldsViews.forEachIndexed { index, view ->
            val messageField = view as LimitedEditText

            val tag = view.tag as Int
            val messageString = messages.find { it.index == tag }?.text.orEmpty()
            // Empty text is replaced with a single space, so the text is never empty and the hint
            // stays hidden in preview.
            messageField.setText(messageString.ifEmpty { " " })
            cropMessage(messageField)
        }
    }

    /**
     * The request is posted to the main looper so it runs after the current pass. The cursor is
     * then placed at the end of the existing text.
     */
    fun focus(view: AppCompatEditText, setFocus: Boolean) {
        if (setFocus) {
            Handler(Looper.getMainLooper()).post {
                view.requestFocus()
                view.setSelection(view.text?.length ?: 0)
            }
        } else {
            view.clearFocus()
        }

    }
}
