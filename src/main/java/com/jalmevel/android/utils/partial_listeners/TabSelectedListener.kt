/*
 * Adapts a nullable lambda to TabLayout's listener, forwarding only selection events while
 * reselect and unselect do nothing.
 */
package com.jalmevel.android.utils.partial_listeners

import com.google.android.material.tabs.TabLayout

class TabSelectedListener(val listener: ((TabLayout.Tab?) -> Unit)?) : TabLayout.OnTabSelectedListener {

    override fun onTabSelected(tab: TabLayout.Tab?) {
        listener?.invoke(tab)
    }

    override fun onTabReselected(tab: TabLayout.Tab?) {

    }

    override fun onTabUnselected(tab: TabLayout.Tab?) {

    }
}
