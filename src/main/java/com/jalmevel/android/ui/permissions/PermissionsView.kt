/*
 * Lets the presenter switch between loading, settings and closing states.
 */
package com.jalmevel.android.ui.permissions

interface PermissionsView {

    fun showLoading()

    fun showPermissions()

    fun cancelActivity()
}
