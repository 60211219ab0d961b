/*
 * Runs a Facebook sign-in and turns the result into an AccountData for whoever set
 * responseListener. onCreate creates the CallbackManager and then registers the login callback on
 * it. signInWithFacebook starts the login, and onActivityResult passes the returned result to the
 * CallbackManager so the callback fires. On success a Graph "me" request fetches the profile,
 * which parseAccountDataFromFacebook maps onto AccountData. A cancel or an error reports null with
 * false, and an error while offline also opens a retry dialog.
 */
package com.jalmevel.android.ui.onboarding

import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import com.facebook.AccessToken
import com.facebook.CallbackManager
import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.GraphRequest
import com.facebook.login.LoginManager
import com.facebook.login.LoginResult
import com.jalmevel.android.ApplicationController
import com.jalmevel.android.R
import com.jalmevel.android.objecttypes.account.AccountData
import org.json.JSONException
import org.json.JSONObject
import java.util.Arrays

class SignFacebookFragment : Fragment() {

    /**
     * Created in onCreate before init registers the login callback on it. Both init and
     * onActivityResult dereference it with !!, so neither may run before onCreate.
     */
    private var callbackManager: CallbackManager? = null
    /**
     * Receives the account and a success flag: (data, true) after a parsed profile, and (null,
     * false) on cancel or login error.
     */
    var responseListener: ((AccountData?, Boolean) -> Unit)? = null

    private fun init() {
        val loginManager = LoginManager.getInstance()
        loginManager!!.registerCallback(callbackManager!!, object : FacebookCallback<LoginResult> {
            override fun onSuccess(loginResult: LoginResult) {
                val request = GraphRequest.newMeRequest(
                        AccessToken.getCurrentAccessToken(),
                        GraphRequest.GraphJSONObjectCallback { jsonObject, response ->
                            if (response.error == null && AccessToken.getCurrentAccessToken() != null) {
                                val token = AccessToken.getCurrentAccessToken().token
                                val accountData = parseAccountDataFromFacebook(jsonObject, token)
                                if (accountData != null) {
                                    responseListener?.invoke(accountData, true)
                                }
                            }
                        })
                val parameters = Bundle()
                // These are the keys parseAccountDataFromFacebook reads.
                parameters.putString("fields", "id,first_name,last_name,email")
                request.parameters = parameters
                request.executeAsync()
            }

            override fun onCancel() {
                responseListener?.invoke(null, false)
            }

            override fun onError(error: FacebookException) {
                val cm = ApplicationController.getAppContext().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                val activeNetwork = cm.activeNetworkInfo
                val isConnected = activeNetwork != null && activeNetwork.isConnected && activeNetwork.isAvailable
                // The dialog appears only when offline, but the listener still gets (null, false)
                // in both cases, so the host may react while the dialog is open.
                if (!isConnected) {
                    showNoInternetDialog()
                }
                responseListener?.invoke(null, false)
            }

        })
    }

    /**
     * id, first_name and last_name are required: getString throws JSONException when any is
     * missing, and the method then returns null. email is copied only when it is present and not
     * JSON null.
     */
    fun parseAccountDataFromFacebook(response: JSONObject, token: String): AccountData? {
        var account: AccountData? = AccountData()
        try {
            account!!.socialId = response.getString("id")
            account.socialToken = token
            account.socialPlatform = "facebook"
            account.firstName = response.getString("first_name")
            account.lastName = response.getString("last_name")
            if (!response.isNull("email")) {
                account.email = response.getString("email")
            }
        } catch (e: JSONException) {
            e.printStackTrace()
            account = null
        }

        return account
    }

    /**
     * Needs the fragment attached to an activity. Retry restarts the whole login through
     * signInWithFacebook, while Cancel finishes the host activity.
     */
    fun showNoInternetDialog() {
        AlertDialog.Builder(activity!!)
                .setTitle(R.string.add_address_error_no_internet_title)
                .setMessage(R.string.add_address_error_no_internet_content)
                .setPositiveButton(R.string.base_retry) { di, i -> signInWithFacebook() }
                .setNegativeButton(R.string.base_cancel) { di, i -> activity!!.finish() }
                .show()
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        callbackManager!!.onActivityResult(requestCode, resultCode, data)
        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        callbackManager = CallbackManager.Factory.create()
        init()
    }

    fun setResponseDataListener(listener: ((AccountData?, Boolean) -> Unit)? = null) {
        this.responseListener = listener
    }

    /**
     * Logs out any current Facebook session before starting a new login with the public_profile
     * and email read permissions. The result comes back through onActivityResult.
     */
    fun signInWithFacebook() {
        if (LoginManager.getInstance() != null) {
            LoginManager.getInstance().logOut()
        }
        LoginManager.getInstance().logInWithReadPermissions(this, Arrays.asList("public_profile", "email"))
    }

}
