/*
 * Supplies GetThemesPagingDataUseCase to Dagger. Unlike the other use-case factories here, it does
 * not resolve its dependency. Both get() and newInstance pass the ThemesPickerDataSource provider
 * itself into the use case's constructor, so the use case decides when, and how often, to ask for
 * data sources.
 */
package com.jalmevel.android.use_cases.themes;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class GetThemesPagingDataUseCase_Factory implements Factory<GetThemesPagingDataUseCase> {
  private final Provider<ThemesPickerDataSource> themesPickerDataSourceProvider;

  public GetThemesPagingDataUseCase_Factory(
      Provider<ThemesPickerDataSource> themesPickerDataSourceProvider) {
    this.themesPickerDataSourceProvider = themesPickerDataSourceProvider;
  }

  @Override
  public GetThemesPagingDataUseCase get() {
    // The provider itself is handed over, so the use case can make a new data source for each
    // paging generation.
    return newInstance(themesPickerDataSourceProvider);
  }

  public static GetThemesPagingDataUseCase_Factory create(
      Provider<ThemesPickerDataSource> themesPickerDataSourceProvider) {
    return new GetThemesPagingDataUseCase_Factory(themesPickerDataSourceProvider);
  }

  // Takes a Provider rather than an instance, so direct callers must supply a provider too.
  public static GetThemesPagingDataUseCase newInstance(
      Provider<ThemesPickerDataSource> themesPickerDataSource) {
    return new GetThemesPagingDataUseCase(themesPickerDataSource);
  }
}
