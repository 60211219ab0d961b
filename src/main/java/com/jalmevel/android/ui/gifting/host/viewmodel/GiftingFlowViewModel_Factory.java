/*
 * Creates GiftingFlowViewModel, which needs no dependencies, through one shared factory held by
 * InstanceHolder; each get() or newInstance() call returns a new view model.
 */
package com.jalmevel.android.ui.gifting.host.viewmodel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@QualifierMetadata
@ScopeMetadata
@DaggerGenerated
public final class GiftingFlowViewModel_Factory implements Factory<GiftingFlowViewModel> {
  @Override
  public GiftingFlowViewModel get() {
    return newInstance();
  }

  public static GiftingFlowViewModel_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static GiftingFlowViewModel newInstance() {
    return new GiftingFlowViewModel();
  }

  public static final class InstanceHolder {
    /**
     * Created when InstanceHolder is first loaded, on the first create() call.
     */
    private static final GiftingFlowViewModel_Factory INSTANCE = new GiftingFlowViewModel_Factory();

    private InstanceHolder() {
    }
  }
}
