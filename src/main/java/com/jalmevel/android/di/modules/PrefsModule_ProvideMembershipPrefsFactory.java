/*
 * Supplies MembershipPrefs to the dependency graph; every get() calls provideMembershipPrefs on
 * the stored PrefsModule, and this factory caches nothing.
 */
package com.jalmevel.android.di.modules;

import com.jalmevel.android.prefs.MembershipPrefs;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PrefsModule_ProvideMembershipPrefsFactory implements Factory<MembershipPrefs> {
  private final PrefsModule module;

  public PrefsModule_ProvideMembershipPrefsFactory(PrefsModule module) {
    this.module = module;
  }

  @Override
  public MembershipPrefs get() {
    return provideMembershipPrefs(module);
  }

  public static PrefsModule_ProvideMembershipPrefsFactory create(PrefsModule module) {
    return new PrefsModule_ProvideMembershipPrefsFactory(module);
  }

  /**
   * Passes on the module's value only when non-null; otherwise checkNotNull throws a
   * NullPointerException with this message at creation time rather than later at use.
   */
  public static MembershipPrefs provideMembershipPrefs(PrefsModule instance) {
    return Preconditions.checkNotNull(
        instance.provideMembershipPrefs(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
