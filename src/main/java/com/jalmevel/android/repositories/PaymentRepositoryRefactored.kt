/*
 * Sits between the payment UI and three stores: the payment HTTP clients, the payment-method DAO,
 * and the payment and checkout preference stores. Network results flow one way. Fetched payment
 * methods are mapped and written to the DAO. The last-used method ids and Google Pay availability
 * go into PaymentPrefs. The chosen checkout state is saved in CheckoutPrefs, and pay later reads
 * it back. RxJava Singles/Flowables and suspend functions are mixed. Reactive calls add
 * subscribeOn(Schedulers.io()) or withContext(Dispatchers.IO) only in some methods. pay depends on
 * savePaymentData having stored the current CheckoutPaymentData first, since it builds its request
 * from paymentData.
 */
package com.jalmevel.android.repositories

import android.os.SystemClock
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.wallet.IsReadyToPayRequest
import com.google.android.gms.wallet.PaymentsClient
import com.google.firebase.analytics.FirebaseAnalytics
import com.pushtorefresh.storio3.Optional
import com.jalmevel.android.core.featureflagging.FeatureFlagWrapperFactory
import com.jalmevel.android.core.featureflagging.FeatureFlags
import com.jalmevel.android.modules.database.daos.PaymentMethodsDao
import com.jalmevel.android.modules.database.entities.PaymentMethodEntity
import com.jalmevel.android.modules.database.utils.OptionalResult
import com.jalmevel.android.core.nullIfEmpty
import com.jalmevel.android.core.utils.PriceUtils
import com.jalmevel.android.modules.network.data.Data
import com.jalmevel.android.modules.network.data.requests.payments.ApiPaymentTransactionReqBody
import com.jalmevel.android.modules.network.data.requests.checkout.ApiCheckoutCompleteBody
import com.jalmevel.android.modules.network.data.requests.checkout.ApiCheckoutEstimateBody
import com.jalmevel.android.modules.network.data.responses.checkout.ApiCheckoutEstimateResponse
import com.jalmevel.android.modules.network.data.responses.payment.ApiSetupIntentResponse
import com.jalmevel.android.network.entities.server_objects.payment.PaymentMethod
import com.jalmevel.android.network.entities.server_objects.payment.PaymentMethodsHelper
import com.jalmevel.android.network.managers.PaymentHttp
import com.jalmevel.android.prefs.CheckoutPaymentData
import com.jalmevel.android.prefs.CheckoutPrefs
import com.jalmevel.android.prefs.MembershipPaymentData
import com.jalmevel.android.prefs.PaymentData
import com.jalmevel.android.prefs.PaymentPrefs
import com.jalmevel.android.network.entities.server_objects.payment.PaymentTransaction
import com.jalmevel.android.repositories.data.DataError
import com.jalmevel.android.repositories.mapper.payment.ApiPaymentMethodToDbMapper
import com.jalmevel.android.ui.productflow.checkout.UpSellType
import com.jalmevel.android.ui.productflow.ProductFlowAnalyticsInteractor
import com.jalmevel.android.ui.productflow.checkout.DeliveryEstimate
import io.reactivex.Flowable
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.rx2.await
import kotlinx.coroutines.rx2.rxSingle
import com.jalmevel.android.repositories.data.Data as LegacyData
import kotlinx.coroutines.withContext
import java.util.UUID
import javax.inject.Inject
import javax.inject.Singleton

/**
 * One instance is shared app-wide. It holds two PaymentHttp clients: the older one, whose calls
 * return Singles, and the refactored one used for checkout estimate/complete, setup intents and
 * transactions.
 */
