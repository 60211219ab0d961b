/*
 * A FrameLayout that shows the inside of a greeting card and acts as the view half of a presenter
 * pair. User actions on the message fields, the tooltip and the container are forwarded to the
 * injected presenter. The presenter calls back into this view through its interface methods, which
 * turn into message-view updates, keyboard changes and dialogs. Construction injects the
 * presenter, inflates the layout, binds itself and installs listeners, and start() then
 * initialises the presenter with the current view mode. Detaching or calling stop() clears the
 * presenter's subscriptions.
 */
package com.jalmevel.android.ui.greetingcard.inside

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.app.AlertDialog
import com.jalmevel.android.ApplicationController
import com.jalmevel.android.R
import com.jalmevel.android.objecttypes.handwriting.HandwritingStyle
import com.jalmevel.android.objecttypes.products.GreetingCard
import com.jalmevel.android.objecttypes.products.GreetingCardOrder
import com.jalmevel.android.objecttypes.products.info.ProductOption
import com.jalmevel.android.ui.base.GCFlowViewMode
import com.jalmevel.android.ui.dialogs.AddGreetingFromAddressDialog
import com.jalmevel.android.utils.KeyboardUtils
import javax.inject.Inject
import dagger.hilt.EntryPoint
import dagger.hilt.EntryPoints
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

class GreetingCardInsideScreen @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), GreetingCardInsideView {

    /** The application component's members injection for this GreetingCardInsideScreen. */
    @EntryPoint
    @InstallIn(SingletonComponent::class)
    interface Injector {
        fun inject(screen: GreetingCardInsideScreen)
    }

    /**
     * Filled by the Hilt entry point at the top of init, so it is already set when the inflate
     * block calls bindView.
     */
    @Inject
    lateinit var presenter: GreetingCardInsidePresenter

    // The views of screen_gc_inside, looked up in the inflated layout.
    private val gc_message_view: GreetingCardInsideMessagesView get() = findViewById(R.id.gc_message_view)
    private val tool_tip: View get() = findViewById(R.id.toolTip)
    private val insideOfGC_container: FrameLayout get() = findViewById(R.id.inside_of_gccontainer)

    /**
     * Implemented by the host to hear about taps on the inside container; notifyInsideCardClick is
     * the only caller shown.
     */
    interface GreetingCardInsideListener {
        fun onInsideCardContainerClick()
    }

    /**
     * When null, container clicks reaching notifyInsideCardClick are dropped.
     */
    var insideCardListener: GreetingCardInsideListener? = null

    /**
     * Read only in setFont, so a colour set after the font has been applied shows only from the
     * next setFont call.
     */
    private var textColorOverride: String? = null
    /**
     * Read on each setFieldsEditable call, so it must be changed before that call to affect the
     * field backgrounds.
     */
    private var showFieldsBgWhenEditable = true
    /**
     * Passed to the presenter in start() and read by setToolTipVisible, so setViewMode must run
     * before start() for init to see the new mode.
     */
    private var viewMode = GCFlowViewMode.GreetingCard

    init {
        // Must come before the inflate block; otherwise presenter.bindView would read an unset
        // lateinit property and throw.
        EntryPoints.get(ApplicationController.getInstance(), Injector::class.java).inject(this)

        // The typed attributes are obtained and recycled at once; no attribute values are read.
        context.obtainStyledAttributes(attrs, R.styleable.GreetingCardInsideScreen).apply {
            recycle()
        }

        // Attaching to this screen makes the inflated views children of it, which the findViewById
        // getters rely on; the listeners are set only afterwards for the same reason.
        LayoutInflater.from(context).inflate(R.layout.screen_gc_inside, this, true).apply {
            presenter.bindView(this@GreetingCardInsideScreen)

            setMessageViewListener()
            setTooltipListener()
        }
    }

