/*
 * Holds one activity result: request code, success flag and returned intent, which defaults to an
 * empty Intent.
 */
package com.jalmevel.android.ui.base.reactive

import android.content.Intent

class ActivityResult(val requestCode: Int, val isSuccessful: Boolean, val intent: Intent? = Intent())
