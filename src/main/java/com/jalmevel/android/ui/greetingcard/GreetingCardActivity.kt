package com.jalmevel.android.ui.greetingcard

const val SAVED_PRESENTER_STATE = "saved_presenter_state"

const val THEME_GROUP = "theme_group_handle"

const val REQUEST_CODE_SIGN_IN = 1134

const val REQUEST_CODE_STORAGE_PERMISSION = 1902

const val RESULT_CODE_SEEN_ONLY_FRONT = 8475
const val REQUEST_CODE_INFO_SCREEN = 9475

const val STARTED_FROM = "started_from"
const val REQUEST_CODE_PAY_WITH_CREDITS = 111

/**
 * Kept distinct from REQUEST_CODE_SIGN_IN so the two sign-in results can be told apart.
 */
const val REQUEST_CODE_SIGN_IN_AFTER_PREVIEW = 1135
const val SAVED_UI_STATE = "saved_ui_state"
