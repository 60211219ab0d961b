/*
 * Supplies the String key under which HelpCentreMainViewModel is entered in Hilt's view-model key
 * set, as the qualifier marks. The factory keeps no state. create returns one shared instance, and
 * get and provide both end in KeyModule.provide.
 */
package com.jalmevel.android.ui.help_centre;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class HelpCentreMainViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static HelpCentreMainViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // checkNotNullFromProvides throws if KeyModule.provide returns null, so a missing key fails
    // here instead of later when the key set is used.
    return Preconditions.checkNotNullFromProvides(HelpCentreMainViewModel_HiltModules.KeyModule.provide());
  }

  public static final class InstanceHolder {
    /**
     * The holder class is loaded only on the first create call. The JVM's class initialisation
     * builds this instance exactly once, even under concurrent calls.
     */
    private static final HelpCentreMainViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new HelpCentreMainViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }
  }
}
