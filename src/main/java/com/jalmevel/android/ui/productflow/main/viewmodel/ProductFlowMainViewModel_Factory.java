/*
 * Builds ProductFlowMainViewModel instances for Dagger from twenty-one dependencies: three
 * repositories (products, orders, themes), sixteen product-flow use cases and two analytics
 * interactors. create() wraps the given javax.inject.Provider objects in a factory that only
 * stores them. Each get() call then resolves every provider once, in a fixed order, and passes the
 * results to newInstance(), which calls the view model constructor. newInstance() can also be
 * called on its own with dependencies that are already built. The same parameter order runs
 * through the fields, the constructor, create(), newInstance() and the view model constructor, so
 * a dependency that is added or moved must change in all of them.
 */
package com.jalmevel.android.ui.productflow.main.viewmodel;

import com.jalmevel.android.repositories.OrderRepositoryRefactored;
import com.jalmevel.android.repositories.ProductRepositoryRefactored;
import com.jalmevel.android.repositories.ThemesRepositoryRefactored;
import com.jalmevel.android.ui.productflow.ProductFlowAnalyticsInteractor;
import com.jalmevel.android.use_cases.gifting.RefreshGiftsContentCacheUseCase;
import com.jalmevel.android.use_cases.refactored_product_flow.AddOrderAddressesCoroutinesUseCase;
import com.jalmevel.android.use_cases.refactored_product_flow.CurrentMembershipUseCase;
import com.jalmevel.android.use_cases.refactored_product_flow.GetEditorFlowDataUseCase;
import com.jalmevel.android.use_cases.refactored_product_flow.GetFlowControlsUseCase;
import com.jalmevel.android.use_cases.refactored_product_flow.GetSelectedImagePositionUseCase;
import com.jalmevel.android.use_cases.refactored_product_flow.RemoveMembershipFeaturesUseCase;
import com.jalmevel.android.use_cases.refactored_product_flow.StartAddressBookFlowUseCase;
import com.jalmevel.android.use_cases.refactored_product_flow.UpdateOrderBackgroundUseCase;
import com.jalmevel.android.use_cases.refactored_product_flow.UpdateOrderMessageFontUseCase;
import com.jalmevel.android.use_cases.refactored_product_flow.UpdateOrderOrientationUseCase;
import com.jalmevel.android.use_cases.refactored_product_flow.checkout.AddSelectedGiftUseCase;
import com.jalmevel.android.use_cases.refactored_product_flow.checkout.RemoveUnsupportedFeaturesUseCase;
import com.jalmevel.android.use_cases.refactored_product_flow.greetingcard.ShouldShowControlsTooltipUseCaseV2;
import com.jalmevel.android.use_cases.refactored_product_flow.greetingcard.UpdateInsideColourUseCase;
import com.jalmevel.android.use_cases.refactored_product_flow.greetingcard.UpdateOrderMessageLayoutUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * The scope and qualifier metadata annotations carry no values, and nothing here caches a result:
 * every get() call constructs a new ProductFlowMainViewModel. Any reuse of one instance has to
 * come from the caller that holds this factory.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
        "unchecked",
        "rawtypes"
})
public final class ProductFlowMainViewModel_Factory implements Factory<ProductFlowMainViewModel> {
    // Each field holds a Provider rather than a resolved object, so no dependency is created until
    // get() runs. Each get() call asks every provider again for a value.
    private final Provider<ProductRepositoryRefactored> productRepositoryRefactoredProvider;

    private final Provider<OrderRepositoryRefactored> orderRepositoryRefactoredProvider;

    // The order-editing use cases (orientation, message layout, font, inside colour) take
    // positions three to six, and background takes position twenty. Their positions in the
    // argument lists, not their names, decide which view model constructor parameter each one
    // fills.
    private final Provider<UpdateOrderOrientationUseCase> updateOrderOrientationUseCaseProvider;

