/*
 * Dagger factory for TermsURLUtil that holds a provider for GetUserCountryUseCase and builds a new
 * TermsURLUtil around the use case on each get call.
 */
package com.jalmevel.android.utils;

import com.jalmevel.android.use_cases.account.GetUserCountryUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class TermsURLUtil_Factory implements Factory<TermsURLUtil> {
  private final Provider<GetUserCountryUseCase> useCaseProvider;

  public TermsURLUtil_Factory(Provider<GetUserCountryUseCase> useCaseProvider) {
    this.useCaseProvider = useCaseProvider;
  }

  @Override
  public TermsURLUtil get() {
    // Asks the provider on every call, so whether instances share a use case depends on how the
    // provider is scoped.
    return newInstance(useCaseProvider.get());
  }

  public static TermsURLUtil_Factory create(Provider<GetUserCountryUseCase> useCaseProvider) {
    return new TermsURLUtil_Factory(useCaseProvider);
  }

  /**
   * Builds a TermsURLUtil directly from a use case, bypassing the provider.
   */
  public static TermsURLUtil newInstance(GetUserCountryUseCase useCase) {
    return new TermsURLUtil(useCase);
  }
}
