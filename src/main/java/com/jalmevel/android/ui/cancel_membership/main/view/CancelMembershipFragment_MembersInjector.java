/*
 * Gives the injector a MembersInjector for CancelMembershipFragment. create returns a new object
 * on each call, and injectMembers leaves the fragment untouched.
 */
package com.jalmevel.android.ui.cancel_membership.main.view;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

/**
 * A CancelMembershipFragment has no injected fields, so there is nothing to fill.
 */
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CancelMembershipFragment_MembersInjector implements MembersInjector<CancelMembershipFragment> {
  public CancelMembershipFragment_MembersInjector() {
  }

  public static MembersInjector<CancelMembershipFragment> create() {
    return new CancelMembershipFragment_MembersInjector();
  }

  // With an empty body, any argument has no effect, including null, and the call cannot throw.
  @Override
  public void injectMembers(CancelMembershipFragment instance) {
  }
}
