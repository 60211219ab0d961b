/*
 * A dialog built on AlertDialog that inflates its binding and sets it as the content view during
 * construction. The setters for mode, end date and button listeners only store values. show() then
 * applies those values through initLayout before displaying, so every setter must be called before
 * show() to take effect. If a value changes between two show() calls, the second call applies the
 * new value.
 */
package com.jalmevel.android.ui.dialogs

import android.content.Context
import android.view.LayoutInflater
import android.view.View

import androidx.appcompat.app.AlertDialog
import androidx.compose.runtime.internal.StabilityInferred

import com.jalmevel.android.R
import com.jalmevel.android.databinding.JalmevelPremiumDialogBinding

@StabilityInferred(parameters = 0)
class JalmevelPremiumDialog(
    context: Context,
    val isAllowedToCancel: Boolean = false
) : AlertDialog(context) {

    private lateinit var binding: JalmevelPremiumDialogBinding
    private var positiveListener: View.OnClickListener? = null
    private var negativeListener: View.OnClickListener? = null
    private var endDate: String = ""
    /**
     * The default mode 1 matches none of initLayout's branches, so a dialog left in this mode
     * shows its views exactly as inflated.
     */
    private var dialogMode: Int = MODE_SUBSCRIBE_SUCCESS

    init {
        init(context)
    }

    /**
     * This runs from the constructor, so binding is assigned before any setter or show() can reach
     * initLayout, which reads it without a check.
     */
    private fun init(context: Context) {
        val builder = LayoutInflater.from(context)
        binding = JalmevelPremiumDialogBinding.inflate(builder)
        setView(binding.root)
    }

    /**
     * Each branch sets visibility, texts and listeners only for its own mode. A listener that was
     * never set leaves its button with no click handler attached here.
     */
    private fun initLayout(){
        if (dialogMode == MODE_UNSUBSCRIBE_QUESTION) {
            binding.continueBtn.visibility = View.VISIBLE
            binding.cancelBtn.visibility = View.VISIBLE
            binding.dialogTitle.text = context.resources.getString(R.string.cancel_dialog_title)
            // endDate is passed as a format argument. It stays an empty string if setEndDate was
            // never called.
            binding.dialogSubtitle.text =
                context.resources.getString(R.string.cancel_dialog_subtitle, endDate)

            // isAllowedToCancel changes only the label of the continue button. The same
            // positiveListener is attached in both cases.
            if(isAllowedToCancel){
                binding.continueBtn.text = context.resources.getString(R.string.cancel_membership)
            }else{
                binding.continueBtn.text = context.resources.getString(R.string.trial_cancelation_contact_btn)
            }

            positiveListener?.let {
                binding.continueBtn.setOnClickListener(it)
            }
            negativeListener?.let {
                binding.cancelBtn.setOnClickListener(it)
            }
        } else if (dialogMode == MODE_UNSUBSCRIBE_QUESTION_FREE_TRIAL) {
            binding.continueBtn.visibility = View.VISIBLE
            binding.cancelBtn.visibility = View.VISIBLE
            binding.dialogTitle.text = context.resources.getString(R.string.cancel_dialog_title_free_trial)
            binding.dialogSubtitle.text =
                context.resources.getString(R.string.cancel_dialog_subtitle, endDate)

            if(isAllowedToCancel){
                binding.continueBtn.text = context.resources.getString(R.string.cancel_trial)
            }else{
                binding.continueBtn.text = context.resources.getString(R.string.trial_cancelation_contact_btn)
            }
            positiveListener?.let {
                binding.continueBtn.setOnClickListener(it)
            }
            negativeListener?.let {
                binding.cancelBtn.setOnClickListener(it)
            }
        } else if(dialogMode == MODE_PREMIUM_ILLUSTRATION){

            // This mode hides the cancel button and leaves dialogTitle as inflated, because only
            // the button text and subtitle are replaced.
            binding.continueBtn.visibility = View.VISIBLE
            binding.cancelBtn.visibility = View.GONE
            binding.continueBtn.text = context.resources.getString(R.string.tn_premium_illustration_dialog_button)
            binding.dialogSubtitle.text =
                context.resources.getString(R.string.tn_premium_illustration_dialog_body)
            positiveListener?.let {
                binding.continueBtn.setOnClickListener(it)
            }
            negativeListener?.let {
                binding.cancelBtn.setOnClickListener(it)
            }
        }
    }

    fun setEndDate(date: String) {
        this.endDate = date
    }

    fun setMode(dialogMode: Int) {
        this.dialogMode = dialogMode
    }

    fun setPositiveBtnListener(listener: View.OnClickListener) {
        this.positiveListener = listener
    }

    fun setNegativeBtnListener(listener: View.OnClickListener) {
        this.negativeListener = listener
    }

    /**
     * initLayout runs before super.show() so that the views are configured before the dialog
     * appears.
     */
    override fun show() {
        initLayout()
        super.show()
    }
    /**
     * Modes are compared by plain Int equality, so a value outside this set behaves like
     * MODE_SUBSCRIBE_SUCCESS.
     */
    companion object {
        const val MODE_SUBSCRIBE_SUCCESS = 1
        const val MODE_UNSUBSCRIBE_QUESTION = 2
        const val MODE_PREMIUM_ILLUSTRATION = 3
        const val MODE_UNSUBSCRIBE_QUESTION_FREE_TRIAL = 4
    }

}
