/*
 * Drives a screen that lists the user's saved payment methods, keeps one of them marked as the
 * default, and lets the user add, choose or delete methods. UI actions arrive through postAction.
 * They either send coordinator events (back, add-card flows, confirm dialog) or launch coroutines
 * that call the use cases. Each path that changes the list or the selection ends in
 * getPaymentMethods, which reloads the list, matches it against selectedPaymentMethodUuid and
 * pushes a new PaymentMethodsUi state. That field is shared by every coroutine and callback here.
 */
package com.jalmevel.android.ui.payment.manage.main.viewmodel

import com.jalmevel.android.R
import com.jalmevel.android.core.base.viewmodel.BaseViewModel
import com.jalmevel.android.core.navigator.GlobalCoordinatorEvent
import com.jalmevel.android.core.nullIfEmpty
import com.jalmevel.android.core.views.DialogData
import com.jalmevel.android.core.views.DialogTap
import com.jalmevel.android.repositories.PaymentRepositoryRefactored
import com.jalmevel.android.ui.payment.manage.ManagePaymentMethodsAnalyticsInteractor
import com.jalmevel.android.ui.payment.manage.main.viewstates.ManagePaymentMethodsViewAction
import com.jalmevel.android.ui.payment.manage.main.viewstates.ManagePaymentMethodsViewEvent
import com.jalmevel.android.ui.payment.manage.main.viewstates.ManagePaymentMethodsViewState
import com.jalmevel.android.ui.payment.manage.navigation.ManagePaymentMethodsCoordinatorEvent
import com.jalmevel.android.use_cases.payments.GetStripePaymentMethodSetupTokenUseCase
import com.jalmevel.android.use_cases.refactored_product_flow.checkout.DeletePaymentMethodUseCase
import com.jalmevel.android.use_cases.refactored_product_flow.checkout.GetPaymentMethodsSortedUseCase
import com.jalmevel.android.use_cases.refactored_product_flow.checkout.SelectPaymentMethodUseCase
import com.jalmevel.android.utils.kotlin.getStringResource
import com.jalmevel.android.utils.kotlin.vmLaunch
import dagger.hilt.android.lifecycle.HiltViewModel
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.withContext
import kotlinx.coroutines.rx2.await
import timber.log.Timber

