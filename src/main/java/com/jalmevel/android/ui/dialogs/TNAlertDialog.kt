/*
 * Fills a CtaDialogsBase from a DialogData. Each non-null field sets the matching title, message
 * or button, and each button forwards its DialogTap to the optional callback.
 */
package com.jalmevel.android.ui.dialogs

import android.content.Context

import androidx.compose.runtime.internal.StabilityInferred

import com.jalmevel.android.core.views.DialogData
import com.jalmevel.android.core.views.DialogTap

@StabilityInferred(parameters = 1)
class TNAlertDialog(
    context: Context,
    dialogData: DialogData,
    tapCallback : ((DialogTap) -> Unit )? = null
): CtaDialogsBase(context){

    init {
        dialogData.title?.let {
            setDialogTitle(it)
        }
        dialogData.description?.let {
            setDialogMessage(it)
        }
        // When tapCallback is null, a tap on either button invokes nothing from this class.
        dialogData.positiveCta?.let { positiveCta ->
            setPositiveButton(
                buttonText = positiveCta,
                clickListener ={tapCallback?.invoke(DialogTap.Positive)})
        }
        dialogData.negativeCta?.let { negativeCta ->
            setNegativeButton(
                buttonText = negativeCta,
                clickListener = {tapCallback?.invoke(DialogTap.Negative)})
        }
    }
}