    private final Provider<UpdateOrderMessageLayoutUseCase> updateOrderMessageLayoutUseCaseProvider;

    private final Provider<UpdateOrderMessageFontUseCase> updateOrderMessageFontUseCaseProvider;

    private final Provider<UpdateInsideColourUseCase> updateInsideColourUseCaseProvider;

    private final Provider<RemoveUnsupportedFeaturesUseCase> removeUnsupportedFeaturesUseCaseProvider;

    private final Provider<GetFlowControlsUseCase> getFlowControlsUseCaseProvider;

    private final Provider<StartAddressBookFlowUseCase> startAddressBookFlowUseCaseProvider;

    private final Provider<AddOrderAddressesCoroutinesUseCase> addOrderAddressesCoroutinesUseCaseProvider;

    private final Provider<CurrentMembershipUseCase> currentMembershipUseCaseProvider;

    private final Provider<GetSelectedImagePositionUseCase> getSelectedImagePositionUseCaseProvider;

    // This field is named analyticsInteractor rather than after its type, which matches the
    // analyticsInteractor parameter of newInstance(). It is the thirteenth argument passed to the
    // view model.
    private final Provider<ProductFlowAnalyticsInteractor> analyticsInteractorProvider;

    // PhotoCutoutsAnalyticsInteractor has no import, so by Java name resolution it is a type in
    // this same viewmodel package. It goes to the view model straight after the product-flow
    // analytics interactor, as the fourteenth argument.
    private final Provider<PhotoCutoutsAnalyticsInteractor> photoCutoutsAnalyticsInteractorProvider;

    // The fifteenth and sixteenth providers are the gift use cases. According to the imports,
    // AddSelectedGiftUseCase comes from the checkout package and RefreshGiftsContentCacheUseCase
    // from the gifting package.
    private final Provider<AddSelectedGiftUseCase> addSelectedGiftUseCaseProvider;

    private final Provider<RefreshGiftsContentCacheUseCase> refreshGiftsContentCacheUseCaseProvider;

    private final Provider<RemoveMembershipFeaturesUseCase> removeMembershipFeaturesUseCaseProvider;

    private final Provider<GetEditorFlowDataUseCase> getEditorFlowDataUseCaseProvider;

    // The V2 suffix belongs to the imported type name ShouldShowControlsTooltipUseCaseV2, from the
    // greetingcard package, and the field and parameter names keep it.
    private final Provider<ShouldShowControlsTooltipUseCaseV2> shouldShowControlsTooltipUseCaseV2Provider;

    private final Provider<UpdateOrderBackgroundUseCase> updateOrderBackgroundUseCaseProvider;

    // This provider is last in every parameter list, so the themes repository is the final
    // constructor argument of the view model.
    private final Provider<ThemesRepositoryRefactored> themesRepositoryRefactoredProvider;

