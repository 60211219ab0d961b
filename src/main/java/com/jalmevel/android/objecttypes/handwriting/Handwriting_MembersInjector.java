/*
 * Dagger members injector for Handwriting. It keeps a Provider of DeviceRepository, and
 * `injectMembers` takes one instance from it and writes it into the public `deviceRepository`
 * field. The static `injectDeviceRepository` performs that assignment and can be called with any
 * Handwriting and repository.
 */
package com.jalmevel.android.objecttypes.handwriting;

import com.jalmevel.android.repositories.DeviceRepository;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class Handwriting_MembersInjector implements MembersInjector<Handwriting> {
private final Provider<DeviceRepository> deviceRepositoryProvider;

  public Handwriting_MembersInjector(Provider<DeviceRepository> deviceRepositoryProvider) {
    this.deviceRepositoryProvider = deviceRepositoryProvider;
  }

  public static MembersInjector<Handwriting> create(
      Provider<DeviceRepository> deviceRepositoryProvider) {
    return new Handwriting_MembersInjector(deviceRepositoryProvider);
  }

@Override
  public void injectMembers(Handwriting instance) {
    // Calls `get()` once per injection. Whether each Handwriting receives the same repository
    // depends on the binding's scope.
    injectDeviceRepository(instance, deviceRepositoryProvider.get());
  }

  @InjectedFieldSignature("com.jalmevel.android.objecttypes.handwriting.Handwriting.deviceRepository")
  public static void injectDeviceRepository(Handwriting instance,
      DeviceRepository deviceRepository) {
    instance.deviceRepository = deviceRepository;
  }
}
