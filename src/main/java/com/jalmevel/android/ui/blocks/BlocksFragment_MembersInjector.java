/*
 * Fills the injected fields of a BlocksFragment. injectMembers takes an ActivityStarterManager and
 * a DownloadManager from the stored providers and writes them into the instance. The
 * ActivityStarterManager field is set through BaseFragment_MembersInjector, while downloadManager
 * is set directly by this class's static setter.
 */
package com.jalmevel.android.ui.blocks;

import com.jalmevel.android.network.DownloadManager;
import com.jalmevel.android.ui.activities.ActivityStarterManager;
import com.jalmevel.android.ui.activities.BaseFragment_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class BlocksFragment_MembersInjector implements MembersInjector<BlocksFragment> {
  private final Provider<ActivityStarterManager> activityStarterManagerProvider;

  private final Provider<DownloadManager> downloadManagerProvider;

  public BlocksFragment_MembersInjector(
      Provider<ActivityStarterManager> activityStarterManagerProvider,
      Provider<DownloadManager> downloadManagerProvider) {
    this.activityStarterManagerProvider = activityStarterManagerProvider;
    this.downloadManagerProvider = downloadManagerProvider;
  }

  public static MembersInjector<BlocksFragment> create(
      Provider<ActivityStarterManager> activityStarterManagerProvider,
      Provider<DownloadManager> downloadManagerProvider) {
    return new BlocksFragment_MembersInjector(activityStarterManagerProvider, downloadManagerProvider);
  }

  @Override
  public void injectMembers(BlocksFragment instance) {
    // The base-class field is set first, then downloadManager. Each injection calls get() again,
    // so whether fragments share these objects depends on the providers' scopes.
    BaseFragment_MembersInjector.injectActivityStarterManager(instance, activityStarterManagerProvider.get());
    injectDownloadManager(instance, downloadManagerProvider.get());
  }

  /**
   * The annotation names the exact field this static setter writes. That field must stay visible
   * to this package for the direct assignment to compile.
   */
  @InjectedFieldSignature("com.jalmevel.android.ui.blocks.BlocksFragment.downloadManager")
  public static void injectDownloadManager(BlocksFragment instance,
      DownloadManager downloadManager) {
    instance.downloadManager = downloadManager;
  }
}
