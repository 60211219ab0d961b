/*
 * Supplies credit balances, credit packs and credit cost checks for orders, drawing on preference
 * stores, a local bundle table and HTTP calls. Packs from the server pass through
 * apiBundleToBundleMapper and ObjectTypeAdapters into bundlesDao. The stored rows are then read
 * back either once or as a live stream that feeds CreditsHelper. A cost check first refreshes
 * account credits and product content, then compares the order's credit cost with the balance held
 * by the account manager. When the balance falls short, it asks the account repository for a
 * top-up figure.
 */
package com.jalmevel.android.repositories;

import com.jalmevel.android.ApplicationController;
import com.jalmevel.android.database.managers.TNAccountManager;
import com.jalmevel.android.modules.database.AppDatabase;
import com.jalmevel.android.modules.database.daos.BundlesDao;
import com.jalmevel.android.modules.network.http.BundlesHttp;
import com.jalmevel.android.network.entities.server_objects.bundle.Bundle;
import com.jalmevel.android.objecttypes.Consumable;
import com.jalmevel.android.objecttypes.orders.CostCalculationResult;
import com.jalmevel.android.objecttypes.products.Order2;
import com.jalmevel.android.objecttypes.products.info.Product;
import com.jalmevel.android.objecttypes.promotions.Sale;
import com.jalmevel.android.prefs.AccountPrefs;
import com.jalmevel.android.prefs.PaymentPrefs;
import com.jalmevel.android.prefs.PricesPrefs;
import com.jalmevel.android.refactoring_tools.ObjectTypeAdapters;
import com.jalmevel.android.repositories.legacy.AccountRepository;
import com.jalmevel.android.repositories.mapper.ApiBundleToBundleMapper;
import com.jalmevel.android.use_cases.product_content.GetProductContentUseCase;
import com.jalmevel.android.utils.TNLog;
import com.jalmevel.android.utils.credits.CreditCostCalculator;
import com.jalmevel.android.utils.credits.CreditCostCalculatorFactory;
import com.jalmevel.android.utils.credits.CreditsHelper;

import dagger.hilt.EntryPoints;
import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.Observable;
import io.reactivex.Single;

import java.math.BigDecimal;
import java.util.List;

import javax.inject.Inject;

public class CreditsRepository {
    private final TNAccountManager accountManager;
    private final AccountPrefs accountPrefs;
    private final PricesPrefs pricesPrefs;
    private final AccountRepository accountRepository;
    private final PaymentPrefs paymentPrefs;

    /**
     * Used only by getCostCalculationOnce, to refresh product content before a cost is computed.
     */
    private GetProductContentUseCase getProductContentUseCase;

    private BundlesDao bundlesDao;

    @Inject
    public BundlesHttp bundlesHttp;

    @Inject
    public ApiBundleToBundleMapper apiBundleToBundleMapper;

    public CreditsRepository() {
        // deps.inject(this) must run first: it fills bundlesHttp and apiBundleToBundleMapper,
        // which the fetch methods dereference without any check.
        AccountRepository.Deps deps = EntryPoints.get(ApplicationController.getInstance(), AccountRepository.Deps.class);
        deps.inject(this);
        accountManager = new TNAccountManager();
        accountRepository = deps.accountRepository();
        accountPrefs = new AccountPrefs();
        pricesPrefs = new PricesPrefs();
        paymentPrefs = deps.paymentPrefs();
        bundlesDao = AppDatabase.Companion.getInstance(ApplicationController.appContext).bundlesDao();
        getProductContentUseCase = deps.getProductContentUseCase();
    }

    /** The credit bundle step to select first on the add-credits slider, as saved in prefs. */
    public Observable<Integer> getPreSelectedBundleStream() {
        return paymentPrefs.getPreSelectedBundleStream();
    }

    /** Saves the credit bundle step to select first on the add-credits slider. */
    public void setPreselectedBundle(int step) {
        paymentPrefs.setPreSelectedBundle(step);
    }

