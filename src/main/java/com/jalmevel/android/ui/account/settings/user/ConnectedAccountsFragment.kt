/*
 * Lets the user link or unlink Instagram and Google Photos from the settings screen. Switch and
 * button events go to the activity-scoped SettingsViewModel, which decides the state. The view
 * model answers through observed streams that show, hide or check the views, or that start the
 * Google or Instagram sign-in. Google sign-in uses a GoogleSignInClient built in onCreate, and its
 * result comes back in onActivityResult and is handed to the view model. Disconnecting revokes
 * access, then signs out, then shows the sign-in button again.
 */
package com.jalmevel.android.ui.account.settings.user

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.common.api.Scope
import com.google.android.gms.tasks.Task
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.jalmevel.android.R
import com.jalmevel.android.core.utils.ClickGuard
import com.jalmevel.android.core.views.viewBinding
import com.jalmevel.android.databinding.ActivityConnectedAccountsBinding
import com.jalmevel.android.ui.instagram.login.InstagramLoginActivity
import com.jalmevel.android.utils.gone
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class ConnectedAccountsFragment : Hilt_ConnectedAccountsFragment(R.layout.activity_connected_accounts) {
	private val binding by viewBinding(ActivityConnectedAccountsBinding::bind)
	/**
	 * Shared with the hosting activity, so its state outlives this fragment's view.
	 */
	private val viewModel: SettingsViewModel by activityViewModels()
	/**
	 * Set in onCreate, which runs before onViewCreated, so the sign-in and sign-out observers can
	 * use it.
	 */
	private lateinit var googleSignInClient: GoogleSignInClient

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)
		initialiseToolbar()
		initialiseListeners()
		initializeObservers()
		// Runs after the observers are registered, and passes null when no Google account is
		// signed in on the device.
		viewModel.initAccounts(GoogleSignIn.getLastSignedInAccount(requireContext()))
	}

	private fun initialiseToolbar() {
		(activity as SettingsActivityNew)
			.settingToolbarTitle(resources.getString(R.string.connected_accounts))
	}

	private fun initialiseListeners() {
		// Fires on programmatic changes too, so setting isChecked from setInstagramConnected also
		// reaches the view model.
		binding.connectedAccountInstagramSwitch.setOnCheckedChangeListener { _, isChecked ->
			viewModel.onInstagramCheckStateChanged(isChecked)
		}

		binding.googleSignInButton.setOnClickListener {
			if (!ClickGuard.isClickBlocked()) {
				// The account is read again at each click and is null if no one is signed in.
				viewModel.onGooglePhotosCheckStateChanged(true, GoogleSignIn.getLastSignedInAccount(requireContext()))
			}
		}

		binding.googlePhotosDisconnect.setOnClickListener {
			if (!ClickGuard.isClickBlocked()) {
				viewModel.onGooglePhotosCheckStateChanged(false, GoogleSignIn.getLastSignedInAccount(requireContext()))
			}
		}
	}

	private fun initializeObservers() {
		viewModel.showInstagramAccount().observe(viewLifecycleOwner) { showInstagram(it) }
		viewModel.showGoogleAccount().observe(viewLifecycleOwner) { showGooglePhotos(it) }
		viewModel.setInstagramAccount().observe(viewLifecycleOwner) { setInstagramConnected(it) }
		viewModel.setGoogleAccount().observe(viewLifecycleOwner) { setGooglePhotosConnected(it) }
		// The emitted value is ignored, and each emission starts a new sign-in.
		viewModel.signInGoogle().observe(viewLifecycleOwner) { signInGoogle() }
		viewModel.signInInstagram().observe(viewLifecycleOwner) { signInInstagram() }
		// The sign-in button is shown again only after both revokeAccess and signOut have
		// completed.
		viewModel.signOutGoogle().observe(viewLifecycleOwner) { signOutOfGoogle { handleGooglePhotosSignInButton(true) } }
	}

	private fun setGooglePhotosConnected(connected: Boolean) {
		// Inverted, so connected true hides the button and shows the email and disconnect views.
		handleGooglePhotosSignInButton(!connected)
	}

	private fun setInstagramConnected(connected: Boolean) {
		binding.connectedAccountInstagramSwitch.isChecked = connected
	}

	private fun showGooglePhotos(show: Boolean) {
		// Here true means the sign-in button is shown, which is the not-connected layout.
		handleGooglePhotosSignInButton(show)
	}

	private fun showInstagram(show: Boolean) {
		binding.connectedAccountInstagramSwitch.gone(!show)
		binding.divider.gone(!show)
	}

	// 43 is the request code of the Google sign-in intent
	private fun signInGoogle() = startActivityForResult(googleSignInClient.signInIntent, 43)

	// The login screen keeps the token it gets in the account, whose token stream turns the switch on
	private fun signInInstagram() = startActivity(Intent(requireContext(), InstagramLoginActivity::class.java))

	private fun signOutOfGoogle(completed: () -> Unit) {
		googleSignInClient
			.revokeAccess()
			?.addOnCompleteListener { googleSignInClient.signOut()?.addOnCompleteListener { completed.invoke() } }
	}

	private fun initGoogleSignInClient() {
		// Starts from the default sign-in options and adds an ID token, the email and read-only
		// access to the Photos library.
		val gso = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
			.requestIdToken("YOUR_GOOGLE_WEB_CLIENT_ID.apps.googleusercontent.com")
			.requestEmail()
			.requestScopes(Scope("https://www.googleapis.com/auth/photoslibrary.readonly"))
			.build()

		// Built on the activity, so it must run after the fragment is attached.
		googleSignInClient = GoogleSignIn.getClient(requireActivity(), gso)
	}

	override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
		super.onActivityResult(requestCode, resultCode, data)
		// Every result has already gone to super, and only the Google sign-in result is handled
		// here.
		if (requestCode == 43) {
			val task: Task<GoogleSignInAccount> = GoogleSignIn.getSignedInAccountFromIntent(data)
			handleSignInResult(task)
		}
	}

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		initGoogleSignInClient()
	}

	fun handleGooglePhotosSignInButton(show: Boolean) {
		if (show) {
			binding.googleSignInButton.isVisible = show
			binding.connectedGooglePhotosAccountEmail.isVisible = false
			binding.googlePhotosDisconnect.isVisible = false
		} else {
			binding.googleSignInButton.isVisible = false
			binding.connectedGooglePhotosAccountEmail.isVisible = true
			// If no account is signed in, the email passed to the format string is null.
			binding.connectedGooglePhotosAccountEmail.text = getString(R.string.google_photos_connected_account, GoogleSignIn.getLastSignedInAccount(requireContext())?.email)
			binding.googlePhotosDisconnect.isVisible = true
		}
	}

	private fun handleSignInResult(signInTask: Task<GoogleSignInAccount>) {
		try {
			// Throws ApiException when sign-in failed or was cancelled; the catch then only prints
			// it, so the view model is not told and the views stay as they were.
			val account = signInTask.getResult(ApiException::class.java)
			viewModel.onSignedInToGoogle(account, true)
		} catch (e: Exception) {
			e.printStackTrace()
		}
	}
}
