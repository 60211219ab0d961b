/*
 * Dagger factory for OnBoardingViewModel, which needs thirteen collaborators, from authentication
 * use cases to repositories, a download manager and the onboarding analytics interactor. The
 * constructor and create only store one provider per dependency. get pulls every provider once and
 * passes the results to newInstance, which calls the view model constructor. One parameter order
 * runs through the fields, constructor, create, get and newInstance, so a new dependency must be
 * added at the same position in all of them.
 */
package com.jalmevel.android.ui.onboarding;

import com.jalmevel.android.network.DownloadManager;
import com.jalmevel.android.repositories.HomeScreenRepository;
import com.jalmevel.android.repositories.SubscriptionRepositoryRefactored;
import com.jalmevel.android.repositories.legacy.AccountRepository;
import com.jalmevel.android.repositories.legacy.AnalyticsRepository;
import com.jalmevel.android.repositories.legacy.CreditsRepository;
import com.jalmevel.android.repositories.legacy.SubscriptionRepository;
import com.jalmevel.android.repositories.legacy.payment.PaymentRepository;
import com.jalmevel.android.use_cases.gifting.GetAreGiftsSupportedForSignUpUserUseCase;
import com.jalmevel.android.use_cases.on_boarding.SignInUseCase;
import com.jalmevel.android.use_cases.on_boarding.SignUpUseCase;
import com.jalmevel.android.use_cases.on_boarding.SocialAuthUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class OnBoardingViewModel_Factory implements Factory<OnBoardingViewModel> {
  // One provider per view-model dependency. The providers are held rather than resolved, so each
  // get obtains its instances at that moment.
  private final Provider<SignInUseCase> signInUseCaseProvider;

  private final Provider<SignUpUseCase> signUpUseCaseProvider;

  private final Provider<SocialAuthUseCase> socialAuthUseCaseProvider;

  // The field name is shorter than its type, but it feeds the gifting use case parameter of the
  // view model.
  private final Provider<GetAreGiftsSupportedForSignUpUserUseCase> giftsUseCaseProvider;

  // The legacy and the refactored subscription repositories are distinct types, so each has its
  // own provider and parameter.
  private final Provider<SubscriptionRepository> subscriptionRepositoryProvider;

  private final Provider<SubscriptionRepositoryRefactored> subscriptionRepositoryRefactoredProvider;

  private final Provider<AccountRepository> accountRepositoryProvider;

  private final Provider<AnalyticsRepository> analyticsRepositoryProvider;

  private final Provider<HomeScreenRepository> homeScreenRepositoryProvider;

  private final Provider<CreditsRepository> creditsRepositoryProvider;

  private final Provider<PaymentRepository> paymentRepositoryProvider;

  private final Provider<DownloadManager> downloadManagerProvider;

  // Because the interactor also arrives through a provider, each view model built here triggers
  // one call to that provider.
  private final Provider<OnBoardingAnalyticsInteractor> onBoardingAnalyticsInteractorProvider;

  // Only stores the providers; nothing is resolved until get is called.
  public OnBoardingViewModel_Factory(Provider<SignInUseCase> signInUseCaseProvider,
      Provider<SignUpUseCase> signUpUseCaseProvider,
      Provider<SocialAuthUseCase> socialAuthUseCaseProvider,
      Provider<GetAreGiftsSupportedForSignUpUserUseCase> giftsUseCaseProvider,
      Provider<SubscriptionRepository> subscriptionRepositoryProvider,
      Provider<SubscriptionRepositoryRefactored> subscriptionRepositoryRefactoredProvider,
      Provider<AccountRepository> accountRepositoryProvider,
      Provider<AnalyticsRepository> analyticsRepositoryProvider,
      Provider<HomeScreenRepository> homeScreenRepositoryProvider,
      Provider<CreditsRepository> creditsRepositoryProvider,
      Provider<PaymentRepository> paymentRepositoryProvider,
      Provider<DownloadManager> downloadManagerProvider,
      Provider<OnBoardingAnalyticsInteractor> onBoardingAnalyticsInteractorProvider) {
    this.signInUseCaseProvider = signInUseCaseProvider;
    this.signUpUseCaseProvider = signUpUseCaseProvider;
    this.socialAuthUseCaseProvider = socialAuthUseCaseProvider;
    this.giftsUseCaseProvider = giftsUseCaseProvider;
    this.subscriptionRepositoryProvider = subscriptionRepositoryProvider;
    this.subscriptionRepositoryRefactoredProvider = subscriptionRepositoryRefactoredProvider;
    this.accountRepositoryProvider = accountRepositoryProvider;
    this.analyticsRepositoryProvider = analyticsRepositoryProvider;
    this.homeScreenRepositoryProvider = homeScreenRepositoryProvider;
    this.creditsRepositoryProvider = creditsRepositoryProvider;
    this.paymentRepositoryProvider = paymentRepositoryProvider;
    this.downloadManagerProvider = downloadManagerProvider;
    this.onBoardingAnalyticsInteractorProvider = onBoardingAnalyticsInteractorProvider;
  }

  @Override
  public OnBoardingViewModel get() {
    // Resolves all thirteen providers left to right, in parameter order, then builds the view
    // model. An exception from any provider stops the build before construction, and each
    // successful call returns a new view model.
    return newInstance(signInUseCaseProvider.get(), signUpUseCaseProvider.get(), socialAuthUseCaseProvider.get(), giftsUseCaseProvider.get(), subscriptionRepositoryProvider.get(), subscriptionRepositoryRefactoredProvider.get(), accountRepositoryProvider.get(), analyticsRepositoryProvider.get(), homeScreenRepositoryProvider.get(), creditsRepositoryProvider.get(), paymentRepositoryProvider.get(), downloadManagerProvider.get(), onBoardingAnalyticsInteractorProvider.get());
  }

  // Static counterpart of the constructor, taking the same providers in the same order.
  public static OnBoardingViewModel_Factory create(
      Provider<SignInUseCase> signInUseCaseProvider,
      Provider<SignUpUseCase> signUpUseCaseProvider,
      Provider<SocialAuthUseCase> socialAuthUseCaseProvider,
      Provider<GetAreGiftsSupportedForSignUpUserUseCase> giftsUseCaseProvider,
      Provider<SubscriptionRepository> subscriptionRepositoryProvider,
      Provider<SubscriptionRepositoryRefactored> subscriptionRepositoryRefactoredProvider,
      Provider<AccountRepository> accountRepositoryProvider,
      Provider<AnalyticsRepository> analyticsRepositoryProvider,
      Provider<HomeScreenRepository> homeScreenRepositoryProvider,
      Provider<CreditsRepository> creditsRepositoryProvider,
      Provider<PaymentRepository> paymentRepositoryProvider,
      Provider<DownloadManager> downloadManagerProvider,
      Provider<OnBoardingAnalyticsInteractor> onBoardingAnalyticsInteractorProvider) {
    return new OnBoardingViewModel_Factory(signInUseCaseProvider, signUpUseCaseProvider, socialAuthUseCaseProvider, giftsUseCaseProvider, subscriptionRepositoryProvider, subscriptionRepositoryRefactoredProvider, accountRepositoryProvider, analyticsRepositoryProvider, homeScreenRepositoryProvider, creditsRepositoryProvider, paymentRepositoryProvider, downloadManagerProvider, onBoardingAnalyticsInteractorProvider);
  }

  // Builds the view model from ready instances and bypasses the providers. Its parameter order
  // mirrors the view model constructor, so keep the two in step whenever a dependency changes.
  public static OnBoardingViewModel newInstance(SignInUseCase signInUseCase,
      SignUpUseCase signUpUseCase, SocialAuthUseCase socialAuthUseCase,
      GetAreGiftsSupportedForSignUpUserUseCase giftsUseCase,
      SubscriptionRepository subscriptionRepository,
      SubscriptionRepositoryRefactored subscriptionRepositoryRefactored,
      AccountRepository accountRepository, AnalyticsRepository analyticsRepository,
      HomeScreenRepository homeScreenRepository, CreditsRepository creditsRepository,
      PaymentRepository paymentRepository, DownloadManager downloadManager,
      OnBoardingAnalyticsInteractor onBoardingAnalyticsInteractor) {
    return new OnBoardingViewModel(signInUseCase, signUpUseCase, socialAuthUseCase, giftsUseCase, subscriptionRepository, subscriptionRepositoryRefactored, accountRepository, analyticsRepository, homeScreenRepository, creditsRepository, paymentRepository, downloadManager, onBoardingAnalyticsInteractor);
  }
}
