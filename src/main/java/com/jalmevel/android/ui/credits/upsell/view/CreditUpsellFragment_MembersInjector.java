/*
 * Fills the two injected fields of CreditUpsellFragment. injectMembers pulls a value from each
 * provider, the terms URL helper first, and hands it to a static setter that assigns the field
 * directly, so those fields must not be private. The static setters also let other injection code
 * set a single field without going through a provider.
 */
package com.jalmevel.android.ui.credits.upsell.view;

import com.jalmevel.android.repositories.SubscriptionRepositoryRefactored;
import com.jalmevel.android.utils.TermsURLUtil;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class CreditUpsellFragment_MembersInjector implements MembersInjector<CreditUpsellFragment> {
  private final Provider<TermsURLUtil> termsURLUtilProvider;

  private final Provider<SubscriptionRepositoryRefactored> subscriptionRepositoryProvider;

  public CreditUpsellFragment_MembersInjector(Provider<TermsURLUtil> termsURLUtilProvider,
      Provider<SubscriptionRepositoryRefactored> subscriptionRepositoryProvider) {
    this.termsURLUtilProvider = termsURLUtilProvider;
    this.subscriptionRepositoryProvider = subscriptionRepositoryProvider;
  }

  public static MembersInjector<CreditUpsellFragment> create(
      Provider<TermsURLUtil> termsURLUtilProvider,
      Provider<SubscriptionRepositoryRefactored> subscriptionRepositoryProvider) {
    return new CreditUpsellFragment_MembersInjector(termsURLUtilProvider, subscriptionRepositoryProvider);
  }

  @Override
  public void injectMembers(CreditUpsellFragment instance) {
    // If the first provider throws, neither field is set; if the second throws, only termsURLUtil
    // has been assigned.
    injectTermsURLUtil(instance, termsURLUtilProvider.get());
    injectSubscriptionRepository(instance, subscriptionRepositoryProvider.get());
  }

  @InjectedFieldSignature("com.jalmevel.android.ui.credits.upsell.view.CreditUpsellFragment.termsURLUtil")
  public static void injectTermsURLUtil(CreditUpsellFragment instance,
      TermsURLUtil termsURLUtil) {
    // The annotation names the exact field written here, and the value is stored as given,
    // including null, because nothing in this method checks it.
    instance.termsURLUtil = termsURLUtil;
  }

  @InjectedFieldSignature("com.jalmevel.android.ui.credits.upsell.view.CreditUpsellFragment.subscriptionRepository")
  public static void injectSubscriptionRepository(CreditUpsellFragment instance,
      SubscriptionRepositoryRefactored subscriptionRepository) {
    instance.subscriptionRepository = subscriptionRepository;
  }
}
