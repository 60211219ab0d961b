/*
 * Dagger factory that supplies SaveShipmentMethodsUseCase instances by pulling a shipment method
 * mapper and a shipment methods DAO from their providers. create wraps the providers into a
 * factory, get resolves them at call time, and newInstance builds the use case from dependencies
 * already in hand.
 */
package com.jalmevel.android.use_cases.product_content;

import com.jalmevel.android.modules.database.daos.ShipmentMethodsDao;
import com.jalmevel.android.repositories.mapper.shipment.ShipmentMethodApisToShipmentMethodMapper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SaveShipmentMethodsUseCase_Factory implements Factory<SaveShipmentMethodsUseCase> {
    private final Provider<ShipmentMethodApisToShipmentMethodMapper> shipmentMethodApiToDbMapperProvider;

    private final Provider<ShipmentMethodsDao> shipmentMethodsDaoProvider;

    public SaveShipmentMethodsUseCase_Factory(
            Provider<ShipmentMethodApisToShipmentMethodMapper> shipmentMethodApiToDbMapperProvider,
            Provider<ShipmentMethodsDao> shipmentMethodsDaoProvider) {
        this.shipmentMethodApiToDbMapperProvider = shipmentMethodApiToDbMapperProvider;
        this.shipmentMethodsDaoProvider = shipmentMethodsDaoProvider;
    }

    @Override
    public SaveShipmentMethodsUseCase get() {
        // Calls both providers on every get, so the use case receives whatever instances those
        // providers return, shared or new according to their scopes.
        return newInstance(shipmentMethodApiToDbMapperProvider.get(), shipmentMethodsDaoProvider.get());
    }

    public static SaveShipmentMethodsUseCase_Factory create(
            Provider<ShipmentMethodApisToShipmentMethodMapper> shipmentMethodApiToDbMapperProvider,
            Provider<ShipmentMethodsDao> shipmentMethodsDaoProvider) {
        return new SaveShipmentMethodsUseCase_Factory(shipmentMethodApiToDbMapperProvider, shipmentMethodsDaoProvider);
    }

    /**
     * Builds the use case directly without any provider lookup, for callers that already hold both
     * dependencies.
     */
    public static SaveShipmentMethodsUseCase newInstance(
            ShipmentMethodApisToShipmentMethodMapper shipmentMethodApiToDbMapper,
            ShipmentMethodsDao shipmentMethodsDao) {
        return new SaveShipmentMethodsUseCase(shipmentMethodApiToDbMapper, shipmentMethodsDao);
    }
}
