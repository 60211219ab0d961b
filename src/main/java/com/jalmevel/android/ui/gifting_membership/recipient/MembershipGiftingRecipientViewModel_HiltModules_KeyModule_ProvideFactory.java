/*
 * Supplies the String key that MembershipGiftingRecipientViewModel_HiltModules.KeyModule.provide()
 * returns, qualified as HiltViewModelMap.KeySet. Both get() and the static provide() return that
 * value, and create() gives back the one stateless instance kept in InstanceHolder.
 */
package com.jalmevel.android.ui.gifting_membership.recipient;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class MembershipGiftingRecipientViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static MembershipGiftingRecipientViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // A null from the module raises an exception here, so a null key cannot reach callers.
    return Preconditions.checkNotNullFromProvides(MembershipGiftingRecipientViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * The holder class delays creating INSTANCE until create() first touches it, and JVM class
   * initialization makes that creation happen only once.
   */
  public static final class InstanceHolder {
    private static final MembershipGiftingRecipientViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new MembershipGiftingRecipientViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {}
  }
}
