/*
 * Fills the downloadManager field of a PhotoPickerFragment from a Provider. The constructor or
 * create keeps the provider, and injectMembers asks it for a DownloadManager and hands that to the
 * static setter, which writes the field directly.
 */
package com.jalmevel.android.ui.productflow.photopicker.view;

import com.jalmevel.android.network.DownloadManager;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class PhotoPickerFragment_MembersInjector implements MembersInjector<PhotoPickerFragment> {
  private final Provider<DownloadManager> downloadManagerProvider;

  public PhotoPickerFragment_MembersInjector(Provider<DownloadManager> downloadManagerProvider) {
    this.downloadManagerProvider = downloadManagerProvider;
  }

  public static MembersInjector<PhotoPickerFragment> create(
      Provider<DownloadManager> downloadManagerProvider) {
    return new PhotoPickerFragment_MembersInjector(downloadManagerProvider);
  }

  @Override
  public void injectMembers(PhotoPickerFragment instance) {
    // get() is called again on every injection, so whether two fragments share one DownloadManager
    // depends on what the provider returns.
    injectDownloadManager(instance, downloadManagerProvider.get());
  }

  @InjectedFieldSignature("com.jalmevel.android.ui.productflow.photopicker.view.PhotoPickerFragment.downloadManager")
  public static void injectDownloadManager(PhotoPickerFragment instance,
      DownloadManager downloadManager) {
    instance.downloadManager = downloadManager;
  }
}