    // The constructor only copies the references: it neither checks them for null nor calls get()
    // on any of them. Building the factory therefore does no dependency work, and a null provider
    // only shows up as a NullPointerException once get() reaches it.
    public ProductFlowMainViewModel_Factory(
            Provider<ProductRepositoryRefactored> productRepositoryRefactoredProvider,
            Provider<OrderRepositoryRefactored> orderRepositoryRefactoredProvider,
            Provider<UpdateOrderOrientationUseCase> updateOrderOrientationUseCaseProvider,
            Provider<UpdateOrderMessageLayoutUseCase> updateOrderMessageLayoutUseCaseProvider,
            Provider<UpdateOrderMessageFontUseCase> updateOrderMessageFontUseCaseProvider,
            Provider<UpdateInsideColourUseCase> updateInsideColourUseCaseProvider,
            Provider<RemoveUnsupportedFeaturesUseCase> removeUnsupportedFeaturesUseCaseProvider,
            Provider<GetFlowControlsUseCase> getFlowControlsUseCaseProvider,
            Provider<StartAddressBookFlowUseCase> startAddressBookFlowUseCaseProvider,
            Provider<AddOrderAddressesCoroutinesUseCase> addOrderAddressesCoroutinesUseCaseProvider,
            Provider<CurrentMembershipUseCase> currentMembershipUseCaseProvider,
            Provider<GetSelectedImagePositionUseCase> getSelectedImagePositionUseCaseProvider,
            Provider<ProductFlowAnalyticsInteractor> analyticsInteractorProvider,
            Provider<PhotoCutoutsAnalyticsInteractor> photoCutoutsAnalyticsInteractorProvider,
            Provider<AddSelectedGiftUseCase> addSelectedGiftUseCaseProvider,
            Provider<RefreshGiftsContentCacheUseCase> refreshGiftsContentCacheUseCaseProvider,
            Provider<RemoveMembershipFeaturesUseCase> removeMembershipFeaturesUseCaseProvider,
            Provider<GetEditorFlowDataUseCase> getEditorFlowDataUseCaseProvider,
            Provider<ShouldShowControlsTooltipUseCaseV2> shouldShowControlsTooltipUseCaseV2Provider,
            Provider<UpdateOrderBackgroundUseCase> updateOrderBackgroundUseCaseProvider,
            Provider<ThemesRepositoryRefactored> themesRepositoryRefactoredProvider) {
        // Because the fields are final, the providers of a factory are fixed for its whole
        // lifetime.
        this.productRepositoryRefactoredProvider = productRepositoryRefactoredProvider;
        this.orderRepositoryRefactoredProvider = orderRepositoryRefactoredProvider;
        this.updateOrderOrientationUseCaseProvider = updateOrderOrientationUseCaseProvider;
        this.updateOrderMessageLayoutUseCaseProvider = updateOrderMessageLayoutUseCaseProvider;
        this.updateOrderMessageFontUseCaseProvider = updateOrderMessageFontUseCaseProvider;
        this.updateInsideColourUseCaseProvider = updateInsideColourUseCaseProvider;
        this.removeUnsupportedFeaturesUseCaseProvider = removeUnsupportedFeaturesUseCaseProvider;
        this.getFlowControlsUseCaseProvider = getFlowControlsUseCaseProvider;
        this.startAddressBookFlowUseCaseProvider = startAddressBookFlowUseCaseProvider;
        this.addOrderAddressesCoroutinesUseCaseProvider = addOrderAddressesCoroutinesUseCaseProvider;
        this.currentMembershipUseCaseProvider = currentMembershipUseCaseProvider;
        this.getSelectedImagePositionUseCaseProvider = getSelectedImagePositionUseCaseProvider;
        this.analyticsInteractorProvider = analyticsInteractorProvider;
        this.photoCutoutsAnalyticsInteractorProvider = photoCutoutsAnalyticsInteractorProvider;
        this.addSelectedGiftUseCaseProvider = addSelectedGiftUseCaseProvider;
        this.refreshGiftsContentCacheUseCaseProvider = refreshGiftsContentCacheUseCaseProvider;
        this.removeMembershipFeaturesUseCaseProvider = removeMembershipFeaturesUseCaseProvider;
        this.getEditorFlowDataUseCaseProvider = getEditorFlowDataUseCaseProvider;
        this.shouldShowControlsTooltipUseCaseV2Provider = shouldShowControlsTooltipUseCaseV2Provider;
        this.updateOrderBackgroundUseCaseProvider = updateOrderBackgroundUseCaseProvider;
        this.themesRepositoryRefactoredProvider = themesRepositoryRefactoredProvider;
    }

