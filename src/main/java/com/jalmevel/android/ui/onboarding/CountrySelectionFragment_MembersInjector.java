/*
 * Fills the termsURLUtil field of CountrySelectionFragment. injectMembers asks the stored provider
 * for a value on every call and writes it through injectTermsURLUtil, so injecting twice assigns
 * the field twice.
 */
package com.jalmevel.android.ui.onboarding;

import com.jalmevel.android.utils.TermsURLUtil;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CountrySelectionFragment_MembersInjector implements MembersInjector<CountrySelectionFragment> {
  private final Provider<TermsURLUtil> termsURLUtilProvider;

  public CountrySelectionFragment_MembersInjector(Provider<TermsURLUtil> termsURLUtilProvider) {
    this.termsURLUtilProvider = termsURLUtilProvider;
  }

  public static MembersInjector<CountrySelectionFragment> create(
      Provider<TermsURLUtil> termsURLUtilProvider) {
    return new CountrySelectionFragment_MembersInjector(termsURLUtilProvider);
  }

  @Override
  public void injectMembers(CountrySelectionFragment instance) {
    injectTermsURLUtil(instance, termsURLUtilProvider.get());
  }

  // Writes the field directly, so termsURLUtil must stay accessible from this package. The
  // annotation records the field's fully qualified name.
  @InjectedFieldSignature("com.jalmevel.android.ui.onboarding.CountrySelectionFragment.termsURLUtil")
  public static void injectTermsURLUtil(CountrySelectionFragment instance,
      TermsURLUtil termsURLUtil) {
    instance.termsURLUtil = termsURLUtil;
  }
}