    /**
     * Every message-view event goes to the presenter; finishing an edit also hides the soft
     * keyboard.
     */
    private fun setMessageViewListener() {
        gc_message_view.editMessageListener = object : GreetingCardInsideMessagesView.OnEditMessageListener {
            override fun onFieldClick(fieldIndex: Int) {
                presenter.onFieldClick(fieldIndex)
            }

            override fun onReachedMaxChars(fieldIndex: Int, isPasted: Boolean, pastedText: String) {
                presenter.onReachedMaxChars(fieldIndex, isPasted, pastedText)
            }

            override fun onEditMessageStarted() {
                presenter.setUserEditingText(true)
            }

            override fun onEditMessageFinished() {
                presenter.setUserEditingText(false)
                hideKeyboard()
            }
        }
    }

    private fun setTooltipListener() {
        tool_tip.setOnClickListener { presenter.toolTipClick() }
    }

    /**
     * Preview callers pass true; other callers get false by default.
     */
    fun start(isGcPreviewScreen: Boolean = false) {
        presenter.init(viewMode, isGcPreviewScreen)
    }

    /**
     * Only the positive button reaches the presenter; the negative button just dismisses, keeping
     * the current font.
     */
    override fun changeFontToSmallerDialog() {
        AlertDialog.Builder(context)
            .setMessage(R.string.uh_oh_youre_out_of_space)
            .setNegativeButton(R.string.keep_font_normal, null)
            .setPositiveButton(R.string.switch_font_normal) { _, _ -> presenter.changeToSmallerFont() }
            .create()
            .show()
    }

    override fun doesMessagesFitTemplate(
        template: ProductOption,
        messages: List<GreetingCard.GCText>,
        style: HandwritingStyle?
    ): Boolean {
        // Before the first layout pass the view is zero-sized and cannot be measured, so the
        // messages are reported as fitting rather than rejected.
        return if (gc_message_view.width == 0 || gc_message_view.height == 0) {
            true
        } else {
            // The last argument flags landscape: a 600×400 view gives true and a 400×600 view
            // gives false.
            MessageTemplateFitter(context)
                .doesMessagesFitTemplate(
                    template,
                    messages,
                    gc_message_view.width,
                    gc_message_view.height,
                    style,
                    gc_message_view.width > gc_message_view.height
                )
        }
    }

    override fun cropMessagesToFitTemplate(
        template: ProductOption,
        messages: List<GreetingCard.GCText>,
        style: HandwritingStyle?
    ): List<GreetingCard.GCText> {
        // Takes the same size and landscape inputs as doesMessagesFitTemplate, but passes the
        // landscape flag before the style.
        return MessageTemplateFitter(context)
            .cropMessagesToFitTemplate(
                template,
                messages,
                gc_message_view.width,
                gc_message_view.height,
                gc_message_view.width > gc_message_view.height,
                style
            )
    }

    /**
     * Focuses the field at the given index; finishEdit clears that focus.
     */
    override fun editMessage(fieldToEdit: Int) {
        gc_message_view.focus(true, fieldToEdit)
    }

    override fun finishEdit() {
        gc_message_view.focus(false)
    }

    override fun getMessages(): List<GreetingCard.GCText> {
        return gc_message_view.messages
    }

    override fun hideKeyboard() {
        KeyboardUtils.hideKeyboard(context, gc_message_view)
    }

    /**
     * Goes through the presenter, which answers with setFieldsEditable to change the fields
     * themselves.
     */
    fun setEditingAllowed(editable: Boolean) {
        presenter.setIsFieldEditAllowed(editable)
    }

    override fun setFieldsEditable(editable: Boolean) {
        gc_message_view.setFieldsAsEditable(editable, showFieldsBgWhenEditable)
    }

    override fun showKeyboard() {
        KeyboardUtils.showKeyboard(context, gc_message_view)
    }

    override fun setMessageTemplate(template: ProductOption, texts: List<GreetingCard.GCText>?) {
        gc_message_view.setTemplate(template, texts)
    }

