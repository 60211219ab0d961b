/*
 * Entry point in Hilt's fragment component: a component cast to this interface fills a
 * ThemePickerFragment's injected fields, including the factory that
 * ThemePickerFragment_MembersInjector writes.
 */
package com.jalmevel.android.ui.themes.card_type_selector.theme_picker.view;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = ThemePickerFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface ThemePickerFragment_GeneratedInjector {
  void injectThemePickerFragment(ThemePickerFragment themePickerFragment);
}