    // get() resolves the providers left to right in the declared order, as Java evaluates
    // arguments, then hands construction to newInstance(). If one provider throws, the later ones
    // are not asked and no view model is created.
    @Override
    public ProductFlowMainViewModel get() {
        // Every call resolves all twenty-one providers. A provider that returns the same object
        // each time makes that dependency shared across view models, while one that creates a new
        // object gives each view model its own.
        return newInstance(productRepositoryRefactoredProvider.get(), orderRepositoryRefactoredProvider.get(), updateOrderOrientationUseCaseProvider.get(), updateOrderMessageLayoutUseCaseProvider.get(), updateOrderMessageFontUseCaseProvider.get(), updateInsideColourUseCaseProvider.get(), removeUnsupportedFeaturesUseCaseProvider.get(), getFlowControlsUseCaseProvider.get(), startAddressBookFlowUseCaseProvider.get(), addOrderAddressesCoroutinesUseCaseProvider.get(), currentMembershipUseCaseProvider.get(), getSelectedImagePositionUseCaseProvider.get(), analyticsInteractorProvider.get(), photoCutoutsAnalyticsInteractorProvider.get(), addSelectedGiftUseCaseProvider.get(), refreshGiftsContentCacheUseCaseProvider.get(), removeMembershipFeaturesUseCaseProvider.get(), getEditorFlowDataUseCaseProvider.get(), shouldShowControlsTooltipUseCaseV2Provider.get(), updateOrderBackgroundUseCaseProvider.get(), themesRepositoryRefactoredProvider.get());
    }

    // create() is the static way to obtain the factory and adds nothing to the constructor: it
    // takes the same twenty-one providers in the same order and returns a new factory on each
    // call.
    public static ProductFlowMainViewModel_Factory create(
            Provider<ProductRepositoryRefactored> productRepositoryRefactoredProvider,
            Provider<OrderRepositoryRefactored> orderRepositoryRefactoredProvider,
            Provider<UpdateOrderOrientationUseCase> updateOrderOrientationUseCaseProvider,
            Provider<UpdateOrderMessageLayoutUseCase> updateOrderMessageLayoutUseCaseProvider,
            Provider<UpdateOrderMessageFontUseCase> updateOrderMessageFontUseCaseProvider,
            Provider<UpdateInsideColourUseCase> updateInsideColourUseCaseProvider,
            Provider<RemoveUnsupportedFeaturesUseCase> removeUnsupportedFeaturesUseCaseProvider,
            Provider<GetFlowControlsUseCase> getFlowControlsUseCaseProvider,
            Provider<StartAddressBookFlowUseCase> startAddressBookFlowUseCaseProvider,
            Provider<AddOrderAddressesCoroutinesUseCase> addOrderAddressesCoroutinesUseCaseProvider,
            Provider<CurrentMembershipUseCase> currentMembershipUseCaseProvider,
            Provider<GetSelectedImagePositionUseCase> getSelectedImagePositionUseCaseProvider,
            Provider<ProductFlowAnalyticsInteractor> analyticsInteractorProvider,
            Provider<PhotoCutoutsAnalyticsInteractor> photoCutoutsAnalyticsInteractorProvider,
            Provider<AddSelectedGiftUseCase> addSelectedGiftUseCaseProvider,
            Provider<RefreshGiftsContentCacheUseCase> refreshGiftsContentCacheUseCaseProvider,
            Provider<RemoveMembershipFeaturesUseCase> removeMembershipFeaturesUseCaseProvider,
            Provider<GetEditorFlowDataUseCase> getEditorFlowDataUseCaseProvider,
            Provider<ShouldShowControlsTooltipUseCaseV2> shouldShowControlsTooltipUseCaseV2Provider,
            Provider<UpdateOrderBackgroundUseCase> updateOrderBackgroundUseCaseProvider,
            Provider<ThemesRepositoryRefactored> themesRepositoryRefactoredProvider) {
        // Every provider has a distinct type argument, so swapping two of them here would fail to
        // compile rather than mix up dependencies.
        return new ProductFlowMainViewModel_Factory(productRepositoryRefactoredProvider, orderRepositoryRefactoredProvider, updateOrderOrientationUseCaseProvider, updateOrderMessageLayoutUseCaseProvider, updateOrderMessageFontUseCaseProvider, updateInsideColourUseCaseProvider, removeUnsupportedFeaturesUseCaseProvider, getFlowControlsUseCaseProvider, startAddressBookFlowUseCaseProvider, addOrderAddressesCoroutinesUseCaseProvider, currentMembershipUseCaseProvider, getSelectedImagePositionUseCaseProvider, analyticsInteractorProvider, photoCutoutsAnalyticsInteractorProvider, addSelectedGiftUseCaseProvider, refreshGiftsContentCacheUseCaseProvider, removeMembershipFeaturesUseCaseProvider, getEditorFlowDataUseCaseProvider, shouldShowControlsTooltipUseCaseV2Provider, updateOrderBackgroundUseCaseProvider, themesRepositoryRefactoredProvider);
    }

