/*
 * Creates SubscriptionRepository from twelve providers: a membership HTTP client, the
 * AccountRepository, six membership-related DAOs (plan groups, plan sets, plans, components, user
 * membership, invites), a ReportOrderForRAFUseCase, and three preference stores (membership,
 * account, payment). create() stores the providers. get() resolves all twelve in declaration order
 * and passes them to newInstance(), which invokes the SubscriptionRepository constructor. The
 * Singleton string in @ScopeMetadata is only recorded; this class caches nothing, so each get()
 * builds a fresh repository with whatever the providers return at that moment.
 */
package com.jalmevel.android.repositories.legacy;

import com.jalmevel.android.modules.database.daos.MembershipComponentsDao;
import com.jalmevel.android.modules.database.daos.MembershipInvitesDao;
import com.jalmevel.android.modules.database.daos.MembershipPlanGroupsDao;
import com.jalmevel.android.modules.database.daos.MembershipPlanSetsDao;
import com.jalmevel.android.modules.database.daos.MembershipPlansDao;
import com.jalmevel.android.modules.database.daos.UserMembershipDao;
import com.jalmevel.android.network.managers.MembershipHttp;
import com.jalmevel.android.prefs.AccountPrefs;
import com.jalmevel.android.prefs.MembershipPrefs;
import com.jalmevel.android.prefs.PaymentPrefs;
import com.jalmevel.android.use_cases.refer_friend.ReportOrderForRAFUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * Reading this annotation has no effect inside the class; get() below always reaches a `new`
 * expression.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class SubscriptionRepository_Factory implements Factory<SubscriptionRepository> {
    /**
     * Twelve provider fields, each written once in the constructor and read only in get(). Each
     * provider's own get() decides whether a shared or a fresh object comes back.
     */
    private final Provider<MembershipHttp> membershipHttpProvider;

    /**
     * AccountRepository lives in this same package, which is why it needs no import. Resolving it
     * may build that repository's own dependency chain before any DAO below is touched.
     */
    private final Provider<AccountRepository> accountRepositoryProvider;

    /**
     * The six DAO providers are declared in the same order in which get() and newInstance() pass
     * them: groups, sets, plans, components, user membership, invites.
     */
    private final Provider<MembershipPlanGroupsDao> membershipPlanGroupsDaoProvider;

    private final Provider<MembershipPlanSetsDao> membershipPlanSetsDaoProvider;

    private final Provider<MembershipPlansDao> membershipPlansDaoProvider;

    private final Provider<MembershipComponentsDao> membershipComponentsDaoProvider;

    private final Provider<UserMembershipDao> userMembershipDaoProvider;

    private final Provider<MembershipInvitesDao> membershipInvitesDaoProvider;

    /**
     * This use case object is passed to the repository as is; nothing here calls it.
     */
    private final Provider<ReportOrderForRAFUseCase> reportOrderForRAFUseCaseProvider;

    private final Provider<MembershipPrefs> membershipPrefsProvider;

    private final Provider<AccountPrefs> accountPrefsProvider;

    private final Provider<PaymentPrefs> paymentPrefsProvider;

    /**
     * Twelve parameters whose order must match create(), newInstance() and the
     * SubscriptionRepository constructor. Every type is distinct, so AccountRepository and
     * AccountPrefs cannot be swapped without a compile error. Null providers are accepted here and
     * only fail later, inside get().
     */
    public SubscriptionRepository_Factory(Provider<MembershipHttp> membershipHttpProvider,
                                          Provider<AccountRepository> accountRepositoryProvider, Provider<MembershipPlanGroupsDao> membershipPlanGroupsDaoProvider,
                                          Provider<MembershipPlanSetsDao> membershipPlanSetsDaoProvider, Provider<MembershipPlansDao> membershipPlansDaoProvider,
                                          Provider<MembershipComponentsDao> membershipComponentsDaoProvider, Provider<UserMembershipDao> userMembershipDaoProvider,
                                          Provider<MembershipInvitesDao> membershipInvitesDaoProvider, Provider<ReportOrderForRAFUseCase> reportOrderForRAFUseCaseProvider,
                                          Provider<MembershipPrefs> membershipPrefsProvider, Provider<AccountPrefs> accountPrefsProvider,
                                          Provider<PaymentPrefs> paymentPrefsProvider) {
        this.membershipHttpProvider = membershipHttpProvider;
        this.accountRepositoryProvider = accountRepositoryProvider;
        this.membershipPlanGroupsDaoProvider = membershipPlanGroupsDaoProvider;
        this.membershipPlanSetsDaoProvider = membershipPlanSetsDaoProvider;
        this.membershipPlansDaoProvider = membershipPlansDaoProvider;
        this.membershipComponentsDaoProvider = membershipComponentsDaoProvider;
        this.userMembershipDaoProvider = userMembershipDaoProvider;
        this.membershipInvitesDaoProvider = membershipInvitesDaoProvider;
        this.reportOrderForRAFUseCaseProvider = reportOrderForRAFUseCaseProvider;
        this.membershipPrefsProvider = membershipPrefsProvider;
        this.accountPrefsProvider = accountPrefsProvider;
        this.paymentPrefsProvider = paymentPrefsProvider;
    }

    @Override
    public SubscriptionRepository get() {
        // Arguments are evaluated left to right: membershipHttp first, paymentPrefs last, each
        // provider's get() called exactly once per call. For example, if userMembershipDaoProvider
        // throws, only the first six providers have been queried and no repository is returned.
        return newInstance(membershipHttpProvider.get(), accountRepositoryProvider.get(), membershipPlanGroupsDaoProvider.get(), membershipPlanSetsDaoProvider.get(), membershipPlansDaoProvider.get(), membershipComponentsDaoProvider.get(), userMembershipDaoProvider.get(), membershipInvitesDaoProvider.get(), reportOrderForRAFUseCaseProvider.get(), membershipPrefsProvider.get(), accountPrefsProvider.get(), paymentPrefsProvider.get());
    }

    public static SubscriptionRepository_Factory create(Provider<MembershipHttp> membershipHttpProvider,
                                                        Provider<AccountRepository> accountRepositoryProvider, Provider<MembershipPlanGroupsDao> membershipPlanGroupsDaoProvider,
                                                        Provider<MembershipPlanSetsDao> membershipPlanSetsDaoProvider, Provider<MembershipPlansDao> membershipPlansDaoProvider,
                                                        Provider<MembershipComponentsDao> membershipComponentsDaoProvider, Provider<UserMembershipDao> userMembershipDaoProvider,
                                                        Provider<MembershipInvitesDao> membershipInvitesDaoProvider, Provider<ReportOrderForRAFUseCase> reportOrderForRAFUseCaseProvider,
                                                        Provider<MembershipPrefs> membershipPrefsProvider, Provider<AccountPrefs> accountPrefsProvider,
                                                        Provider<PaymentPrefs> paymentPrefsProvider) {
        // Builds the factory without resolving anything, so provider failures show up on the first
        // get(), not here.
        return new SubscriptionRepository_Factory(membershipHttpProvider, accountRepositoryProvider, membershipPlanGroupsDaoProvider, membershipPlanSetsDaoProvider, membershipPlansDaoProvider, membershipComponentsDaoProvider, userMembershipDaoProvider, membershipInvitesDaoProvider, reportOrderForRAFUseCaseProvider, membershipPrefsProvider, accountPrefsProvider, paymentPrefsProvider);
    }

    /**
     * Lets callers supply concrete dependencies directly, bypassing providers. No argument is
     * validated, so a null reaches the SubscriptionRepository constructor unchanged.
     */
    public static SubscriptionRepository newInstance(MembershipHttp membershipHttp,
                                                     AccountRepository accountRepository, MembershipPlanGroupsDao membershipPlanGroupsDao,
                                                     MembershipPlanSetsDao membershipPlanSetsDao, MembershipPlansDao membershipPlansDao,
                                                     MembershipComponentsDao membershipComponentsDao, UserMembershipDao userMembershipDao,
                                                     MembershipInvitesDao membershipInvitesDao, ReportOrderForRAFUseCase reportOrderForRAFUseCase, MembershipPrefs membershipPrefs,
                                                     AccountPrefs accountPrefs, PaymentPrefs paymentPrefs) {
        // Adding, removing or reordering a constructor parameter of SubscriptionRepository
        // requires the same change to this call, get(), create(), the constructor and the field
        // list.
        return new SubscriptionRepository(membershipHttp, accountRepository, membershipPlanGroupsDao, membershipPlanSetsDao, membershipPlansDao, membershipComponentsDao, userMembershipDao, membershipInvitesDao, reportOrderForRAFUseCase, membershipPrefs, accountPrefs, paymentPrefs);
    }
}
