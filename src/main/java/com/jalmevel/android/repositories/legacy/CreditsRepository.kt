/*
 * Keeps the user's credit balance, the stored list of credit bundles and the credit cost of an
 * order in step with the server and local storage. fetchBundles downloads bundles, picks the set
 * the user may see, and replaces the bundle table with it; fetchBundlesOffers adds product offers
 * on top of that table. getCostCalculationOnce turns an order into a CostCalculationResult, asking
 * the account repository for a money top-up only when the stored balance falls short.
 * getCreditsHelper then combines payment prefs, stored bundles and the live balance into
 * CreditsHelper objects for the purchase screens.
 */
package com.jalmevel.android.repositories.legacy

import com.jalmevel.android.database.managers.TNAccountManager
import com.jalmevel.android.modules.database.daos.BundlesDao
import com.jalmevel.android.modules.database.entities.BundleEntity
import com.jalmevel.android.modules.network.http.BundlesHttp
import com.jalmevel.android.network.entities.server_objects.bundle.Bundle
import com.jalmevel.android.objecttypes.orders.CostCalculationResult
import com.jalmevel.android.objecttypes.products.Order2
import com.jalmevel.android.objecttypes.products.info.Product
import com.jalmevel.android.objecttypes.promotions.Sale
import com.jalmevel.android.prefs.AccountPrefs
import com.jalmevel.android.prefs.PaymentPrefs
import com.jalmevel.android.refactoring_tools.ObjectTypeAdapters
import com.jalmevel.android.repositories.AccountRepositoryRefactored
import com.jalmevel.android.repositories.SubscriptionRepositoryRefactored
import com.jalmevel.android.repositories.mapper.ApiBundleToBundleMapper
import com.jalmevel.android.use_cases.product_content.GetProductContentUseCase
import com.jalmevel.android.utils.TNLog
import com.jalmevel.android.utils.credits.CreditCostCalculatorFactory
import com.jalmevel.android.utils.credits.CreditsHelper
import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import io.reactivex.Observable
import io.reactivex.Single
import java.math.BigDecimal
import javax.inject.Inject

