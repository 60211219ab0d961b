/*
 * Feeds frustrating-experience texts and a flag to the shared reporting presenter c. The title and
 * hint come from the view's localized strings, and each goes through PlaceHolderUtils under its
 * own key.
 */
package com.instabug.bug.view.reporting.frustratingexperience

import com.instabug.bug.extendedbugreport.a_2
import com.instabug.bug.settings.b
import com.instabug.bug.userConsent.h
import com.instabug.bug.view.reporting.c
import com.instabug.bug.view.reporting.g
import com.instabug.library.InstabugCustomTextPlaceHolder
import com.instabug.library.util.PlaceHolderUtils

class FrustratingExperiencePresenter(
    view: g,
    userConsentsManager: h
) :
    c(view, userConsentsManager) {

    override fun getTitle(): String {
        // If the view is gone or l() returns null, orEmpty passes an empty string to the
        // placeholder lookup.
        val title = view?.get()?.l().orEmpty()
        return PlaceHolderUtils.getPlaceHolder(
            InstabugCustomTextPlaceHolder.Key.FRUSTRATING_EXPERIENCE_TITLE,
            title
        )
    }

    override fun m(): String {
        val hint = view?.get()?.i().orEmpty()
        return PlaceHolderUtils.getPlaceHolder(
            InstabugCustomTextPlaceHolder.Key.COMMENT_FIELD_HINT_FOR_FRUSTRATING_EXPERIENCE,
            hint
        )
    }

    /**
     * Returns true when b.h().g() has any entry or b.h().f() is not DISABLED. It returns false
     * only when g() is empty and f() is DISABLED.
     */
    override fun t(): Boolean {
        return b.h()
            .g()
            .isNotEmpty() || b.h()
            .f() != a_2.a_3.DISABLED
    }

    override fun y(): String = "Frustrating experience"
}
