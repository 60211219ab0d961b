/*
 * Holds a request code, a permission name and whether that permission was granted.
 * ReactiveActivity relays these to subscribers of permissionResults().
 */
package com.jalmevel.android.ui.base.reactive;

public class PermissionResult {
	public final int requestCode;
	public final String permission;
	public final boolean isPermissionGranted;

	public PermissionResult(int requestCode, String permission, boolean isPermissionGranted) {
		this.requestCode = requestCode;
		this.permission = permission;
		this.isPermissionGranted = isPermissionGranted;
	}
}
