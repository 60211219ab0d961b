/*
 * Supplies CreationExtras for a view model scoped to the fragment's activity: the producer's
 * result wins when it exists and is non-null, else the activity's defaults.
 */
package com.jalmevel.android.ui.member_tab

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

private class ActivityCreationExtrasProvider(
	private val extrasProducer: (() -> CreationExtras?)?,
	private val fragment: Fragment
) : () -> CreationExtras {

	override fun invoke(): CreationExtras =
		extrasProducer?.invoke() ?: fragment.requireActivity().defaultViewModelCreationExtras
}
