/*
 * Supplies FetchShipmentMethodsUseCase objects to Dagger by holding one javax.inject Provider for
 * each of the use case's three dependencies. The graph builds the factory through create() or the
 * constructor, which only store the providers. Each get() then resolves the mapper, the DAO and
 * the refactored product repository and hands them to newInstance, which calls the use case
 * constructor.
 */
package com.jalmevel.android.use_cases.product_content;

import com.jalmevel.android.modules.database.daos.ShipmentMethodsDao;
import com.jalmevel.android.repositories.ProductRepositoryRefactored;
import com.jalmevel.android.repositories.mapper.shipment.ShipmentMethodApisToShipmentMethodMapper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class FetchShipmentMethodsUseCase_Factory implements Factory<FetchShipmentMethodsUseCase> {
  /**
   * The providers are stored as given and never checked, so a null one fails with a
   * NullPointerException only when get() calls it.
   */
  private final Provider<ShipmentMethodApisToShipmentMethodMapper> shipmentMethodApiToDbMapperProvider;

  private final Provider<ShipmentMethodsDao> shipmentMethodsDaoProvider;

  private final Provider<ProductRepositoryRefactored> productRepositoryRefactoredProvider;

  public FetchShipmentMethodsUseCase_Factory(
      Provider<ShipmentMethodApisToShipmentMethodMapper> shipmentMethodApiToDbMapperProvider,
      Provider<ShipmentMethodsDao> shipmentMethodsDaoProvider,
      Provider<ProductRepositoryRefactored> productRepositoryRefactoredProvider) {
    this.shipmentMethodApiToDbMapperProvider = shipmentMethodApiToDbMapperProvider;
    this.shipmentMethodsDaoProvider = shipmentMethodsDaoProvider;
    this.productRepositoryRefactoredProvider = productRepositoryRefactoredProvider;
  }

  @Override
  public FetchShipmentMethodsUseCase get() {
    // Each call builds a new use case. Java evaluates arguments left to right, so the mapper, DAO
    // and repository are resolved in that order. Whether they are shared or fresh objects is up to
    // each provider.
    return newInstance(shipmentMethodApiToDbMapperProvider.get(), shipmentMethodsDaoProvider.get(), productRepositoryRefactoredProvider.get());
  }

  /**
   * Has the same effect as calling the constructor with the same three providers in the same
   * order.
   */
  public static FetchShipmentMethodsUseCase_Factory create(
      Provider<ShipmentMethodApisToShipmentMethodMapper> shipmentMethodApiToDbMapperProvider,
      Provider<ShipmentMethodsDao> shipmentMethodsDaoProvider,
      Provider<ProductRepositoryRefactored> productRepositoryRefactoredProvider) {
    return new FetchShipmentMethodsUseCase_Factory(shipmentMethodApiToDbMapperProvider, shipmentMethodsDaoProvider, productRepositoryRefactoredProvider);
  }

  /**
   * Lets callers that already hold the three dependencies skip the providers. get() goes through
   * here too, so both paths share one construction step.
   */
  public static FetchShipmentMethodsUseCase newInstance(
      ShipmentMethodApisToShipmentMethodMapper shipmentMethodApiToDbMapper,
      ShipmentMethodsDao shipmentMethodsDao, ProductRepositoryRefactored productRepositoryRefactored) {
    return new FetchShipmentMethodsUseCase(shipmentMethodApiToDbMapper, shipmentMethodsDao, productRepositoryRefactored);
  }
}
