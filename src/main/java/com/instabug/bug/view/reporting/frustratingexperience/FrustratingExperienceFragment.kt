/*
 * Builds the frustrating-experience variant of the reporting screen by overriding b with its own
 * strings and a hidden d_2 view. Instances come from newInstance, which can carry a bug message in
 * the arguments bundle.
 */
package com.instabug.bug.view.reporting.frustratingexperience

import android.os.Bundle
import android.view.View
import com.instabug.bug.R
import com.instabug.bug.di.a_2
import com.instabug.bug.view.reporting.b
import com.instabug.bug.view.reporting.f

class FrustratingExperienceFragment : b() {

    override fun X(): f = a_2.a(this)

    override fun Z() = R.string.ibg_core_ic_close_frustrating_experience_content_description

    override fun c0() = R.string.ibg_frustrating_experience_send_content_description

    override fun l(): String = getLocalizedString(R.string.frustrating_experience_header)

    override fun i(): String = getLocalizedString(R.string.IBGFrustratingExperienceHint)

    override fun initViews(view: View?, state: Bundle?) {
        super.initViews(view, state)
        // The hide runs after super.initViews, so it acts on d_2 as the base setup left it.
        d_2.apply { visibility = View.GONE }
    }

    companion object {

        @JvmStatic
        fun newInstance(bugMessage: String?): FrustratingExperienceFragment {
            val fragment = FrustratingExperienceFragment()
            // With a null message no bundle is attached, so arguments stays unset rather than
            // holding an empty bundle.
            if (bugMessage != null) {
                val args = Bundle()
                args.putString("bug_message", bugMessage)
                fragment.arguments = args
            }
            return fragment
        }
    }
}
