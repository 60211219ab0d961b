/*
 * Builds ProductCheckoutBlocksUseCase from thirteen providers. They cover five repositories
 * (account, payment, order, experiments, subscription), seven use cases (order cost calculation,
 * user country, about order, recipients, add-something data, gifts data, referrer URL) and a
 * ProductCheckoutStringFormatter. The constructor and create() store the providers untouched.
 * get() resolves all thirteen in declaration order and hands them to newInstance, which calls the
 * use case constructor. Some providers may lead to further objects, such as the order cost
 * calculation use case with its nine dependencies and the string formatter with its four, so a
 * single get() can construct a deep chain of objects. Every method here shares one parameter
 * order, and it must match the use case constructor.
 */
package com.jalmevel.android.use_cases.refactored_product_flow.checkout;

import com.jalmevel.android.repositories.AccountRepositoryRefactored;
import com.jalmevel.android.repositories.ExperimentsRepository;
import com.jalmevel.android.repositories.OrderRepositoryRefactored;
import com.jalmevel.android.repositories.PaymentRepositoryRefactored;
import com.jalmevel.android.repositories.SubscriptionRepositoryRefactored;
import com.jalmevel.android.use_cases.account.GetUserCountryUseCase;
import com.jalmevel.android.use_cases.refer_friend.GetFindReferrerUrlUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * Without a recorded scope, repeated get() calls never share a ProductCheckoutBlocksUseCase
 * instance.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class ProductCheckoutBlocksUseCase_Factory implements Factory<ProductCheckoutBlocksUseCase> {
  private final Provider<AccountRepositoryRefactored> accountRepositoryRefactoredProvider;

  private final Provider<PaymentRepositoryRefactored> paymentRepositoryRefactoredProvider;

  private final Provider<OrderRepositoryRefactored> orderRepositoryRefactoredProvider;

  // Resolving this may build an OrderCostCalculationUseCase, together with its own nine
  // dependencies, before this use case exists.
  private final Provider<OrderCostCalculationUseCase> orderCostCalculationUseCaseProvider;

  // Several field and parameter names differ from their types, for example userCountryUseCase for
  // GetUserCountryUseCase and aboutOrderUseCase for CheckoutAboutOrderUseCase. Match by type when
  // reordering or adding parameters.
  private final Provider<GetUserCountryUseCase> userCountryUseCaseProvider;

  private final Provider<CheckoutAboutOrderUseCase> aboutOrderUseCaseProvider;

  private final Provider<CheckoutRecipientsUseCase> recipientsUseCaseProvider;

  private final Provider<CheckoutAddSomethingDataUseCase> checkoutAddSomethingDataUseCaseProvider;

  private final Provider<CheckoutGiftsDataUseCase> checkoutGiftsDataUseCaseProvider;

  // The formatter is a separate injectable whose own factory takes a Context, a TNAccountManager
  // and two subscription repositories.
  private final Provider<ProductCheckoutStringFormatter> formatterProvider;

  private final Provider<ExperimentsRepository> experimentsRepositoryProvider;

  // The formatter also depends on a SubscriptionRepositoryRefactored. This provider is resolved
  // independently of that one, so whether the two share an instance depends on its binding.
  private final Provider<SubscriptionRepositoryRefactored> subscriptionRepositoryProvider;

  private final Provider<GetFindReferrerUrlUseCase> findReferrerUrlUseCaseProvider;

  // Stores the thirteen providers only. A null provider is not detected here and only fails when
  // get() calls it.
  public ProductCheckoutBlocksUseCase_Factory(
      Provider<AccountRepositoryRefactored> accountRepositoryRefactoredProvider,
      Provider<PaymentRepositoryRefactored> paymentRepositoryRefactoredProvider,
      Provider<OrderRepositoryRefactored> orderRepositoryRefactoredProvider,
      Provider<OrderCostCalculationUseCase> orderCostCalculationUseCaseProvider,
      Provider<GetUserCountryUseCase> userCountryUseCaseProvider,
      Provider<CheckoutAboutOrderUseCase> aboutOrderUseCaseProvider,
      Provider<CheckoutRecipientsUseCase> recipientsUseCaseProvider,
      Provider<CheckoutAddSomethingDataUseCase> checkoutAddSomethingDataUseCaseProvider,
      Provider<CheckoutGiftsDataUseCase> checkoutGiftsDataUseCaseProvider,
      Provider<ProductCheckoutStringFormatter> formatterProvider,
      Provider<ExperimentsRepository> experimentsRepositoryProvider,
      Provider<SubscriptionRepositoryRefactored> subscriptionRepositoryProvider,
      Provider<GetFindReferrerUrlUseCase> findReferrerUrlUseCaseProvider) {
    this.accountRepositoryRefactoredProvider = accountRepositoryRefactoredProvider;
    this.paymentRepositoryRefactoredProvider = paymentRepositoryRefactoredProvider;
    this.orderRepositoryRefactoredProvider = orderRepositoryRefactoredProvider;
    this.orderCostCalculationUseCaseProvider = orderCostCalculationUseCaseProvider;
    this.userCountryUseCaseProvider = userCountryUseCaseProvider;
    this.aboutOrderUseCaseProvider = aboutOrderUseCaseProvider;
    this.recipientsUseCaseProvider = recipientsUseCaseProvider;
    this.checkoutAddSomethingDataUseCaseProvider = checkoutAddSomethingDataUseCaseProvider;
    this.checkoutGiftsDataUseCaseProvider = checkoutGiftsDataUseCaseProvider;
    this.formatterProvider = formatterProvider;
    this.experimentsRepositoryProvider = experimentsRepositoryProvider;
    this.subscriptionRepositoryProvider = subscriptionRepositoryProvider;
    this.findReferrerUrlUseCaseProvider = findReferrerUrlUseCaseProvider;
  }

  @Override
  public ProductCheckoutBlocksUseCase get() {
    // The thirteen provider calls run left to right. If one throws, the later ones are not asked
    // and no use case is returned, but earlier resolutions (for example building the cost
    // calculation use case) may already have happened.
    return newInstance(accountRepositoryRefactoredProvider.get(), paymentRepositoryRefactoredProvider.get(), orderRepositoryRefactoredProvider.get(), orderCostCalculationUseCaseProvider.get(), userCountryUseCaseProvider.get(), aboutOrderUseCaseProvider.get(), recipientsUseCaseProvider.get(), checkoutAddSomethingDataUseCaseProvider.get(), checkoutGiftsDataUseCaseProvider.get(), formatterProvider.get(), experimentsRepositoryProvider.get(), subscriptionRepositoryProvider.get(), findReferrerUrlUseCaseProvider.get());
  }

  // Static counterpart of the constructor, taking the same thirteen providers in the same order.
  public static ProductCheckoutBlocksUseCase_Factory create(
      Provider<AccountRepositoryRefactored> accountRepositoryRefactoredProvider,
      Provider<PaymentRepositoryRefactored> paymentRepositoryRefactoredProvider,
      Provider<OrderRepositoryRefactored> orderRepositoryRefactoredProvider,
      Provider<OrderCostCalculationUseCase> orderCostCalculationUseCaseProvider,
      Provider<GetUserCountryUseCase> userCountryUseCaseProvider,
      Provider<CheckoutAboutOrderUseCase> aboutOrderUseCaseProvider,
      Provider<CheckoutRecipientsUseCase> recipientsUseCaseProvider,
      Provider<CheckoutAddSomethingDataUseCase> checkoutAddSomethingDataUseCaseProvider,
      Provider<CheckoutGiftsDataUseCase> checkoutGiftsDataUseCaseProvider,
      Provider<ProductCheckoutStringFormatter> formatterProvider,
      Provider<ExperimentsRepository> experimentsRepositoryProvider,
      Provider<SubscriptionRepositoryRefactored> subscriptionRepositoryProvider,
      Provider<GetFindReferrerUrlUseCase> findReferrerUrlUseCaseProvider) {
    return new ProductCheckoutBlocksUseCase_Factory(accountRepositoryRefactoredProvider, paymentRepositoryRefactoredProvider, orderRepositoryRefactoredProvider, orderCostCalculationUseCaseProvider, userCountryUseCaseProvider, aboutOrderUseCaseProvider, recipientsUseCaseProvider, checkoutAddSomethingDataUseCaseProvider, checkoutGiftsDataUseCaseProvider, formatterProvider, experimentsRepositoryProvider, subscriptionRepositoryProvider, findReferrerUrlUseCaseProvider);
  }

  // Builds the use case from values already resolved, passing each one through unchanged and in
  // constructor order.
  public static ProductCheckoutBlocksUseCase newInstance(
      AccountRepositoryRefactored accountRepositoryRefactored,
      PaymentRepositoryRefactored paymentRepositoryRefactored,
      OrderRepositoryRefactored orderRepositoryRefactored,
      OrderCostCalculationUseCase orderCostCalculationUseCase,
      GetUserCountryUseCase userCountryUseCase, CheckoutAboutOrderUseCase aboutOrderUseCase,
      CheckoutRecipientsUseCase recipientsUseCase,
      CheckoutAddSomethingDataUseCase checkoutAddSomethingDataUseCase,
      CheckoutGiftsDataUseCase checkoutGiftsDataUseCase, ProductCheckoutStringFormatter formatter,
      ExperimentsRepository experimentsRepository,
      SubscriptionRepositoryRefactored subscriptionRepository,
      GetFindReferrerUrlUseCase findReferrerUrlUseCase) {
    return new ProductCheckoutBlocksUseCase(accountRepositoryRefactored, paymentRepositoryRefactored, orderRepositoryRefactored, orderCostCalculationUseCase, userCountryUseCase, aboutOrderUseCase, recipientsUseCase, checkoutAddSomethingDataUseCase, checkoutGiftsDataUseCase, formatter, experimentsRepository, subscriptionRepository, findReferrerUrlUseCase);
  }
}
