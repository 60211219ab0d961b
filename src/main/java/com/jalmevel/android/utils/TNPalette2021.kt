/*
 * A Hilt entry-point activity that does nothing but inflate the activity_tnpalette2021 layout when
 * it is created, and holds no state.
 */
package com.jalmevel.android.utils

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.jalmevel.android.R
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class TNPalette2021 : Hilt_TNPalette2021() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_tnpalette2021)
    }
}
