/*
 * Supplies OccasionPanelsViewModel instances to Dagger: get and newInstance each build a new view
 * model with no arguments, while create returns one shared factory kept in InstanceHolder.
 */
package com.jalmevel.android.ui.onboarding.occasion_panels.viewmodel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class OccasionPanelsViewModel_Factory implements Factory<OccasionPanelsViewModel> {
  @Override
  public OccasionPanelsViewModel get() {
    return newInstance();
  }

  public static OccasionPanelsViewModel_Factory create() {
    // The JVM initialises the holder class on its first use, so the single factory is built lazily
    // and only once.
    return InstanceHolder.INSTANCE;
  }

  public static OccasionPanelsViewModel newInstance() {
    return new OccasionPanelsViewModel();
  }

  public static final class InstanceHolder {
    private static final OccasionPanelsViewModel_Factory INSTANCE = new OccasionPanelsViewModel_Factory();

    private InstanceHolder() {}
  }
}