    /** The stored credit packs (not product offers), fewest credits first, read once. */
    public Single<List<Bundle>> getBundles() {
        // One-shot read through getAllBundlesTemp, converting the stored entities to Bundle
        // objects; later table changes are not re-emitted.
        return bundlesDao.getAllBundlesTemp().map(entities -> ObjectTypeAdapters.INSTANCE.fromObjectTo(entities));
    }

    public Observable<Integer> getUserCredits() {
        return accountPrefs.getUserCredits();
    }

    /**
     * Same prefs source as getUserCredits, but as a Flowable that keeps only the newest value when
     * the subscriber lags behind.
     */
    public Flowable<Integer> getUserCreditsStream() {
        return accountPrefs.getUserCredits().toFlowable(BackpressureStrategy.LATEST);
    }

    /*
    * Replaces the stored credit packs with the ones returned by the server
    **/
    public Single<?> fetchBundles() {
        // If the response has no data result or no bundle list, this emits false and leaves the
        // table untouched. Otherwise the insert runs only after the delete Single succeeds, so the
        // table never holds old and new packs together. The two branches emit different types,
        // hence Single<?>.
        return bundlesHttp.getBundles()
                .flatMap(data -> {
                    if (data.getDataResult() == null || data.getDataResult().getBundles() == null) {
                        return Single.just(false);
                    }

                    List<Bundle> bundles = apiBundleToBundleMapper.mapList(data.getDataResult().getBundles());
                    return deleteAllBundles()
                            .flatMap(deleted -> bundlesDao.insertListAsSingle(ObjectTypeAdapters.INSTANCE.fromObjectTo(bundles)));
                });
    }

    public Single<?> fetchBundlesOffers(String productId) {
        // Follows the same empty-response rule as fetchBundles, but it adds rows without clearing
        // the table first.
        return bundlesHttp.getBundlesOfferPerProduct(productId).flatMap(data -> {
            if (data.getDataResult() == null || data.getDataResult().getBundles() == null) {
                return Single.just(false);
            }

            List<Bundle> bundles = apiBundleToBundleMapper.mapList(data.getDataResult().getBundles());
            for (Bundle bundle :
                    bundles) {
                // Each mapped bundle is stamped with the requested productId before it is stored.
                bundle.setProductId(productId);
            }
            return bundlesDao.insertListAsSingle(ObjectTypeAdapters.INSTANCE.fromObjectTo(bundles));
        });
    }

    public Single<Integer> deleteAllBundles() {
        return bundlesDao.deleteAllRecords();
    }

    public Single<List<Bundle>> fetchSaleBundles(Sale sale) {
        // Nothing is stored locally. The list is flattened and re-collected in ascending order of
        // credits, so packs of 500, 100 and 250 come out as 100, 250, 500.
        return fetchFeatureBundles(sale.getHandle())
                .toFlowable()
                .flatMapIterable(bundles -> bundles)
                .toSortedList((first, second) -> Integer.compare(first.getNumberOfCredits(), second.getNumberOfCredits()));
    }

    private Single<List<Bundle>> fetchFeatureBundles(String bundleId) {
        // Maps the response's bundle list straight to Bundle objects for the given handle, without
        // touching the database.
        return bundlesHttp.getBundles(bundleId)
                .map(response -> apiBundleToBundleMapper.mapList(response.getDataResult().getBundles()));
    }

    //==============================================================================================
    // Credits Helper
    //==============================================================================================

    public Flowable<CreditsHelper> getCreditsHelper(boolean isBuyingProducts, boolean isPremiumOffer) {
        // Product purchases get a helper that tracks payment prefs and the balance, while
        // credit-only purchases get one built from the bundle table alone.
        return isBuyingProducts ? getCreditsHelperForBuyingProductsNoGcOffer(isPremiumOffer) : getCreditsHelperForCreditsOnly(isPremiumOffer);
    }

