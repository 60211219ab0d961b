/*
 * Dagger factory for ApiGiftTagToUiMapper, which needs no dependencies. get() delegates to
 * newInstance, which constructs a new mapper on each call.
 */
package com.jalmevel.android.repositories.mapper.gifts;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ApiGiftTagToUiMapper_Factory implements Factory<ApiGiftTagToUiMapper> {
  @Override
  public ApiGiftTagToUiMapper get() {
    return newInstance();
  }

  public static ApiGiftTagToUiMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ApiGiftTagToUiMapper newInstance() {
    return new ApiGiftTagToUiMapper();
  }

  /**
   * The single stateless factory is created when create() first touches this class, and every
   * later create() returns that same object.
   */
  public static final class InstanceHolder {
    private static final ApiGiftTagToUiMapper_Factory INSTANCE = new ApiGiftTagToUiMapper_Factory();

    private InstanceHolder() {}
  }
}
