/*
 * Runs an image picker screen that offers device photos, artwork groups (stamps, stickers,
 * illustrations), Instagram posts and Google Photos items, and hands the chosen file to the view.
 * State lives in Rx subjects and relays. The artwork mode drives getArtworkFolders, which builds
 * the tab list. The current tab combined with the current device folder drives the grid loader.
 * The current tab combined with the Google sign-in flag drives the sign-in, token and paging flow.
 * init must run first, because it builds the fixed device, Instagram and Google Photos tabs that
 * later code reads with !!, and nothing loads until setMode pushes a mode. Every selection then
 * goes through downloadFullItemImage, which reuses a file already on disk or queues a download
 * before reporting the item to the view.
 */
package com.jalmevel.android.ui.fragments.imagePicker

import android.net.Uri
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.jakewharton.rxrelay2.BehaviorRelay
import com.jalmevel.android.analytics.AnalyticsService
import com.jalmevel.android.analytics.events.SimpleAnalyticsReport
import com.jalmevel.android.core.utils.NetworkUtils
import com.jalmevel.android.modules.network.data.responses.google_photos.MediaItemsResponse
import com.jalmevel.android.network.DownloadManager
import com.jalmevel.android.network.entities.responses.instagram.InstagramPost
import com.jalmevel.android.network.save_file_params.InstagramProfilePicSaveFileParams
import com.jalmevel.android.network.save_file_params.SaveFileParams
import com.jalmevel.android.objecttypes.ImagePickerFolderItem
import com.jalmevel.android.objecttypes.ImagePickerItem
import com.jalmevel.android.objecttypes.products.info.Product
import com.jalmevel.android.objecttypes.subscriptions.SubscriptionComponent
import com.jalmevel.android.repositories.ArtworkRepository
import com.jalmevel.android.repositories.legacy.AccountRepository
import com.jalmevel.android.repositories.legacy.AnalyticsRepository
import com.jalmevel.android.repositories.legacy.ImageRepository
import com.jalmevel.android.repositories.legacy.ProductRepository
import com.jalmevel.android.repositories.legacy.SubscriptionRepository
import com.jalmevel.android.ui.base.Presenter
import com.jalmevel.android.use_cases.images.GetDeviceImageFoldersUseCase
import com.jalmevel.android.utils.StringUtils
import com.jalmevel.android.utils.kotlin.isNetworkAvailable
import com.jalmevel.android.utils.rx.BaseRxSchedulers
import com.jalmevel.android.utils.rx.RxV2ErrorHandler
import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import io.reactivex.Single
import io.reactivex.functions.Consumer
import io.reactivex.rxkotlin.Flowables
import io.reactivex.subjects.BehaviorSubject
import java.io.File
import javax.inject.Inject
import timber.log.Timber

