/*
 * Dagger factory for GetDraftsUseCase that combines an OrdersDao with the refactored postcard and
 * greeting card repositories. Each get resolves the three providers and passes the results to
 * newInstance, which invokes the constructor. create builds a factory from providers.
 */
package com.jalmevel.android.use_cases.history;

import com.jalmevel.android.modules.database.daos.OrdersDao;
import com.jalmevel.android.repositories.GreetingCardRepositoryRefactored;
import com.jalmevel.android.repositories.PostcardRepositoryRefactored;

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
public final class GetDraftsUseCase_Factory implements Factory<GetDraftsUseCase> {
  // The use case receives the orders DAO itself, alongside two repositories.
  private final Provider<OrdersDao> ordersDaoProvider;

  private final Provider<PostcardRepositoryRefactored> postcardRepositoryProvider;

  private final Provider<GreetingCardRepositoryRefactored> greetingCardRepositoryProvider;

  public GetDraftsUseCase_Factory(Provider<OrdersDao> ordersDaoProvider,
      Provider<PostcardRepositoryRefactored> postcardRepositoryProvider,
      Provider<GreetingCardRepositoryRefactored> greetingCardRepositoryProvider) {
    this.ordersDaoProvider = ordersDaoProvider;
    this.postcardRepositoryProvider = postcardRepositoryProvider;
    this.greetingCardRepositoryProvider = greetingCardRepositoryProvider;
  }

  @Override
  public GetDraftsUseCase get() {
    // Resolution follows the constructor order: DAO, postcard repository, greeting card
    // repository. Every call returns a fresh use case.
    return newInstance(ordersDaoProvider.get(), postcardRepositoryProvider.get(), greetingCardRepositoryProvider.get());
  }

  public static GetDraftsUseCase_Factory create(Provider<OrdersDao> ordersDaoProvider,
      Provider<PostcardRepositoryRefactored> postcardRepositoryProvider,
      Provider<GreetingCardRepositoryRefactored> greetingCardRepositoryProvider) {
    return new GetDraftsUseCase_Factory(ordersDaoProvider, postcardRepositoryProvider, greetingCardRepositoryProvider);
  }

  // Usable without providers when all three dependencies are already built.
  public static GetDraftsUseCase newInstance(OrdersDao ordersDao,
      PostcardRepositoryRefactored postcardRepository,
      GreetingCardRepositoryRefactored greetingCardRepository) {
    return new GetDraftsUseCase(ordersDao, postcardRepository, greetingCardRepository);
  }
}
