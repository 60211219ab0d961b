/*
 * Yields CreationExtras from the optional producer, falling back to the host activity's default
 * extras when the producer is absent or returns null.
 */
package com.jalmevel.android.ui.member_tab

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

private class ActivityCreationExtrasProvider2(
	private val extrasProducer: (() -> CreationExtras?)?,
	private val fragment: Fragment
) : () -> CreationExtras {

	override fun invoke(): CreationExtras =
		extrasProducer?.invoke() ?: fragment.requireActivity().defaultViewModelCreationExtras
}
