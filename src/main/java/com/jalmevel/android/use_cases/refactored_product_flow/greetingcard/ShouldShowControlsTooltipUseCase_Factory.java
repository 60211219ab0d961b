/*
 * Creates ShouldShowControlsTooltipUseCase objects for Dagger from three providers: greeting card
 * prefs, a subscription repository and HasMissingImagesUseCase. A factory is built once through
 * the constructor or create, and get() may then be called repeatedly. Each call resolves all three
 * providers anew and passes the values through newInstance to the constructor. Apart from the
 * stored providers, nothing is shared between calls.
 */
package com.jalmevel.android.use_cases.refactored_product_flow.greetingcard;

import com.jalmevel.android.prefs.GreetingCardPrefs;
import com.jalmevel.android.repositories.SubscriptionRepositoryRefactored;
import com.jalmevel.android.use_cases.refactored_product_flow.HasMissingImagesUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ShouldShowControlsTooltipUseCase_Factory implements Factory<ShouldShowControlsTooltipUseCase> {
  private final Provider<GreetingCardPrefs> greetingCardPrefsProvider;

  /**
   * Named subscriptionRepositoryProvider although it provides SubscriptionRepositoryRefactored;
   * create and newInstance use the same shortened name.
   */
  private final Provider<SubscriptionRepositoryRefactored> subscriptionRepositoryProvider;

  private final Provider<HasMissingImagesUseCase> hasMissingImagesUseCaseProvider;

  public ShouldShowControlsTooltipUseCase_Factory(Provider<GreetingCardPrefs> greetingCardPrefsProvider,
      Provider<SubscriptionRepositoryRefactored> subscriptionRepositoryProvider,
      Provider<HasMissingImagesUseCase> hasMissingImagesUseCaseProvider) {
    this.greetingCardPrefsProvider = greetingCardPrefsProvider;
    this.subscriptionRepositoryProvider = subscriptionRepositoryProvider;
    this.hasMissingImagesUseCaseProvider = hasMissingImagesUseCaseProvider;
  }

  /**
   * Whether the three values are shared or fresh objects depends on the providers passed in, not
   * on this method.
   */
  @Override
  public ShouldShowControlsTooltipUseCase get() {
    return newInstance(greetingCardPrefsProvider.get(), subscriptionRepositoryProvider.get(), hasMissingImagesUseCaseProvider.get());
  }

  public static ShouldShowControlsTooltipUseCase_Factory create(
      Provider<GreetingCardPrefs> greetingCardPrefsProvider,
      Provider<SubscriptionRepositoryRefactored> subscriptionRepositoryProvider,
      Provider<HasMissingImagesUseCase> hasMissingImagesUseCaseProvider) {
    return new ShouldShowControlsTooltipUseCase_Factory(greetingCardPrefsProvider, subscriptionRepositoryProvider, hasMissingImagesUseCaseProvider);
  }

  /**
   * Lets callers that already hold the three dependencies build the use case without going through
   * providers.
   */
  public static ShouldShowControlsTooltipUseCase newInstance(GreetingCardPrefs greetingCardPrefs,
      SubscriptionRepositoryRefactored subscriptionRepository,
      HasMissingImagesUseCase hasMissingImagesUseCase) {
    return new ShouldShowControlsTooltipUseCase(greetingCardPrefs, subscriptionRepository, hasMissingImagesUseCase);
  }
}
