/*
 * Runs a themes screen: it loads one theme group, shows its title and themes, and turns a tapped
 * theme into a new greeting-card order whose uuid is passed to the view. init starts every stream,
 * and each one is registered with disposeOnUnbindView, so init needs a bound view. Taps arrive on
 * the shared GreetingCardBus and are gated by isClicked so only one is handled at a time. Each
 * handled tap makes sure the theme's illustrations are on disk, then either shows the premium
 * dialog or calls createAndLaunchGC. Subscription streams fill isPremiumUser,
 * currentUserSubscription and isNewAndEligibleUser, which the tap handler and
 * getPremiumBadgeStatus read.
 */
package com.jalmevel.android.ui.greetingcard.themes

import com.jakewharton.rxrelay2.BehaviorRelay
import com.jalmevel.android.ApplicationController
import com.jalmevel.android.analytics.events.product_flow.ProductStartedAnalyticsReport
import com.jalmevel.android.analytics.events.product_flow.ProductTappedAnalyticsReport
import com.jalmevel.android.analytics.events.themes.ThemeTappedReport
import com.jalmevel.android.analytics.events.themes.ThemesScreenViewedReport
import com.jalmevel.android.database.managers.TNAccountManager
import com.jalmevel.android.network.entities.server_objects.user.UserSubscription
import com.jalmevel.android.objecttypes.themes.Theme
import com.jalmevel.android.objecttypes.themes.ThemeGroup
import com.jalmevel.android.repositories.legacy.AddressRepository
import com.jalmevel.android.repositories.AnalyticsRepository
import com.jalmevel.android.repositories.legacy.HandwritingRepository
import com.jalmevel.android.repositories.IllustrationsRepository
import com.jalmevel.android.repositories.ImageRepository
import com.jalmevel.android.repositories.legacy.OrderRepository
import com.jalmevel.android.repositories.legacy.ProductRepository
import com.jalmevel.android.repositories.legacy.PromotionsRepository
import com.jalmevel.android.repositories.legacy.SubscriptionRepository
import com.jalmevel.android.repositories.TemplatesRepository
import com.jalmevel.android.repositories.ThemesRepository
import com.jalmevel.android.ui.base.Presenter
import com.jalmevel.android.ui.greetingcard.GreetingCardBus
import com.jalmevel.android.use_cases.greeting_card.GreetingCardCreateOrderFromThemeUseCaseLegacy
import com.jalmevel.android.utils.rx.BaseRxSchedulers
import com.jalmevel.android.utils.rx.RxV2ErrorHandler
import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import io.reactivex.subjects.BehaviorSubject
import java.io.File
import java.util.concurrent.TimeUnit
import javax.inject.Inject

