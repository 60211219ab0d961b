/*
 * Lays out one editable message field view per field of the current template inside a FrameLayout
 * and gathers their text back as four indexed greeting card messages. Setters store the template,
 * typeface, editability and style, and most of them rebuild every field view through
 * setTextFields, which first reads the existing texts so that a rebuild keeps what was typed. A
 * size change also triggers a rebuild after it is posted. Editor actions move focus to the next
 * index, and the edit, focus and max-chars events are passed on to editMessageListener.
 */
package com.jalmevel.android.ui.greetingcard.inside

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.widget.FrameLayout
import com.jalmevel.android.ApplicationController
import com.jalmevel.android.objecttypes.handwriting.HandwritingStyle
import com.jalmevel.android.modules.network.data.entities.product.options.ApiMessageField as MessageField
import com.jalmevel.android.objecttypes.products.GreetingCard
import com.jalmevel.android.objecttypes.products.info.ProductOption
import com.jalmevel.android.ui.base.GCFlowViewMode
import com.jalmevel.android.views.message.MessageUtils

class GreetingCardInsideMessagesView : FrameLayout {
    /**
     * Read by initEditText, so setTextFont must run before any rebuild that has template fields,
     * or the lateinit access throws.
     */
    private lateinit var currentTypeface: Typeface
    var editMessageListener: OnEditMessageListener? = null
    private var handwritingStyle: HandwritingStyle? = null

    private var isLandscape: Boolean = false
    private var template: ProductOption? = null
    private var textColorOverride: String? = null
    /**
     * Keyed by field index; the linked map keeps the order in which views were added.
     */
    private val fields: MutableMap<Int, MessageFieldView> = linkedMapOf()
    private var fieldsEditable: Boolean = true
    private var showBgWhenEditable: Boolean = true
    private var textsMessages: List<GreetingCard.GCText> = emptyList()
    private var viewMode: GCFlowViewMode = GCFlowViewMode.GreetingCard

    /**
     * The result always has four entries for indices 0 to 3; a slot with no field keeps empty text
     * and level 1, and a field whose index is 4 or more is left out.
     */
    val messages: List<GreetingCard.GCText>
        get() {
            val msgs = mutableListOf(
                GreetingCard.GCText(0, "", 1),
                GreetingCard.GCText(1, "", 1),
                GreetingCard.GCText(2, "", 1),
                GreetingCard.GCText(3, "", 1)
            )
            for (field in fields.values) {
                if (field.index < msgs.size) {
                    msgs[field.index] = GreetingCard.GCText(field.index, field.text, field.level)
                }
            }
            return msgs
        }

    private val editorActionListener = object : MessageFieldView.OnMessageFieldEditorActionListener {
        override fun onEditorAction(index: Int) {
            // On an editor action, focus moves to the field with the next index; the last field
            // ends editing instead.
            if (fields[index + 1] != null) {
                fields[index + 1]?.focus(true)
            } else {
                editMessageListener?.onEditMessageFinished()
            }
        }

        override fun onMaxCharsReached(fieldIndex: Int, pastedText: Boolean, text: String) {
            editMessageListener?.onReachedMaxChars(fieldIndex, pastedText, text)
        }

        override fun onFieldFocus() {
            editMessageListener?.onEditMessageStarted()
        }

        override fun onCloseKeyboardRequest() {
            editMessageListener?.onEditMessageFinished()
        }
    }

