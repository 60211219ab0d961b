/*
 * A Dagger members injector for the greeting card message fragment that does no work: create()
 * returns a new injector, and injectMembers leaves the fragment it is given unchanged.
 */
package com.jalmevel.android.ui.productflow.editor.gc_add_message.view;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

/**
 * A GreetingCardAddMessageFragment has no injected fields, so there is nothing to fill.
 */
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class GreetingCardAddMessageFragment_MembersInjector implements MembersInjector<GreetingCardAddMessageFragment> {
  public GreetingCardAddMessageFragment_MembersInjector() {
  }

  // Builds a new injector on every call. The class holds no state, so any two instances behave the
  // same and either one can be used.
  public static MembersInjector<GreetingCardAddMessageFragment> create() {
    return new GreetingCardAddMessageFragment_MembersInjector();
  }

  @Override
  public void injectMembers(GreetingCardAddMessageFragment instance) {
  }
}
