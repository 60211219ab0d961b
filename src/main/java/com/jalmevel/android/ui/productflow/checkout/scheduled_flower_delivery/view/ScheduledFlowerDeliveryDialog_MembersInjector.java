package com.jalmevel.android.ui.productflow.checkout.scheduled_flower_delivery.view;

import com.jalmevel.android.ui.productflow.checkout.scheduled_flower_delivery.viewmodel.ScheduledFlowerDeliveryViewModel;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class ScheduledFlowerDeliveryDialog_MembersInjector implements MembersInjector<ScheduledFlowerDeliveryDialog> {
    private final Provider<ScheduledFlowerDeliveryViewModel> viewModelProvider;

    public ScheduledFlowerDeliveryDialog_MembersInjector(Provider<ScheduledFlowerDeliveryViewModel> viewModelProvider) {
        this.viewModelProvider = viewModelProvider;
    }

    public static MembersInjector<ScheduledFlowerDeliveryDialog> create(
        Provider<ScheduledFlowerDeliveryViewModel> viewModelProvider) {
        return new ScheduledFlowerDeliveryDialog_MembersInjector(viewModelProvider);
    }

    @Override
    public void injectMembers(ScheduledFlowerDeliveryDialog instance) {
        // The dialog receives the Provider, so the view model is obtained only when the dialog
        // calls get().
        injectViewModelProvider(instance, viewModelProvider);
    }

    /**
     * The annotation string must name the assigned field. The field needs non-private access for
     * the direct assignment.
     */
    @InjectedFieldSignature("com.jalmevel.android.ui.productflow.checkout.scheduled_flower_delivery.view.ScheduledFlowerDeliveryDialog.viewModelProvider")
    public static void injectViewModelProvider(ScheduledFlowerDeliveryDialog instance,
    Provider<ScheduledFlowerDeliveryViewModel> viewModelProvider) {
        instance.viewModelProvider = viewModelProvider;
    }
}
