/*
 * Supplies PostcardRepository instances to dependency injection. get() pulls a PostcardsDao and an
 * OrderRepository from its two providers and passes them to newInstance, so each get() call builds
 * a new repository.
 */
package com.jalmevel.android.repositories.legacy;

import com.jalmevel.android.modules.database.daos.PostcardsDao;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class PostcardRepository_Factory implements Factory<PostcardRepository> {
  private final Provider<PostcardsDao> postcardsDaoProvider;

  private final Provider<OrderRepository> orderRepositoryProvider;

  public PostcardRepository_Factory(Provider<PostcardsDao> postcardsDaoProvider,
      Provider<OrderRepository> orderRepositoryProvider) {
    this.postcardsDaoProvider = postcardsDaoProvider;
    this.orderRepositoryProvider = orderRepositoryProvider;
  }

  @Override
  public PostcardRepository get() {
    // The providers are resolved on each get() call, not when the factory is constructed.
    return newInstance(postcardsDaoProvider.get(), orderRepositoryProvider.get());
  }

  public static PostcardRepository_Factory create(Provider<PostcardsDao> postcardsDaoProvider,
      Provider<OrderRepository> orderRepositoryProvider) {
    return new PostcardRepository_Factory(postcardsDaoProvider, orderRepositoryProvider);
  }

  /**
   * Static constructor path that callers holding the dependencies can use without any providers.
   */
  public static PostcardRepository newInstance(PostcardsDao postcardsDao,
      OrderRepository orderRepository) {
    return new PostcardRepository(postcardsDao, orderRepository);
  }
}