    // newInstance() builds the view model straight from resolved dependencies, without any
    // provider. get() uses it, and callers that already hold the use cases and repositories can
    // call it directly. Arguments pass through unchanged, in the order the
    // ProductFlowMainViewModel constructor expects.
    public static ProductFlowMainViewModel newInstance(
            ProductRepositoryRefactored productRepositoryRefactored,
            OrderRepositoryRefactored orderRepositoryRefactored,
            UpdateOrderOrientationUseCase updateOrderOrientationUseCase,
            UpdateOrderMessageLayoutUseCase updateOrderMessageLayoutUseCase,
            UpdateOrderMessageFontUseCase updateOrderMessageFontUseCase,
            UpdateInsideColourUseCase updateInsideColourUseCase,
            RemoveUnsupportedFeaturesUseCase removeUnsupportedFeaturesUseCase,
            GetFlowControlsUseCase getFlowControlsUseCase,
            StartAddressBookFlowUseCase startAddressBookFlowUseCase,
            AddOrderAddressesCoroutinesUseCase addOrderAddressesCoroutinesUseCase,
            CurrentMembershipUseCase currentMembershipUseCase,
            GetSelectedImagePositionUseCase getSelectedImagePositionUseCase,
            ProductFlowAnalyticsInteractor analyticsInteractor,
            PhotoCutoutsAnalyticsInteractor photoCutoutsAnalyticsInteractor,
            AddSelectedGiftUseCase addSelectedGiftUseCase,
            RefreshGiftsContentCacheUseCase refreshGiftsContentCacheUseCase,
            RemoveMembershipFeaturesUseCase removeMembershipFeaturesUseCase,
            GetEditorFlowDataUseCase getEditorFlowDataUseCase,
            ShouldShowControlsTooltipUseCaseV2 shouldShowControlsTooltipUseCaseV2,
            UpdateOrderBackgroundUseCase updateOrderBackgroundUseCase,
            ThemesRepositoryRefactored themesRepositoryRefactored) {
        // This is a positional call, but all twenty-one parameter types differ, so any misordering
        // of arguments is caught at compile time instead of wiring one dependency into another's
        // slot.
        return new ProductFlowMainViewModel(productRepositoryRefactored, orderRepositoryRefactored, updateOrderOrientationUseCase, updateOrderMessageLayoutUseCase, updateOrderMessageFontUseCase, updateInsideColourUseCase, removeUnsupportedFeaturesUseCase, getFlowControlsUseCase, startAddressBookFlowUseCase, addOrderAddressesCoroutinesUseCase, currentMembershipUseCase, getSelectedImagePositionUseCase, analyticsInteractor, photoCutoutsAnalyticsInteractor, addSelectedGiftUseCase, refreshGiftsContentCacheUseCase, removeMembershipFeaturesUseCase, getEditorFlowDataUseCase, shouldShowControlsTooltipUseCaseV2, updateOrderBackgroundUseCase, themesRepositoryRefactored);
    }
}
