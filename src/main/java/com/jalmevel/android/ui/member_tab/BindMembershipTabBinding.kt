/*
 * Wraps FragmentMembershipTabBinding.bind as a function from an already inflated View to its
 * binding.
 */
package com.jalmevel.android.ui.member_tab

import android.view.View
import com.jalmevel.android.databinding.FragmentMembershipTabBinding

private object BindMembershipTabBinding : (View) -> FragmentMembershipTabBinding {

	override fun invoke(`p1`: View): FragmentMembershipTabBinding =
		FragmentMembershipTabBinding.bind(`p1`)
}