class ImagePickerPresenter @Inject constructor(
        private val imageRepository: ImageRepository,
        private val productRepository: ProductRepository,
        private val subscriptionRepository: SubscriptionRepository,
        private val accountRepository: AccountRepository,
        private val analyticsRepository: AnalyticsRepository,
        private val downloadManager: DownloadManager,
        internal val imagePickerBus: ImagePickerBus,
        private val artworkRepository: ArtworkRepository
) : Presenter<ImagePickerView>() {

    /**
     * The three fixed tabs stay null until initFirstDeviceFolderTab runs from init, and later code
     * dereferences them with !!.
     */
    private var instagramFolderTab: ImagePickerFolderItem? = null
    private var deviceFolderTab: ImagePickerFolderItem? = null
    private var googlePhotosFolderTab: ImagePickerFolderItem? = null

    /**
     * Currently selected artwork mode
     */
    private val currentArtwork = BehaviorSubject.create<ArtworkType>()
    /**
     * The selected tab, combined with currentFolder in subscribeToCurrentTab and with
     * signedInToGoogle in subscribeToGooglePhotosTab; because it is a BehaviorSubject, subscribers
     * opened later still receive the last tab.
     */
    private val currentTab = BehaviorSubject.create<ImagePickerFolderItem>()
    private val googleAccount = BehaviorSubject.create<GoogleSignInAccount>()
    /**
     * Defaults to false so combineLatest in subscribeToGooglePhotosTab can emit, and show the
     * sign-in view, before any account result arrives.
     */
    private val signedInToGoogle = BehaviorSubject.createDefault(false)
    /**
     * Folder name passed to getArtWorkData together with the current tab; onResetRequest and
     * onShowDefaultFolderRequest set it back to this default.
     */
    private val currentFolder = BehaviorRelay.createDefault("All")
    private val magicIllustrationChosen = BehaviorRelay.create<Boolean>()
    /**
     * Last tab list delivered by subscribeToTabsSources; refreshTabsState reuses it when the
     * artwork component flags arrive later.
     */
    private val imageTabs: MutableList<ImagePickerFolderItem> = ArrayList()

    /**
     * True while the grid shows images and false while it shows the device folder list, so
     * showImages and showDeviceFolders call the view only on an actual switch.
     */
    private var isShowingImages = true
    private var isArtworkActive = false
    private var isFreeTrialFlowEnabled = false

    private val isPremiumUser: BehaviorRelay<Boolean> = BehaviorRelay.createDefault(false)

    /**
     * The token is null until onGoogleOAuthTokenLoaded gets a non-null value; a null or empty
     * next-page token means no further page can be requested.
     */
    private var googleOAuthToken: String? = null
    private var googlePhotosNextPageToken: String? = null
    /**
     * loadedInitalGooglePhotos keeps the first page from being fetched again on each return to the
     * Google Photos tab; loadingMoreGooglePhotos blocks overlapping page requests.
     */
    private var loadedInitalGooglePhotos = false
    private var loadingMoreGooglePhotos = false

    /**
     * initFirstDeviceFolderTab has to come first, because the tab streams dereference the fixed
     * tabs. A null account pushes false into signedInToGoogle, which the BehaviorSubject replays
     * to the Google Photos subscription opened after it.
     */
    fun init(account: GoogleSignInAccount?) {
        initFirstDeviceFolderTab()
        subscribeToPremiumUser()
        subscribeToArtworkComponent()
        subscribeToTabsSources()
        subscribeToAllDeviceFolders()
        subscribeToCurrentTab()
        onSignedInToGoogle(account)
        subscribeToGooglePhotosTab()
    }

    /**
     * Folder entries switch the grid to the device folder list; every other item type is treated
     * as a selection.
     */
    internal fun onGridItemClicked(info: ImagePickerItem) = when (info.type) {
        ImagePickerItem.PICKER_INFO_TYPE.FOLDER -> showDeviceFolders()
        else -> {
            onImagePickerImageClicked(info)
        }
    }

    private fun onImagePickerImageClicked(item: ImagePickerItem) {
        downloadFullItemImage(item)
        // Only magic illustration items set the relay; the download for the item has already been
        // started on the line above.
        if (item.type === ImagePickerItem.PICKER_INFO_TYPE.ILLUSTRATION && item.isMagicItem) {
            magicIllustrationChosen.accept(true)
        }
    }

    private fun subscribeToPremiumUser() {
        subscriptionRepository.hasActiveSubscription()
            .subscribeOn(BaseRxSchedulers.schedulerIoV2)
            .observeOn(BaseRxSchedulers.mainThreadSchedulerv2)
            .subscribe(
                Consumer { isPremiumUser.accept(it) },
                RxV2ErrorHandler()
            ).apply { disposeOnUnbindView(this) }
    }

    private fun subscribeToArtworkComponent() {
        this.subscriptionRepository.isComponentEnabled(SubscriptionComponent.Illustrations)
            .subscribeOn(BaseRxSchedulers.schedulerIoV2)
            .observeOn(BaseRxSchedulers.mainThreadSchedulerv2)
            .subscribe(
                Consumer { component: Pair<Boolean, Boolean> ->
                    isArtworkActive = component.first
                    isFreeTrialFlowEnabled = component.second
                    view().setFreeTrialFlowEnabled(isFreeTrialFlowEnabled)
                    refreshTabsState(imageTabs)
                },
                RxV2ErrorHandler()
            ).apply { disposeOnUnbindView(this) }
    }

    /**
     * The magic flag on a tab is cleared only when artwork is active and is never set back.
     * Example: an active component turns a magic tab to non-magic; an inactive one leaves it
     * magic. An empty list does not reach the view.
     */
    private fun refreshTabsState(imageTabs: List<ImagePickerFolderItem>) {
        for (item in imageTabs)
            if (item.isMagic)
                item.isMagic = !isArtworkActive
        if (imageTabs.isNotEmpty())
            view().setTabs(imageTabs)
    }

    private fun showDeviceFolders() {
        if (isShowingImages) {
            view().showDeviceFolders()
            isShowingImages = false
        }
    }

    private fun showImages() {
        if (!isShowingImages) {
            view().showImages()
            isShowingImages = true
        }
    }

    private fun subscribeToTabsSources() {
        // Tabs stay hidden until the first tab list arrives and the subscriber decides on
        // visibility.
        view().showTabs(false)

        getArtworkFolders()
            .map {
                val tabs = it.toMutableList()
                // add default gallery to tabs
                if (currentArtwork.value!!.showDeviceFolder) {
                    tabs.add(
                        0,
                        deviceFolderTab!!
                    )
                    if(artworkRepository.isGooglePhotosEnabled)
                        tabs.add(
                            1,
                            googlePhotosFolderTab!!
                        )
                }
                tabs
            }
            .subscribeOn(BaseRxSchedulers.schedulerIoV2)
            .observeOn(BaseRxSchedulers.mainThreadSchedulerv2)
            .subscribe(
                Consumer {
                    imageTabs.clear()
                    imageTabs.addAll(it)
                    // The first tab becomes current, which triggers the grid load; in Instagram
                    // mode an empty list falls back to the Instagram tab.
                    if (it.isNotEmpty()) {
                        currentTab.onNext(it[0])
                    } else if (currentArtwork.value is ArtworkType.Instagram) {
                        currentTab.onNext(
                            instagramFolderTab!!
                        )
                    }
                    refreshTabsState(it)
                    // Tabs are shown only for two or more entries, unless the mode forces them.
                    // Example: a single Instagram tab stays hidden unless forceShowTabs is true.
                    view().showTabs(it.size > 1 || currentArtwork.value?.forceShowTabs ?: false)
                },
                RxV2ErrorHandler()
            ).apply { disposeOnUnbindView(this) }
    }

    /**
     * distinctUntilChanged keeps a repeated mode from rebuilding tabs, and switchMap drops the
     * folder load of the previous mode. The product is only the first one the repository emits;
     * the default branch, which also covers Illustrations, reads that product again before loading
     * illustration groups.
     */
    private fun getArtworkFolders(): Flowable<List<ImagePickerFolderItem>> {
        return this.currentArtwork
            .toFlowable(BackpressureStrategy.LATEST)
            .distinctUntilChanged()
            .let { Flowables.combineLatest(it, getCurrentProduct()) }
            .switchMap { (type, product) ->
                when (type) {
                    ArtworkType.Stamps -> getStampFolders(product)
                    ArtworkType.Stickers -> getStickerFolders(product)
                    ArtworkType.Instagram -> Flowable.just(listOf(instagramFolderTab!!))
                    ArtworkType.GooglePhotos -> Flowable.just(listOf(googlePhotosFolderTab!!))
                    else -> getCurrentProduct().switchMap {
                        getIllustrationFolders(
                            it
                        )
                    }
                }
            }
    }

    private fun getCurrentProduct(): Flowable<Product> {
        // take(1) means later product changes do not rebuild the tabs of a mode already shown.
        return this.productRepository.currentProductStream.take(1)
    }

    /**
     * An empty group list still emits an empty list, so the tab subscriber runs and can add the
     * device tabs or hide the tabs.
     */
    private fun getIllustrationFolders(product: Product): Flowable<List<ImagePickerFolderItem>> {
        return Flowable.just(product.illustrationGroups)
            .flatMapSingle { illGroups ->
                when {
                    illGroups.isEmpty() -> Single.just(emptyList())
                    else -> artworkRepository.getArtWorkGroupData(illGroups)
                }
            }
    }

    /**
     * Overload that takes group names directly and returns the repository Single without wrapping
     * it.
     */
    private fun getIllustrationFolders(illustrationGroups: List<String>): Single<List<ImagePickerFolderItem>> {
        return artworkRepository.getArtWorkGroupData(illustrationGroups)
    }

    /**
     * Unlike illustrations, empty stamp or sticker groups are filtered out, so nothing is emitted
     * and the previous tab list stays on screen.
     */
    private fun getStampFolders(product: Product): Flowable<List<ImagePickerFolderItem>> {
        return Flowable.just(product.stampGroups)
            .filter { it.isNotEmpty() }
            .flatMapSingle { artworkRepository.getArtWorkGroupData(it) }
    }

    private fun getStickerFolders(product: Product): Flowable<List<ImagePickerFolderItem>> {
        return Flowable.just(product.stickerGroups)
            .filter { it.isNotEmpty() }
            .flatMapSingle { artworkRepository.getArtWorkGroupData(it) }
    }

    private fun subscribeToAllDeviceFolders() {
        // Uses the non-legacy ImageRepository, built here, rather than the injected legacy one;
        // the folder list goes straight to the view.
        GetDeviceImageFoldersUseCase(com.jalmevel.android.repositories.ImageRepository())
            .getAction()
            .subscribeOn(BaseRxSchedulers.schedulerIoV2)
            .observeOn(BaseRxSchedulers.mainThreadSchedulerv2)
            .subscribe(
                Consumer { folders -> view().setDeviceFolderToList(folders) },
                RxV2ErrorHandler()
            ).apply { disposeOnUnbindView(this) }
    }

    private fun subscribeToCurrentTab() {
        val stream1 = currentTab.toFlowable(BackpressureStrategy.LATEST)
        val stream2 = currentFolder.toFlowable(BackpressureStrategy.LATEST)
        // A change to either the tab or the folder reloads the grid; tabs for which
        // is3rdPartySource() is true are not loaded through this stream.
        Flowables.combineLatest(stream1, stream2)
            .filter { !it.first.is3rdPartySource() }
            .flatMapSingle { artworkRepository.getArtWorkData(it.first, it.second) }
            .subscribeOn(BaseRxSchedulers.schedulerIoV2)
            .observeOn(BaseRxSchedulers.mainThreadSchedulerv2)
            .subscribe(
                Consumer {
                    // Each result switches back to the image grid and clears the old selection
                    // before replacing the items.
                    showImages()
                    view().resetGridSelection()
                    view().setImagesToGrid(it.toList())
                },
                RxV2ErrorHandler()
            ).apply { disposeOnUnbindView(this) }
    }

    fun onResetRequest() {
        currentFolder.accept("All")
        // The Instagram tab is kept when current; any other tab goes back to the device tab, so a
        // reset never moves Instagram mode away from its only tab.
        if (currentTab.value != instagramFolderTab) {
            currentTab.onNext(deviceFolderTab!!)
        }
        view().resetTabsSelection()
        view().resetGridSelection()
    }

    internal fun onDeviceFolderClicked(folder: String) {
        // A new folder is combined with the current tab in subscribeToCurrentTab, which reloads
        // the grid.
        currentFolder.accept(folder)
        showImages()
    }

    internal fun onTabClick(folder: ImagePickerFolderItem) {
        currentTab.onNext(folder)
    }

    internal fun setMode(mode: ArtworkType) {
        // Choosing the mode that is already current only clears the grid selection when the mode
        // asks for it; the tabs are not rebuilt.
        if (currentArtwork.value == mode) //was already shown
        {
            if (mode.resetGrid) {
                view().resetGridSelection()
            }
            return
        }
        // Pushing the mode first makes getArtworkFolders rebuild the tabs; modes that show the
        // device folder also go back to the default folder and the device tab.
        currentArtwork.onNext(mode)
        if (mode.resetGrid) {
            view().resetGridSelection()
        } else if (mode.showDeviceFolder) {
            onShowDefaultFolderRequest()
            currentTab.onNext(deviceFolderTab!!)
        }
        view().resetTabsSelection()
    }

    internal fun onShowDefaultFolderRequest() {
        // Modes with forceShowTabs keep the folder currently chosen.
        if (!currentArtwork.value!!.forceShowTabs) {
            currentFolder.accept("All")
        }
    }

    fun sendAnalyticsEvent() {
        // Stickers reports nothing. Any mode other than Stamps, Stickers or Illustrations, and a
        // null mode, reports the photo-selected event.
        when (currentArtwork.value) {
            ArtworkType.Stamps -> analyticsRepository.reportAnalyticsEvent(
                SimpleAnalyticsReport(
                    "af_stamp_tapped",
                    AnalyticsService.APPS_FLYER
                )
            )

            ArtworkType.Stickers -> {
            }

            ArtworkType.Illustrations -> analyticsRepository.reportAnalyticsEvent(
                SimpleAnalyticsReport(
                    "af_add_illustration",
                    AnalyticsService.APPS_FLYER
                )
            )

            else -> analyticsRepository.reportAnalyticsEvent(
                SimpleAnalyticsReport(
                    "af_photo_selected",
                    AnalyticsService.APPS_FLYER
                )
            )
        }
    }

    fun onSignInToGoogleClicked() {
        // When offline, the dialog gets this method as its retry action, so the check runs again
        // on each retry.
        if (!NetworkUtils.isNetworkAvailable()) {
            view().showGoogleSignInNoInternetDialog { onSignInToGoogleClicked() }
            return
        }
        view().signInToGoogle()
    }

    fun onSignedInToGoogle(account: GoogleSignInAccount?, report: Boolean = false) {
        // A null account only marks the user as signed out; an analytics report is sent only when
        // report is true and an account is present.
        val isSignedIn = account != null
        if (account != null) {
            googleAccount.onNext(account)
            if(report){
                reportAnalyticsEvent("googlePhotosSignIn")
            }
        }
        signedInToGoogle.onNext(isSignedIn)
    }

    private fun subscribeToGooglePhotosTab() {
        // Reacts only when the Google Photos tab becomes current and reports each such selection.
        // The sign-in flag is combined in, so a later sign-in also re-runs the block while that
        // tab is shown.
        currentTab
            .toFlowable(BackpressureStrategy.LATEST)
            .distinctUntilChanged()
            .filter { it.isGooglePhotos() }
            .doOnNext {
                reportAnalyticsEvent("googlePhotosTabSelected")
            }
            .let { Flowables.combineLatest(it, signedInToGoogle.toFlowable(BackpressureStrategy.LATEST)) }
            .subscribeOn(BaseRxSchedulers.schedulerIoV2)
            .observeOn(BaseRxSchedulers.mainThreadSchedulerv2)
            .subscribe(
                {
                    val isSignedIn = it.second
                    if (isSignedIn) {
                        view().showGoogleSignIn(false)
                        //load google photos
                        if (googleOAuthToken.isNullOrEmpty()) {
                            loadGoogleOAuthToken()
                            return@subscribe
                        }
                        if (loadedInitalGooglePhotos.not()) {
                            loadInitialGooglePhotos(googleOAuthToken!!)
                        }
                    } else {
                        //show sign in view
                        view().showGoogleSignIn(true)
                    }
                },
                RxV2ErrorHandler { e -> Timber.i(e) }
            ).apply { disposeOnUnbindView(this) }

        // Switching to any other tab hides the Google sign-in view.
        currentTab.toFlowable(BackpressureStrategy.LATEST)
            .distinctUntilChanged()
            .filter { !it.isGooglePhotos() }
            .subscribeOn(BaseRxSchedulers.schedulerIoV2)
            .observeOn(BaseRxSchedulers.mainThreadSchedulerv2)
            .subscribe(
                { view().showGoogleSignIn(false) },
                RxV2ErrorHandler()
            ).apply { disposeOnUnbindView(this) }
    }

    /**
     * The view fetches the token and sends it back through onGoogleOAuthTokenLoaded; offline, the
     * dialog retries this method.
     */
    private fun loadGoogleOAuthToken() {
        if (!NetworkUtils.isNetworkAvailable()) {
            view().showGoogleSignInNoInternetDialog { loadGoogleOAuthToken() }
            return
        }
        view().loadGoogleOauthToken()
    }

    /**
     * A null token is ignored. A non-null token is stored for paging and always starts a
     * first-page load, even when one has already run.
     */
    fun onGoogleOAuthTokenLoaded(oAuthToken: String?) {
        if (oAuthToken == null)
            return
        googleOAuthToken = oAuthToken

        loadInitialGooglePhotos(oAuthToken)
    }

    /**
     * The progress indicator is hidden on success and on error. An unsuccessful response leaves
     * loadedInitalGooglePhotos false, so the next sign-in or tab event tries again.
     */
    private fun loadInitialGooglePhotos(oAuthToken: String){
        if (!NetworkUtils.isNetworkAvailable()) {
            view().showGoogleSignInNoInternetDialog { loadInitialGooglePhotos(oAuthToken) }
            return
        }
        view().showGridProgress(true)
        accountRepository.getGooglePhotosItems(oAuthToken)
            .subscribeOn(BaseRxSchedulers.schedulerIoV2)
            .observeOn(BaseRxSchedulers.mainThreadSchedulerv2)
            .subscribe(
                { data ->
                    view().showGridProgress(false)
                    if (!data.isSuccessful) return@subscribe
                    loadedInitalGooglePhotos = true
                    // The first page sets the token that onLoadMoreGooglePhotos uses for the next
                    // request.
                    googlePhotosNextPageToken = data.result!!.nextPageToken
                    view().setGooglePhotosAsCurrentGrid()
                    view().addGooglePhotosToGrid(data.result?.mediaItems)
                },
                RxV2ErrorHandler { e ->
                    view().showGridProgress(false)
                    Timber.e(e)
                }
            ).apply { disposeOnUnbindView(this) }
    }

    /**
     * A request already in flight wins over the end-of-pages check; after the last page, each
     * further call only tells the view again that the end was reached.
     */
    fun onLoadMoreGooglePhotos() {
        if (loadingMoreGooglePhotos) {
            Timber.i("can't load more photos. currently loading")
            return
        }
        if (googlePhotosNextPageToken.isNullOrEmpty()) {
            view().reachedLastGooglePhotosPage()
            return
        }
        loadingMoreGooglePhotos = true

        // Until a response or an error arrives, loadingMoreGooglePhotos stays true and further
        // page requests are refused. The OAuth token is set here, because googlePhotosNextPageToken
        // is only filled after an initial load that had a token.
        accountRepository.getGooglePhotosItems(googleOAuthToken!!, googlePhotosNextPageToken)
            .doOnEvent { mediaItems, throwable ->
                Timber.i("getGooglePhotosItems() stream event ")
            }
            .subscribeOn(BaseRxSchedulers.schedulerIoV2)
            .observeOn(BaseRxSchedulers.mainThreadSchedulerv2)
            .subscribe(
                { data ->
                    if (data.isSuccessful) {
                        // A missing next-page token after this response means this was the last
                        // page, which the view learns here at once.
                        googlePhotosNextPageToken = data.result!!.nextPageToken
                        view().addGooglePhotosToGrid(data.result?.mediaItems)
                        if (googlePhotosNextPageToken.isNullOrEmpty())
                            view().reachedLastGooglePhotosPage()
                    }
                    // The flag is cleared for both successful and unsuccessful responses, and also
                    // in the error handler, so paging cannot stay blocked.
                    loadingMoreGooglePhotos = false
                    Timber.i("free to load more")
                },
                RxV2ErrorHandler { e ->
                    Timber.e(e)
                    loadingMoreGooglePhotos = false
                    Timber.i("error loading images ")
                }
            ).apply { disposeOnUnbindView(this) }
    }

    fun onGooglePhotosPhotoClick(mediaItem: MediaItemsResponse.MediaItem) {
        // The media item is wrapped as a picker item and goes through the same
        // cached-file-or-download path as other selections.
        reportAnalyticsEvent("googlePhotosImageSelected")

        //download
        downloadFullItemImage(ImagePickerItem(mediaItem))
    }

    fun onInstagramPostClick(instagramPost: InstagramPost) {
        // download full image
        downloadFullItemImage(ImagePickerItem(instagramPost))
        //download profile picture
        // onImageReady, create ImagePickerItem and post it on the image picker bus
        var imagePickerItem: ImagePickerItem
        // The profile picture loads alongside the full image; once its path is known, it is posted
        // on the bus as a separate picker item.
        downloadProfilePic(instagramPost) { imagePath ->
            imagePickerItem = ImagePickerItem(instagramPost.user, imagePath)
            imagePickerBus.post(ImagePickerEvent(2, imagePickerItem))
        }
    }

    private fun downloadFullItemImage(imagePickerItem: ImagePickerItem) {
        // Regular images are reported straight away, with no file lookup or download.
        if (imagePickerItem.type === ImagePickerItem.PICKER_INFO_TYPE.REGULAR_IMAGE) {
            view().reportGridItemClicked(imagePickerItem)
            return
        }

        val saveFileParams = imagePickerItem.saveFileParams

        // The local path is filePath/filename from the item's save parameters; a file already
        // there is reused without a network check.
        var file = File("${saveFileParams.filePath}/${saveFileParams.filename}")
        if (file.exists()) {
            imagePickerItem.setUri(Uri.parse(file.absolutePath))
            view().reportGridItemClicked(imagePickerItem)
            return
        }
        if (!NetworkUtils.isNetworkAvailable()) {
            view().showNoInternetDialog()
            return
        }
        // Results with an empty absolute path are filtered out, so the view is told only about
        // downloads that produced a path.
        downloadManager.addToDownloadQueue(imagePickerItem.saveFileParams)
            .filter { profilePic: File -> !StringUtils.isEmpty(profilePic.absolutePath) }
            .subscribeOn(BaseRxSchedulers.schedulerIoV2)
            .observeOn(BaseRxSchedulers.mainThreadSchedulerv2)
            .subscribe(
                Consumer { file: File ->
                    imagePickerItem.setUri(Uri.parse(file.absolutePath))
                    view().reportGridItemClicked(imagePickerItem)
                },
                RxV2ErrorHandler()
            ).apply { disposeOnUnbindView(this) }
    }

    /**
     * Same cache-or-download rule as downloadFullItemImage, but with no network check;
     * onImageReady gets the absolute path either way.
     */
    private fun downloadProfilePic(instagramPost: InstagramPost, onImageReady: (imagePath: String) -> Unit) {
        val saveFileParams: SaveFileParams<*> = InstagramProfilePicSaveFileParams(instagramPost.user)
        val file = File("${saveFileParams.filePath}/${saveFileParams.filename}")
        if (file.exists()) {
            val imagePath = file.absolutePath
            onImageReady(imagePath)
            return
        }
        downloadManager.addToDownloadQueue(saveFileParams)
            .filter { profilePic -> !StringUtils.isEmpty(profilePic.absolutePath) }
            .subscribeOn(BaseRxSchedulers.schedulerIoV2)
            .observeOn(BaseRxSchedulers.mainThreadSchedulerv2)
            .subscribe(
                Consumer { file -> onImageReady(file.absolutePath) },
                RxV2ErrorHandler()
            ).apply { disposeOnUnbindView(this) }
    }

    private fun initFirstDeviceFolderTab() {
        // The Instagram tab reuses the device folder icon; only Google Photos gets its own icon.
        val deviceFolderIcon = "android.resource://com.jalmevel.android/drawable/ic_device_folders_ta".let {
            Uri.parse(it)
        }
        val googlePhotosIcon = "android.resource://com.jalmevel.android/drawable/ic_google_photos".let {
            Uri.parse(it)
        }
        deviceFolderTab = ImagePickerFolderItem(
            "device",
            deviceFolderIcon,
            false,
            ImagePickerFolderItem.FOLDER_TYPE_DEVICE,
            null
        )
        instagramFolderTab = ImagePickerFolderItem("instagram", deviceFolderIcon, false, ImagePickerFolderItem.FOLDER_TYPE_INSTAGRAM, null)
        googlePhotosFolderTab = ImagePickerFolderItem("googlePhotos", googlePhotosIcon, false, ImagePickerFolderItem.FOLDER_TYPE_GOOGLE_PHOTOS, null)
    }

    /**
     * Reports by key alone, passing no analytics service, unlike sendAnalyticsEvent.
     */
    fun reportAnalyticsEvent(eventKey: String) {
        val report = SimpleAnalyticsReport(eventKey)
        analyticsRepository.reportAnalyticsEvent(report)
    }
}
