/*
 * Dagger members injector that fills a CanvasActivity's injectable fields from six providers.
 * injectMembers first sets the four fields inherited from the base activity through
 * TNBaseActivity_MembersInjector, then the activity's own presenter and stripeHelper through the
 * static inject methods. Instances come from create or the constructor, which take the providers
 * in the same order.
 */
package com.jalmevel.android.ui.canvas;

import com.jalmevel.android.repositories.ExperimentsRepository;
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
public final class CanvasActivity_MembersInjector implements MembersInjector<CanvasActivity> {
    /**
     * Each provider is queried once per injectMembers call; whether repeated calls yield the same
     * object depends on the provider's binding, not on this class.
     */
    private final Provider<ActivityStarterManager> activityStarterManagerProvider;
    private final Provider<ExperimentsRepository> experimentsRepositoryProvider;
    private final Provider<PaymentRepository> paymentRepositoryProvider;
    private final Provider<CanvasPresenter> presenterProvider;
    private final Provider<StripeHelper> stripeHelperProvider;
    private final Provider<SubscriptionRepository> subscriptionRepositoryProvider;

    @Override // dagger.MembersInjector
    public void injectMembers(CanvasActivity canvasActivity) {
        TNBaseActivity_MembersInjector.injectPaymentRepository(canvasActivity, this.paymentRepositoryProvider.get());
        TNBaseActivity_MembersInjector.injectSubscriptionRepository(canvasActivity, this.subscriptionRepositoryProvider.get());
        TNBaseActivity_MembersInjector.injectActivityStarterManager(canvasActivity, this.activityStarterManagerProvider.get());
        TNBaseActivity_MembersInjector.injectExperimentsRepository(canvasActivity, this.experimentsRepositoryProvider.get());
        injectPresenter(canvasActivity, this.presenterProvider.get());
        injectStripeHelper(canvasActivity, this.stripeHelperProvider.get());
    }

    /**
     * Parameter order matches create(); the six Provider types differ, so passing arguments in the
     * wrong order fails to compile rather than crossing dependencies.
     */
    public CanvasActivity_MembersInjector(Provider<PaymentRepository> paymentRepositoryProvider, Provider<SubscriptionRepository> subscriptionRepositoryProvider, Provider<ActivityStarterManager> activityStarterManagerProvider, Provider<ExperimentsRepository> experimentsRepositoryProvider, Provider<CanvasPresenter> presenterProvider, Provider<StripeHelper> stripeHelperProvider) {
        this.paymentRepositoryProvider = paymentRepositoryProvider;
        this.subscriptionRepositoryProvider = subscriptionRepositoryProvider;
        this.activityStarterManagerProvider = activityStarterManagerProvider;
        this.experimentsRepositoryProvider = experimentsRepositoryProvider;
        this.presenterProvider = presenterProvider;
        this.stripeHelperProvider = stripeHelperProvider;
    }

    public static MembersInjector<CanvasActivity> create(Provider<PaymentRepository> paymentRepositoryProvider, Provider<SubscriptionRepository> subscriptionRepositoryProvider, Provider<ActivityStarterManager> activityStarterManagerProvider, Provider<ExperimentsRepository> experimentsRepositoryProvider, Provider<CanvasPresenter> presenterProvider, Provider<StripeHelper> stripeHelperProvider) {
        return new CanvasActivity_MembersInjector(paymentRepositoryProvider, subscriptionRepositoryProvider, activityStarterManagerProvider, experimentsRepositoryProvider, presenterProvider, stripeHelperProvider);
    }

    @InjectedFieldSignature("com.jalmevel.android.ui.canvas.CanvasActivity.presenter")
    public static void injectPresenter(CanvasActivity canvasActivity, CanvasPresenter canvasPresenter) {
        canvasActivity.presenter = canvasPresenter;
    }

    @InjectedFieldSignature("com.jalmevel.android.ui.canvas.CanvasActivity.stripeHelper")
    public static void injectStripeHelper(CanvasActivity canvasActivity, StripeHelper stripeHelper) {
        canvasActivity.stripeHelper = stripeHelper;
    }
}