    private Flowable<CreditsHelper> getCreditsHelperForBuyingProductsNoGcOffer(boolean isPremiumOffer) {
        // combineLatest emits nothing until all eight sources have emitted at least once. After
        // that, it builds a new CreditsHelper whenever any one of them changes, with the
        // per-product credit price looked up from the latest consumable type.
        return Flowable.combineLatest(
                paymentPrefs.getConsumableType().toFlowable(BackpressureStrategy.LATEST),
                paymentPrefs.getPrice(),
                paymentPrefs.getTax().toFlowable(BackpressureStrategy.LATEST),
                paymentPrefs.getTotalPrice().toFlowable(BackpressureStrategy.LATEST),
                paymentPrefs.getNumberOfProductsStream().toFlowable(BackpressureStrategy.LATEST),
                paymentPrefs.getCredits().toFlowable(BackpressureStrategy.LATEST),
                bundlesDao.getAllBundles(),
                accountPrefs.getUserCredits().toFlowable(BackpressureStrategy.LATEST),
                (consumableType, price, tax, totalPrice, numberOfProducts, credits, bundles, userCredits) ->
                        new CreditsHelper(isPremiumOffer, true, getCreditsPerConsumableType(consumableType), userCredits,
                                ObjectTypeAdapters.INSTANCE.fromObjectTo(bundles), numberOfProducts, totalPrice, credits, null, tax));
    }


    private Flowable<CreditsHelper> getCreditsHelperForCreditsOnly(boolean isPremiumOffer) {
        // Emits a new helper on every bundle-table change. The balance, product count and credits
        // arguments are passed as zero, and the price fields as null.
        return bundlesDao.getAllBundles()
                .map(anyType -> new CreditsHelper(isPremiumOffer, false,
                        0, // Credits per product is not relevant in this scenario since it is just buying credits.
                        0, ObjectTypeAdapters.INSTANCE.fromObjectTo(anyType), 0, null, 0, null, null));
    }

    /**
     * A null code throws NullPointerException at the switch. An unrecognised code such as "XY" is
     * logged and falls through to the postcard price.
     */
    private int getCreditsPerConsumableType(String consumableType) {
        switch (consumableType) {
            case "PC":
                return pricesPrefs.getPostcardPriceValue();
            case "GC":
                return pricesPrefs.getGreetingCardPriceValue();
            case "CV_8X6":
                return pricesPrefs.getCanvas6x8PriceValue();
            case "CV":
                return pricesPrefs.getCanvas9x12PriceValue();
            case "CV_16X12":
                return pricesPrefs.getCanvas12x16PriceValue();
            case "PF":
                return pricesPrefs.getPhotoFramePriceValue();
            default:
                TNLog.e("CreditsRepository", "getCreditsPerConsumableType() - didn't find consumableType =  " + consumableType);
        }
        return pricesPrefs.getPostcardPriceValue();
    }
    //==============================================================================================
    // Cost calculation
    //==============================================================================================

    public Flowable<CostCalculationResult> getCostCalculationOnce(Order2 order, Product product) {
        // The results of both refresh steps are ignored; they only have to succeed before the
        // local calculation runs. If the user is short of credits, the result is replaced by a
        // server-backed top-up calculation. take(1) ends the stream after the first result.
        return accountRepository.checkAccountCredits()
                .toFlowable()
                .flatMap(success -> getProductContentUseCase.getAction(false).toFlowable())
                .map(products -> getCostCalculationResult(order))
                .flatMap(costCalculationResult -> costCalculationResult.isUserNeedsToBuyCredits() ? getCostCalculationForProduct(order, product)
                        : Flowable.just(costCalculationResult))
                .take(1);
    }