    /**
     * The width and height are first copied into the container's existing params, and then the
     * params object is replaced. The same params instance is then given to the message view as
     * well, so both views share one LayoutParams object.
     */
    fun setGcInsideMessageLayout(params: FrameLayout.LayoutParams) {
        insideOfGC_container.run {
            layoutParams.run {
                width = params.width
                height = params.height
            }
            layoutParams = params
            invalidate()
        }

        gc_message_view.run {
            layoutParams = params
            invalidate()
        }
    }

    /**
     * Both the caller and the view mode must allow the tooltip. For example, visible = true in a
     * mode whose tooltipsVisible is false gives GONE, which also takes the tooltip out of layout.
     */
    override fun setToolTipVisible(visible: Boolean) {
        tool_tip.visibility = if (visible && viewMode.tooltipsVisible) View.VISIBLE else View.GONE
    }

    /**
     * Loads assets/fonts/<fontFile>; Typeface.createFromAsset throws if that asset does not exist.
     * Style, typeface and then any stored colour override are applied in that order.
     */
    override fun setFont(fontFile: String, style: HandwritingStyle?) {
        val typeFace = Typeface.createFromAsset(context.assets, "fonts/$fontFile")
        gc_message_view.run {
            setHandwritingStyle(style)
            setTextFont(typeFace)
            textColorOverride?.let {
                gc_message_view.setTextColorOverride(it)
            }
        }
    }

    override fun setFocusOnFirst() {
        // no op in gc flow
    }

    override fun setTexts(messages: List<GreetingCard.GCText>) {
        gc_message_view.setText(messages)
    }

    /**
     * Informational only; the button just dismisses.
     */
    override fun showMesssageTooLongDialog() {
        AlertDialog.Builder(context)
            .setMessage(R.string.msg_templates_message_too_long)
            .setPositiveButton(R.string.msg_templates_message_too_long_positive, null)
            .create()
            .show()
    }

    /**
     * The dialog cannot be cancelled, so the user must pick a button. Declining passes isPasted
     * back so the presenter knows whether a paste triggered the limit.
     */
    override fun showBiggerMsgTemplateSuggestionDialog(isPasted: Boolean) {
        AlertDialog.Builder(context)
            .setTitle(R.string.msg_templates_chars_max_move_to_bigger_layout_title)
            .setMessage(R.string.msg_templates_chars_max_move_to_bigger_layout_message)
            .setPositiveButton(R.string.msg_templates_chars_max_move_to_bigger_layout_positive) { _, _ ->
                presenter.onApproveMoveToBiggerTemplateClick()
            }
            .setNegativeButton(R.string.msg_templates_chars_max_move_to_bigger_layout_negative) { _, _ ->
                presenter.largeMessageDialogClosed(isPasted)
            }
            .setCancelable(false)
            .create()
            .show()
    }

    /**
     * The only button is neutral, and it runs the caller's continuation.
     */
    override fun pastingLargeMessageNeedsCroppingDialog(positiveClick: () -> Unit) {
        AlertDialog.Builder(context)
            .setMessage(R.string.msg_paste_cropping_long_message_gc)
            .setNeutralButton(R.string.base_okay) { _, _ -> positiveClick() }
            .setCancelable(false)
            .create()
            .show()
    }

    /**
     * Cannot be cancelled, so exactly one of the two callbacks runs once a button is pressed.
     */
    override fun switchingFontNeedsCroppingDialog(positiveClick: () -> Unit, negativeClick: () -> Unit) {
        AlertDialog.Builder(context)
            .setMessage(R.string.msg_font_cropping_long_message)
            .setPositiveButton(R.string.msg_templates_cropping_long_message_positive) {
                    _, _ -> positiveClick()
            }
            .setNegativeButton(R.string.msg_templates_cropping_long_message_negative) {
                    _, _ -> negativeClick()
            }
            .setCancelable(false)
            .create()
            .show()
    }

