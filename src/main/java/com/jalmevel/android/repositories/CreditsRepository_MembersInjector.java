/*
 * Dagger members injector that fills CreditsRepository's two @Inject fields from providers.
 * injectMembers calls get() on each provider during every injection and assigns the results
 * straight to the fields. Because it assigns them from another class, the fields must remain
 * visible to this class. The static inject methods let generated code set one field at a time.
 */
package com.jalmevel.android.repositories;

import com.jalmevel.android.modules.network.http.BundlesHttp;
import com.jalmevel.android.repositories.mapper.ApiBundleToBundleMapper;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class CreditsRepository_MembersInjector implements MembersInjector<CreditsRepository> {
  private final Provider<BundlesHttp> bundlesHttpProvider;

  private final Provider<ApiBundleToBundleMapper> apiBundleToBundleMapperProvider;

  public CreditsRepository_MembersInjector(Provider<BundlesHttp> bundlesHttpProvider,
      Provider<ApiBundleToBundleMapper> apiBundleToBundleMapperProvider) {
    this.bundlesHttpProvider = bundlesHttpProvider;
    this.apiBundleToBundleMapperProvider = apiBundleToBundleMapperProvider;
  }

  public static MembersInjector<CreditsRepository> create(
      Provider<BundlesHttp> bundlesHttpProvider,
      Provider<ApiBundleToBundleMapper> apiBundleToBundleMapperProvider) {
    return new CreditsRepository_MembersInjector(bundlesHttpProvider, apiBundleToBundleMapperProvider);
  }

  @Override
  public void injectMembers(CreditsRepository instance) {
    // Each call asks the provider again, so whether instances are shared depends on the provider's
    // binding.
    injectBundlesHttp(instance, bundlesHttpProvider.get());
    injectApiBundleToBundleMapper(instance, apiBundleToBundleMapperProvider.get());
  }

  /**
   * The annotation records which field of CreditsRepository this method writes.
   */
  @InjectedFieldSignature("com.jalmevel.android.repositories.CreditsRepository.bundlesHttp")
  public static void injectBundlesHttp(CreditsRepository instance, BundlesHttp bundlesHttp) {
    instance.bundlesHttp = bundlesHttp;
  }

  @InjectedFieldSignature("com.jalmevel.android.repositories.CreditsRepository.apiBundleToBundleMapper")
  public static void injectApiBundleToBundleMapper(CreditsRepository instance,
      ApiBundleToBundleMapper apiBundleToBundleMapper) {
    instance.apiBundleToBundleMapper = apiBundleToBundleMapper;
  }
}
