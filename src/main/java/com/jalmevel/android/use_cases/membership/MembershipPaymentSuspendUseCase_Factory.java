/*
 * Builds a MembershipPaymentSuspendUseCase for Dagger by taking one value from each of four
 * providers and handing them to the use case constructor. The constructor only stores the
 * providers, and nothing is resolved until get() runs. Each get() call asks every provider again
 * and returns a distinct use case object. create() is the static way to build this factory from
 * the providers. newInstance() lets code that already holds the four dependencies build the use
 * case directly.
 */
package com.jalmevel.android.use_cases.membership;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.jalmevel.android.repositories.PaymentRepositoryRefactored;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * Both metadata annotations are left empty, so this factory records no scope and no qualifier for
 * the use case it builds.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class MembershipPaymentSuspendUseCase_Factory implements Factory<MembershipPaymentSuspendUseCase> {
  private final Provider<PaymentRepositoryRefactored> paymentRepositoryProvider;

  private final Provider<FirebaseAnalytics> firebaseAnalyticsProvider;

  private final Provider<JoinMembershipUseCase> joinMembershipUseCaseProvider;

  private final Provider<ChangeMembershipUseCase> changeMembershipUseCaseProvider;

  public MembershipPaymentSuspendUseCase_Factory(
      Provider<PaymentRepositoryRefactored> paymentRepositoryProvider,
      Provider<FirebaseAnalytics> firebaseAnalyticsProvider,
      Provider<JoinMembershipUseCase> joinMembershipUseCaseProvider,
      Provider<ChangeMembershipUseCase> changeMembershipUseCaseProvider) {
    this.paymentRepositoryProvider = paymentRepositoryProvider;
    this.firebaseAnalyticsProvider = firebaseAnalyticsProvider;
    this.joinMembershipUseCaseProvider = joinMembershipUseCaseProvider;
    this.changeMembershipUseCaseProvider = changeMembershipUseCaseProvider;
  }

  @Override
  public MembershipPaymentSuspendUseCase get() {
    // Java evaluates these arguments left to right, so the providers are queried in parameter
    // order. If any get() throws, no use case is built and the exception reaches the caller.
    return newInstance(paymentRepositoryProvider.get(), firebaseAnalyticsProvider.get(), joinMembershipUseCaseProvider.get(), changeMembershipUseCaseProvider.get());
  }

  public static MembershipPaymentSuspendUseCase_Factory create(
      Provider<PaymentRepositoryRefactored> paymentRepositoryProvider,
      Provider<FirebaseAnalytics> firebaseAnalyticsProvider,
      Provider<JoinMembershipUseCase> joinMembershipUseCaseProvider,
      Provider<ChangeMembershipUseCase> changeMembershipUseCaseProvider) {
    return new MembershipPaymentSuspendUseCase_Factory(paymentRepositoryProvider, firebaseAnalyticsProvider, joinMembershipUseCaseProvider, changeMembershipUseCaseProvider);
  }

  public static MembershipPaymentSuspendUseCase newInstance(
      PaymentRepositoryRefactored paymentRepository, FirebaseAnalytics firebaseAnalytics,
      JoinMembershipUseCase joinMembershipUseCase, ChangeMembershipUseCase changeMembershipUseCase) {
    // Each call constructs a new object, so two use cases share a dependency only if its provider
    // hands back the same instance.
    return new MembershipPaymentSuspendUseCase(paymentRepository, firebaseAnalytics, joinMembershipUseCase, changeMembershipUseCase);
  }
}
