/*
 * Builds ReportIssueViewModel instances for Dagger. get() takes one OrderRepository and one
 * AnalyticsRepository from the stored providers and passes them to newInstance, which calls the
 * view model's constructor. Nothing is cached, so each get() returns a new view model; the
 * constructor and create() only store the providers.
 */
package com.jalmevel.android.ui.history.order_summary.report_issue;

import com.jalmevel.android.repositories.legacy.AnalyticsRepository;
import com.jalmevel.android.repositories.legacy.OrderRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ReportIssueViewModel_Factory implements Factory<ReportIssueViewModel> {
  private final Provider<OrderRepository> orderRepositoryProvider;

  private final Provider<AnalyticsRepository> analyticsRepositoryProvider;

  public ReportIssueViewModel_Factory(Provider<OrderRepository> orderRepositoryProvider,
      Provider<AnalyticsRepository> analyticsRepositoryProvider) {
    this.orderRepositoryProvider = orderRepositoryProvider;
    this.analyticsRepositoryProvider = analyticsRepositoryProvider;
  }

  @Override
  public ReportIssueViewModel get() {
    // The providers are queried on each call, not at construction, so dependencies are resolved
    // only when a view model is requested.
    return newInstance(orderRepositoryProvider.get(), analyticsRepositoryProvider.get());
  }

  public static ReportIssueViewModel_Factory create(
      Provider<OrderRepository> orderRepositoryProvider,
      Provider<AnalyticsRepository> analyticsRepositoryProvider) {
    return new ReportIssueViewModel_Factory(orderRepositoryProvider, analyticsRepositoryProvider);
  }

  public static ReportIssueViewModel newInstance(OrderRepository orderRepository,
      AnalyticsRepository analyticsRepository) {
    return new ReportIssueViewModel(orderRepository, analyticsRepository);
  }
}
