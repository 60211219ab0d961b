package com.jalmevel.android.ui.family_plan.account

import com.jalmevel.android.R
import com.jalmevel.android.ui.activities.BaseFragment

/**
 * Destination of action_familyAccountFragment_to_familyAccountFormFragment in the family account
 * graph. Its layout holds no views yet, so the screen shows nothing of its own.
 */
class FamilyAccountFormFragment : BaseFragment(R.layout.fragment_family_account_form)
