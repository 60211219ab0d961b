/*
 * Gives components a MembersInjector for ReferFriendFragment whose injectMembers leaves the
 * instance unchanged, and create builds a stateless injector each time.
 */
package com.jalmevel.android.ui.referfriend;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

/**
 * A ReferFriendFragment has no injected fields, so there is nothing to fill.
 */
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ReferFriendFragment_MembersInjector implements MembersInjector<ReferFriendFragment> {
  public ReferFriendFragment_MembersInjector() {
  }

  public static MembersInjector<ReferFriendFragment> create() {
    return new ReferFriendFragment_MembersInjector();
  }

  // The empty body means a null instance passes without error.
  @Override
  public void injectMembers(ReferFriendFragment instance) {
  }
}
