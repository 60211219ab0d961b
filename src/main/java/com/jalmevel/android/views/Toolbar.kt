/*
 * Provides a custom toolbar view that inflates its own layout and shows a title, a left icon
 * button, an optional shadow, and a flipper holding an info button and a done button. Each
 * constructor inflates the layout first. The ones that take attributes then apply the XML values,
 * which write into the inflated views. Click handlers are wired once and forward to listener
 * fields, so callers can swap listeners at any time. The flipper's displayed child, chosen by
 * index constants, decides whether info or done is shown.
 */
package com.jalmevel.android.views

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import androidx.annotation.StringRes
import com.jalmevel.android.ApplicationController
import com.jalmevel.android.R
import com.jalmevel.android.databinding.ViewToolbarBinding

class Toolbar : RelativeLayout {

    fun interface OnBackClickListener {
        fun onBackClick()
    }

    /**
     * Null only until initLayout runs in a constructor; every access uses safe calls, so a missing
     * binding turns calls into no-ops.
     */
    private var binding: ViewToolbarBinding? = null
    private var backListener: OnBackClickListener? = null
    private var infoListener: OnClickListener? = null
    private var doneListener: OnClickListener? = null
    private var closeListener: OnClickListener? = null

    constructor(context: Context?) : super(context) {
        initLayout()
    }

    constructor(context: Context?, attrs: AttributeSet) : super(context, attrs) {
        initLayout()
        initAttrs(attrs)
    }

    constructor(context: Context?, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        initLayout()
        initAttrs(attrs)
    }

    private fun initAttrs(attrs: AttributeSet) {
        // Style attribute and style resource are both zero, so values come only from the attribute
        // set and the current theme.
        val a = context.theme.obtainStyledAttributes(attrs, R.styleable.Toolbar, 0, 0)
        try {
            val title = a.getString(R.styleable.Toolbar_toolbar_title)
            if (title != null)
                binding?.toolbarTitle?.text = title
            // Defaults when the attribute is absent: shadow shown, back arrow icon, white
            // background.
            setShadowVisible(a.getBoolean(R.styleable.Toolbar_toolbar_shadow, true))
            setIcon(a.getInt(R.styleable.Toolbar_toolbar_icon, ICON_BACK))
            setBackgroundColor(a.getColor(R.styleable.Toolbar_toolbar_background_color, Color.WHITE))
        } finally {
            // Recycled in finally so the typed array is released even if a read throws.
            a.recycle()
        }
    }

    private fun initLayout() {
        binding = ViewToolbarBinding.inflate(LayoutInflater.from(context), this, true)
        // Starts with the info button emptied and unclickable until a caller opts in.
        setInfoVisible(false)
        setObservers()
    }

    private fun setObservers() {

        // Each handler reads its listener field at click time, so a null listener means the click
        // is ignored.
        binding?.toolbarBackButton?.setOnClickListener { backListener?.onBackClick() }
        binding?.toolbarInfoButton?.setOnClickListener { infoListener?.onClick(it) }
        binding?.toolbarDoneButton?.setOnClickListener { doneListener?.onClick(it) }
        binding?.toolbarCloseButton?.setOnClickListener { closeListener?.onClick(it) }
    }

    fun setBackListener(backListener: OnBackClickListener?) {
        this.backListener = backListener
    }

    fun setInfoListener(infoListener: OnClickListener?) {
        this.infoListener = infoListener
    }

    fun setCloseListener(closeListener: OnClickListener?) {
        this.closeListener = closeListener
    }

    fun setDoneListener(doneListener: OnClickListener?) {
        this.doneListener = doneListener
    }

    fun setTitle(@StringRes title: Int) {
        binding?.toolbarTitle?.setText(title)
    }

    fun setTitle(title: String?) {
        val translationManagerObject = ApplicationController.instance.translationManagerObject
        binding?.toolbarTitle?.text = translationManagerObject.translate(title)
    }

    fun setInfoVisible(visible: Boolean) {
        if (visible) {
            // Child index BUTTON_INFO (0) of the flipper is made visible along with the button
            // itself.
            binding?.toolbarButtonFlipper?.getChildAt(BUTTON_INFO)?.visibility = View.VISIBLE
            binding?.toolbarInfoButton?.setText(R.string.button_info)
            binding?.toolbarInfoButton?.isClickable = true
            binding?.toolbarInfoButton?.visibility = View.VISIBLE
        } else {
            // Hiding keeps the button in the layout; it only clears the text and blocks clicks,
            // leaving the flipper child untouched.
            binding?.toolbarInfoButton?.text = ""
            binding?.toolbarInfoButton?.isClickable = false

        }
    }

    /**
     * Shows the done button in place of the info button, or flips back to the info button.
     */
    fun setDoneVisible(visible: Boolean) {
        if (visible) {
            binding?.toolbarDoneButton?.setText(R.string.done_button)
            binding?.toolbarDoneButton?.visibility = View.VISIBLE
            // Switching the displayed child puts the done button in the info slot; passing false
            // flips back to index 0 without touching the done button's own visibility.
            binding?.toolbarButtonFlipper?.displayedChild = BUTTON_DONE
        } else {
            binding?.toolbarButtonFlipper?.displayedChild = BUTTON_INFO
        }
    }

    fun changeInfoText(changedText: String?) {
        binding?.toolbarInfoButton?.text = changedText
    }

    /**
     * this is a special case meant for not using more buttons than mandatory
     * so it will centre the title
     *
     * @param enable if enabled, disabled other eventual buttons
     */
    fun setJustForText(enable: Boolean) {
        // Centring and zero padding apply whether enable is true or false; only the back button
        // and flipper visibility follow the flag.
        binding?.toolbarTitle?.gravity = Gravity.CENTER

        binding?.toolbarTitle?.setPadding(0, 0, 0, 0)

        binding?.toolbarBackButton?.visibility = if (enable) View.GONE else View.VISIBLE
        binding?.toolbarButtonFlipper?.visibility = if (enable) View.GONE else View.VISIBLE
    }

    fun setBackButtonVisible(visible: Boolean) {
        // INVISIBLE keeps the back button's space in the layout, unlike the GONE used by
        // setJustForText and setShadowVisible.
        binding?.toolbarBackButton?.visibility = if (visible) View.VISIBLE else View.INVISIBLE
    }

    fun setShadowVisible(visible: Boolean) {
        binding?.toolbarShadow?.visibility = if (visible) View.VISIBLE else View.GONE
    }

    fun setIcon(icon: Int) {
        // Any value other than the three constants leaves the current image; for example, 3
        // changes nothing.
        when (icon) {
            ICON_BACK -> binding?.toolbarBackButton?.setImageResource(R.drawable.icon_arrow_back)
            ICON_HAMBURGER -> binding?.toolbarBackButton?.setImageResource(R.drawable.icon_hamburger)
            ICON_CLOSE -> binding?.toolbarBackButton?.setImageResource(R.drawable.ic_close_dark_grey_24dp)
        }
    }

    /**
     * The drawable goes to the title view, not to the toolbar itself.
     */
    override fun setBackground(background: Drawable) {
        binding?.toolbarTitle?.background = background
    }

    companion object {

        /**
         * Child indexes inside the button flipper.
         */
        private const val BUTTON_INFO = 0
        private const val BUTTON_DONE = 1

        /**
         * Values matched against the toolbar_icon attribute and setIcon; only ICON_CLOSE is
         * visible outside the class.
         */
        private const val ICON_BACK = 0
        private const val ICON_HAMBURGER = 1
        const val ICON_CLOSE = 2
    }
}
