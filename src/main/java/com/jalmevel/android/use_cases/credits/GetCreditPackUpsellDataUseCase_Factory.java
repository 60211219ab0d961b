/*
 * Supplies GetCreditPackUpsellDataUseCase instances to Dagger by pairing a
 * CreditsRepositoryRefactored provider with a CreditsFormatter provider; get() reads both, and
 * newInstance passes them to the constructor.
 */
package com.jalmevel.android.use_cases.credits;

import com.jalmevel.android.repositories.CreditsRepositoryRefactored;
import com.jalmevel.android.ui.credits.formatters.CreditsFormatter;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class GetCreditPackUpsellDataUseCase_Factory implements Factory<GetCreditPackUpsellDataUseCase> {
  /**
   * Despite the plain name, this field carries the refactored credits repository, the same type
   * that other factories here name creditsRepositoryRefactoredProvider.
   */
  private final Provider<CreditsRepositoryRefactored> creditsRepositoryProvider;

  private final Provider<CreditsFormatter> creditsFormatterProvider;

  public GetCreditPackUpsellDataUseCase_Factory(
      Provider<CreditsRepositoryRefactored> creditsRepositoryProvider,
      Provider<CreditsFormatter> creditsFormatterProvider) {
    this.creditsRepositoryProvider = creditsRepositoryProvider;
    this.creditsFormatterProvider = creditsFormatterProvider;
  }

  @Override
  public GetCreditPackUpsellDataUseCase get() {
    // The repository is resolved before the formatter. Each call gives a new use case, and the
    // factory holds no state beyond the two providers.
    return newInstance(creditsRepositoryProvider.get(), creditsFormatterProvider.get());
  }

  public static GetCreditPackUpsellDataUseCase_Factory create(
      Provider<CreditsRepositoryRefactored> creditsRepositoryProvider,
      Provider<CreditsFormatter> creditsFormatterProvider) {
    return new GetCreditPackUpsellDataUseCase_Factory(creditsRepositoryProvider, creditsFormatterProvider);
  }

  public static GetCreditPackUpsellDataUseCase newInstance(
      CreditsRepositoryRefactored creditsRepository, CreditsFormatter creditsFormatter) {
    return new GetCreditPackUpsellDataUseCase(creditsRepository, creditsFormatter);
  }
}
