/*
 * This intent extra key makes UpdateAppPromptActivity show its special variant when true.
 */
@file:JvmName("UpdateAppPromptActivityKt")

package com.jalmevel.android.ui.activities

const val EXTRA_SPECIAL_UPDATE: String = "ExtraSpecialUpdate"
