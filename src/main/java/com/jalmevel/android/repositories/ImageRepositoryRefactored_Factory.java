/*
 * Produces ImageRepositoryRefactored objects for Dagger from four providers: an Android Context,
 * the images DAO, a DeviceImageHelper and a DownloadManager. get() resolves all four in
 * constructor order and passes them to newInstance, which runs the constructor. create() is a
 * static way to make the factory from the same providers.
 */
package com.jalmevel.android.repositories;

import android.content.Context;

import com.jalmevel.android.modules.database.daos.ImagesDao;
import com.jalmevel.android.network.DownloadManager;
import com.jalmevel.android.use_cases.picker.DeviceImageHelper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ImageRepositoryRefactored_Factory implements Factory<ImageRepositoryRefactored> {
  private final Provider<Context> contextProvider;

  private final Provider<ImagesDao> imagesDaoProvider;

  private final Provider<DeviceImageHelper> deviceImageHelperProvider;

  private final Provider<DownloadManager> downloadManagerProvider;

  public ImageRepositoryRefactored_Factory(Provider<Context> contextProvider,
      Provider<ImagesDao> imagesDaoProvider,
      Provider<DeviceImageHelper> deviceImageHelperProvider,
      Provider<DownloadManager> downloadManagerProvider) {
    this.contextProvider = contextProvider;
    this.imagesDaoProvider = imagesDaoProvider;
    this.deviceImageHelperProvider = deviceImageHelperProvider;
    this.downloadManagerProvider = downloadManagerProvider;
  }

  @Override
  public ImageRepositoryRefactored get() {
    // Each call makes a new repository, and the Singleton scope recorded above is left to the code
    // that wraps this factory.
    return newInstance(contextProvider.get(), imagesDaoProvider.get(), deviceImageHelperProvider.get(), downloadManagerProvider.get());
  }

  public static ImageRepositoryRefactored_Factory create(Provider<Context> contextProvider,
      Provider<ImagesDao> imagesDaoProvider,
      Provider<DeviceImageHelper> deviceImageHelperProvider,
      Provider<DownloadManager> downloadManagerProvider) {
    return new ImageRepositoryRefactored_Factory(contextProvider, imagesDaoProvider, deviceImageHelperProvider, downloadManagerProvider);
  }

  // Callers that build the repository by hand should pass the application context, to match the
  // qualifier.
  public static ImageRepositoryRefactored newInstance(Context context, ImagesDao imagesDao,
      DeviceImageHelper deviceImageHelper, DownloadManager downloadManager) {
    return new ImageRepositoryRefactored(context, imagesDao, deviceImageHelper, downloadManager);
  }
}
