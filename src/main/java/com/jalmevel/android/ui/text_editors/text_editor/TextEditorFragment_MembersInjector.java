/*
 * Injects a TextEditorFragment by fetching an ActivityStarterManager from its one provider and
 * handing it to the static setter on BaseFragment_MembersInjector, so the inherited field is
 * filled the same way as for a BaseFragment.
 */
package com.jalmevel.android.ui.text_editors.text_editor;

import com.jalmevel.android.ui.activities.ActivityStarterManager;
import com.jalmevel.android.ui.activities.BaseFragment_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

/**
 * Fills the one field that a TextEditorFragment inherits from BaseFragment; the TextEditorFragment itself declares none.
 */
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class TextEditorFragment_MembersInjector implements MembersInjector<TextEditorFragment> {
  private final Provider<ActivityStarterManager> activityStarterManagerProvider;

  public TextEditorFragment_MembersInjector(Provider<ActivityStarterManager> activityStarterManagerProvider) {
    this.activityStarterManagerProvider = activityStarterManagerProvider;
  }

  public static MembersInjector<TextEditorFragment> create(
      Provider<ActivityStarterManager> activityStarterManagerProvider) {
    return new TextEditorFragment_MembersInjector(activityStarterManagerProvider);
  }

  // Calls get once per injection; injecting the same fragment twice replaces the field with
  // whatever the provider returns the second time, and a null provider throws a
  // NullPointerException here.
  @Override
  public void injectMembers(TextEditorFragment instance) {
    BaseFragment_MembersInjector.injectActivityStarterManager(instance, activityStarterManagerProvider.get());
  }
}
