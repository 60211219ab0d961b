/*
 * Hosts the user permissions screen. onCreate builds a PermissionsPresenter, which shows a
 * spinner, loads the permissions and then puts PermissionsFragment into the container. A back
 * press or toolbar back click asks the presenter to upload the current settings. The presenter
 * calls finish when that upload succeeds.
 */
package com.jalmevel.android.ui.permissions

import android.os.Bundle
import android.view.View
import com.jalmevel.android.R
import com.jalmevel.android.database.managers.TNAccountManager
import com.jalmevel.android.databinding.ActivityPermissionsBinding
import com.jalmevel.android.repositories.legacy.AccountRepository
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class PermissionsActivity :
    Hilt_PermissionsActivity(),
    PermissionsView {

    /**
     * Created on first use; NONE skips locking, since the shown code reads it only from
     * main-thread lifecycle and view callbacks.
     */
    private val binding: ActivityPermissionsBinding by lazy(LazyThreadSafetyMode.NONE) {
        ActivityPermissionsBinding.inflate(layoutInflater)
    }

    internal lateinit var presenter: PermissionsPresenter

    @Inject
    lateinit var accountRepository: AccountRepository

    private fun initPresenter() {
        presenter = PermissionsPresenter(
            accountRepository,
            TNAccountManager()
        )
        // The view must be bound before init, because init calls view() at once to show the
        // loading state.
        presenter.bindView(this)
        presenter.init()
    }

    override fun cancelActivity() {
        finish()
    }

    override fun onBackPressed() {
        super.onBackPressed()
        // Runs after the default back handling, so the settings are uploaded on each back press or
        // toolbar back click.
        presenter.updatePermissions()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        binding.toolbar.setBackListener(object : com.jalmevel.android.views.Toolbar.OnBackClickListener {
            override fun onBackClick() = onBackPressed()
        })
        initPresenter()
    }

    override fun onDestroy() {
        presenter.unbindView(this)
        super.onDestroy()
    }

    override fun showLoading() {
        binding.progressbar.visibility = View.VISIBLE
        binding.container.visibility = View.GONE
    }

    override fun showPermissions() {
        binding.progressbar.visibility = View.GONE
        binding.container.visibility = View.VISIBLE
        supportFragmentManager.beginTransaction().replace(
            R.id.container,
            PermissionsFragment()
        ).commit()
    }
}
