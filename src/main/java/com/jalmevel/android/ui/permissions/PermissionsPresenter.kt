/*
 * Loads the user's permissions and, on a successful response, tells the view to show the settings
 * screen. When the user leaves, it reads the stored settings from TNAccountManager, sends them to
 * the server and, on success, closes the view. Both requests run on the IO scheduler, deliver
 * results on the main thread and pass errors to RxV2ErrorHandler.
 */
package com.jalmevel.android.ui.permissions

import com.jalmevel.android.database.managers.TNAccountManager
import com.jalmevel.android.modules.network.data.Data
import com.jalmevel.android.modules.network.data.requests.user.ApiUserPermissions
import com.jalmevel.android.repositories.legacy.AccountRepository
import com.jalmevel.android.ui.base.Presenter
import com.jalmevel.android.utils.rx.BaseRxSchedulers
import com.jalmevel.android.utils.rx.RxV2ErrorHandler

class PermissionsPresenter(
    private val accountRepository: AccountRepository,
    private val accountManager: TNAccountManager
) : Presenter<PermissionsView>() {

    fun init() {
        view().showLoading()

        val disposable = accountRepository
            .getUserPermissions()
            .subscribeOn(BaseRxSchedulers.schedulerIoV2)
            .observeOn(BaseRxSchedulers.mainThreadSchedulerv2)
            .subscribe({ result -> showPermissions(result) }, RxV2ErrorHandler())

        disposeOnUnbindView(disposable)
    }

    /**
     * Only a Data.Success reveals the settings; any other result leaves the spinner showing, and
     * the loaded values themselves are not read here.
     */
    private fun showPermissions(response: Data<ApiUserPermissions>) {
        if (response is Data.Success) {
            view().showPermissions()
        }
    }

    fun updatePermissions() {
        val permissions = ApiUserPermissions(createPermissionsMap())

        val disposable = accountRepository
            .updateUserPermissions(permissions)
            .subscribeOn(BaseRxSchedulers.schedulerIoV2)
            .observeOn(BaseRxSchedulers.mainThreadSchedulerv2)
            .subscribe({ view().cancelActivity() }, RxV2ErrorHandler())

        disposeOnUnbindView(disposable)
    }

    // Collects the locally stored settings into the keys sent to the server.
    private fun createPermissionsMap(): Map<String, Boolean> {
        val allowPostageNotificationsValue = accountManager.getUserPermission(
            "postageNotification"
        )
        val allowMapUsageTrackingValue = accountManager.mapsOnSetting
        val allowStampDefaultCollectionValue = accountManager.stampSetting
        val allowEmailMarketingValue = accountManager.emailConsent

        // Always four fixed keys; account_map and account_stamp get their values from separate
        // accountManager properties rather than from getUserPermission.
        return mapOf(
            "postageNotification" to allowPostageNotificationsValue,
            "account_map" to allowMapUsageTrackingValue,
            "account_stamp" to allowStampDefaultCollectionValue,
            "allowEmailMarketing" to allowEmailMarketingValue
        )
    }
}
