/*
 * Shows the already-redeemed code error as a screen whose single button closes it. Taps are
 * ignored while ClickGuard.isClickBlocked() returns true. The view binding is inflated lazily and
 * set as the content view in onCreate.
 */
package com.jalmevel.android.ui.promotions

import android.os.Bundle

import com.jalmevel.android.core.utils.ClickGuard
import com.jalmevel.android.databinding.AlreadyCodeRedemeedErrorDialogBinding

import com.jalmevel.android.ui.activities.BaseActivity
import dagger.hilt.android.AndroidEntryPoint

import kotlin.LazyThreadSafetyMode

@AndroidEntryPoint
class AlreadyCodeRedeemedErrorActivity : Hilt_AlreadyCodeRedeemedErrorActivity() {
    /**
     * The binding is first touched on the main thread in onCreate, so the lazy delegate skips
     * synchronization.
     */
    private val binding by lazy(mode = LazyThreadSafetyMode.NONE) {
        AlreadyCodeRedemeedErrorDialogBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        binding.positiveBtn.setOnClickListener {
            if (!ClickGuard.isClickBlocked()) this.finish()
        }
    }
}
