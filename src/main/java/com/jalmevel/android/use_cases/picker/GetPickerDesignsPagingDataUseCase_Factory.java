/*
 * Supplies GetPickerDesignsPagingDataUseCase through Dagger's Factory interface. Unlike the other
 * factories here, get does not resolve its providers: it passes the four Provider objects
 * unchanged to newInstance and on to the use case constructor. The use case therefore decides
 * when, and how often, data sources are obtained. The borders provider has the same
 * PickerLayoutsDataSource type as the layouts provider, so the two can be told apart only by
 * position.
 */
package com.jalmevel.android.use_cases.picker;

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
    "rawtypes"
})
public final class GetPickerDesignsPagingDataUseCase_Factory implements Factory<GetPickerDesignsPagingDataUseCase> {
  private final Provider<PickerIllustrationsDataSource> pickerIllustrationsDataSourceProvider;

  private final Provider<PickerLayoutsDataSource> pickerLayoutsDataSourceProvider;

  // Typed as PickerLayoutsDataSource, like the field above it. Keep the second and third arguments
  // in this order at every call site, since swapping them still compiles.
  private final Provider<PickerLayoutsDataSource> pickerBordersDataSourceProvider;

  private final Provider<PickerStickersDataSource> pickerStickersDataSourceProvider;

  public GetPickerDesignsPagingDataUseCase_Factory(
      Provider<PickerIllustrationsDataSource> pickerIllustrationsDataSourceProvider,
      Provider<PickerLayoutsDataSource> pickerLayoutsDataSourceProvider,
      Provider<PickerLayoutsDataSource> pickerBordersDataSourceProvider,
      Provider<PickerStickersDataSource> pickerStickersDataSourceProvider) {
    this.pickerIllustrationsDataSourceProvider = pickerIllustrationsDataSourceProvider;
    this.pickerLayoutsDataSourceProvider = pickerLayoutsDataSourceProvider;
    this.pickerBordersDataSourceProvider = pickerBordersDataSourceProvider;
    this.pickerStickersDataSourceProvider = pickerStickersDataSourceProvider;
  }

  // Hands over the four providers themselves, so the use case makes a new data source for each
  // paging generation. The order is illustrations, layouts, borders, stickers, and it must match
  // the use case constructor.
  @Override
  public GetPickerDesignsPagingDataUseCase get() {
    return newInstance(pickerIllustrationsDataSourceProvider, pickerLayoutsDataSourceProvider, pickerBordersDataSourceProvider, pickerStickersDataSourceProvider);
  }

  public static GetPickerDesignsPagingDataUseCase_Factory create(
      Provider<PickerIllustrationsDataSource> pickerIllustrationsDataSourceProvider,
      Provider<PickerLayoutsDataSource> pickerLayoutsDataSourceProvider,
      Provider<PickerLayoutsDataSource> pickerBordersDataSourceProvider,
      Provider<PickerStickersDataSource> pickerStickersDataSourceProvider) {
    return new GetPickerDesignsPagingDataUseCase_Factory(pickerIllustrationsDataSourceProvider, pickerLayoutsDataSourceProvider, pickerBordersDataSourceProvider, pickerStickersDataSourceProvider);
  }

  // Takes providers rather than instances, which is why no provider get call appears anywhere in
  // this class.
  public static GetPickerDesignsPagingDataUseCase newInstance(
      Provider<PickerIllustrationsDataSource> pickerIllustrationsDataSource,
      Provider<PickerLayoutsDataSource> pickerLayoutsDataSource,
      Provider<PickerLayoutsDataSource> pickerBordersDataSource,
      Provider<PickerStickersDataSource> pickerStickersDataSource) {
    return new GetPickerDesignsPagingDataUseCase(pickerIllustrationsDataSource, pickerLayoutsDataSource, pickerBordersDataSource, pickerStickersDataSource);
  }
}
