/*
 * Hosts one AddCreditNewFragment for credit packs, copying launch extras into fields and handing
 * the same keys to the fragment as arguments. onCreate sets the content view, reads the extras,
 * sets up the toolbar, starts the fragment and only then binds the injected coordinator to this
 * activity. The toolbar's back listener and onBackPressed both call into creditFragment, so
 * startFragment must have run before either can fire. The fragment's no-thanks callback finishes
 * the activity.
 */
package com.jalmevel.android.ui.credits.new_credits_screen

import android.os.Bundle
import com.jalmevel.android.R
import com.jalmevel.android.core.navigator.CoordinatorHost
import com.jalmevel.android.databinding.AddCreditNewActivityBinding
import com.jalmevel.android.ui.credits.CreditPacksInvokeSource
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlin.LazyThreadSafetyMode

@AndroidEntryPoint
@Deprecated(message = "Use CreditBundlesActivity instead")
class AddCreditNewActivity : Hilt_AddCreditNewActivity(), CoordinatorHost<AddCreditsCoordinator> {

    @Inject
    lateinit var addCreditsCoordinator: AddCreditsCoordinator

    override val coordinator: AddCreditsCoordinator
        get() = addCreditsCoordinator

    /**
     * Built on first access, which is setContentView in onCreate; NONE skips locking because only
     * the main thread reads it.
     */
    private val binding: AddCreditNewActivityBinding by lazy(LazyThreadSafetyMode.NONE) {
        AddCreditNewActivityBinding.inflate(layoutInflater)
    }
    /**
     * Each flag stays false when its extra is absent from the intent.
     */
    private var isFromFlow = false
    private var proceedPayment = false
    private var isSingleScreen = false
    private var isStandalone = false
    private var isUpsellFlow = false
    private var options: AddCreditNewFragmentOptions? = null
    private var invokeSource: CreditPacksInvokeSource? = null
    private lateinit var creditFragment: AddCreditNewFragment

    private fun getPassedData() {
        isFromFlow = intent.getBooleanExtra("is_product_flow", false)
        proceedPayment = intent.getBooleanExtra("proceed_with_payment", false)
        isSingleScreen = intent.getBooleanExtra("is_single_screen", false)
        isStandalone = intent.getBooleanExtra("is_standalone", false)
        isUpsellFlow = intent.getBooleanExtra("is_upsell_flow", false)
        // The nullable cast yields null for a missing extra but throws ClassCastException if the
        // extra holds another type.
        options = intent.getSerializableExtra("add_credits_options") as AddCreditNewFragmentOptions?
        invokeSource = intent.getSerializableExtra("invoke_source") as CreditPacksInvokeSource?
    }

    private fun initCoordinator() {
        coordinator.init(this)
    }

    private fun initToolbar() {
        // A null options or null showBackButton counts as false, so without single-screen mode the
        // toolbar shows text only.
        if (isSingleScreen || options?.showBackButton==true) {
            binding.toolbar.setBackListener { creditFragment.onBackPressed() }
        } else {
            binding.toolbar.setJustForText(true)
        }
    }

    private fun startFragment() {
        // After recreation the restored fragment is kept, so its state survives.
        val restored = supportFragmentManager.findFragmentByTag("CreditFragment") as AddCreditNewFragment?
        creditFragment = restored ?: AddCreditNewFragment().apply {
            arguments = Bundle().apply {
                putBoolean("is_product_flow", isFromFlow)
                putBoolean("proceed_with_payment", proceedPayment)
                putBoolean("is_single_screen", isSingleScreen)
                putBoolean("is_standalone", isStandalone)
                putBoolean("is_upsell_flow", isUpsellFlow)
                putSerializable("add_credits_options", options)
                putSerializable("invoke_source", invokeSource)
            }
        }
        // Set before the early return, so a restored fragment gets the listener as well.
        creditFragment.setOnNoThanksClickListener {
            finish()
        }
        // A restored fragment already sits in the container, so no transaction is committed.
        if (restored != null) return
        supportFragmentManager.beginTransaction()
            .setCustomAnimations(R.animator.fragment_fade_in, R.animator.fragment_fade_out)
            .replace(R.id.fragment_container, creditFragment, "CreditFragment")
            .commit()
    }

    override fun onBackPressed() {
        // Back goes to the fragment alone, as the toolbar's back does: its cancel path closes this
        // screen, handing back a selected pack.
        creditFragment.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        getPassedData()
        initToolbar()
        startFragment()
        // Runs last, after the fragment exists.
        initCoordinator()
    }

}