    private Flowable<CostCalculationResult> getCostCalculationForProduct(Order2 order, Product product) {
        CreditCostCalculator calculator = CreditCostCalculatorFactory.getCalculator(order);
        int productCost = calculator.calculateCredits(order);
        int productCount = calculator.getProductCount(order);
        int currentCredits = accountManager.getUserCredits();
        Consumable cType = order.getConsumableType();

        // For example, a cost of 12 against a balance of 5 gives 7 credits to buy. When cash
        // payment is forced, the full cost is used instead.
        int topUpValue = productCost - currentCredits;

        if (shouldForceCashPayment(order)) {
            topUpValue = productCost;
        }
        final int creditsToBuy = topUpValue;

        // The value emitted by the top-up call is ignored. The result is built only once that call
        // emits, and the top-up call's error, if any, is passed downstream.
        return accountRepository.calculateAccountTopUpForProduct(creditsToBuy, product.getUuid()).map(aVoid ->
                        CostCalculationResult.builder()
                                .costInCredits(productCost)
                                .currentUserCredits(currentCredits)
                                .userNeedsToBuyCredits(true)
                                .consumableType(cType)
                                .creditsUserNeedsToBuy(creditsToBuy)
                                .numberOfProductInOrder(productCount)
                                .build())
                .toFlowable();
    }

    private CostCalculationResult getCostCalculationResult(Order2 order) {
        CreditCostCalculator calculator = CreditCostCalculatorFactory.getCalculator(order);
        int productCost = calculator.calculateCredits(order);
        int productCount = calculator.getProductCount(order);
        int currentCredits = accountManager.getUserCredits();
        // A balance equal to the cost counts as enough: 10 held against a cost of 10 gives 0 >= 0,
        // so nothing needs to be bought.
        boolean userHasEnoughCredits = (currentCredits - productCost) >= 0;

        if (shouldForceCashPayment(order)) {
            return CostCalculationResult.builder()
                    .costInCredits(productCost)
                    .currentUserCredits(currentCredits)
                    .userNeedsToBuyCredits(true)
                    .consumableType(order.getConsumableType())
                    .creditsUserNeedsToBuy(productCost)
                    .numberOfProductInOrder(productCount)
                    .build();

        } else if (userHasEnoughCredits) {
            // This is the only branch that sets costOfCreditsUserNeedsToBuy; the two branches that
            // require a purchase leave it at whatever the builder defaults to.
            return CostCalculationResult.builder()
                    .costInCredits(productCost)
                    .currentUserCredits(currentCredits)
                    .consumableType(order.getConsumableType())
                    .costOfCreditsUserNeedsToBuy(BigDecimal.ZERO)
                    .userNeedsToBuyCredits(false)
                    .creditsUserNeedsToBuy(0)
                    .numberOfProductInOrder(productCount)
                    .build();

        } else {
            // Shortfall case: a cost of 12 with 5 held means 7 credits to buy.
            return CostCalculationResult.builder()
                    .costInCredits(productCost)
                    .currentUserCredits(currentCredits)
                    .userNeedsToBuyCredits(true)
                    .consumableType(order.getConsumableType())
                    .creditsUserNeedsToBuy(productCost - currentCredits)
                    .numberOfProductInOrder(productCount)
                    .build();
        }
    }


    //==============================================================================================
    // Account credits
    //==============================================================================================
    public Integer getUserCreditsNow() {
        // A synchronous read of the current balance, for callers that cannot subscribe to
        // getUserCredits.
        return accountPrefs.getUserCreditsNow();
    }

    public void deductOrderCredits(int creditsUsed) {
        // The balance is read from and written back through the account manager, not accountPrefs.
        int userCurrentlyAt = accountManager.getUserCredits();
        int newUserCredit = userCurrentlyAt - creditsUsed;

        // Clamps at zero, so using 5 credits with 3 on hand saves 0 rather than -2.
        if (newUserCredit < 0) {
            newUserCredit = 0;
        }

        accountManager.saveUserCreditsLeft(newUserCredit);
    }

    // Paying in cash instead of credits is currently never forced
    private boolean shouldForceCashPayment(Order2 order) {
        return false;
    }

}
