/*
 * Builds a dialog from an inflated layout and exposes its title, subtitle and two buttons through
 * view binding. Click listeners passed to the setters are stored and attached only inside show(),
 * so they must be set before show() is called. Unlike the birthday dialog it never calls
 * setCancelable(false), so it keeps the default cancel behaviour.
 */
package com.jalmevel.android.ui.dialogs

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView

import androidx.appcompat.app.AlertDialog

import com.google.android.material.button.MaterialButton
import com.jalmevel.android.R
import com.jalmevel.android.databinding.GcBrowsePremiumDialogBinding

class GcBrowsePremiumDialog(context: Context) : AlertDialog(context) {
    
    lateinit var dialogTitle: TextView

    lateinit var dialogSubtitle: TextView

    lateinit var continueBtn: MaterialButton

    lateinit var cancelBtn: MaterialButton

    private var positiveListener: View.OnClickListener? = null
    private var negativeListener: View.OnClickListener? = null

    init {
        init(context)
    }

    /**
     * View binding copies each view reference into the lateinit fields here, so callers can set
     * texts on them right after construction.
     */
    private fun init(context: Context) {
        val inflater = LayoutInflater.from(context)
        val view = inflater.inflate(R.layout.gc_browse_premium_dialog, null)
        setView(view)
        GcBrowsePremiumDialogBinding.bind(view).let {
            dialogTitle = it.dialogTitle
            dialogSubtitle = it.dialogSubtitle
            continueBtn = it.continueBtn
            cancelBtn = it.cancelBtn
        }
    }

    private fun initLayout() {
        // A listener that was never set leaves its button as it is instead of clearing an existing
        // handler.
        positiveListener?.let {
            continueBtn.setOnClickListener(positiveListener)
        }

        negativeListener?.let {
            cancelBtn.setOnClickListener(negativeListener)
        }
    }

    fun setNegativeBtnListener(listener: View.OnClickListener) {
        negativeListener = listener
    }

    fun setPositiveBtnListener(listener: View.OnClickListener) {
        positiveListener = listener
    }

    override fun show() {
        initLayout()
        super.show()
    }
}
