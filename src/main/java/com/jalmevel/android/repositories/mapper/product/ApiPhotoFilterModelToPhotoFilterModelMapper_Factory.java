/*
 * Dagger factory for a mapper that has no dependencies. get builds a new mapper on every call,
 * while create returns one shared factory held in a lazily loaded holder class.
 */
package com.jalmevel.android.repositories.mapper.product;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ApiPhotoFilterModelToPhotoFilterModelMapper_Factory implements Factory<ApiPhotoFilterModelToPhotoFilterModelMapper> {
  @Override
  public ApiPhotoFilterModelToPhotoFilterModelMapper get() {
    return newInstance();
  }

  public static ApiPhotoFilterModelToPhotoFilterModelMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ApiPhotoFilterModelToPhotoFilterModelMapper newInstance(
      ) {
    return new ApiPhotoFilterModelToPhotoFilterModelMapper();
  }

  public static final class InstanceHolder {
    /**
     * The JVM initialises this field once, on first access to InstanceHolder, even when several
     * threads reach it together.
     */
    private static final ApiPhotoFilterModelToPhotoFilterModelMapper_Factory INSTANCE = new ApiPhotoFilterModelToPhotoFilterModelMapper_Factory();

    private InstanceHolder() {}
  }
}
