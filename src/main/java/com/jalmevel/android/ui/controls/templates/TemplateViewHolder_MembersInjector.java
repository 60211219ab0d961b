/*
 * Fills the injectable fields of a TemplateViewHolder from three providers. The providers are
 * stored once, in the constructor or through create(). Each injectMembers call then asks every
 * provider for a value and writes it into the holder through the static per-field setters. The
 * setters assign fields directly, so those fields in TemplateViewHolder must stay visible to this
 * package.
 */
package com.jalmevel.android.ui.controls.templates;

import com.jalmevel.android.repositories.legacy.OrderRepository;
import com.jalmevel.android.repositories.TemplatesRepository;
import com.jalmevel.android.ui.controls.ControlsBus;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

/**
 * Because the providers are held rather than their values, each injected holder receives whatever
 * its provider returns at that moment, whether a shared or a fresh instance.
 */
public final class TemplateViewHolder_MembersInjector implements MembersInjector<TemplateViewHolder> {
  private final Provider<TemplatesRepository> templatesRepositoryProvider;

  private final Provider<OrderRepository> orderRepositoryProvider;

  private final Provider<ControlsBus> controlsBusProvider;

  public TemplateViewHolder_MembersInjector(
      Provider<TemplatesRepository> templatesRepositoryProvider,
      Provider<OrderRepository> orderRepositoryProvider,
      Provider<ControlsBus> controlsBusProvider) {
    this.templatesRepositoryProvider = templatesRepositoryProvider;
    this.orderRepositoryProvider = orderRepositoryProvider;
    this.controlsBusProvider = controlsBusProvider;
  }

  /**
   * Static factory that does the same job as the constructor.
   */
  public static MembersInjector<TemplateViewHolder> create(
      Provider<TemplatesRepository> templatesRepositoryProvider,
      Provider<OrderRepository> orderRepositoryProvider,
      Provider<ControlsBus> controlsBusProvider) {
    return new TemplateViewHolder_MembersInjector(
        templatesRepositoryProvider, orderRepositoryProvider, controlsBusProvider);
  }

  /**
   * Fields are filled in a fixed order: templates repository, then order repository, then controls
   * bus. Each one gets a new provider.get() call per instance.
   */
  @Override
  public void injectMembers(TemplateViewHolder instance) {
    injectTemplatesRepository(instance, templatesRepositoryProvider.get());
    injectOrderRepository(instance, orderRepositoryProvider.get());
    injectControlsBus(instance, controlsBusProvider.get());
  }

  /**
   * The annotation names the target field by its fully qualified path, so renaming or moving the
   * field also requires changing this string. The setter can be called alone to inject a single
   * field.
   */
  @InjectedFieldSignature("com.jalmevel.android.ui.controls.templates.TemplateViewHolder.templatesRepository")
  public static void injectTemplatesRepository(
      TemplateViewHolder instance, TemplatesRepository templatesRepository) {
    instance.templatesRepository = templatesRepository;
  }

  @InjectedFieldSignature("com.jalmevel.android.ui.controls.templates.TemplateViewHolder.orderRepository")
  public static void injectOrderRepository(
      TemplateViewHolder instance, OrderRepository orderRepository) {
    instance.orderRepository = orderRepository;
  }

  /**
   * Writes the bus straight into the holder's field with no null check, so a null from the
   * provider is stored as-is.
   */
  @InjectedFieldSignature("com.jalmevel.android.ui.controls.templates.TemplateViewHolder.controlsBus")
  public static void injectControlsBus(
      TemplateViewHolder instance, ControlsBus controlsBus) {
    instance.controlsBus = controlsBus;
  }
}
