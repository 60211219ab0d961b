/*
 * Fills the termsURLUtil field of AccountBottomSheetFragment after construction. injectMembers
 * pulls a TermsURLUtil from the provider given to create or the constructor, then writes it
 * through the static injectTermsURLUtil.
 */
package com.jalmevel.android.ui.account;

import com.jalmevel.android.utils.TermsURLUtil;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class AccountBottomSheetFragment_MembersInjector implements MembersInjector<AccountBottomSheetFragment> {
  private final Provider<TermsURLUtil> termsURLUtilProvider;

  public AccountBottomSheetFragment_MembersInjector(Provider<TermsURLUtil> termsURLUtilProvider) {
    this.termsURLUtilProvider = termsURLUtilProvider;
  }

  public static MembersInjector<AccountBottomSheetFragment> create(
      Provider<TermsURLUtil> termsURLUtilProvider) {
    return new AccountBottomSheetFragment_MembersInjector(termsURLUtilProvider);
  }

  @Override
  public void injectMembers(AccountBottomSheetFragment instance) {
    injectTermsURLUtil(instance, termsURLUtilProvider.get());
  }

  @InjectedFieldSignature("com.jalmevel.android.ui.account.AccountBottomSheetFragment.termsURLUtil")
  public static void injectTermsURLUtil(AccountBottomSheetFragment instance,
      TermsURLUtil termsURLUtil) {
    // Assigns the field directly, so termsURLUtil must be reachable from this package and stays
    // unset until injectMembers runs; a second call replaces the earlier value.
    instance.termsURLUtil = termsURLUtil;
  }
}
