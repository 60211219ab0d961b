package com.jalmevel.android.ui.member_tab;

import com.jalmevel.android.ui.activities.BaseFragment;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Base for MemberTabFragment: its BaseFragment already holds the fragment component; this injects
 * MemberTabFragment itself in onAttach.
 */
public abstract class Hilt_MemberTabFragment extends BaseFragment {
  private boolean injected = false;

  public Hilt_MemberTabFragment(int layoutRes) {
    super(layoutRes);
  }

  @Override
  protected void inject() {
    if (!injected) {
      injected = true;
      ((MemberTabFragment_GeneratedInjector) UnsafeCasts.<GeneratedComponentManagerHolder>unsafeCast(this).generatedComponent()).injectMemberTabFragment(UnsafeCasts.<MemberTabFragment>unsafeCast(this));
    }
  }
}
