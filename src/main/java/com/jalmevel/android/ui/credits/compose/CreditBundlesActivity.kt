/*
 * Hosts the credit bundles screen. onCreate inflates the layout and wires the toolbar's back
 * action to finish(). It adds the fragment only on a fresh start, then initialises the injected
 * coordinator with this activity as host.
 */
package com.jalmevel.android.ui.credits.compose

import android.os.Bundle
import com.jalmevel.android.R
import com.jalmevel.android.core.navigator.CoordinatorHost
import com.jalmevel.android.databinding.AddCreditNewActivityBinding
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlin.LazyThreadSafetyMode

@AndroidEntryPoint
class CreditBundlesActivity: Hilt_CreditBundlesActivity(), CoordinatorHost<CreditBundlesCoordinator> {


    private lateinit var creditFragment: CreditBundlesFragment

    /**
     * NONE skips synchronisation, so the binding must only be touched from the main thread. Its
     * first access, in onCreate, does the inflation.
     */
    private val binding by lazy(LazyThreadSafetyMode.NONE) { AddCreditNewActivityBinding.inflate(layoutInflater) }

    @Inject
    lateinit var addCreditsCoordinator: CreditBundlesCoordinator

    private fun initCoordinator() {
        coordinator.init(this)
    }

    private fun initToolbar() {
        binding.toolbar.setBackListener { finish() }
    }

    private fun startFragment() {
        creditFragment = CreditBundlesFragment()
        supportFragmentManager
            .beginTransaction()
            .setCustomAnimations(R.animator.fragment_fade_in, R.animator.fragment_fade_out)
            .replace(R.id.fragment_container, creditFragment, TAG_ADD_CREDIT)
            .commit()
    }

    companion object {
        private const val TAG_ADD_CREDIT = "CreditFragment"
    }

    /**
     * Returns the instance Hilt injects during super.onCreate, so it is usable only after that
     * call.
     */
    override val coordinator: CreditBundlesCoordinator get() = addCreditsCoordinator

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
            setContentView(binding.root)
            initToolbar()
            // After recreation the fragment manager restores the existing fragment, so replacing
            // it again would stack a duplicate.
            if (savedInstanceState == null) startFragment()
            initCoordinator()
    }
}
