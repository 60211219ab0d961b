package com.jalmevel.android.ui.productflow.checkout.paymentMethodPicker.view;

import com.jalmevel.android.ui.productflow.checkout.paymentMethodPicker.viewmodel.PaymentMethodPickerViewModel;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class PaymentMethodPickerFragment_MembersInjector implements MembersInjector<PaymentMethodPickerFragment> {
    private final Provider<PaymentMethodPickerViewModel.Factory> viewModelProvider;

    public PaymentMethodPickerFragment_MembersInjector(
Provider<PaymentMethodPickerViewModel.Factory> viewModelProvider) {
        this.viewModelProvider = viewModelProvider;
    }

    public static MembersInjector<PaymentMethodPickerFragment> create(
Provider<PaymentMethodPickerViewModel.Factory> viewModelProvider) {
        return new PaymentMethodPickerFragment_MembersInjector(viewModelProvider);
    }

    @Override
    public void injectMembers(PaymentMethodPickerFragment instance) {
        // Stores the Provider itself, so the Factory is obtained only when the fragment calls
        // get().
        injectViewModelProvider(instance, viewModelProvider);
    }

    /**
     * The annotation string must name the assigned field. The assignment below needs that field to
     * be non-private.
     */
    @InjectedFieldSignature("com.jalmevel.android.ui.productflow.checkout.paymentMethodPicker.view.PaymentMethodPickerFragment.viewModelProvider")
    public static void injectViewModelProvider(PaymentMethodPickerFragment instance,
    Provider<PaymentMethodPickerViewModel.Factory> viewModelProvider) {
        instance.viewModelProvider = viewModelProvider;
    }
}
