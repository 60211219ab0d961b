/*
 * The contract the presenter calls to fill the header and group list, toggle loading and the app
 * bar, and navigate or close.
 */
package com.jalmevel.android.ui.greetingcard.theme_groups

import com.jalmevel.android.objecttypes.themes.ThemeGroup

interface ThemeGroupsScreen {

    fun setTitle(title: String)

    fun setGroups(it: List<ThemeGroup>)

    fun cancelActivity()

    fun setHeaderDescription(description: String)

    fun setHeaderImage(image: String)

    fun setHeaderImageFromPanel(panelUuid: String)

    /**
     * createOwn is true once an order was built from a single theme, and false when the group is
     * opened for browsing.
     */
    fun moveToThemesScreen(themeGroup: ThemeGroup, createOwn: Boolean)

    fun showInfo(infoUrl: String)

    fun showLoading(visible: Boolean)

    fun expandAppBar(expand: Boolean)

}
