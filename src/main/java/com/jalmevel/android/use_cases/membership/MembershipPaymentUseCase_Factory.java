/*
 * Builds a MembershipPaymentUseCase for Dagger from four providers: the payment repository, the
 * join and change membership use cases, and analytics. The constructor only stores the providers.
 * get() resolves each one afresh and passes the results straight to the constructor, so every call
 * yields a new use case object. create() wraps the constructor for the dependency graph, and
 * newInstance() builds the use case from dependencies that are already resolved.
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
 * The empty scope and qualifier metadata mean no scope or qualifier is recorded for this use case.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class MembershipPaymentUseCase_Factory implements Factory<MembershipPaymentUseCase> {
  private final Provider<PaymentRepositoryRefactored> paymentRepositoryRefactoredProvider;

  private final Provider<JoinMembershipUseCase> joinMembershipUseCaseProvider;

  private final Provider<ChangeMembershipUseCase> changeMembershipUseCaseProvider;

  private final Provider<FirebaseAnalytics> firebaseAnalyticsProvider;

  public MembershipPaymentUseCase_Factory(
      Provider<PaymentRepositoryRefactored> paymentRepositoryRefactoredProvider,
      Provider<JoinMembershipUseCase> joinMembershipUseCaseProvider,
      Provider<ChangeMembershipUseCase> changeMembershipUseCaseProvider,
      Provider<FirebaseAnalytics> firebaseAnalyticsProvider) {
    this.paymentRepositoryRefactoredProvider = paymentRepositoryRefactoredProvider;
    this.joinMembershipUseCaseProvider = joinMembershipUseCaseProvider;
    this.changeMembershipUseCaseProvider = changeMembershipUseCaseProvider;
    this.firebaseAnalyticsProvider = firebaseAnalyticsProvider;
  }

  @Override
  public MembershipPaymentUseCase get() {
    // Arguments are evaluated left to right, so analytics is resolved last here, while in the
    // suspend factory it comes second. In each factory the order mirrors that use case's own
    // constructor.
    return newInstance(paymentRepositoryRefactoredProvider.get(), joinMembershipUseCaseProvider.get(), changeMembershipUseCaseProvider.get(), firebaseAnalyticsProvider.get());
  }

  public static MembershipPaymentUseCase_Factory create(
      Provider<PaymentRepositoryRefactored> paymentRepositoryRefactoredProvider,
      Provider<JoinMembershipUseCase> joinMembershipUseCaseProvider,
      Provider<ChangeMembershipUseCase> changeMembershipUseCaseProvider,
      Provider<FirebaseAnalytics> firebaseAnalyticsProvider) {
    return new MembershipPaymentUseCase_Factory(paymentRepositoryRefactoredProvider, joinMembershipUseCaseProvider, changeMembershipUseCaseProvider, firebaseAnalyticsProvider);
  }

  public static MembershipPaymentUseCase newInstance(
      PaymentRepositoryRefactored paymentRepository, JoinMembershipUseCase joinMembershipUseCase,
      ChangeMembershipUseCase changeMembershipUseCase, FirebaseAnalytics firebaseAnalytics) {
    // Whether the repository or analytics object is shared between use cases is decided by their
    // providers, not by this method.
    return new MembershipPaymentUseCase(paymentRepository, joinMembershipUseCase, changeMembershipUseCase, firebaseAnalytics);
  }
}
