/*
 * Discards the Boolean half of the pair and returns only its template, which may be null.
 */
package com.jalmevel.android.ui.postcard

import com.jalmevel.android.objecttypes.templates.Template
import io.reactivex.functions.Function
import kotlin.Pair

 object PostcardPresenterSubscribeToChooseTemplate4 : Function<Pair<Boolean?, Template?>, Template?> {

    override fun apply(t: Pair<Boolean?, Template?>): Template? {
        return t.second
    }

}
