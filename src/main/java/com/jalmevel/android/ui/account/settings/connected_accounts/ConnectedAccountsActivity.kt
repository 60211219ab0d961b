/*
 * Runs a settings screen where the user links Google Photos and Instagram, acting as the passive
 * view that ConnectedAccountsPresenter drives. onCreate wires the listeners, builds the Google
 * sign-in client, then binds the presenter and hands it the last signed-in Google account. Google
 * sign-in runs as an activity result keyed by REQUEST_AUTH_CODE, and the account it yields goes
 * back to the presenter. The presenter is unbound in onDestroy.
 */
package com.jalmevel.android.ui.account.settings.connected_accounts

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.MenuItem
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.common.api.Scope
import com.google.android.gms.tasks.Task
import com.jalmevel.android.R
import com.jalmevel.android.core.utils.ClickGuard
import com.jalmevel.android.databinding.ActivityConnectedAccountsBinding
import com.jalmevel.android.utils.gone
import dagger.hilt.android.AndroidEntryPoint
import kotlin.LazyThreadSafetyMode
import timber.log.Timber
import javax.inject.Inject

@AndroidEntryPoint
class ConnectedAccountsActivity : ConnectedAccountsView, Hilt_ConnectedAccountsActivity() {

    companion object {
        /**
         * Lets onActivityResult pick out the Google sign-in result; results with any other request
         * code are ignored here.
         */
        const val REQUEST_AUTH_CODE: Int = 43
    }

    /**
     * Assigned in initGoogleSignInClient during onCreate; signInToGoogle and signOutOfGoogle would
     * throw if called before then.
     */
    private lateinit var googleSignInClient: GoogleSignInClient

    /**
     * Lazy without locking, since it is first read in onCreate and afterwards from UI callbacks.
     */
    private val binding by lazy(LazyThreadSafetyMode.NONE) {
        ActivityConnectedAccountsBinding.inflate(layoutInflater)
    }

    @Inject lateinit var presenter: ConnectedAccountsPresenter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        initListeners()
        // Built before the presenter is bound, so the client exists before the presenter can ask
        // for sign-in or sign-out.
        initGoogleSignInClient()
        presenter.bindView(this)
        // Passes the cached account, or null if there is none, so an existing connection is shown
        // at once.
        presenter.init(GoogleSignIn.getLastSignedInAccount(this))
    }

    override fun onDestroy() {
        presenter.unbindView(this)
        super.onDestroy()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The toolbar Up arrow just closes this screen.
        if (item.itemId == android.R.id.home) {
            finish()
            return true
        }

        return super.onOptionsItemSelected(item)
    }

    private fun initListeners() {
        binding.connectedAccountInstagramSwitch.setOnCheckedChangeListener { _, isChecked ->
            presenter.onInstagramCheckStateChanged(isChecked)
        }

        binding.googleSignInButton.setOnClickListener {
            // The click is passed on only when ClickGuard.isClickBlocked() returns false.
            if (!ClickGuard.isClickBlocked())
                // Always reports checked = true, so the presenter starts sign-in only when no last
                // signed-in account exists; tapping while already signed in does nothing.
                presenter.onGooglePhotosCheckStateChanged(true, GoogleSignIn.getLastSignedInAccount(this))
        }
    }

    private fun initGoogleSignInClient() {
        // Adds an ID token, the email and the read-only Photos Library scope to the default
        // sign-in.
        val gso = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
            .requestIdToken("YOUR_GOOGLE_CLIENT_ID.apps.googleusercontent.com")
            .requestEmail()
            .requestScopes(Scope("https://www.googleapis.com/auth/photoslibrary.readonly"))
            .build()

        googleSignInClient = GoogleSignIn.getClient(this, gso)
    }

    override fun setGooglePhotosConnected(connected: Boolean) {
    }

    override fun setInstagramConnected(connected: Boolean) {
        // Setting isChecked fires the switch listener, but the presenter ignores it: checked
        // equals isInstagramConnected, so neither of its branches runs.
        binding.connectedAccountInstagramSwitch.isChecked = connected
    }

    override fun showInstagram(show: Boolean) {
        binding.apply {
            // The switch and its divider are hidden or shown together.
            connectedAccountInstagramSwitch.gone(!show)
            divider.gone(!show)
        }
    }

    override fun showGooglePhotos(show: Boolean) {
        binding.googleSignInButton.gone(!show)
    }

    override fun signInToGoogle() {
        val signInIntent = googleSignInClient.signInIntent
        // The outcome arrives in onActivityResult under REQUEST_AUTH_CODE.
        startActivityForResult(signInIntent, REQUEST_AUTH_CODE)
    }

    override fun launchInstagramLogin() {
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        if (requestCode == REQUEST_AUTH_CODE) {
            // A cancelled or failed sign-in gives a failed task, which getResult turns into an
            // ApiException.
            val task: Task<GoogleSignInAccount?> =
                    GoogleSignIn.getSignedInAccountFromIntent(data)
            handleSignInResult(task)
        }
    }

    private fun handleSignInResult(completedTask: Task<GoogleSignInAccount?>) {
        try {
            // report = true, so a fresh sign-in is sent as an analytics event, unlike the cached
            // account passed in onCreate.
            val account: GoogleSignInAccount? = completedTask.getResult(ApiException::class.java)
            presenter.onSignedInToGoogle(account, true)
        } catch (e: ApiException) {
            // On failure the presenter is not told, so the UI stays in its unconnected state.
            Log.i("failure", "failure ${e.message}")
            e.printStackTrace()
            Timber.i(e)
        }
    }

    override fun signOutOfGoogle(completed: () -> Unit) {
        // Access is revoked first and then the user is signed out; completed runs after both tasks
        // finish, whether each succeeded or failed.
        googleSignInClient.revokeAccess()?.addOnCompleteListener {
            googleSignInClient.signOut()?.addOnCompleteListener {
                completed()
            }
        }
    }

    override fun showGoogleSignInNoInternetDialog(retryListener: () -> Unit) {
        // Retry re-runs the presenter's check, and Cancel only dismisses the dialog.
        AlertDialog.Builder(this)
                .setTitle(R.string.image_picker_gphotos_no_network_title)
                .setMessage(R.string.image_picker_gphotos_no_network_message)
                .setPositiveButton(R.string.image_picker_gphotos_network_retry) { _, _ -> retryListener() }
                .setNegativeButton(R.string.image_picker_gphotos_network_cancel, null)
                .create()
                .show()
    }
}
