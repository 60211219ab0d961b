/*
 * Open class with two singleton sources; its name string is what MemberTabAnalyticsInteractor
 * reports.
 */
package com.jalmevel.android.ui.member_tab

import java.io.Serializable

public open class MemberTabInvokeSource(public val name: String) : Serializable {
	public object TabBar : MemberTabInvokeSource("tabBar")

	public object AccountSection : MemberTabInvokeSource("accountSection")
}
