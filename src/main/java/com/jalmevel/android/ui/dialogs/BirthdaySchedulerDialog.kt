/*
 * Shows a non-cancelable birthday reminder dialog whose texts and button labels come from one of
 * two modes. Callers set the address name, mode and listeners through the setters, but the layout
 * is filled only when show() runs, so those setters must be called before show(). ButterKnife
 * binds the inflated view in the constructor, which makes the lateinit views usable from then on.
 */
package com.jalmevel.android.ui.dialogs

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView

import androidx.appcompat.app.AlertDialog

import butterknife.BindView
import butterknife.ButterKnife

import com.jalmevel.android.R

class BirthdaySchedulerDialog(context: Context) : AlertDialog(context) {

    @BindView(R.id.infoTitle)
    lateinit var infoTitle: TextView

    @BindView(R.id.infoText)
    lateinit var infoText: TextView

    @BindView(R.id.positiveButton)
    lateinit var positiveBtn: TextView

    @BindView(R.id.negativeButton)
    lateinit var negativeBtn: TextView

    /**
     * Both listeners are held until show(); a listener that was never set leaves its button
     * without a click handler.
     */
    private var positiveListener: View.OnClickListener? = null
    private var negativeListener: View.OnClickListener? = null

    private var addressName: String = ""
    /**
     * Defaults to the confirmation mode, so a caller that never calls setDialogMode gets the
     * confirmation texts.
     */
    private var dialogMode: Int = MODE_REMINDER_SCREEN_CONFIRMATION

    init {
        init(context)
    }

    private fun init(context: Context) {
        val inflater = LayoutInflater.from(context)
        val view = inflater.inflate(R.layout.birthday_scheduler_dialog, null)
        setView(view)
        // Back press and outside taps cannot close this dialog; only the button listeners can, if
        // they dismiss it.
        setCancelable(false)
        // Must follow the inflate so the @BindView fields point into this view before initLayout
        // reads them.
        ButterKnife.bind(this, view)
    }

    private fun initLayout() {
        // Mode 1 puts the address name into the body text only; mode 2 puts the name into the
        // title and uses a fixed body text.
        if (dialogMode == MODE_REMINDER_SCREEN_CONFIRMATION) {

            infoText.text =
                context.getString(R.string.reminder_confirmation_info, addressName)
            positiveBtn.text = context.getString(R.string.view_addresses)
            negativeBtn.text = context.getString(R.string.not_now_button)

            positiveListener?.let {
                positiveBtn.setOnClickListener(positiveListener)
            }

            negativeListener?.let {
                negativeBtn.setOnClickListener(negativeListener)
            }
        } else if (dialogMode == MODE_REMINDER_SCREEN_NOTIFICATION) {
            infoTitle.text =
                context.getString(R.string.birthday_dialog_info_title_notification, addressName)

            infoText.text = context.getString(R.string.birthday_dialog_info_text_notification)
            positiveBtn.text = context.getString(R.string.show_me_cards_btn)
            negativeBtn.text = context.getString(R.string.not_now_btn)

            positiveListener?.let {
                positiveBtn.setOnClickListener(positiveListener)
            }

            negativeListener?.let {
                negativeBtn.setOnClickListener(negativeListener)
            }
        } else {
            Throwable("Not correct mode defined")
        }
    }

    fun setAddressName(name: String) {
        addressName = name
    }

    fun setDialogMode(mode: Int) {
        dialogMode = mode
    }

    fun setNegativeBtnListener(listener: View.OnClickListener) {
        negativeListener = listener
    }

    fun setPositiveBtnListener(listener: View.OnClickListener) {
        positiveListener = listener
    }

    /**
     * The layout is applied here rather than in the constructor so that values set after
     * construction take effect; calling show() again reapplies the current values.
     */
    override fun show() {
        initLayout()
        super.show()
    }

    companion object {
        const val MODE_REMINDER_SCREEN_CONFIRMATION = 1
        const val MODE_REMINDER_SCREEN_NOTIFICATION = 2
    }
}