    /**
     * The greeting text is handed to the dialog; only its positive action runs the callback.
     */
    override fun showAddRecipientAfterGreetingFromAddressDialog(greeting: String, positiveClick: () -> Unit) {
        AddGreetingFromAddressDialog(context, greeting)
            .setPositiveAction { _, _ -> positiveClick() }
            .show()
    }

    /**
     * Uses the same message as pastingLargeMessageNeedsCroppingDialog, but its button goes
     * straight to the presenter instead of a caller-supplied lambda.
     */
    override fun showPastedMessageWillCrop() {
        AlertDialog.Builder(context)
            .setMessage(R.string.msg_paste_cropping_long_message_gc)
            .setPositiveButton(R.string.base_okay) { _, _ -> presenter.onPastedMessageCrop() }
            .setCancelable(false)
            .create()
            .show()
    }

    /**
     * The negative button does nothing, so declining leaves the current layout and text as they
     * are.
     */
    override fun switchingMessageLayoutNeedsCroppingDialog(positiveClick: () -> Unit) {
        AlertDialog.Builder(context)
            .setMessage(R.string.msg_templates_cropping_long_message)
            .setPositiveButton(R.string.msg_templates_cropping_long_message_positive) { _, _ ->
                positiveClick()
            }
            .setNegativeButton(R.string.msg_templates_cropping_long_message_negative) { _, _ -> }
            .setCancelable(false)
            .create()
            .show()
    }

    /**
     * Cancellable, so back or an outside tap dismisses it with no presenter call, just like the
     * negative button.
     */
    override fun startUnsupportedCharsDialog() {
        AlertDialog.Builder(context)
            .setMessage(R.string.handwriting_unsupported_message)
            .setPositiveButton(R.string.handwriting_unsupported_positive) { _, _ -> presenter.convertToDefaultFont() }
            .setNegativeButton(R.string.handwriting_unsupported_negative) { _, _ -> }
            .create()
            .show()
    }

    @Deprecated("in the future will set color from product")
    fun setTextColorOverride(color: String) {
        // Only stored here; it takes effect on the next setFont.
        textColorOverride = color
    }

    /**
     * Called by the presenter to pass a container tap out to the host.
     */
    override fun notifyInsideCardClick() {
        insideCardListener?.onInsideCardContainerClick()
    }

    /**
     * Entry point for the host; the presenter decides what the tap does.
     */
    fun onContainerClick() {
        presenter.onContainerClick()
    }

    /**
     * Subscriptions are cleared and the message view is removed from this layout, so the getter
     * that looks it up by id no longer finds it afterwards.
     */
    override fun onDetachedFromWindow() {
        presenter.clearSubscriptions()
        removeView(gc_message_view)
        super.onDetachedFromWindow()
    }

    /**
     * Assigned straight onto the presenter; nothing is redrawn here.
     */
    fun setOrder(order: GreetingCardOrder) {
        presenter.order = order
    }

    /**
     * The new mode is stored first so later start() and tooltip calls see it. Then screenClickable
     * drives both the fields and the presenter's edit permission, and the mode is forwarded to the
     * message view.
     */
    fun setViewMode(viewMode: GCFlowViewMode) {
        this.viewMode = viewMode
        setFieldsEditable(viewMode.screenClickable)
        setEditingAllowed(viewMode.screenClickable)
        gc_message_view.setInViewMode(viewMode)
    }

    /**
     * Only affects later setFieldsEditable calls.
     */
    fun showFieldsBackgroundWhenEditingAllowed(show: Boolean) {
        showFieldsBgWhenEditable = show
    }

    /**
     * Clears the presenter's subscriptions like onDetachedFromWindow, but leaves the message view
     * in place.
     */
    fun stop() {
        presenter.clearSubscriptions()
    }

}