class ThemesPresenter @Inject constructor(
	private val themeRepository: ThemesRepository,
	private val productRepository: ProductRepository,
	private val orderRepository: OrderRepository,
	private val templatesRepository: TemplatesRepository,
	private val accountManager: TNAccountManager,
	private val handwritingRepository: HandwritingRepository,
	private val analyticsRepository: AnalyticsRepository,
	private val illustrationsRepository: IllustrationsRepository,
	private val imageRepository: ImageRepository,
	private val subscriptionRepository: SubscriptionRepository,
	private val promotionsRepository: PromotionsRepository,
	private val addressRepository: AddressRepository,
	private val bus: GreetingCardBus

) : Presenter<ThemesScreen>() {

	/**
	 * Filled by the free-trial eligibility stream and false until it emits; when true, premium
	 * themes skip the dialog and the badge status is true.
	 */
	private var isNewAndEligibleUser = false
	/**
	 * Defaults to false so getPremiumBadgeStatus can read a value before hasActiveSubscription
	 * emits.
	 */
	private val isPremiumUser = BehaviorRelay.createDefault(false)
	/**
	 * Keeps only the first group received; later emissions refresh the view but leave this field
	 * and currentThemeGroup unchanged.
	 */
	private var themeGroup: ThemeGroup? = null
	private var currentThemeGroup: BehaviorSubject<ThemeGroup> = BehaviorSubject.create()
	/**
	 * Starts false and turns true on an active or cancelled subscription; nothing here sets it
	 * back to false. The tap handler reads its value with !!, so the default must stay.
	 */
	private var currentUserSubscription: BehaviorSubject<Boolean> = BehaviorSubject.createDefault(false)
	/**
	 * Passed to the order use case in createAndLaunchGC; assigned at the end of init.
	 */
	private var recipientIds: List<String> = emptyList()
	/**
	 * True while a tap is in progress; later tap events are dropped until resetClick runs.
	 */
	private var isClicked = false
	/**
	 * Set by setDialogSeen; once true, premium themes go straight to order creation.
	 */
	private var dialogShown = false

	// Returns the ids of the theme's illustrations that are not yet cached on disk
	private fun checkForIllustrations(theme: Theme): ArrayList<String> {
		// Expected paths look like <filesDir>/illustrations/<id>.jpg. For a theme with ids a and b
		// where only a.jpg exists, the result is [b]; an empty list means nothing to fetch.
		val illustrationsFolder = ApplicationController.getFilesDirPath() + File.separator +
				"illustrations"
		val illustrationsToDownload = ArrayList<String>()

		for (illustration in theme.illustrations) {
			val illustrationFile = File(
					illustrationsFolder + File.separator +
							illustration.id + ".jpg")
			if (!illustrationFile.exists()) {
				illustrationsToDownload.add(illustration.id)
			}
		}
		return illustrationsToDownload
	}

	private fun reportThemeClicked(theme: Theme) {
		analyticsRepository.reportAnalyticsEvent(ThemeTappedReport(theme))
	}

	private fun reportThemesScreenSeen(initialThemeGroupId: String) {
		analyticsRepository.reportAnalyticsEvent(ThemesScreenViewedReport(initialThemeGroupId))
	}

	private fun subscribeToGroupForMissingImagesDownload() {

		// distinctUntilChanged skips a repeated equal group, and the download result is ignored,
		// so only errors are handled.
		disposeOnUnbindView(currentThemeGroup.hide().toFlowable(BackpressureStrategy.LATEST)
				.distinctUntilChanged()
				.flatMap {
					themeRepository.downloadThemeImagesForGroup(it)
				}
				.subscribeOn(BaseRxSchedulers.schedulerIoV2)
				.observeOn(BaseRxSchedulers.mainThreadSchedulerv2)
				.subscribe({ }, RxV2ErrorHandler()))
	}

	private fun subscribeToPremiumUser() {
		disposeOnUnbindView(subscriptionRepository.hasActiveSubscription()
				.subscribeOn(BaseRxSchedulers.schedulerIoV2)
				.observeOn(BaseRxSchedulers.mainThreadSchedulerv2)
				.subscribe({ hasActiveSubscription ->
					isPremiumUser.accept(hasActiveSubscription)
				}, RxV2ErrorHandler()))
	}


	private fun subscribeToShowPremiumDialog() {
		disposeOnUnbindView(subscriptionRepository.isNewAndEigibleToFreeTrialUser()
				.subscribeOn(BaseRxSchedulers.schedulerIoV2)
				.observeOn(BaseRxSchedulers.mainThreadSchedulerv2)
				.subscribe({
					isNewAndEligibleUser = it
				}, RxV2ErrorHandler()))
	}

	private fun subscribeToThemeClicks() {
		disposeOnUnbindView(
				bus.events.toFlowable(BackpressureStrategy.LATEST)
						.filter { t -> t.event == 32 }
						.throttleFirst(500, TimeUnit.MILLISECONDS)
						.filter { !isClicked }
						.concatMap { event ->
							isClicked = true
							val theme = event.theme
							val illustrationsToDownload = checkForIllustrations(theme)
							if (illustrationsToDownload.size > 0) {
								illustrationsRepository.downloadIllustrationsNow(illustrationsToDownload.toTypedArray())
										.toFlowable()
										.subscribeOn(BaseRxSchedulers.schedulerIoV2)
										.map { illustrations ->
											if (illustrations.size == illustrationsToDownload.size) {
												return@map listOf(event.theme)
											} else {
												return@map emptyList<Theme>()
											}
										}
										.doOnError(RxV2ErrorHandler())
										.onErrorReturnItem(emptyList())
							} else {
								return@concatMap Flowable.just(listOf(event.theme))
							}
						}
						.observeOn(BaseRxSchedulers.mainThreadSchedulerv2)
						.subscribe(
								{ themes ->
									val theme = themes.firstOrNull()
									// An empty list means the illustrations could not be fetched.
									if (theme == null) {
										resetClick()
										view().resetLoading()
									} else {
										reportThemeClicked(theme)
										// The dialog appears only when the theme is premium, the
										// dialog has not been seen, no active or cancelled
										// subscription is known, and the user is not free-trial
										// eligible. If any one of these fails, the order is
										// created directly.
										if (theme.isPremium &&
												!dialogShown &&
												!currentUserSubscription.value!! &&
												!isNewAndEligibleUser) {
											view().showPremiumDialog(theme)
										} else {
											createAndLaunchGC(theme)
										}
									}
								},
								RxV2ErrorHandler {
									resetClick()
									view().resetLoading()
								}
						))
	}

	private fun subscribeToThemes(initialThemeGroup: String) {
		disposeOnUnbindView(
				themeRepository.getThemeGroup(initialThemeGroup)
						.observeOn(BaseRxSchedulers.mainThreadSchedulerv2)
						.subscribe(
								{
									view().setThemeGroupTitle(it.title)
									view().setThemes(it.themes)
									// Only the first group is stored and pushed to
									// currentThemeGroup, so the image download runs for that group
									// alone.
									if (themeGroup == null) {
										themeGroup = it
										currentThemeGroup.onNext(it)
									}
								},
								RxV2ErrorHandler()
						))
	}

	private fun subscribeToUserSubscriptions() {

		// Empty Optionals and statuses other than active or cancelled emit nothing, so the flag
		// keeps its previous value.
		disposeOnUnbindView(subscriptionRepository
				.lastSubscription
				.filter { it.isPresent }
				.map { it.get() }
				.filter { userSubscription: UserSubscription -> userSubscription.status == "active" || userSubscription.status == "cancelled" }
				.subscribeOn(BaseRxSchedulers.schedulerIoV2)
				.observeOn(BaseRxSchedulers.mainThreadSchedulerv2)
				.subscribe({ currentUserSubscription.onNext(true) }, RxV2ErrorHandler()))
	}

	/**
	 * Records the tap, then runs the order use case with the stored recipientIds. doOnNext saves
	 * the new order's uuid as the current order before the main-thread handler stores the theme,
	 * stores the product, clears the promotion and navigates. A failure resets the tap gate and
	 * the loading state so the user can tap again.
	 */
	fun createAndLaunchGC(theme: Theme) {
		analyticsRepository.reportAnalyticsEvent(ProductTappedAnalyticsReport(theme.productHandle))

		disposeOnUnbindView(GreetingCardCreateOrderFromThemeUseCaseLegacy(
				productRepository,
				orderRepository,
				templatesRepository,
				accountManager,
				handwritingRepository,
				illustrationsRepository,
				imageRepository,
				addressRepository
		).getAction(
				GreetingCardCreateOrderFromThemeUseCaseLegacy.Params(theme, recipientIds))
				.doOnNext { orderRepository.setCurrentOrder(it.uuid) }
				.subscribeOn(BaseRxSchedulers.schedulerIoV2)
				.observeOn(BaseRxSchedulers.mainThreadSchedulerv2)
				.subscribe(
						{
							analyticsRepository.reportAnalyticsEvent(ProductStartedAnalyticsReport(theme.productHandle))
							themeRepository.setCurrentTheme(theme.id)
							productRepository.setCurrentProduct(theme.productHandle)
							promotionsRepository.setCurrentPromotion("")
							view().moveToGreetingCardActivity(it.uuid)
						},
						RxV2ErrorHandler {
							resetClick()
							view().resetLoading()
						}
				))
	}

	/**
	 * True if the user is free-trial eligible or hasActiveSubscription last reported true.
	 */
	fun getPremiumBadgeStatus() = isNewAndEligibleUser || isPremiumUser.value == true

	fun init(initialThemeGroup: String, recipientIds: List<String> = emptyList()) {

		// All streams start before the screen-seen report. recipientIds is assigned last and is
		// read only when an order is created.
		subscribeToPremiumUser()
		subscribeToUserSubscriptions()
		subscribeToGroupForMissingImagesDownload()
		subscribeToThemeClicks()
		subscribeToThemes(initialThemeGroup)
		reportThemesScreenSeen(initialThemeGroup)
		subscribeToShowPremiumDialog()

		this.recipientIds = recipientIds
	}

	fun onBackPressed(closeParent: Boolean) {
		view().cancelActivity(closeParent)
	}

	/**
	 * Clears the current-order id, then deletes that order by its uuid, with both steps on the io
	 * scheduler.
	 */
	fun onThemeOnlyPreviewed() {
		disposeOnUnbindView(orderRepository.currentOrderOnceRefactored
				.subscribeOn(BaseRxSchedulers.schedulerIoV2)
				.doOnSuccess { orderRepository.setCurrentOrder("") }
				.flatMapSingle { productRepository.deleteOrder(it.uuid) }
				.subscribeOn(BaseRxSchedulers.schedulerIoV2)
				.observeOn(BaseRxSchedulers.schedulerIoV2)
				.subscribe({ },
						RxV2ErrorHandler()))
	}

	/**
	 * Public so that code outside the tap stream can also let the next tap through.
	 */
	fun resetClick() {
		isClicked = false
	}

	/**
	 * Checked in the tap handler so later premium taps skip the dialog.
	 */
	fun setDialogSeen() {
		dialogShown = true
	}

}