    private val fieldClickListener = object : MessageFieldView.OnFieldClickListener {
        override fun onFieldClick(index: Int) {
            editMessageListener?.onFieldClick(index)
        }
    }

    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0)
        : super(context, attrs, defStyle)

    private fun addFieldView(view: MessageFieldView) {
        addView(view)
        fields[view.index] = view
    }

    private fun alignFields() {
        // Alignment runs only when there are at least three fields; with read-only fields the flag
        // passed is true.
        if (fields.size < 3) return
        val disableTextAlignRight = !fieldsEditable
        fields[0]?.changeTextGravityToTheRight(disableTextAlignRight)
        fields[0]?.centerRightSide(disableTextAlignRight)
        fields[1]?.centerLeftSide(disableTextAlignRight)
    }

    private fun initEditText(messageField: MessageField, editable: Boolean): MessageFieldView {
        val setupInsideMessageField = MessageFieldView(ApplicationController.getAppContext())
        val gravity = MessageUtils.translateGravityValue(messageField.gravity)
        // Orientation is taken from this view's current size, so fields built before layout see a
        // width and height of zero.
        isLandscape = width > height
        setupInsideMessageField.setParams(MessageFieldView.Params(
                messageField,
                this.width, this.height,
                this.isLandscape,
                editable,
                messageField.isBold,
                this.showBgWhenEditable,
                gravity,
                messageField.placeholder,
                textColorOverride ?: (messageField.textColor ?: ""),
                currentTypeface,
                this.handwritingStyle,
                !viewMode.spellCheckingEnabled
        ))

        setupInsideMessageField.editorActionListener = editorActionListener
        setupInsideMessageField.fieldClickListener = fieldClickListener

        return setupInsideMessageField
    }

    private fun initEditTexts(messageFields: List<MessageField>) {
        removeAllViews()
        fields.clear()
        // Views and the map are cleared first so that no field from the previous template stays
        // attached.
        for (messageFieldView in messageFields.map { initEditText(it, fieldsEditable) }) {
            addFieldView(messageFieldView)
        }
    }

    private fun setTextFields(texts: List<GreetingCard.GCText> = emptyList()) {
        this.textsMessages = texts
        if (template?.payload?.fields != null && template?.payload?.fields?.isNotEmpty() == true) {
            // Texts are read before the old views are removed; for example, "Hi" typed in field 0
            // comes back as (0, "Hi", 1) and is written into the rebuilt field 0.
            val messages = this.messages

            val fields = template?.payload?.fields ?: emptyList()
            initEditTexts(fields)

            // Texts passed in win over the saved ones; saved ones are restored only if at least
            // one is non-empty.
            if (texts.isNotEmpty()) {
                setText(texts)
            } else if (messages.any { it.text.isNotEmpty() }) {
                setText(messages)
            }

            alignFields()
        }
    }

    private fun typefaceChanged(typeface: Typeface): Boolean {
        var isChanged = true
        // With no typeface set yet, any typeface counts as a change.
        if (::currentTypeface.isInitialized) isChanged = typeface != currentTypeface
        return isChanged
    }

    public override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // Posting defers the rebuild to the message queue instead of running it inside the
        // size-change callback, so the fields are built from the new width and height.
        post { setTextFields() }
    }

    // Public Methods
    /**
     * @param fieldToEdit choose between 0 and 3 by passing in the correct int value
     */
    fun focus(focus: Boolean, fieldToEdit: Int = 0) {
        if (focus) {
            // Falls back to 0 only when fieldToEdit exceeds the field count; with two fields, 3
            // becomes 0 but 2 looks up a missing key and focuses nothing.
            val f = if (fields.size < fieldToEdit) 0 else fieldToEdit
            fields[f]?.focus(true)
        } else {
            this.clearFocus()
            editMessageListener?.onEditMessageFinished()
        }
    }

    fun setFieldsAsEditable(editable: Boolean, showBgWhenEditable: Boolean) {
        fieldsEditable = editable
        this.showBgWhenEditable = showBgWhenEditable
        setTextFields()
    }

    fun setFocusOnFirstField() {
        if (fields.isNotEmpty()){
            fields[0]?.focus(true)
        }
    }

    fun setHandwritingStyle(style: HandwritingStyle?) {
        // Only stored here; the style reaches the fields at the next rebuild.
        handwritingStyle = style
    }

    fun setInViewMode(viewMode: GCFlowViewMode) {
        this.viewMode = viewMode
    }

    fun setTemplate(template: ProductOption, texts: List<GreetingCard.GCText>?) {
        // Setting the same template again is a no-op, and any texts given with it are ignored.
        if (this.template == template) return
        this.template = template
        if (texts != null) {
            setTextFields(texts)
            return
        }
        setTextFields()
    }

    fun setText(texts: List<GreetingCard.GCText>) {
        texts.forEach {
            // Texts whose index has no field are skipped.
            fields[it.index]?.setText(it.text)
            fields[it.index]?.level = it.level
        }
    }

    @Deprecated("set color from db - Text layout template field ")
    fun setTextColorOverride(color: String) {
        textColorOverride = color
    }

    fun setTextFont(tf: Typeface) {
        if (typefaceChanged(tf)) {
            currentTypeface = tf
            // Existing fields get the font at once, then all of them are rebuilt with it.
            for (field in fields.values) {
                field.setTextFont(tf)
            }
            setTextFields()
        }
    }

    /**
     * Receives editing events from the fields; indices are the field indices used as map keys.
     */
    interface OnEditMessageListener {
        fun onEditMessageFinished()
        fun onEditMessageStarted()
        fun onFieldClick(fieldIndex: Int)
        fun onReachedMaxChars(fieldIndex: Int, pastedText: Boolean, text: String)
    }
}