class CreditsRepository @Inject constructor(
    private val accountManager: TNAccountManager,
    private val accountRepository: AccountRepository,
    private val accountPrefs: AccountPrefs,
    private val paymentPrefs: PaymentPrefs,
    internal val bundlesDao: BundlesDao,
    private val bundlesHttp: BundlesHttp,
    internal val apiBundleToBundleMapper: ApiBundleToBundleMapper,
    private val getProductContentUseCase: GetProductContentUseCase,
    internal val accountRepositoryRefactored: AccountRepositoryRefactored,
    internal val subscriptionRepositoryRefactored: SubscriptionRepositoryRefactored,
    private val subscriptionRepository: SubscriptionRepository,
) {

    /**
     * Chosen in fetchBundles from membership, subscription and ledger activity; decides which
     * credit sizes filterBundlesByIntroRules keeps.
     */
    enum class CreditBundleUserTypeFilter {
        isMember, isCasual, isNewUser
    }

    /**
     * Subtracts from the stored balance and floors at zero, for example 3 - 5 saves 0.
     */
    fun deductOrderCredits(creditsUsed: Int) {
        val newUserCredit = accountManager.userCredits - creditsUsed
        accountManager.saveUserCreditsLeft(if (newUserCredit < 0) 0 else newUserCredit)
    }

    /**
     * A response with no dataResult or no bundle list yields an empty list rather than an error.
     */
    private fun fetchFeatureBundles(featureHandle: String?): Single<List<Bundle>> {
        return bundlesHttp.getBundles(featureHandle).map {
            it.dataResult?.bundles?.let {
                apiBundleToBundleMapper.mapList(it)
            }.orEmpty()
        }
    }

    /*
     *  New users see the 3, 6, 20, 40 and 90 credit bundles,
     *  casual users and members see the 5, 10, 20, 40 and 90 credit bundles.
     */
    private fun filterBundlesByIntroRules(
        bundles: List<Bundle>,
        userType: CreditBundleUserTypeFilter,
    ): List<Bundle> {

        // Bundles whose offeredCredits is in neither set are dropped; 20, 40 and 90 survive for
        // every user type, so a 5 credit bundle is dropped for a new user and a 3 credit bundle is
        // dropped for a member.
        return when (userType) {

            CreditBundleUserTypeFilter.isNewUser -> {
                val hideUntilX = setOf(3, 6, 20, 40, 90)
                bundles.filter { hideUntilX.contains(it.offeredCredits) }
            }

            CreditBundleUserTypeFilter.isCasual,
            CreditBundleUserTypeFilter.isMember,
            -> {
                val showUntilX = setOf(5, 10, 20, 40, 90)
                bundles.filter { showUntilX.contains(it.offeredCredits) }
            }
        }
    }

    /**
     * Only reached from getCostCalculationOnce when the balance does not cover the order, so
     * creditsUserNeedsToBuy is positive there: an order costing 12 credits with 5 in the account
     * asks for a top-up of 7.
     */
    private fun getCostCalculationForProduct(
        order: Order2,
        product: Product,
    ): Flowable<CostCalculationResult> {

        // Uses the same calculator selection as getCostCalculationResult, so costInCredits here
        // matches the value that sent control to this method.
        val costCalculator = CreditCostCalculatorFactory.getCalculator(order)

        val costInCredits = costCalculator.calculateCredits(order)
        val numberOfProductInOrder = costCalculator.getProductCount(order)
        val currentUserCredits = accountManager.userCredits
        val consumableType = order.consumableType

        var creditsUserNeedsToBuy = costInCredits - currentUserCredits

        // When cash payment is forced the whole order cost has to be bought
        if (shouldForceCashPayment(order)) {
            creditsUserNeedsToBuy = costInCredits
        }

        val net = BigDecimal.ZERO

        /*
         * Get the account top-up cost for the credits the user needs to buy.
         */
        return accountRepository.calculateAccountTopUpForProduct(
            creditsUserNeedsToBuy,
            product.uuid,
        ).map { response ->

            var resultCostOfCredits = BigDecimal.ZERO
            var resultNetCost = BigDecimal.ZERO
            var resultTax = BigDecimal.ZERO
            var resultCost = BigDecimal.ZERO

            val dataResult = response.dataResult

            // Without a topUp in the response every money field stays zero, but the result is
            // still built and emitted.
            if (dataResult?.topUp != null) {
                val topUp = dataResult.topUp!!
                resultCostOfCredits = topUp.monetaryCost
                resultTax = topUp.taxCost
                resultCost = topUp.originalCost

                // The net cost is the money cost minus tax; for example 10 with tax 2 gives 8.
                val proposedNetCost = topUp.monetaryCost.subtract(topUp.taxCost)

                // compareTo(...) < 1 means the proposed net is zero or negative, as with cost 2
                // and tax 2; the net cost then falls back to the full money cost, so it is never
                // reported as zero or below.
                if (proposedNetCost.compareTo(net) < 1) {
                    resultNetCost = resultCostOfCredits
                } else {
                    resultNetCost = proposedNetCost
                }
            }

            CostCalculationResult.builder()
                .costInCredits(costInCredits)
                .currentUserCredits(currentUserCredits)
                .userNeedsToBuyCredits(true) // Must always be true.
                .consumableType(consumableType)
                .creditsUserNeedsToBuy(creditsUserNeedsToBuy)
                .costOfCreditsUserNeedsToBuy(resultCostOfCredits)
                .strikeThroughCost(resultCost)
                .netCost(resultNetCost)
                .numberOfProductInOrder(numberOfProductInOrder)
                .tax(resultTax)
                .build()

        }.toFlowable()
    }

    /*
     *  Calculates how many credits the order costs and how many the user still needs to buy
     */
    private fun getCostCalculationResult(order: Order2): CostCalculationResult {

        val costCalculator = CreditCostCalculatorFactory.getCalculator(order)

        val costInCredits = costCalculator.calculateCredits(order)
        val numberOfProductInOrder = costCalculator.getProductCount(order)
        val currentUserCredits = accountManager.userCredits
        // if credit allocation allows user to purchase order with current remaining credits
        val userUsesCreditsOnly = currentUserCredits - costInCredits >= 0

        // When cash payment is forced the whole order cost has to be bought
        if (shouldForceCashPayment(order)) {
            return CostCalculationResult.builder()
                .costInCredits(costInCredits)
                .currentUserCredits(currentUserCredits)
                .userNeedsToBuyCredits(true)
                .consumableType(order.consumableType)
                .creditsUserNeedsToBuy(costInCredits)
                .numberOfProductInOrder(numberOfProductInOrder)
                .build()
        }

        return if (userUsesCreditsOnly) {

            CostCalculationResult.builder()
                .costInCredits(costInCredits)
                .currentUserCredits(currentUserCredits)
                .consumableType(order.consumableType)
                .costOfCreditsUserNeedsToBuy(BigDecimal.ZERO)
                .userNeedsToBuyCredits(false)
                .creditsUserNeedsToBuy(0)
                .numberOfProductInOrder(numberOfProductInOrder)
                .build()

        } else {
            // No money cost is set here; getCostCalculationOnce fills it in through
            // getCostCalculationForProduct whenever userNeedsToBuyCredits is true.
            CostCalculationResult.builder()
                .costInCredits(costInCredits)
                .currentUserCredits(currentUserCredits)
                .userNeedsToBuyCredits(true)
                .consumableType(order.consumableType)
                .creditsUserNeedsToBuy(costInCredits - currentUserCredits)
                .numberOfProductInOrder(numberOfProductInOrder)
                .build()
        }
    }

    private fun shouldForceCashPayment(order: Order2): Boolean {
        return false
    }

    fun deleteAllBundles(): Single<Int> {
        return bundlesDao.deleteAllRecords()
    }

    /**
     * Emits true once the filtered bundles are stored and read back, or false when the server sent
     * no bundle list, in which case the stored table is left untouched.
     */
    fun fetchBundles(refresh: Boolean = false): Single<*> {

        return bundlesHttp.getBundles(forceRefresh = refresh).flatMap {
            val apiBundles = it.dataResult?.bundles
            if (apiBundles != null) {
                val bundles = apiBundleToBundleMapper.mapList(apiBundles)
                // hasActiveSubscription blocks while inside this flatMap, so it runs on whatever
                // thread delivers the HTTP response.
                val isSubscribed = hasActiveSubscription()
                // Membership wins first, then any ledger activity marks a casual user; only a user
                // with neither is treated as new and sees the intro bundle sizes.
                val isCreditFilter =
                    if (subscriptionRepositoryRefactored.isMember2024Membership() || isSubscribed) {
                        CreditBundleUserTypeFilter.isMember
                    } else {
                        if (accountRepositoryRefactored.getHasLedgerActivity()) {
                            CreditBundleUserTypeFilter.isCasual
                        } else {
                            CreditBundleUserTypeFilter.isNewUser
                        }
                    }

                val filteredBundles = filterBundlesByIntroRules(bundles, isCreditFilter)
                // Clearing first means the table holds exactly the filtered server bundles
                // afterwards, which also drops any offers added earlier by fetchBundlesOffers.
                deleteAllBundles()
                    .flatMap { bundlesDao.insertListAsSingle(ObjectTypeAdapters.fromObjectTo(filteredBundles)) }
                    .flatMap { bundlesDao.getAllBundlesTemp() }
                    .map { true }
            } else {
                Single.just(false)
            }
        }
    }

    /**
     * Offers are added on top of what is stored, not swapped in; the next fetchBundles wipes them
     * with the rest of the table.
     */
    fun fetchBundlesOffers(productId: String): Single<*> {
        return bundlesHttp.getBundlesOfferPerProduct(productId).flatMap {
            // A missing bundle list ends the chain with false and writes nothing.
            val apiBundles = it.dataResult?.bundles ?: return@flatMap Single.just(false)
            val bundles = apiBundleToBundleMapper.mapList(apiBundles)
            // Each bundle is tagged with the product it was offered for before the rows are
            // written.
            bundles.forEach { bundle -> bundle.productId = productId }
            bundlesDao.insertListAsSingle(ObjectTypeAdapters.fromObjectTo<Bundle, BundleEntity>(bundles))
        }
    }

    fun fetchSaleBundles(sale: Sale): Single<List<Bundle>> {
        // The list is flattened and re-sorted by numberOfCredits, largest first, so bundles of 20,
        // 90 and 40 come out as 90, 40, 20.
        return fetchFeatureBundles(sale.handle).toFlowable().flatMapIterable {
            it
        }.toSortedList { t1, t2 -> t2.numberOfCredits - t1.numberOfCredits }
    }

    /**
     * Returns a cost calculation based on user credits
     */
    fun getCostCalculationOnce(
        order: Order2,
        currentProduct: Product,
    ): Flowable<CostCalculationResult> {
        // The values emitted by the account credit check and the product content action are
        // discarded; they only make the calculation run after both have finished.
        return accountRepository.checkAccountCredits().toFlowable().flatMap {
            getProductContentUseCase.getAction(false).toFlowable()
        }.map {
            // The balance is read from accountManager at this point, after the preceding calls
            // have completed.
            getCostCalculationResult(order)
        }.flatMap {
            if (it.isUserNeedsToBuyCredits) {
                getCostCalculationForProduct(order, currentProduct)
            } else {
                Flowable.just(it)
            }
        }.take(1)
    }

    /**
     * Returns the credits helper for buying products or for buying credits only
     */
    fun getCreditsHelper(
        isBuyingProducts: Boolean,
        isPremiumUpsell: Boolean,
    ): Flowable<CreditsHelper> {

        // The products path stays live and re-emits as prefs, bundles or the balance change, while
        // the credits-only path emits a single helper from the stored upsell bundles.
        return if (isBuyingProducts) {
            getCreditsHelperForBuyingProductsNoGcOffer(isPremiumUpsell)
        } else {
            getCreditsHelperForCreditsOnly(isPremiumUpsell).toFlowable()
        }
    }

    fun getUserCredits(): Observable<Int> {
        return accountPrefs.getUserCredits()
    }

    /**
     * Reads the stored balance synchronously and converts it to Int on each access.
     */
    val userCreditsNow: Int
        get() = accountPrefs.userCreditsNow.toInt()

    fun getUserCreditsStream(): Flowable<Int> {
        // With LATEST, a slow subscriber skips intermediate balances and receives only the newest
        // one.
        return accountPrefs.getUserCredits().toFlowable(BackpressureStrategy.LATEST)
    }

    private fun getCreditsHelperForCreditsOnly(isPremiumUpsell: Boolean): Single<CreditsHelper> {
        return bundlesDao.getUpsellBundles(0).map {
            CreditsHelper(
                isPremiumUpsell,
                false,
                bundlesFromServer = ObjectTypeAdapters.fromObjectTo(it),
            )
        }
    }

    private fun getCreditsHelperForBuyingProductsNoGcOffer(isPremiumUpsell: Boolean): Flowable<CreditsHelper> {

        val backpressureStrategy = BackpressureStrategy.LATEST
        // Every source is turned into a Flowable with the same LATEST strategy, so combineLatest
        // works on rapidly changing prefs without buffering old values.
        val consumableTypeObservable = paymentPrefs.consumableType.toFlowable(backpressureStrategy)
        val priceObservable = paymentPrefs.price
        val taxObservable = paymentPrefs.tax.toFlowable(backpressureStrategy)
        val totalPriceObservable = paymentPrefs.totalPrice.toFlowable(backpressureStrategy)
        val numberOfProductToBuyObservable =
            paymentPrefs.numberOfProductsStream.toFlowable(backpressureStrategy)
        val numberOfCreditsRequiredObservable =
            paymentPrefs.credits.toFlowable(backpressureStrategy)
        val bundlesFlowable = bundlesDao.getAllBundles()
        val userCreditsObservable = accountPrefs.getUserCredits().toFlowable(backpressureStrategy)

        // combineLatest emits nothing until every source has emitted at least once, then re-emits
        // on any change. Null counts become 0, and the tax value is passed as productTax.
        return Flowable.combineLatest(
            consumableTypeObservable,
            priceObservable,
            taxObservable,
            totalPriceObservable,
            numberOfProductToBuyObservable,
            numberOfCreditsRequiredObservable,
            bundlesFlowable,
            userCreditsObservable,
        ) { consumableType: String
            , price: BigDecimal?
            , tax: BigDecimal?
            , totalPrice: BigDecimal?
            , numberOfProductToBuy: Int?
            , numberOfCreditsRequired: Int?
            , rawBundles: List<BundleEntity>?
            , userCredits: Int? ->

            CreditsHelper(
                isPremiumUpsell,
                true,
                getCreditsPerConsumableType(consumableType),
                userCredits ?: 0,
                ObjectTypeAdapters.fromObjectTo(rawBundles),
                numberOfProductToBuy ?: 0,
                totalPrice,
                numberOfCreditsRequired ?: 0,
                productTax = tax,
            )
        }
    }

    /**
     * Unknown types are logged and treated like "PC", so "XX" returns 1, the same as "PC", while
     * "GC" returns 2.
     */
    internal fun getCreditsPerConsumableType(consumableType: String): Int {
        return when (consumableType) {
            "PC" -> {
                1
            }

            "GC" -> {
                2
            }

            else -> {
                TNLog.e(
                    "CreditsRepository",
                    "getCreditsPerConsumableType() - didn't find consumableType =  $consumableType",
                )
                1
            }
        }
    }

    /**
     * blockingFirst(false) waits for the first subscription state and returns false if the stream
     * completes without emitting; any error is printed and also treated as no active subscription,
     * so fetchBundles falls back to the ledger check.
     */
    internal fun hasActiveSubscription(): Boolean {
        return try {
            subscriptionRepository.hasActiveSubscription().blockingFirst(false)
        } catch (e: Throwable) {
            e.printStackTrace()
            false
        }
    }
}
