/*
 * Dagger factory for ApiShipmentToGcEntityMapper, whose only dependency is a List of
 * ProductOptionEntity. get() fetches the list from the held provider and passes it to newInstance,
 * which calls the mapper constructor.
 */
package com.jalmevel.android.repositories.mapper.order;

import com.jalmevel.android.modules.database.entities.ProductOptionEntity;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import java.util.List;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ApiShipmentToGcEntityMapper_Factory implements Factory<ApiShipmentToGcEntityMapper> {
  private final Provider<List<ProductOptionEntity>> availableProductOptionsProvider;

  public ApiShipmentToGcEntityMapper_Factory(
      Provider<List<ProductOptionEntity>> availableProductOptionsProvider) {
    this.availableProductOptionsProvider = availableProductOptionsProvider;
  }

  @Override
  public ApiShipmentToGcEntityMapper get() {
    // The list is read from the provider on every get(), so each new mapper receives whatever list
    // the provider returns at that moment. An empty list is passed through unchanged.
    return newInstance(availableProductOptionsProvider.get());
  }

  public static ApiShipmentToGcEntityMapper_Factory create(
      Provider<List<ProductOptionEntity>> availableProductOptionsProvider) {
    return new ApiShipmentToGcEntityMapper_Factory(availableProductOptionsProvider);
  }

  public static ApiShipmentToGcEntityMapper newInstance(
      List<ProductOptionEntity> availableProductOptions) {
    return new ApiShipmentToGcEntityMapper(availableProductOptions);
  }
}
