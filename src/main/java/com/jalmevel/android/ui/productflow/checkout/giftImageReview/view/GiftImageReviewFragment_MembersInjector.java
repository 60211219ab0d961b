package com.jalmevel.android.ui.productflow.checkout.giftImageReview.view;

import com.jalmevel.android.ui.productflow.checkout.giftImageReview.viewmodel.GiftImageReviewViewModel;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class GiftImageReviewFragment_MembersInjector implements MembersInjector<GiftImageReviewFragment> {
    private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

    private final Provider<GiftImageReviewViewModel> viewModelProvider;

    public GiftImageReviewFragment_MembersInjector(
Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
Provider<GiftImageReviewViewModel> viewModelProvider) {
        this.androidInjectorProvider = androidInjectorProvider;
        this.viewModelProvider = viewModelProvider;
    }

    public static MembersInjector<GiftImageReviewFragment> create(
Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
Provider<GiftImageReviewViewModel> viewModelProvider) {
        return new GiftImageReviewFragment_MembersInjector(androidInjectorProvider, viewModelProvider);
    }

    @Override
    public void injectMembers(GiftImageReviewFragment instance) {
        // The base-class member is set first. The injector is fetched here with get(), while the
        // view model is not fetched.
        DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
        // The fragment receives the Provider rather than a view model, so nothing is built until
        // the fragment calls get().
        injectViewModelProvider(instance, viewModelProvider);
    }

    /**
     * The field is assigned directly from this class, so it must not be private.
     */
    @InjectedFieldSignature("com.jalmevel.android.ui.productflow.checkout.giftImageReview.view.GiftImageReviewFragment.viewModelProvider")
    public static void injectViewModelProvider(GiftImageReviewFragment instance,
    Provider<GiftImageReviewViewModel> viewModelProvider) {
        instance.viewModelProvider = viewModelProvider;
    }
}
