package com.jalmevel.android.ui.productflow.checkout.cardFrontReview.view;

import com.jalmevel.android.ui.productflow.checkout.cardFrontReview.viewmodel.CardFrontReviewViewModel;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class CardFrontReviewFragment_MembersInjector implements MembersInjector<CardFrontReviewFragment> {
    private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

    private final Provider<CardFrontReviewViewModel> viewModelProvider;

    public CardFrontReviewFragment_MembersInjector(
Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
Provider<CardFrontReviewViewModel> viewModelProvider) {
        this.androidInjectorProvider = androidInjectorProvider;
        this.viewModelProvider = viewModelProvider;
    }

    public static MembersInjector<CardFrontReviewFragment> create(
Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
Provider<CardFrontReviewViewModel> viewModelProvider) {
        return new CardFrontReviewFragment_MembersInjector(androidInjectorProvider, viewModelProvider);
    }

    @Override
    public void injectMembers(CardFrontReviewFragment instance) {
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
    @InjectedFieldSignature("com.jalmevel.android.ui.productflow.checkout.cardFrontReview.view.CardFrontReviewFragment.viewModelProvider")
    public static void injectViewModelProvider(CardFrontReviewFragment instance,
    Provider<CardFrontReviewViewModel> viewModelProvider) {
        instance.viewModelProvider = viewModelProvider;
    }
}
