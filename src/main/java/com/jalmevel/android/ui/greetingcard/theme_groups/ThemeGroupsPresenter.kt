/*
 * Drives the theme groups screen. init stores the panel uuid, listens for group clicks on the bus
 * and, when given a collection handle, loads that collection and fills the screen's title, groups
 * and header. Tapping a group with at most one theme id builds a greeting card order from its
 * first theme and then opens the themes screen in create mode. Any other group opens the themes
 * screen for browsing. Every subscription is tied to disposeOnUnbindView, and analytics are sent
 * for screen views, group taps, product taps and started products.
 */
package com.jalmevel.android.ui.greetingcard.theme_groups

import com.jalmevel.android.analytics.events.product_flow.ProductStartedAnalyticsReport
import com.jalmevel.android.analytics.events.product_flow.ProductTappedAnalyticsReport
import com.jalmevel.android.analytics.events.themes.ThemeGroupTappedReport
import com.jalmevel.android.analytics.events.themes.ThemeGroupsScreenViewedReport
import com.jalmevel.android.database.managers.TNAccountManager
import com.jalmevel.android.objecttypes.themes.Theme
import com.jalmevel.android.objecttypes.themes.ThemeGroup
import com.jalmevel.android.objecttypes.themes.ThemeGroupsCollection
import com.jalmevel.android.repositories.legacy.AddressRepository
import com.jalmevel.android.repositories.AnalyticsRepository
import com.jalmevel.android.repositories.legacy.HandwritingRepository
import com.jalmevel.android.repositories.IllustrationsRepository
import com.jalmevel.android.repositories.ImageRepository
import com.jalmevel.android.repositories.legacy.OrderRepository
import com.jalmevel.android.repositories.legacy.ProductRepository
import com.jalmevel.android.repositories.legacy.PromotionsRepository
import com.jalmevel.android.repositories.TemplatesRepository
import com.jalmevel.android.repositories.ThemesRepository
import com.jalmevel.android.ui.base.Presenter
import com.jalmevel.android.ui.greetingcard.GreetingCardBus
import com.jalmevel.android.use_cases.greeting_card.GreetingCardCreateOrderFromThemeUseCaseLegacy
import com.jalmevel.android.utils.StringUtils
import com.jalmevel.android.utils.rx.BaseRxSchedulers
import com.jalmevel.android.utils.rx.RxV2ErrorHandler
import io.reactivex.subjects.BehaviorSubject
import java.util.concurrent.TimeUnit
import javax.inject.Inject

