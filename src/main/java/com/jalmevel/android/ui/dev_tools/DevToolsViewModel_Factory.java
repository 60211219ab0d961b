/*
 * Builds DevToolsViewModel objects from an experiments repository and a device repository. The
 * factory keeps both providers and resolves them afresh on each get(), experiments first, before
 * calling the constructor through newInstance. create() wires the providers in, and newInstance
 * takes ready objects. Nothing is cached, so every get() yields a new view model.
 */
package com.jalmevel.android.ui.dev_tools;

import com.jalmevel.android.repositories.DeviceRepository;
import com.jalmevel.android.repositories.ExperimentsRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class DevToolsViewModel_Factory implements Factory<DevToolsViewModel> {
  private final Provider<ExperimentsRepository> experimentsRepositoryProvider;

  private final Provider<DeviceRepository> deviceRepositoryProvider;

  public DevToolsViewModel_Factory(Provider<ExperimentsRepository> experimentsRepositoryProvider,
      Provider<DeviceRepository> deviceRepositoryProvider) {
    this.experimentsRepositoryProvider = experimentsRepositoryProvider;
    this.deviceRepositoryProvider = deviceRepositoryProvider;
  }

  @Override
  public DevToolsViewModel get() {
    return newInstance(experimentsRepositoryProvider.get(), deviceRepositoryProvider.get());
  }

  public static DevToolsViewModel_Factory create(
      Provider<ExperimentsRepository> experimentsRepositoryProvider,
      Provider<DeviceRepository> deviceRepositoryProvider) {
    return new DevToolsViewModel_Factory(experimentsRepositoryProvider, deviceRepositoryProvider);
  }

  public static DevToolsViewModel newInstance(ExperimentsRepository experimentsRepository,
      DeviceRepository deviceRepository) {
    // The arguments follow the constructor's order; swapping the two providers in create() would
    // not compile, because their types differ.
    return new DevToolsViewModel(experimentsRepository, deviceRepository);
  }
}
