/*
 * Supplies a ShipmentMethodApisToShipmentMethodMapper by delegating to MapperModule, with no
 * dependencies and no recorded scope. The static provides method can be called directly with a
 * module instance, without the factory object, and both paths end in the same null check.
 */
package com.jalmevel.android.di.modules;

import com.jalmevel.android.repositories.mapper.shipment.ShipmentMethodApisToShipmentMethodMapper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class MapperModule_ProvidesShipmentMethodApisToShipmentMethodMapperFactory implements Factory<ShipmentMethodApisToShipmentMethodMapper> {
  private final MapperModule module;

  public MapperModule_ProvidesShipmentMethodApisToShipmentMethodMapperFactory(MapperModule module) {
    this.module = module;
  }

  @Override
  public ShipmentMethodApisToShipmentMethodMapper get() {
    // No caching happens here: each call runs the module method again and returns whatever the
    // module produces on that call.
    return providesShipmentMethodApisToShipmentMethodMapper(module);
  }

  public static MapperModule_ProvidesShipmentMethodApisToShipmentMethodMapperFactory create(
      MapperModule module) {
    return new MapperModule_ProvidesShipmentMethodApisToShipmentMethodMapperFactory(module);
  }

  public static ShipmentMethodApisToShipmentMethodMapper providesShipmentMethodApisToShipmentMethodMapper(
      MapperModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.providesShipmentMethodApisToShipmentMethodMapper());
  }
}