@HiltViewModel
class ManagePaymentMethodsViewModel @Inject constructor(
    private val getPaymentMethodsUseCase: GetPaymentMethodsSortedUseCase,
    private val selectPaymentMethodUseCase: SelectPaymentMethodUseCase,
    private val getStripePaymentMethodSetupTokenUseCase: GetStripePaymentMethodSetupTokenUseCase,
    private val paymentRepositoryRefactored: PaymentRepositoryRefactored,
    private val deletePaymentMethodUseCase: DeletePaymentMethodUseCase,
    private val analyticsInteractor: ManagePaymentMethodsAnalyticsInteractor,
) : BaseViewModel<ManagePaymentMethodsViewState, ManagePaymentMethodsViewEvent, ManagePaymentMethodsViewAction>() {

    override var initViewState: ManagePaymentMethodsViewState? = null
    /**
     * Empty means no selection is known yet. getPaymentMethods treats an empty value, or a uuid
     * missing from the fetched list, as a cue to pick a default.
     */
    private var selectedPaymentMethodUuid = ""

    /**
     * Each call logs a screen view and starts a fresh load, so it is expected to run once per
     * screen.
     */
    fun init() {
        analyticsInteractor.accountPaymentMethodScreenViewed()
        vmLaunch {
            getPaymentMethods()
        }
    }

    /**
     * Example: for [card A, card B, new] with the field empty, A is made the default, the field
     * becomes A and the choice is saved. B then compares against A and gets isSelected = false.
     * "new" is left untouched. The isSelected flags are set on the fetched objects themselves.
     */
    private suspend fun getPaymentMethods() {
        val paymentMethods = getPaymentMethodsUseCase.getAction(false)
        val availablePaymentMethodsIds = paymentMethods
            .map { it.uuid }

        val paymentMethodsUpdatedWithSelection =
            paymentMethods.map { paymentMethod ->
                val userNeverSelectedPaymentMethod = selectedPaymentMethodUuid.isEmpty()

                val selectedPaymentMethodProductUuid = selectedPaymentMethodUuid

                val selectedPaymentMethodNotAvailable =
                    !availablePaymentMethodsIds.contains(selectedPaymentMethodProductUuid)

                // The "new" entry is the add-a-method row. Its isSelected is never set here.
                val isNewPaymentMethod = paymentMethod.type == "new"

                if (!isNewPaymentMethod) {
                    /* Default selection. No valid payment method is selected yet,
                       so select this one as default */
                    if (userNeverSelectedPaymentMethod || selectedPaymentMethodNotAvailable) {
                        selectedPaymentMethodUuid = paymentMethod.uuid
                        // This suspends inside map, so the loop waits for the select use case to
                        // finish before it moves to the next item.
                        setSelectedPaymentMethod(paymentMethod.uuid, paymentMethod.type)
                        paymentMethod.isSelected = true
                    } else { // Default user selected payment method
                        paymentMethod.isSelected = paymentMethod.uuid == selectedPaymentMethodUuid
                    }
                }
                paymentMethod
            }

        updateViewState(ManagePaymentMethodsViewState.PaymentMethodsUi(paymentMethodsUpdatedWithSelection))
    }

    /**
     * cardType is used only for analytics. A "new" row opens the add flow instead of changing the
     * selection.
     */
    private fun handlePaymentMethodSelected(methodUuid: String, methodType: String, cardType: String) {
        if (methodType == "new") {
            analyticsInteractor.accountPaymentMethodAddCardTapped()
            showAddPaymentMethodUi()
        } else {
            analyticsInteractor.accountPaymentMethodDefaultChanged(cardType)
            vmLaunch {
                // The selection is saved before the reload, so the reload finds the new uuid in
                // the list and marks it.
                setSelectedPaymentMethod(methodUuid, methodType)
                getPaymentMethods()
            }
        }
    }

    /**
     * Runs the select use case and awaits its Rx result. The field changes only after await
     * returns, so if the call fails the old uuid stays and the error reaches the calling
     * coroutine.
     */
    private suspend fun setSelectedPaymentMethod(methodUuid: String, methodType: String) {
        withContext(Dispatchers.IO) {
            val params = SelectPaymentMethodUseCase.Params(
                methodUuid = methodUuid,
                methodType = methodType,
                isMembershipFlow = false
            )

            selectPaymentMethodUseCase.getAction(params)
                .subscribeOn(Schedulers.io())
                .await()

            selectedPaymentMethodUuid = methodUuid
        }
    }

    private fun showAddPaymentMethodUi() {
        vmLaunch {
            // The token is requested for "card". nullIfEmpty makes an empty token count as
            // missing.
            val stripeToken = getStripePaymentMethodSetupTokenUseCase.getAction(
                GetStripePaymentMethodSetupTokenUseCase.Params("card")
            )?.nullIfEmpty()

            // With a token the V2 flow opens. Without one, the AddCardPaymentMethod callback
            // receives the new method's id, selects it as "card" and reloads.
            if (stripeToken != null) {
                showAddPaymentMethodUiV2(stripeToken)
            } else {
                sendCoordinatorEvent(
                    ManagePaymentMethodsCoordinatorEvent.AddCardPaymentMethod { addedMethodId ->
                        vmLaunch {
                            setSelectedPaymentMethod(addedMethodId, "card")
                            getPaymentMethods()
                        }
                    }
                )
            }
        }
    }

    /**
     * The list reloads only when paymentAdded is exactly true and the repository reports a last
     * created method. The new method is not selected here, so it becomes the default only if the
     * current selection is gone from the list.
     */
    private fun showAddPaymentMethodUiV2(stripeToken: String) {
        sendCoordinatorEvent(
            GlobalCoordinatorEvent.AddPaymentMethodV2(stripeToken) { paymentAdded, _ ->
                if (paymentAdded == true) {
                    vmLaunch {
                        val newCreatedPaymentMethod = paymentRepositoryRefactored.getLastCreatedPaymentMethod()
                        if (newCreatedPaymentMethod != null) {
                            getPaymentMethods()
                        }
                    }
                }
            }
        )
    }

    /**
     * Back goes straight to the coordinator. Select and delete are handed to their handlers with
     * the ids the action carries.
     */
    override fun postAction(action: ManagePaymentMethodsViewAction) {
        when (action) {
            is ManagePaymentMethodsViewAction.Back -> {
                sendCoordinatorEvent(GlobalCoordinatorEvent.OnBackClicked)
            }
            is ManagePaymentMethodsViewAction.OnPaymentMethodSelected -> {
                handlePaymentMethodSelected(action.methodUuid, action.methodType, action.cardType)
            }
            is ManagePaymentMethodsViewAction.OnPaymentMethodDeleted -> {
                showDeleteConfirmationDialog(action.methodUuid)
            }
        }
    }

    /**
     * Deleting always passes through this dialog. Only a Positive tap triggers the delete, and any
     * other tap does nothing.
     */
    private fun showDeleteConfirmationDialog(methodUuid: String) {
        val data = DialogData(
            title = getStringResource(R.string.manage_payment_methods_delete_dialog_title),
            description = getStringResource(R.string.manage_payment_methods_delete_dialog_subtitle),
            positiveCta = getStringResource(R.string.manage_payment_methods_delete_dialog_positive),
            negativeCta = getStringResource(R.string.manage_payment_methods_delete_dialog_negative)
        )

        sendCoordinatorEvent(
            ManagePaymentMethodsCoordinatorEvent.ShowDialog(data) { dialogTap ->
                if (dialogTap == DialogTap.Positive) {
                    handlePaymentMethodDeleted(methodUuid)
                }
            }
        )
    }

    /**
     * On success the field is cleared, so the reload makes the first non-"new" method the default
     * and saves it. On failure the error is only logged and the shown list stays as it was.
     */
    private fun handlePaymentMethodDeleted(methodUuid: String): Job = vmLaunch {
        analyticsInteractor.accountPaymentMethodDeleteTapped()
        val isSuccess = deletePaymentMethodUseCase.getAction(DeletePaymentMethodUseCase.Params(methodUuid))
        if (isSuccess) {
            selectedPaymentMethodUuid = ""
            getPaymentMethods()
        } else {
            Timber.e("Could not delete payment method: $methodUuid")
        }
    }
}
