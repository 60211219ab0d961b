/*
 * Supplies ChristmasListActivityViewModel objects, whose constructor takes no arguments, to Hilt's
 * view model creation. get() builds a new view model through newInstance on every call. create()
 * returns the single shared factory from the lazily loaded InstanceHolder.
 */
package com.jalmevel.android.ui.address_book.christmas_list.container.viewmodel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ChristmasListActivityViewModel_Factory implements Factory<ChristmasListActivityViewModel> {
  @Override
  public ChristmasListActivityViewModel get() {
    return newInstance();
  }

  public static ChristmasListActivityViewModel_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  /**
   * Callers that need no factory object can construct the view model directly here.
   */
  public static ChristmasListActivityViewModel newInstance() {
    return new ChristmasListActivityViewModel();
  }

  public static final class InstanceHolder {
    private static final ChristmasListActivityViewModel_Factory INSTANCE = new ChristmasListActivityViewModel_Factory();

    private InstanceHolder() {
    }
  }
}
