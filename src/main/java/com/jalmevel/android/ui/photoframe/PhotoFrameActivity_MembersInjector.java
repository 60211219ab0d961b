/*
 * Fills the injectable fields of a PhotoFrameActivity after the activity object exists. Seven
 * providers are held. injectMembers first sets the four fields declared by the base activity
 * through TNBaseActivity_MembersInjector. It then sets the three fields PhotoFrameActivity
 * declares itself (presenter, product repository and Stripe helper) through its own static inject
 * methods. Each provider is queried once per injectMembers call, so injecting the same activity
 * again replaces every field with whatever the providers yield then.
 */
package com.jalmevel.android.ui.photoframe;

import com.jalmevel.android.repositories.ExperimentsRepository;
import com.jalmevel.android.repositories.legacy.ProductRepository;
import com.jalmevel.android.repositories.legacy.SubscriptionRepository;
import com.jalmevel.android.repositories.legacy.payment.PaymentRepository;
import com.jalmevel.android.ui.activities.ActivityStarterManager;
import com.jalmevel.android.ui.activities.TNBaseActivity_MembersInjector;
import com.jalmevel.android.ui.payment.StripeHelper;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
public final class PhotoFrameActivity_MembersInjector implements MembersInjector<PhotoFrameActivity> {
  /**
   * The first four providers serve fields inherited from the base activity; the last three serve
   * fields declared on PhotoFrameActivity.
   */
  private final Provider<PaymentRepository> paymentRepositoryProvider;

  private final Provider<SubscriptionRepository> subscriptionRepositoryProvider;

  private final Provider<ActivityStarterManager> activityStarterManagerProvider;

  private final Provider<ExperimentsRepository> experimentsRepositoryProvider;

  private final Provider<PhotoFramePresenter> presenterProvider;

  private final Provider<ProductRepository> productRepositoryProvider;

  private final Provider<StripeHelper> stripeHelperProvider;

  /**
   * Keeps the providers unresolved; nothing is fetched until injectMembers runs.
   */
  public PhotoFrameActivity_MembersInjector(
      Provider<PaymentRepository> paymentRepositoryProvider,
      Provider<SubscriptionRepository> subscriptionRepositoryProvider,
      Provider<ActivityStarterManager> activityStarterManagerProvider,
      Provider<ExperimentsRepository> experimentsRepositoryProvider,
      Provider<PhotoFramePresenter> presenterProvider,
      Provider<ProductRepository> productRepositoryProvider,
      Provider<StripeHelper> stripeHelperProvider) {
    this.paymentRepositoryProvider = paymentRepositoryProvider;
    this.subscriptionRepositoryProvider = subscriptionRepositoryProvider;
    this.activityStarterManagerProvider = activityStarterManagerProvider;
    this.experimentsRepositoryProvider = experimentsRepositoryProvider;
    this.presenterProvider = presenterProvider;
    this.productRepositoryProvider = productRepositoryProvider;
    this.stripeHelperProvider = stripeHelperProvider;
  }

  /**
   * Factory method that passes its parameters to the constructor unchanged and in the same order.
   */
  public static MembersInjector<PhotoFrameActivity> create(
      Provider<PaymentRepository> paymentRepositoryProvider,
      Provider<SubscriptionRepository> subscriptionRepositoryProvider,
      Provider<ActivityStarterManager> activityStarterManagerProvider,
      Provider<ExperimentsRepository> experimentsRepositoryProvider,
      Provider<PhotoFramePresenter> presenterProvider,
      Provider<ProductRepository> productRepositoryProvider,
      Provider<StripeHelper> stripeHelperProvider) {
    return new PhotoFrameActivity_MembersInjector(paymentRepositoryProvider, subscriptionRepositoryProvider, activityStarterManagerProvider, experimentsRepositoryProvider, presenterProvider, productRepositoryProvider, stripeHelperProvider);
  }

  @Override
  public void injectMembers(PhotoFrameActivity instance) {
    // Base-class fields are set before subclass fields, injecting the hierarchy from the supertype
    // down.
    TNBaseActivity_MembersInjector.injectPaymentRepository(instance, paymentRepositoryProvider.get());
    TNBaseActivity_MembersInjector.injectSubscriptionRepository(instance, subscriptionRepositoryProvider.get());
    TNBaseActivity_MembersInjector.injectActivityStarterManager(instance, activityStarterManagerProvider.get());
    TNBaseActivity_MembersInjector.injectExperimentsRepository(instance, experimentsRepositoryProvider.get());
    // The presenter comes from its provider, so the activity receives it already built rather than
    // creating it itself.
    injectPresenter(instance, presenterProvider.get());
    injectProductRepository(instance, productRepositoryProvider.get());
    injectStripeHelper(instance, stripeHelperProvider.get());
  }

  /**
   * The annotation records which field this method writes; the method is a plain assignment with
   * no null check, so passing null clears the field.
   */
  @InjectedFieldSignature("com.jalmevel.android.ui.photoframe.PhotoFrameActivity.presenter")
  public static void injectPresenter(PhotoFrameActivity instance, PhotoFramePresenter presenter) {
    instance.presenter = presenter;
  }

  @InjectedFieldSignature("com.jalmevel.android.ui.photoframe.PhotoFrameActivity.productRepository")
  public static void injectProductRepository(PhotoFrameActivity instance,
      ProductRepository productRepository) {
    instance.productRepository = productRepository;
  }

  @InjectedFieldSignature("com.jalmevel.android.ui.photoframe.PhotoFrameActivity.stripeHelper")
  public static void injectStripeHelper(PhotoFrameActivity instance, StripeHelper stripeHelper) {
    instance.stripeHelper = stripeHelper;
  }
}
