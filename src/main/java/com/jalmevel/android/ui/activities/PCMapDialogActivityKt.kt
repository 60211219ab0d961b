/*
 * These are the intent extra keys, button result values, init codes and dim amount used by
 * PCMapDialogActivity and its callers.
 */
@file:JvmName("PCMapDialogActivityKt")

package com.jalmevel.android.ui.activities

const val EXTRA_BUTTON_CLICKED = "MapDialogButtonClicked"
/**
 * These are values stored under EXTRA_BUTTON_CLICKED, not activity result codes.
 */
const val RESULT_CODE_ADD_MAP = 7539
const val RESULT_CODE_REMOVE_MAP = 7540

const val EXTRA_MAP_IMAGE_PATH = "MapImageUrl"
const val EXTRA_DIALOG_INIT_CODE = "MapDialogInitCode"
const val EXTRA_MAP_INFO_TEXT = "MapInfoText"

const val DIALOG_SHOW_MAP_INIT_CODE = 1
const val DIALOG_MAP_NOT_AVAILABLE_INIT_CODE = 3

const val BACKGROUND_DIM_AMOUNT = 0.7f
const val DIALOG_NO_MAP_INIT_CODE = 2
