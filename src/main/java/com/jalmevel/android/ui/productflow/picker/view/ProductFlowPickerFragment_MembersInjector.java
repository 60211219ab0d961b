/*
 * Fills the downloadManager field of ProductFlowPickerFragment. injectMembers takes a
 * DownloadManager from the stored provider and hands it to the static injectDownloadManager, which
 * writes the field directly. Because no setter is used, the field must be reachable from this
 * package.
 */
package com.jalmevel.android.ui.productflow.picker.view;

import com.jalmevel.android.network.DownloadManager;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class ProductFlowPickerFragment_MembersInjector implements MembersInjector<ProductFlowPickerFragment> {
  private final Provider<DownloadManager> downloadManagerProvider;

  public ProductFlowPickerFragment_MembersInjector(
      Provider<DownloadManager> downloadManagerProvider) {
    this.downloadManagerProvider = downloadManagerProvider;
  }

  public static MembersInjector<ProductFlowPickerFragment> create(
      Provider<DownloadManager> downloadManagerProvider) {
    return new ProductFlowPickerFragment_MembersInjector(downloadManagerProvider);
  }

  @Override
  public void injectMembers(ProductFlowPickerFragment instance) {
    // Runs on each injection, so a second call on the same fragment overwrites the field with
    // whatever the provider returns at that time.
    injectDownloadManager(instance, downloadManagerProvider.get());
  }

  @InjectedFieldSignature("com.jalmevel.android.ui.productflow.picker.view.ProductFlowPickerFragment.downloadManager")
  public static void injectDownloadManager(ProductFlowPickerFragment instance,
      DownloadManager downloadManager) {
    instance.downloadManager = downloadManager;
  }
}
