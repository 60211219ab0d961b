/*
 * A DialogFragment that reads a DialogData from its arguments and fills the generic dialog layout
 * with it. It reports the result to its caller as a fragment result. The result is keyed
 * GENERIC_DIALOG_RESULT, and the DialogTap sits under DIALOG_TAP. A tap on a button posts Positive
 * or Negative and then dismisses the dialog. Any other dismissal posts Outside, and
 * buttonResultPosted keeps a dismissal from posting twice.
 */
package com.jalmevel.android.ui.dialogs

import android.os.Bundle
import android.view.View

import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.setFragmentResult

import com.google.android.material.button.MaterialButton
import com.newrelic.agent.android.api.v2.TraceFieldInterface
import com.newrelic.agent.android.instrumentation.Instrumented
import com.jalmevel.android.R
import com.jalmevel.android.core.utils.ClickGuard
import com.jalmevel.android.core.views.DialogData
import com.jalmevel.android.core.views.DialogTap
import com.jalmevel.android.core.views.viewBinding
import com.jalmevel.android.databinding.DialogTnGenericBinding
import com.jalmevel.android.utils.gone
import com.jalmevel.android.utils.toSpanned
import com.jalmevel.android.utils.translate
import com.jalmevel.android.utils.visible

@Instrumented
class TNDialog : DialogFragment(R.layout.dialog_tn_generic), TraceFieldInterface {

    private val binding: DialogTnGenericBinding by viewBinding(DialogTnGenericBinding::bind)

    /**
     * Set just before a button dismisses the dialog, so the dismiss listener knows a result was
     * already posted.
     */
    private var buttonResultPosted = false

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        @Suppress("DEPRECATION")
        val dialogData = arguments?.getSerializable(DIALOG_INIT_DATA) as DialogData
        setView(dialogData)
    }

    override fun getTheme(): Int = R.style.RoundedCornersDialog

    override fun onStart() {
        super.onStart()
    }

    override fun onStop() {
        super.onStop()
    }

    /**
     * While ClickGuard blocks clicks, a tap posts no result and leaves the dialog open.
     */
    private fun setButton(cta: String, view: MaterialButton, tapAction: DialogTap){
        view.visible()
        view.text = cta
        view.setOnClickListener {
            if (ClickGuard.isClickBlocked()) return@setOnClickListener
            setFragmentResult(GENERIC_DIALOG_RESULT, bundleOf(DIALOG_TAP to tapAction))
            // The flag must be set before dismiss(), because dismissing triggers the listener that
            // would otherwise also post Outside.
            buttonResultPosted = true
            dismiss()
        }
    }

    /**
     * If the data has both an icon and an animation, the animation block runs second, so the
     * animation is visible and the icon is gone.
     */
    private fun setView(data: DialogData) = with(binding){
        data.icon?.let {
            icon.setImageResource(it)
            icon.visible()
            animation.gone()
        }
        data.animation?.let {
            animation.setImageAssetsFolder("images/lottie-images")
            animation.setAnimation(it)
            animation.playAnimation()
            animation.visible()
            icon.gone()
        }
        data.title?.let {
            textviewTitle.text = it.translate().toSpanned()
        }
        // description takes precedence over descriptionSpannable. When both are null, the message
        // view is hidden.
        if (data.description != null)
            textviewMessage.text = data.description?.translate()?.toSpanned()
        else if(data.descriptionSpannable != null)
            textviewMessage.text = data.descriptionSpannable
        else
            textviewMessage.gone()
        data.positiveCta?.let {
            // usePurple chooses which of two buttons carries the CTA. The unchosen button keeps
            // the visibility it has in the layout.
            val positiveCta = if(data.usePurple) buttonCtaPurple else buttonCta
            setButton(it, positiveCta, DialogTap.Positive)
        }
        data.negativeCta?.let {
            val negativeCta = if(data.usePurple) buttonNegativeCtaPurple else buttonNegativeCta
            setButton(it, negativeCta, DialogTap.Negative)
        }
        // Any dismissal not caused by a button is reported as an outside tap
        dialog?.setOnDismissListener {
            if (!buttonResultPosted)
                setFragmentResult(GENERIC_DIALOG_RESULT, bundleOf(DIALOG_TAP to DialogTap.Outside))
        }
    }

    /**
     * These keys are shared with the caller. It passes the data under DIALOG_INIT_DATA, listens on
     * GENERIC_DIALOG_RESULT, and reads the tap from DIALOG_TAP.
     */
    companion object{
        const val DIALOG_INIT_DATA = "dialog_init_data"
        const val GENERIC_DIALOG_RESULT = "generic_dialog_result"
        const val DIALOG_TAP = "dialog_CTA_tap"
    }


}
