/*
 * Holds two string tag keys: a seen push permission request and user email.
 */
package com.jalmevel.android.core.constants

object UserConstants {

    const val TAG_SEEN_PUSH_PERMISSION_REQUEST = "SeenPushPermissionRequest"

    const val TAG_USER_EMAIL = "UserEmail"
}
