/*
 * Provides ReportOrderForRAFUseCase instances to Dagger. The factory keeps a ReferFriendRepository
 * provider and an AccountRepositoryRefactored provider. On each get() it takes one value from each
 * and forwards them, in that order, to newInstance, which invokes the use case constructor.
 */
package com.jalmevel.android.use_cases.refer_friend;

import com.jalmevel.android.repositories.AccountRepositoryRefactored;
import com.jalmevel.android.repositories.ReferFriendRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ReportOrderForRAFUseCase_Factory implements Factory<ReportOrderForRAFUseCase> {
  // Not resolved at construction time; the repository is only requested inside get().
  private final Provider<ReferFriendRepository> rafRepositoryProvider;

  private final Provider<AccountRepositoryRefactored> accountRepositoryProvider;

  public ReportOrderForRAFUseCase_Factory(Provider<ReferFriendRepository> rafRepositoryProvider,
      Provider<AccountRepositoryRefactored> accountRepositoryProvider) {
    this.rafRepositoryProvider = rafRepositoryProvider;
    this.accountRepositoryProvider = accountRepositoryProvider;
  }

  @Override
  public ReportOrderForRAFUseCase get() {
    // No result is kept between calls, so each get() returns a distinct ReportOrderForRAFUseCase.
    return newInstance(rafRepositoryProvider.get(), accountRepositoryProvider.get());
  }

  public static ReportOrderForRAFUseCase_Factory create(
      Provider<ReferFriendRepository> rafRepositoryProvider,
      Provider<AccountRepositoryRefactored> accountRepositoryProvider) {
    return new ReportOrderForRAFUseCase_Factory(rafRepositoryProvider, accountRepositoryProvider);
  }

  // Bypasses the providers and constructs the use case directly from the two given repositories.
  public static ReportOrderForRAFUseCase newInstance(ReferFriendRepository rafRepository,
      AccountRepositoryRefactored accountRepository) {
    return new ReportOrderForRAFUseCase(rafRepository, accountRepository);
  }
}
