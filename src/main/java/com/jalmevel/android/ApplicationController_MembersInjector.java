/*
 * Fills sixteen fields of an existing ApplicationController from sixteen providers. The
 * constructor and create only store the providers, and nothing is resolved until injectMembers.
 * That method calls each provider's get once and writes the result through a static setter for
 * that field. The setters assign the field directly and can also be used alone to set a single
 * dependency, while injectMembers runs them in the order the providers were declared.
 */
package com.jalmevel.android;

import com.jalmevel.android.di.appInitializer.AppInitializers;
import com.jalmevel.android.repositories.DeviceRepository;
import com.jalmevel.android.repositories.PaymentRepositoryRefactored;
import com.jalmevel.android.repositories.TranslationsRepository;
import com.jalmevel.android.repositories.legacy.AccountRepository;
import com.jalmevel.android.repositories.legacy.AddressRepository;
import com.jalmevel.android.repositories.legacy.ImageRepository;
import com.jalmevel.android.repositories.legacy.OrderRepository;
import com.jalmevel.android.repositories.legacy.ProductRepository;
import com.jalmevel.android.use_cases.account.SyncAddressesUseCase;
import com.jalmevel.android.use_cases.start_up.GetSignInDataUseCase;
import com.jalmevel.android.use_cases.start_up.GetStartUpAssetsDataUseCase;
import com.jalmevel.android.use_cases.start_up.GetStartUpDataUseCase;
import com.jalmevel.android.use_cases.start_up.GetStartUpFeatureFlaggedDataUseCase;
import com.jalmevel.android.use_cases.start_up.GetStringsUseCase;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class ApplicationController_MembersInjector implements MembersInjector<ApplicationController> {
  /**
   * One provider per injected field, held unresolved. Creating this injector builds none of the
   * dependencies, and each injectMembers call asks every provider again, so whether instances
   * repeat depends on the providers' own scoping.
   */
  private final Provider<AppInitializers> initializersProvider;

  /**
   * Supplies a GetStringsUseCase and feeds the translationsUseCase field, which is separate from
   * translationsRepository below; the two are resolved second and eleventh in injectMembers.
   */
  private final Provider<GetStringsUseCase> translationsUseCaseProvider;

  private final Provider<GetStartUpDataUseCase> getStartUpDataUseCaseProvider;

  private final Provider<GetStartUpFeatureFlaggedDataUseCase> getStartUpFeatureFlaggedDataUseCaseProvider;

  private final Provider<GetStartUpAssetsDataUseCase> getStartUpAssetsDataUseCaseProvider;

  private final Provider<GetSignInDataUseCase> getSignInDataUseCaseProvider;

  private final Provider<SyncAddressesUseCase> syncAddressesUseCaseProvider;

  private final Provider<AccountRepository> accountRepositoryProvider;

  private final Provider<DeviceRepository> deviceRepositoryProvider;

  private final Provider<PaymentRepositoryRefactored> paymentRepositoryRefactoredProvider;

  private final Provider<TranslationsRepository> translationsRepositoryProvider;

  private final Provider<ProductRepository> productRepositoryProvider;

  private final Provider<AppLifecycleObserver> appLifecycleObserverProvider;

  private final Provider<AddressRepository> addressRepositoryProvider;

  private final Provider<OrderRepository> orderRepositoryProvider;

  private final Provider<ImageRepository> imageRepositoryProvider;

  /**
   * Stores the providers without calling them. A null provider is accepted here and only fails
   * with a NullPointerException once injectMembers calls get on it, after every earlier field has
   * already been assigned.
   */
  public ApplicationController_MembersInjector(Provider<AppInitializers> initializersProvider,
      Provider<GetStringsUseCase> translationsUseCaseProvider,
      Provider<GetStartUpDataUseCase> getStartUpDataUseCaseProvider,
      Provider<GetStartUpFeatureFlaggedDataUseCase> getStartUpFeatureFlaggedDataUseCaseProvider,
      Provider<GetStartUpAssetsDataUseCase> getStartUpAssetsDataUseCaseProvider,
      Provider<GetSignInDataUseCase> getSignInDataUseCaseProvider,
      Provider<SyncAddressesUseCase> syncAddressesUseCaseProvider,
      Provider<AccountRepository> accountRepositoryProvider,
      Provider<DeviceRepository> deviceRepositoryProvider,
      Provider<PaymentRepositoryRefactored> paymentRepositoryRefactoredProvider,
      Provider<TranslationsRepository> translationsRepositoryProvider,
      Provider<ProductRepository> productRepositoryProvider,
      Provider<AppLifecycleObserver> appLifecycleObserverProvider,
      Provider<AddressRepository> addressRepositoryProvider,
      Provider<OrderRepository> orderRepositoryProvider,
      Provider<ImageRepository> imageRepositoryProvider) {
    this.initializersProvider = initializersProvider;
    this.translationsUseCaseProvider = translationsUseCaseProvider;
    this.getStartUpDataUseCaseProvider = getStartUpDataUseCaseProvider;
    this.getStartUpFeatureFlaggedDataUseCaseProvider = getStartUpFeatureFlaggedDataUseCaseProvider;
    this.getStartUpAssetsDataUseCaseProvider = getStartUpAssetsDataUseCaseProvider;
    this.getSignInDataUseCaseProvider = getSignInDataUseCaseProvider;
    this.syncAddressesUseCaseProvider = syncAddressesUseCaseProvider;
    this.accountRepositoryProvider = accountRepositoryProvider;
    this.deviceRepositoryProvider = deviceRepositoryProvider;
    this.paymentRepositoryRefactoredProvider = paymentRepositoryRefactoredProvider;
    this.translationsRepositoryProvider = translationsRepositoryProvider;
    this.productRepositoryProvider = productRepositoryProvider;
    this.appLifecycleObserverProvider = appLifecycleObserverProvider;
    this.addressRepositoryProvider = addressRepositoryProvider;
    this.orderRepositoryProvider = orderRepositoryProvider;
    this.imageRepositoryProvider = imageRepositoryProvider;
  }

  /**
   * All sixteen provider types differ, so arguments passed in the wrong order fail to compile
   * instead of crossing two fields.
   */
  public static MembersInjector<ApplicationController> create(
      Provider<AppInitializers> initializersProvider,
      Provider<GetStringsUseCase> translationsUseCaseProvider,
      Provider<GetStartUpDataUseCase> getStartUpDataUseCaseProvider,
      Provider<GetStartUpFeatureFlaggedDataUseCase> getStartUpFeatureFlaggedDataUseCaseProvider,
      Provider<GetStartUpAssetsDataUseCase> getStartUpAssetsDataUseCaseProvider,
      Provider<GetSignInDataUseCase> getSignInDataUseCaseProvider,
      Provider<SyncAddressesUseCase> syncAddressesUseCaseProvider,
      Provider<AccountRepository> accountRepositoryProvider,
      Provider<DeviceRepository> deviceRepositoryProvider,
      Provider<PaymentRepositoryRefactored> paymentRepositoryRefactoredProvider,
      Provider<TranslationsRepository> translationsRepositoryProvider,
      Provider<ProductRepository> productRepositoryProvider,
      Provider<AppLifecycleObserver> appLifecycleObserverProvider,
      Provider<AddressRepository> addressRepositoryProvider,
      Provider<OrderRepository> orderRepositoryProvider,
      Provider<ImageRepository> imageRepositoryProvider) {
    // Returns the MembersInjector interface rather than the class, so callers see only
    // injectMembers; the static setters stay reachable through the class name.
    return new ApplicationController_MembersInjector(initializersProvider, translationsUseCaseProvider, getStartUpDataUseCaseProvider, getStartUpFeatureFlaggedDataUseCaseProvider, getStartUpAssetsDataUseCaseProvider, getSignInDataUseCaseProvider, syncAddressesUseCaseProvider, accountRepositoryProvider, deviceRepositoryProvider, paymentRepositoryRefactoredProvider, translationsRepositoryProvider, productRepositoryProvider, appLifecycleObserverProvider, addressRepositoryProvider, orderRepositoryProvider, imageRepositoryProvider);
  }

  /**
   * The static setters are ordered by field name, not by the order injectMembers uses. Each writes
   * straight into an ApplicationController field, so those fields must be visible within this
   * package; the annotation records the full name of the field a setter targets.
   */
  @InjectedFieldSignature("com.jalmevel.android.ApplicationController.accountRepository")
  public static void injectAccountRepository(ApplicationController instance,
      AccountRepository accountRepository) {
    // No null check: a null argument clears the field. injectMembers calls this eighth, right
    // after the last use case.
    instance.accountRepository = accountRepository;
  }

  @InjectedFieldSignature("com.jalmevel.android.ApplicationController.addressRepository")
  public static void injectAddressRepository(ApplicationController instance,
      AddressRepository addressRepository) {
    // Fourteenth in injectMembers, after the lifecycle observer and before orderRepository.
    instance.addressRepository = addressRepository;
  }

  @InjectedFieldSignature("com.jalmevel.android.ApplicationController.appLifecycleObserver")
  public static void injectAppLifecycleObserver(ApplicationController instance,
      AppLifecycleObserver appLifecycleObserver) {
    // Thirteenth in injectMembers; it is the only field that is neither a use case, a repository
    // nor the initializers.
    instance.appLifecycleObserver = appLifecycleObserver;
  }

  @InjectedFieldSignature("com.jalmevel.android.ApplicationController.deviceRepository")
  public static void injectDeviceRepository(ApplicationController instance,
      DeviceRepository deviceRepository) {
    // Ninth in injectMembers; a provider that throws here leaves this field and the seven after it
    // untouched.
    instance.deviceRepository = deviceRepository;
  }

  @InjectedFieldSignature("com.jalmevel.android.ApplicationController.getSignInDataUseCase")
  public static void injectGetSignInDataUseCase(ApplicationController instance,
      GetSignInDataUseCase getSignInDataUseCase) {
    // Sixth in injectMembers, between the start-up assets use case and syncAddressesUseCase.
    instance.getSignInDataUseCase = getSignInDataUseCase;
  }

  @InjectedFieldSignature("com.jalmevel.android.ApplicationController.getStartUpAssetsDataUseCase")
  public static void injectGetStartUpAssetsDataUseCase(ApplicationController instance,
      GetStartUpAssetsDataUseCase getStartUpAssetsDataUseCase) {
    // Fifth in injectMembers, following the feature-flagged start-up use case.
    instance.getStartUpAssetsDataUseCase = getStartUpAssetsDataUseCase;
  }

  @InjectedFieldSignature("com.jalmevel.android.ApplicationController.getStartUpDataUseCase")
  public static void injectGetStartUpDataUseCase(ApplicationController instance,
      GetStartUpDataUseCase getStartUpDataUseCase) {
    // Third in injectMembers, right after the strings use case.
    instance.getStartUpDataUseCase = getStartUpDataUseCase;
  }

  @InjectedFieldSignature("com.jalmevel.android.ApplicationController.getStartUpFeatureFlaggedDataUseCase")
  public static void injectGetStartUpFeatureFlaggedDataUseCase(ApplicationController instance,
      GetStartUpFeatureFlaggedDataUseCase getStartUpFeatureFlaggedDataUseCase) {
    // Fourth in injectMembers, between the plain and the assets start-up use cases.
    instance.getStartUpFeatureFlaggedDataUseCase = getStartUpFeatureFlaggedDataUseCase;
  }

  @InjectedFieldSignature("com.jalmevel.android.ApplicationController.imageRepository")
  public static void injectImageRepository(ApplicationController instance,
      ImageRepository imageRepository) {
    // Sixteenth and last in injectMembers, so it is set only if every other provider returned
    // without throwing.
    instance.imageRepository = imageRepository;
  }

  @InjectedFieldSignature("com.jalmevel.android.ApplicationController.initializers")
  public static void injectInitializers(ApplicationController instance,
      AppInitializers initializers) {
    // First in injectMembers, so the initializers field is already set if a later provider throws.
    instance.initializers = initializers;
  }

  @InjectedFieldSignature("com.jalmevel.android.ApplicationController.orderRepository")
  public static void injectOrderRepository(ApplicationController instance,
      OrderRepository orderRepository) {
    // Fifteenth in injectMembers, just before imageRepository.
    instance.orderRepository = orderRepository;
  }

  @InjectedFieldSignature("com.jalmevel.android.ApplicationController.paymentRepositoryRefactored")
  public static void injectPaymentRepositoryRefactored(ApplicationController instance,
      PaymentRepositoryRefactored paymentRepositoryRefactored) {
    // Tenth in injectMembers, directly after deviceRepository.
    instance.paymentRepositoryRefactored = paymentRepositoryRefactored;
  }

  @InjectedFieldSignature("com.jalmevel.android.ApplicationController.productRepository")
  public static void injectProductRepository(ApplicationController instance,
      ProductRepository productRepository) {
    // Twelfth in injectMembers, before the lifecycle observer.
    instance.productRepository = productRepository;
  }

  @InjectedFieldSignature("com.jalmevel.android.ApplicationController.syncAddressesUseCase")
  public static void injectSyncAddressesUseCase(ApplicationController instance,
      SyncAddressesUseCase syncAddressesUseCase) {
    // Seventh in injectMembers and the last of the use cases written.
    instance.syncAddressesUseCase = syncAddressesUseCase;
  }

  @InjectedFieldSignature("com.jalmevel.android.ApplicationController.translationsRepository")
  public static void injectTranslationsRepository(ApplicationController instance,
      TranslationsRepository translationsRepository) {
    // Eleventh in injectMembers; this field holds a TranslationsRepository, while
    // translationsUseCase holds a GetStringsUseCase.
    instance.translationsRepository = translationsRepository;
  }

  @InjectedFieldSignature("com.jalmevel.android.ApplicationController.translationsUseCase")
  public static void injectTranslationsUseCase(ApplicationController instance,
      GetStringsUseCase translationsUseCase) {
    // Second in injectMembers, straight after the initializers.
    instance.translationsUseCase = translationsUseCase;
  }

  /**
   * Each provider's get runs once per call and immediately before its setter, so a provider that
   * throws stops the sequence with the earlier fields already written. For example, if
   * deviceRepositoryProvider.get throws, the eight fields from initializers through
   * accountRepository are set, and the other eight, deviceRepository included, keep their prior
   * values. Calling this twice asks every provider again and overwrites all sixteen fields.
   */
  @Override
  public void injectMembers(ApplicationController instance) {
    injectInitializers(instance, initializersProvider.get());
    injectTranslationsUseCase(instance, translationsUseCaseProvider.get());
    injectGetStartUpDataUseCase(instance, getStartUpDataUseCaseProvider.get());
    injectGetStartUpFeatureFlaggedDataUseCase(instance, getStartUpFeatureFlaggedDataUseCaseProvider.get());
    injectGetStartUpAssetsDataUseCase(instance, getStartUpAssetsDataUseCaseProvider.get());
    injectGetSignInDataUseCase(instance, getSignInDataUseCaseProvider.get());
    injectSyncAddressesUseCase(instance, syncAddressesUseCaseProvider.get());
    injectAccountRepository(instance, accountRepositoryProvider.get());
    injectDeviceRepository(instance, deviceRepositoryProvider.get());
    injectPaymentRepositoryRefactored(instance, paymentRepositoryRefactoredProvider.get());
    injectTranslationsRepository(instance, translationsRepositoryProvider.get());
    injectProductRepository(instance, productRepositoryProvider.get());
    injectAppLifecycleObserver(instance, appLifecycleObserverProvider.get());
    injectAddressRepository(instance, addressRepositoryProvider.get());
    injectOrderRepository(instance, orderRepositoryProvider.get());
    // After this line all sixteen fields are set; nothing here reads them back or checks the
    // resolved values for null.
    injectImageRepository(instance, imageRepositoryProvider.get());
  }
}