class ThemeGroupsPresenter @Inject constructor(private val productRepository: ProductRepository,
                           private val orderRepository: OrderRepository,
                           private val templatesRepository: TemplatesRepository,
                           private val accountManager: TNAccountManager,
                           private val handwritingRepository: HandwritingRepository,
                           private val illustrationsRepository: IllustrationsRepository,
                           private val imageRepository: ImageRepository,
                           private val themeRepository: ThemesRepository,
                           private val analyticsRepository: AnalyticsRepository,
                           private val promotionsRepository: PromotionsRepository,
                           private val addressRepository: AddressRepository,
                           private val bus: GreetingCardBus) : Presenter<ThemeGroupsScreen>() {

    companion object {
        /**
         * A mutable companion value shared by all presenter instances; onInfoClick passes whatever
         * it holds at call time.
         */
        var infoUrl = "https://www.greetings.example/info/gc-gb/"
    }

    /**
     * Holds the most recently loaded collection; a BehaviorSubject replays that latest value to
     * any new subscriber.
     */
    private val currentCollection = BehaviorSubject.create<ThemeGroupsCollection>()
    /**
     * Set only by init; reading it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var panelUuid: String

    /**
     * The view must already be bound, since loading calls view() at once. Without a handle no
     * collection is loaded and no spinner is shown, but clicks are still handled.
     */
    fun init(collectionHandle: String?, panelUuid: String) {
        this.panelUuid = panelUuid
        subscribeToGroupClicks()
        if (collectionHandle != null) {
            subscribeToThemeGroupsCollection(collectionHandle)
            reportCollectionViewed(collectionHandle)
        }
    }

    private fun subscribeToThemeGroupsCollection(collectionHandle: String) {
        // The spinner is shown before the request and hidden on both the success and error paths.
        view().showLoading(true)

        disposeOnUnbindView(themeRepository.getThemesGroupsCollection(collectionHandle)
                .observeOn(BaseRxSchedulers.mainThreadSchedulerv2)
                .subscribe({ themeGroupCollection ->
                    currentCollection.onNext(themeGroupCollection)
                    view().setTitle(themeGroupCollection.title)
                    view().setGroups(themeGroupCollection.themeGroups)
                    view().setHeaderDescription(themeGroupCollection.description)
                    // A non-empty panel uuid takes precedence over the collection's own image URL.
                    if (!StringUtils.isEmpty(panelUuid))
                        view().setHeaderImageFromPanel(panelUuid)
                    else
                        view().setHeaderImage(themeGroupCollection.imageUrl)

                    view().showLoading(false)
                    // The spinner is hidden and the app bar expanded only after all header fields
                    // are set.
                    view().expandAppBar(true)
                }, RxV2ErrorHandler {
                    // A failed load only hides the spinner; the title, groups and header are left
                    // unchanged.
                    view().showLoading(false)
                }))
    }

    /**
     * throttleFirst lets the first click through and drops further ones for 3 seconds. For
     * example, taps at 0 s, 1 s, 2.5 s and 3.2 s pass only the ones at 0 s and 3.2 s, which stops
     * double taps from creating two orders.
     */
    private fun subscribeToGroupClicks() {
        // Event 30 is a theme group click
        disposeOnUnbindView(bus.events.filter { it.event == 30 }
                .throttleFirst(3, TimeUnit.SECONDS)
                .observeOn(BaseRxSchedulers.mainThreadSchedulerv2)
                .subscribe({
                    // A group with zero or one theme id starts an order straight away. A group
                    // with an empty themes list starts nothing.
                    if (it.themeGroup.themeIds.size <= 1) {
                        it.themeGroup.themes.firstOrNull()?.let { theme -> createAndLaunchGC(it.themeGroup, theme) }
                    } else {
                        view().moveToThemesScreen(it.themeGroup, false)
                    }
                    // Runs for both branches, after the order request or navigation has been
                    // started.
                    reportGroupClicked(it.themeGroup)
                }, {
                    // Under Rx rules an error ends this subscription, so later clicks are no
                    // longer handled.
                    it.printStackTrace()
                }))
    }

    /**
     * A new use case is built for each launch. Order creation and the doOnNext that stores the
     * current order run on the IO scheduler, and the result is handled on the main thread.
     */
    private fun createAndLaunchGC(themeGroup: ThemeGroup, theme: Theme) {
        // The tap is reported before creation, while the start event is reported only if the order
        // succeeds.
        analyticsRepository.reportAnalyticsEvent(ProductTappedAnalyticsReport(theme.productHandle))
        disposeOnUnbindView(GreetingCardCreateOrderFromThemeUseCaseLegacy(productRepository, orderRepository, templatesRepository, accountManager, handwritingRepository, illustrationsRepository, imageRepository, addressRepository)
                .getAction(GreetingCardCreateOrderFromThemeUseCaseLegacy.Params(theme))
                .doOnNext { greetingCardOrder -> orderRepository.setCurrentOrder(greetingCardOrder.uuid) }
                .subscribeOn(BaseRxSchedulers.schedulerIoV2)
                .observeOn(BaseRxSchedulers.mainThreadSchedulerv2)
                .subscribe({
                    analyticsRepository.reportAnalyticsEvent(ProductStartedAnalyticsReport(theme.productHandle))

                    // Only a theme with illustrations is stored as the current theme; otherwise
                    // the current theme is set to an empty string.
                    if (!theme.illustrations.isEmpty()) {
                        themeRepository.setCurrentTheme(theme.id)
                    } else {
                        themeRepository.setCurrentTheme("")
                    }
                    productRepository.setCurrentProduct(theme.productHandle)
                    // The current promotion is reset for every order started here.
                    promotionsRepository.setCurrentPromotion("")
                    // createOwn is true here, while the multi-theme branch passes false.
                    view().moveToThemesScreen(themeGroup, true)
                }, RxV2ErrorHandler()))
    }

    private fun reportCollectionViewed(collectionHandle: String) {
        val report = ThemeGroupsScreenViewedReport(collectionHandle)
        analyticsRepository.reportAnalyticsEvent(report)
    }

    private fun reportGroupClicked(themeGroup: ThemeGroup) {
        val report = ThemeGroupTappedReport(themeGroup)
        analyticsRepository.reportAnalyticsEvent(report)
    }

    fun onBackPressed() {
        // Closing is left entirely to the view; the presenter keeps no state to save.
        view().cancelActivity()
    }

    fun onInfoClick() {
        view().showInfo(infoUrl)
    }

}
