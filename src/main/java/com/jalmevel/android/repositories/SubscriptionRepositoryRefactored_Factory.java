/*
 * Creates SubscriptionRepositoryRefactored objects from eight dependencies: two preference stores,
 * an HTTP client and five DAOs, each reached through its own Provider. The providers are fixed at
 * construction, either directly or through create. get() draws one value from each in field order
 * and passes all eight to newInstance, which calls the repository constructor. No instance is kept
 * between calls, so each get() builds a fresh repository even though the annotation metadata names
 * the Singleton scope.
 */
package com.jalmevel.android.repositories;

import com.jalmevel.android.modules.database.daos.MembershipComponentsDao;
import com.jalmevel.android.modules.database.daos.MembershipPlanGroupsDao;
import com.jalmevel.android.modules.database.daos.MembershipPlanSetsDao;
import com.jalmevel.android.modules.database.daos.MembershipPlansDao;
import com.jalmevel.android.modules.database.daos.UserMembershipDao;
import com.jalmevel.android.modules.network.http.MembershipHttp;
import com.jalmevel.android.prefs.MembershipPrefs;
import com.jalmevel.android.prefs.PaymentPrefs;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class SubscriptionRepositoryRefactored_Factory implements Factory<SubscriptionRepositoryRefactored> {
  /**
   * Each provider field is final and set once, so the same eight sources serve every get() call
   * for the life of the factory.
   */
  private final Provider<MembershipPrefs> membershipPrefsProvider;

  private final Provider<MembershipHttp> membershipHttpProvider;

  private final Provider<UserMembershipDao> userMembershipDaoProvider;

  private final Provider<MembershipComponentsDao> membershipComponentsDaoProvider;

  private final Provider<MembershipPlanGroupsDao> membershipPlanGroupsDaoProvider;

  private final Provider<MembershipPlanSetsDao> membershipPlanSetsDaoProvider;

  private final Provider<MembershipPlansDao> membershipPlansDaoProvider;

  private final Provider<PaymentPrefs> paymentPrefsProvider;

  /**
   * All eight parameter types are distinct, so passing the arguments in the wrong order fails to
   * compile instead of silently wiring the wrong dependency.
   */
  public SubscriptionRepositoryRefactored_Factory(Provider<MembershipPrefs> membershipPrefsProvider,
      Provider<MembershipHttp> membershipHttpProvider,
      Provider<UserMembershipDao> userMembershipDaoProvider,
      Provider<MembershipComponentsDao> membershipComponentsDaoProvider,
      Provider<MembershipPlanGroupsDao> membershipPlanGroupsDaoProvider,
      Provider<MembershipPlanSetsDao> membershipPlanSetsDaoProvider,
      Provider<MembershipPlansDao> membershipPlansDaoProvider,
      Provider<PaymentPrefs> paymentPrefsProvider) {
    this.membershipPrefsProvider = membershipPrefsProvider;
    this.membershipHttpProvider = membershipHttpProvider;
    this.userMembershipDaoProvider = userMembershipDaoProvider;
    this.membershipComponentsDaoProvider = membershipComponentsDaoProvider;
    this.membershipPlanGroupsDaoProvider = membershipPlanGroupsDaoProvider;
    this.membershipPlanSetsDaoProvider = membershipPlanSetsDaoProvider;
    this.membershipPlansDaoProvider = membershipPlansDaoProvider;
    this.paymentPrefsProvider = paymentPrefsProvider;
  }

  @Override
  public SubscriptionRepositoryRefactored get() {
    // Providers are called left to right, membership prefs first and payment prefs last. If one
    // throws, the later providers are skipped and no repository is created.
    return newInstance(membershipPrefsProvider.get(), membershipHttpProvider.get(), userMembershipDaoProvider.get(), membershipComponentsDaoProvider.get(), membershipPlanGroupsDaoProvider.get(), membershipPlanSetsDaoProvider.get(), membershipPlansDaoProvider.get(), paymentPrefsProvider.get());
  }

  /**
   * Adds nothing beyond the constructor. The providers are stored exactly as given, with no null
   * checks.
   */
  public static SubscriptionRepositoryRefactored_Factory create(
      Provider<MembershipPrefs> membershipPrefsProvider,
      Provider<MembershipHttp> membershipHttpProvider,
      Provider<UserMembershipDao> userMembershipDaoProvider,
      Provider<MembershipComponentsDao> membershipComponentsDaoProvider,
      Provider<MembershipPlanGroupsDao> membershipPlanGroupsDaoProvider,
      Provider<MembershipPlanSetsDao> membershipPlanSetsDaoProvider,
      Provider<MembershipPlansDao> membershipPlansDaoProvider,
      Provider<PaymentPrefs> paymentPrefsProvider) {
    return new SubscriptionRepositoryRefactored_Factory(membershipPrefsProvider, membershipHttpProvider, userMembershipDaoProvider, membershipComponentsDaoProvider, membershipPlanGroupsDaoProvider, membershipPlanSetsDaoProvider, membershipPlansDaoProvider, paymentPrefsProvider);
  }

  /**
   * Mirrors the repository constructor's argument list. If that constructor changes, this
   * signature, get() and create must change with it, or the code does not compile.
   */
  public static SubscriptionRepositoryRefactored newInstance(MembershipPrefs membershipPrefs,
      MembershipHttp membershipHttp, UserMembershipDao userMembershipDao,
      MembershipComponentsDao membershipComponentsDao,
      MembershipPlanGroupsDao membershipPlanGroupsDao,
      MembershipPlanSetsDao membershipPlanSetsDao, MembershipPlansDao membershipPlansDao,
      PaymentPrefs paymentPrefs) {
    return new SubscriptionRepositoryRefactored(membershipPrefs, membershipHttp, userMembershipDao, membershipComponentsDao, membershipPlanGroupsDao, membershipPlanSetsDao, membershipPlansDao, paymentPrefs);
  }
}
