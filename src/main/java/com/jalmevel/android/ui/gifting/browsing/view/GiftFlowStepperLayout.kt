/*
 * A three-step progress indicator that inflates its own layout and restyles each step's icon,
 * number and label from one step index. setStep decides for every step whether it is done, active
 * or pending. The per-step setters pass those two flags to extension helpers that choose a
 * drawable, the number's visibility and text appearance, and the label's text appearance. In every
 * helper, done is checked before active.
 */
package com.jalmevel.android.ui.gifting.browsing.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.TextView
import androidx.compose.runtime.internal.StabilityInferred
import androidx.constraintlayout.widget.ConstraintLayout
import com.jalmevel.android.R
import com.jalmevel.android.core.invisible
import com.jalmevel.android.databinding.GiftFlowStepperViewBinding
import com.jalmevel.android.utils.visible

@StabilityInferred(parameters = 0)
class GiftFlowStepperLayout
@JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    // Inflated with attachToRoot true, so the stepper's children are added directly under this
    // ConstraintLayout.
    private var binding =
        GiftFlowStepperViewBinding.inflate(LayoutInflater.from(context), this, true)

    private fun setFirstStep(active: Boolean = false, done: Boolean = false) {
        binding.stepperFirstIcon.setStepImageResource(active, done)
        binding.stepperFirstIconNumber.setStepIconTextResource(active, done)
        binding.stepperFirstText.setStepTextResource(active, done)
    }

    private fun setSecondStep(active: Boolean = false, done: Boolean = false) {
        binding.stepperSecondIcon.setStepImageResource(active, done)
        binding.stepperSecondIconNumber.setStepIconTextResource(active, done)
        binding.stepperSecondText.setStepTextResource(active, done)
    }

    private fun setThirdStep(active: Boolean = false, done: Boolean = false) {
        binding.stepperThirdIcon.setStepImageResource(active, done)
        binding.stepperThirdIconNumber.setStepIconTextResource(active, done)
        binding.stepperThirdText.setStepTextResource(active, done)
    }

    // Every branch restyles all three steps, so nothing from an earlier call survives. For
    // example, setStep(2) marks step one done, step two active and step three pending. Any value
    // outside 1..3, such as 0, turns all three back to pending.
    fun setStep(step: Int) {
        when (step) {
            1 -> {
                setFirstStep(active = true)
                setSecondStep()
                setThirdStep()
            }
            2 -> {
                setFirstStep(done = true)
                setSecondStep(active = true)
                setThirdStep()
            }
            3 -> {
                setFirstStep(done = true)
                setSecondStep(done = true)
                setThirdStep(active = true)
            }
            else -> {
                setFirstStep()
                setSecondStep()
                setThirdStep()
            }
        }
    }

    // Done labels get the plain appearance and the active label gets bold. Pending labels, where
    // both flags are false, get the grey variant.
    private fun TextView.setStepTextResource(active: Boolean, done: Boolean) {
        when {
            done -> this.setTextAppearance(R.style.TextAppearance_Humanist)
            active -> this.setTextAppearance(R.style.TextAppearance_Humanist_Bold)
            else -> this.setTextAppearance(R.style.TextAppearance_Humanist_Grey3)
        }
    }

    private fun TextView.setStepIconTextResource(active: Boolean, done: Boolean) {
        when {
            // Only a done step hides its number, leaving its icon as the sole marker. The other
            // two branches call visible() again, because a later setStep with a lower index can
            // turn a done step back into an active or pending one.
            done -> invisible()
            active -> {
                visible()
                this.setTextAppearance(R.style.TextAppearance_Humanist_White)
            }
            else -> {
                visible()
                this.setTextAppearance(R.style.TextAppearance_Humanist_Grey3)
            }
        }
    }

    // The drawable follows the same order: done first, then active, otherwise inactive.
    private fun ImageView.setStepImageResource(active: Boolean, done: Boolean) {
        this.setImageResource(
            when {
                done -> R.drawable.ic_gift_flow_step_done

                active -> R.drawable.ic_gift_flow_step_active

                else -> R.drawable.ic_gift_flow_step_inactive
            }
        )
    }
}
