/*
 * Supplies AddressListCalendarPanelUseCase objects, which need no dependencies, through one shared
 * factory.
 */
package com.jalmevel.android.use_cases.address;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AddressListCalendarPanelUseCase_Factory implements Factory<AddressListCalendarPanelUseCase> {
  @Override
  public AddressListCalendarPanelUseCase get() {
    // Returns a new use case on every call; only the factory is shared.
    return newInstance();
  }

  public static AddressListCalendarPanelUseCase_Factory create() {
    // Every call returns the same factory, because the JVM creates INSTANCE once, when
    // InstanceHolder is first initialised.
    return InstanceHolder.INSTANCE;
  }

  public static AddressListCalendarPanelUseCase newInstance() {
    return new AddressListCalendarPanelUseCase();
  }

  public static final class InstanceHolder {
    private static final AddressListCalendarPanelUseCase_Factory INSTANCE = new AddressListCalendarPanelUseCase_Factory();

    /**
     * Private so the holder is never instantiated; it exists only to carry INSTANCE.
     */
    private InstanceHolder() {}
  }
}