@Singleton
class PaymentRepositoryRefactored @Inject constructor(
    private val paymentPrefs: PaymentPrefs,
    private val checkoutPrefs: CheckoutPrefs,
    internal val paymentHttp: PaymentHttp,
    internal val paymentHttpRefactored: com.jalmevel.android.modules.network.http.PaymentHttp,
    internal val paymentMethodsDao: PaymentMethodsDao,
    private val paymentsClient: PaymentsClient,
    internal val productFlowAnalyticsInteractor: ProductFlowAnalyticsInteractor,
    internal val firebaseAnalytics: FirebaseAnalytics
) {

    /**
     * Reads the value that checkGPaySetUp last stored; until its listener has run, this is
     * whatever PaymentPrefs already held.
     */
    val isGPayEnabled: Boolean get() = paymentPrefs.isGooglePayAvailable

    /**
     * Returns at once without a result. The answer is written to PaymentPrefs later, when the Play
     * services task completes, and isGPayEnabled reads it from there.
     */
    fun checkGPaySetUp() {

        val cardPaymentMethodTypeId = 1
        val payPalPaymentMethodTypeId = 2
        val request = IsReadyToPayRequest.newBuilder()
            .addAllowedPaymentMethod(cardPaymentMethodTypeId)
            .addAllowedPaymentMethod(payPalPaymentMethodTypeId)
            .build()
        val task = paymentsClient.isReadyToPay(request)
        task.addOnCompleteListener { task ->
            try {
                // getResult rethrows a task failure as ApiException, which the catch below turns
                // into a stored false.
                val result = task.getResult(ApiException::class.java)
                paymentPrefs.setIsGooglePayAvailable(result!!)
            } catch (exception: ApiException) {
                paymentPrefs.setIsGooglePayAvailable(false)
            }
        }
    }

    suspend fun checkoutComplete(
        estimateId: String, body: ApiCheckoutCompleteBody
    ): Data<ApiCheckoutEstimateResponse>? {
        // Runs on the IO dispatcher, so the timing and the blocking network call stay off the
        // caller's thread.
        return withContext(Dispatchers.IO) {
            val t1: Long = SystemClock.elapsedRealtime()
            // The event fires only when the id splits on "-" into three or more parts. For example
            // "a-b-c" gives 3 parts and logs it, while "a-b" gives 2 and does not.
            if (!body.paymentMethodId.isNullOrEmpty() && body.paymentMethodId!!.contains("-")) {
                val parts = body.paymentMethodId!!.split("-")
                if (parts.size >= 3) {
                    firebaseAnalytics.logEvent("bt_order_payment_method_while_stripe_on", null)
                }
            }
            val ret =
                paymentHttpRefactored.checkoutComplete(estimateId, body)
            val t2: Long = SystemClock.elapsedRealtime()
            // Integer division truncates to whole seconds: 1999 ms becomes 1 and 999 ms becomes 0.
            val responseTimeInt: Int =
                ((t2 - t1) / 1000).toInt()
            // Logged whether ret is null or not; if the HTTP call throws, this line is never
            // reached and nothing is logged.
            productFlowAnalyticsInteractor.checkoutOrderEndpointResponseTime(responseTimeInt)
            ret
        }
    }

    suspend fun getStripePaymentIntent(
        paymentMethodType: String?
    ): Data<ApiSetupIntentResponse>? {

        // Delegates directly with no dispatcher switch, so threading is left to the refactored
        // client.
        return paymentHttpRefactored.getStripeSetupIntent(paymentMethodType)
    }

    // Fake door for Direct Debit feature
    suspend fun isDirectDebitFakeDoorEnabled(): Boolean {

        // A null variant from the flag wrapper falls back to the flag's declared default.
        return FeatureFlagWrapperFactory.getWrapper().getBoolVariant (
                FeatureFlags.DirectDebitFakeDoor.key,
                FeatureFlags.DirectDebitFakeDoor.default,
                FeatureFlags.DirectDebitFakeDoor.type
            ) ?: FeatureFlags.DirectDebitFakeDoor.default
    }

    // Stripe or Braintree for the card payment
    suspend fun isStripeCheckoutEnabled(): Boolean {

        // Same lookup pattern as the Direct Debit flag: a null variant yields the default.
        return FeatureFlagWrapperFactory.getWrapper().getBoolVariant (
                FeatureFlags.StripeCheckoutEnabled.key,
                FeatureFlags.StripeCheckoutEnabled.default,
                FeatureFlags.StripeCheckoutEnabled.type
            ) ?: FeatureFlags.StripeCheckoutEnabled.default
    }

    suspend fun getLastCreatedPaymentMethod(): PaymentMethod? {
        return withContext(Dispatchers.IO) {
            // An unsuccessful response or a missing paymentMethod maps to an empty Optional, so
            // the caller gets null. Errors raised by the Single itself propagate through await.
            paymentHttp.getLastAddedPaymentMethod().map { data ->
                if (data.isSuccessful && data.result?.paymentMethod != null) {
                    // Store the newly created method locally before returning it
                    paymentMethodsDao.insert(ApiPaymentMethodToDbMapper.map(data.result?.paymentMethod!!))
                    Optional.of(data.result.paymentMethod)
                } else {
                    Optional.empty<PaymentMethod>()
                }
            }.await().orNull()
        }
    }

    /**
     * Emits an OptionalResult holding the first row the DAO returns, or an empty one when the list
     * is empty. forMembership selects the recurring-method query.
     */
    fun getLastPaymentMethodUsed(forMembership: Boolean = false) =
        if (forMembership) {
            paymentMethodsDao.getLastUsedRecurringPaymentMethod()
        } else {
            paymentMethodsDao.getLastUsedPaymentMethod()
        }.map {
            if (it.isNotEmpty()) OptionalResult.of(it.first()) else OptionalResult.empty()
        }

    /**
     * Suspend counterpart: yields null when the DAO returns null or an empty list.
     */
    suspend fun getLastPaymentMethodUsedSuspend(forMembership: Boolean = false) =
        withContext(Dispatchers.IO) {
            if (forMembership) {
                paymentMethodsDao.getLastUsedRecurringPaymentMethodSuspend()
            } else {
                paymentMethodsDao.getLastUsedPaymentMethodSuspend()
            }?.firstOrNull()
        }

    /**
     * An unsuccessful response or an empty or null method list both become an empty list.
     * Downstream therefore cannot tell a failure from having no methods.
     */
    fun getPaymentMethods(shouldRequest: Boolean): Single<List<PaymentMethod>> {
        return paymentHttp.getPaymentMethodsV2()
            .map { data ->
                if (data.isSuccessful
                    && data.result?.getPaymentMethods().let { it != null && it.isNotEmpty() }
                ) {
                    data.result.getPaymentMethods()
                } else emptyList()
            }
            .doOnSuccess { paymentMethods ->
                PaymentMethodsHelper.getLastUsedPaymentForProducts(paymentMethods!!)?.let {
                    paymentPrefs.lastPaymentMethodIdUsed = it.paymentMethodId
                }
                PaymentMethodsHelper.getLastUsedPaymentForMemberships(paymentMethods)?.let {
                    paymentPrefs.membershipsLastPaymentMethodIdUsed = it.paymentMethodId
                }
            }
    }

    /**
     * The insert is chained after clearBraintreeMethods completes, so rows are cleared before the
     * new ones are written. The Single emits the mapped entities, not the DAO's insert result.
     */
    fun fetchPaymentMethods(): Single<List<PaymentMethodEntity>> = getPaymentMethods(true).flatMap {
        val entities: List<PaymentMethodEntity> = ApiPaymentMethodToDbMapper.mapList(it)
        paymentMethodsDao.clearBraintreeMethods().flatMap {
            paymentMethodsDao.insertListAsSingle(entities.toMutableList())
        }.map { entities.toMutableList() }
    }

    /**
     * subscribeOn moves the DAO query onto the IO scheduler.
     */
    fun getPaymentMethodByUuid(uuid: String): Single<OptionalResult<PaymentMethodEntity>> =
        paymentMethodsDao.getPaymentMethodByUuidSingle(uuid).subscribeOn(Schedulers.io())

    val allPaymentMethods: Single<List<PaymentMethodEntity>>
        get() = paymentMethodsDao.getPaymentMethods().subscribeOn(Schedulers.io())
    /**
     * Google Pay and PayPal lookups are capped at one row; card lookups return up to three.
     */
    val gPayPaymentMethod: Single<List<PaymentMethodEntity>>
        get() = getPaymentMethodByType("googlepay", 1)
    val payPalPaymentMethod: Single<List<PaymentMethodEntity>>
        get() = getPaymentMethodByType("paypal", 1)

    val cardPaymentMethod: Single<List<PaymentMethodEntity>>
        get() = getPaymentMethodByType("card", 3)

    /**
     * Unlike allPaymentMethods and getPaymentMethodByUuid, no subscribeOn is added here, so the
     * scheduler is the subscriber's.
     */
    private fun getPaymentMethodByType(
        type: String,
        limit: Int
    ): Single<List<PaymentMethodEntity>> =
        paymentMethodsDao.getPaymentMethodByType(type, limit)

    /**
     * No withContext here; the dispatcher depends on the DAO's own suspend implementation.
     */
    suspend fun getAllPaymentMethodsByCreationDesc(): List<PaymentMethodEntity> =
        paymentMethodsDao.getPaymentMethodsSortedByCreationDesc()

    val braintreeToken: Single<String>
        get() {
            return Single.just("")
        }

    // Preferences
    val cardForceAddressCapture: Boolean
        get() =paymentPrefs.cardForceAddressCapture

    val cardPsdCompliance: Boolean
        get() = paymentPrefs.cardPsdCompliance

    fun savePaymentData(data: PaymentData) {

        // Only these two subtypes are stored; any other PaymentData falls through the when and is
        // dropped.
        when (data) {
            is CheckoutPaymentData -> checkoutPrefs.checkoutData = data
            is MembershipPaymentData -> checkoutPrefs.membershipCheckoutData = data
        }
    }

    fun resetPaymentData() {

        // Only the product checkout data and delivery estimates are reset; membershipCheckoutData
        // is left as is.
        checkoutPrefs.checkoutData = CheckoutPaymentData()
        checkoutPrefs.clearDeliveryEstimates()
    }

    val paymentData: CheckoutPaymentData
        get() = checkoutPrefs.checkoutData

    val membershipPaymentData: MembershipPaymentData
        get() = checkoutPrefs.membershipCheckoutData

    fun getPaymentDataStream(): Flowable<CheckoutPaymentData> = checkoutPrefs.getCheckoutDataStream()

    fun getMembershipPaymentDataStream(): Flowable<MembershipPaymentData> {
        return checkoutPrefs.getMembershipCheckoutDataStream()
    }

    fun checkoutEstimate(body: ApiCheckoutEstimateBody): Single<Data<ApiCheckoutEstimateResponse>> {

        // t1 is taken when checkoutEstimate is called, not when the Single is subscribed. The
        // logged seconds therefore include any wait before subscription.
        val t1: Long = SystemClock.elapsedRealtime()

        // A new random UUID is appended for every call, so two estimate requests never send the
        // same second argument.
        return paymentHttpRefactored.checkoutEstimate(body, "Stripe|" + UUID.randomUUID()).map { data ->
            val t2: Long = SystemClock.elapsedRealtime()

            // Truncated to whole seconds, as in checkoutComplete; for example 2500 ms logs 2.
            val responseTimeInt: Int = ((t2 - t1) / 1000L).toInt()

            productFlowAnalyticsInteractor.checkoutEstimateEndpointResponseTime(responseTimeInt)

            data
        }.subscribeOn(Schedulers.io())
    }

    /**
     * Pays for the credits the saved checkout buys (its total less the up-sells, which the order
     * itself carries) with the chosen payment method. The transaction body has no promotion
     * field and no HTTP layer declares a promotion-bound transaction, so promotionUuid is not sent.
     */
    fun pay(promotionUuid: String): Single<LegacyData<PaymentTransaction, DataError>> = rxSingle(Dispatchers.IO) {
        // The checkout data is read once, so the whole body comes from one snapshot even if
        // preferences change mid-request.
        val data = paymentData
        // If several credits up-sells exist, only the first is used.
        val creditsUpSell = data.upSells.firstOrNull { it.type is UpSellType.Credits }
        // With a credits up-sell present, its requiredCredits and consumableUuid replace the
        // checkout's creditsToBuy and consumableUuid. Empty ids are sent as null through
        // nullIfEmpty.
        val body = ApiPaymentTransactionReqBody(
            confirmPrice = PriceUtils.convertToServerPrice(data.getTotalCost(true).subtract(data.getUpSellsCost(true))),
            deviceData = null,
            paymentMethodId = data.paymentMethodUuid.nullIfEmpty(),
            creditsRequired = creditsUpSell?.requiredCredits ?: data.creditsToBuy,
            bundleId = (creditsUpSell?.consumableUuid ?: data.consumableUuid).nullIfEmpty()
        )
        val response = paymentHttpRefactored.paymentTransactionV2(body)
        // The response transaction is copied field by field into the legacy PaymentTransaction; a
        // missing dataResult or transaction gives null.
        val transaction = response.dataResult?.transaction?.let {
            PaymentTransaction().apply {
                currency = it.currency
                amount = it.amount
                paymentMethodId = it.paymentMethodId
                paymentTransactionId = it.paymentTransactionId
                paymentId = it.paymentId
                appliedCredits = it.appliedCredits
                bundleId = it.bundleId
                isFirstTransaction = it.isFirstTransaction
            }
        }
        // The last-used method id is updated only when a transaction came back.
        if (transaction != null) paymentPrefs.setLastPaymentMethodIdUsed(data.paymentMethodUuid)
        val error = response.dataError?.let { DataError(it.errorCode, it.errorMessage, it.httpStatusCode) }
        // Success is defined purely by transaction presence, so a response can carry both a
        // transaction and an error.
        LegacyData(transaction != null, transaction, error)
    }

    fun getDeliveryEstimatesByAddressId(): Map<String, DeliveryEstimate> {
        // Read straight from CheckoutPrefs; resetPaymentData clears these.
        return checkoutPrefs.deliveryEstimatesByAddressId

    }

    fun saveDeliveryEstimatesOnce(estimates: Map<String, DeliveryEstimate>) {
        checkoutPrefs.saveDeliveryEstimatesOnce(estimates)
    }

}
