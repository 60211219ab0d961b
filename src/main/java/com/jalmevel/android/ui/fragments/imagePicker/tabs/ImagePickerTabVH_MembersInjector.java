/*
 * Injects the DownloadManager field of an ImagePickerTabVH from a stored provider.
 */
package com.jalmevel.android.ui.fragments.imagePicker.tabs;

import com.jalmevel.android.network.DownloadManager;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class ImagePickerTabVH_MembersInjector
    implements MembersInjector<ImagePickerTabVH> {
  private final Provider<DownloadManager> downloadManagerProvider;

  public ImagePickerTabVH_MembersInjector(Provider<DownloadManager> downloadManagerProvider) {
    this.downloadManagerProvider = downloadManagerProvider;
  }

  public static MembersInjector<ImagePickerTabVH> create(
      Provider<DownloadManager> downloadManagerProvider) {
    return new ImagePickerTabVH_MembersInjector(downloadManagerProvider);
  }

  /**
   * Resolves the provider on every call, so injecting several ImagePickerTabVH instances asks the
   * provider once for each.
   */
  @Override
  public void injectMembers(ImagePickerTabVH instance) {
    injectDownloadManager(instance, downloadManagerProvider.get());
  }

  /**
   * Static so that other code can set the field without building this injector. The field must be
   * non-private for the direct write to compile.
   */
  @InjectedFieldSignature("com.jalmevel.android.ui.fragments.imagePicker.tabs.ImagePickerTabVH.downloadManager")
  public static void injectDownloadManager(ImagePickerTabVH instance,
      DownloadManager downloadManager) {
    instance.downloadManager = downloadManager;
  }
}
