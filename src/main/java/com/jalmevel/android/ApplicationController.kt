/*
 * The Hilt application class that builds the process-wide shared objects and starts the start-up
 * data loads. Lazy properties create the Rx preferences, a StorIO database with a Translation
 * mapping, a Room database and a Volley queue on first access, while Hilt fills the injected
 * repositories and use cases. onCreate publishes the instance, context and files path in the
 * companion object, runs the initializers, registers network listening and adds the lifecycle
 * observer. Every Rx subscription started here is held in one CompositeDisposable. The translator
 * is filled by a subscription to the dictionaries stream, or by a blocking read the first time it
 * is asked for.
 */
package com.jalmevel.android

import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkRequest
import androidx.core.content.ContextCompat
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.multidex.MultiDex
import androidx.preference.PreferenceManager
import com.android.volley.Request
import com.android.volley.RequestQueue
import com.android.volley.toolbox.Volley
import com.f2prateek.rx.preferences2.RxSharedPreferences
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.jalmevel.android.core.translation.Translator
import com.jalmevel.android.core.utils.rx.BaseRxSchedulers
import com.jalmevel.android.database.TNRoomDatabase
import com.jalmevel.android.database.TNSQLiteOpenHelper
import com.jalmevel.android.database.managers.TNAccountManager
import com.jalmevel.android.database.resolvers.TranslationsTableDeleteResolver
import com.jalmevel.android.database.resolvers.TranslationsTableGetResolver
import com.jalmevel.android.database.resolvers.TranslationsTablePutResolver
import com.jalmevel.android.objecttypes.translations.Translation
import com.pushtorefresh.storio3.sqlite.SQLiteTypeMapping
import com.pushtorefresh.storio3.sqlite.StorIOSQLite
import com.pushtorefresh.storio3.sqlite.impl.DefaultStorIOSQLite
import com.jalmevel.android.di.appInitializer.AppInitializers
import com.jalmevel.android.receivers.NetworkStateReceiver
import com.jalmevel.android.repositories.DeviceRepository
import com.jalmevel.android.repositories.PaymentRepositoryRefactored
import com.jalmevel.android.repositories.TranslationsRepository
import com.jalmevel.android.repositories.legacy.AccountRepository
import com.jalmevel.android.repositories.legacy.AddressRepository
import com.jalmevel.android.repositories.legacy.ImageRepository
import com.jalmevel.android.repositories.legacy.OrderRepository
import com.jalmevel.android.repositories.legacy.ProductRepository
import com.jalmevel.android.ui.splash.SplashScreenActivity
import com.jalmevel.android.use_cases.account.SyncAddressesUseCase
import com.jalmevel.android.use_cases.start_up.GetSignInDataUseCase
import com.jalmevel.android.use_cases.start_up.GetSignInDataUseCaseParams
import com.jalmevel.android.use_cases.start_up.GetStartUpAssetsDataUseCase
import com.jalmevel.android.use_cases.start_up.GetStartUpDataUseCase
import com.jalmevel.android.use_cases.start_up.GetStartUpFeatureFlaggedDataUseCase
import com.jalmevel.android.use_cases.start_up.GetStringsUseCase
import com.jalmevel.android.utils.DeviceInfoUtils
import com.jalmevel.android.utils.TNLog
import com.jalmevel.android.utils.rx.RxV2ErrorHandler
import com.jalmevel.android.utils.translation.TranslationManager
import dagger.hilt.android.HiltAndroidApp
import io.reactivex.Flowable
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Action
import io.reactivex.functions.Consumer
import java.util.Locale
import javax.inject.Inject
import kotlin.system.exitProcess
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import timber.log.Timber

@HiltAndroidApp
class ApplicationController : Hilt_ApplicationController() {

    /**
     * The cached translator. Each emission of the dictionaries stream overwrites it, and so does
     * the blocking fallback in getTranslationManagerObject; it stays null until one of those runs.
     */
    private var translationManager: Translator? = null
    /**
     * Holds the subscriptions from the init methods, launchRxSingle and addDisposable, so they
     * share one owner.
     */
    private val disposables = CompositeDisposable()

    /**
     * The Rx view of the default preferences, shared by the prefs classes on BasePrefs
     * (getRxPrefsV2() from Java); built on first use.
     */
    val rxPrefsV2: RxSharedPreferences by lazy {
        // Kotlin's lazy is synchronized by default, so threads that race on first access still get
        // a single instance.
        RxSharedPreferences.create(PreferenceManager.getDefaultSharedPreferences(this))
    }

    /**
     * The older StorIO database (TNSQLiteOpenHelper's file) that the BaseDb managers share
     * (getStorIo() from Java); built on first use. Translations are the rows the current code
     * stores there (TranslationDb).
     */
    val storIo: StorIOSQLite by lazy {
        // Only Translation gets a type mapping here, and its puts, gets and deletes go through the
        // three custom resolvers.
        DefaultStorIOSQLite.builder()
            .sqliteOpenHelper(TNSQLiteOpenHelper.getInstance())
            .addTypeMapping(Translation::class.java, SQLiteTypeMapping.builder<Translation>()
                .putResolver(TranslationsTablePutResolver())
                .getResolver(TranslationsTableGetResolver())
                .deleteResolver(TranslationsTableDeleteResolver())
                .build())
            .build()
    }

    /** The challenges database of the BaseDb managers (getTnRoomDatabase() from Java). */
    val tnRoomDatabase: TNRoomDatabase by lazy { TNRoomDatabase.getInstance(this)!! }

    /** The one Volley queue of the older network managers (TNNetworkManager) and image loaders. */
    val requestQueue: RequestQueue by lazy { Volley.newRequestQueue(this) }

    /** Queues a Volley request under the given tag, so it can be cancelled by tag. */
    fun <T> addToRequestQueue(request: Request<T>, tag: String) {
        // The tag is set before queueing so that Volley's cancelAll(tag) can match the request
        // later.
        request.tag = tag
        requestQueue.add(request)
    }

    /**
     * Hilt fills these fields during super.onCreate(); reading one before that throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var initializers: AppInitializers

    @Inject
    lateinit var getStartUpDataUseCase: GetStartUpDataUseCase

    @Inject
    lateinit var getSignInDataUseCase: GetSignInDataUseCase

    @Inject
    lateinit var getStartUpAssetsDataUseCase: GetStartUpAssetsDataUseCase

    @Inject
    lateinit var getStartUpFeatureFlaggedDataUseCase: GetStartUpFeatureFlaggedDataUseCase

    @Inject
    lateinit var deviceRepository: DeviceRepository

    @Inject
    lateinit var translationsRepository: TranslationsRepository

    @Inject
    lateinit var productRepository: ProductRepository

    @Inject
    lateinit var translationsUseCase: GetStringsUseCase

    @Inject
    lateinit var paymentRepositoryRefactored: PaymentRepositoryRefactored

    @Inject
    lateinit var appLifecycleObserver: AppLifecycleObserver

    @Inject
    lateinit var accountRepository: AccountRepository

    /** Read as a field by the older Java order types (CanvasOrder, PhotoFrameOrder) when they import history orders. */
    @Inject
    lateinit var addressRepository: AddressRepository

    @Inject
    lateinit var syncAddressesUseCase: SyncAddressesUseCase

    /** Read as fields by the gen-1 database/managers/TNOrderManager when the photo-frame editor saves. */
    @Inject
    lateinit var orderRepository: OrderRepository

    @Inject
    lateinit var imageRepository: ImageRepository

    /**
     * A plain in-memory flag that starts false each time the process starts; only outside code
     * sets it.
     */
    var eventReminderShownThisSession: Boolean = false

    /**
     * Every dictionaries emission builds a new TranslationManager with the device language
     * lowercased under the default locale, so "EN" becomes "en".
     */
    private fun getTranslationManagerStream(): Flowable<TranslationManager> {
        return translationsRepository.getDictionaries().map {
            Timber.d("1 - Debugging translations ${it.size}")
            TranslationManager(it, DeviceInfoUtils.getDeviceLanguage().lowercase(Locale.getDefault()))
        }
    }

    /**
     * Each call creates a new MainScope and launches on the main dispatcher; nothing keeps or
     * cancels the scope, and the result of getAction is discarded.
     */
    fun syncAddresses() {
        MainScope().launch {
            syncAddressesUseCase.getAction()
        }
    }

    private fun initNetworkListener() {
        // The filter takes both the platform's connectivity action and the app's own action, which
        // the network callback below broadcasts.
        val intentFilter = IntentFilter()
        intentFilter.addAction("android.net.conn.CONNECTIVITY_CHANGE")
        intentFilter.addAction(CONNECTIVITY_ACTION_LOLLIPOP)

        // RECEIVER_NOT_EXPORTED means only system broadcasts and this app's own broadcasts reach
        // the receiver.
        ContextCompat.registerReceiver(
            this,
            NetworkStateReceiver(applicationContext),
            intentFilter,
            ContextCompat.RECEIVER_NOT_EXPORTED
        )

        val manager = getSystemService(CONNECTIVITY_SERVICE) as ConnectivityManager
        val builder = NetworkRequest.Builder()

        // Re-broadcasts platform network callbacks as CONNECTIVITY_ACTION_LOLLIPOP with a
        // "noConnectivity" extra, the same action the receiver above listens for. Callbacks fire
        // per network, so onLost reports true only when no tracked network is still up.
        manager.registerNetworkCallback(
            builder.build(),
            object : ConnectivityManager.NetworkCallback() {
                private val availableNetworks = mutableSetOf<Network>()

                override fun onAvailable(network: Network) {
                    availableNetworks.add(network)
                    val intent = Intent(CONNECTIVITY_ACTION_LOLLIPOP)
                    intent.putExtra("noConnectivity", false)
                    sendBroadcast(intent)
                }

                override fun onLost(network: Network) {
                    availableNetworks.remove(network)
                    val intent = Intent(CONNECTIVITY_ACTION_LOLLIPOP)
                    // Worked case: Wi-Fi and cellular are both up. Losing Wi-Fi leaves cellular in
                    // the set, so the extra is false; losing cellular after that empties the set,
                    // so it is true.
                    intent.putExtra("noConnectivity", availableNetworks.isEmpty())
                    sendBroadcast(intent)
                }
            }
        )
    }

    /**
     * No scheduler operators are applied, so the use case runs on whatever thread its own chain
     * picks. Errors are logged with their message and their stack trace is printed.
     */
    private fun initStartUpData() {
        disposables.add(getStartUpDataUseCase.getAction().subscribe(
            Action { TNLog.d("Start up fetch - start up data fetched") },
            RxV2ErrorHandler(
                Consumer {
                    TNLog.e("Start up fetch error =" + it.message)
                    it.printStackTrace()
                }
            )
        ))
    }

    /**
     * Every call adds one more subscription, and all of them write the same field, so the latest
     * emission from any of them wins.
     */
    internal fun initTranslationManager() {
        disposables.add(getTranslationManagerStream().subscribe(Consumer {
            translationManager = it
        }, RxV2ErrorHandler()))
    }

    /**
     * Ties an outside subscription to the application's composite.
     */
    fun addDisposable(disposable: Disposable) {
        disposables.add(disposable)
    }

    override fun attachBaseContext(newContext: Context) {
        super.attachBaseContext(newContext)
        // MultiDex needs the base context, which super.attachBaseContext has just set.
        MultiDex.install(this)
    }

    /**
     * The three fetches start at once and none waits for another; sign-in data and feature-flagged
     * data have separate entry points.
     */
    fun fetchInitialData() {
        initTranslations()
        initStartUpData()
        initStartUpAssetData()
    }

    /**
     * Returns the cached translator if there is one. Otherwise it blocks the calling thread until
     * the dictionaries stream emits and caches that value. An error in the stream is rethrown by
     * blockingFirst, and a stream that completes without emitting throws NoSuchElementException.
     */
    fun getTranslationManagerObject(): Translator {
        val localTranslationManager: Translator? =
            translationManager ?: getTranslationManagerStream().blockingFirst().also { translationManager = it }
        return localTranslationManager!!
    }

    /**
     * The JvmName keeps this getter from clashing on the JVM with the function
     * getTranslationManagerObject() above, and it gives Java the call translationManagerObject().
     */
    val translationManagerObject: Translator
        @JvmName("translationManagerObject") get() = getTranslationManagerObject()

    val productRepositoryObject: ProductRepository
        get() = productRepository

    /**
     * The use case runs on the io scheduler and its result is delivered on the main one.
     */
    fun initSignInData() {
        disposables.add(getSignInDataUseCase.getAction(
            GetSignInDataUseCaseParams(
                false
            )
        )
            .subscribeOn(BaseRxSchedulers.io)
            .observeOn(BaseRxSchedulers.main)
            .subscribe(
                Action { TNLog.d("Start up fetch - sign in data fetched") },
                RxV2ErrorHandler()
            ))
    }

    fun initStartUpAssetData() {
        disposables.add(getStartUpAssetsDataUseCase.getAction()
            .subscribeOn(BaseRxSchedulers.io)
            .observeOn(BaseRxSchedulers.main)
            .subscribe(
                Action {
                    TNLog.d("Start up fetch - start up asset data fetched")
                },
                RxV2ErrorHandler()
            ))
    }

    /**
     * This is not part of fetchInitialData, so callers must start it themselves. Success does
     * nothing, and failures print their stack trace.
     */
    fun initStartUpFeatureFlaggedData() {
        disposables.add(getStartUpFeatureFlaggedDataUseCase.getAction().subscribe(
            Action {},
            RxV2ErrorHandler(Consumer {
                it.printStackTrace()
            })
        ))
    }

    /**
     * Success and error both call initTranslationManager, so the translator stream is subscribed
     * even when the strings fetch fails.
     */
    fun initTranslations() {
        disposables.add(
            translationsUseCase.getAction()
                .subscribeOn(BaseRxSchedulers.io)
                .observeOn(BaseRxSchedulers.main)
                .subscribe(
                    Action {
                        Timber.d("Start up fetch - address data fetched")
                        initTranslationManager()
                    }, Consumer { initTranslationManager() }
                )
        )
    }

    /**
     * The token is reset first, and then registration is launched as a background Single whose
     * result is ignored.
     */
    fun invalidDeviceTokenEmergency() {
        deviceRepository.resetDeviceToken()
        launchRxSingle(deviceRepository.registerDeviceIfNeeded())
    }

    /**
     * Records a non-fatal exception in Crashlytics, logs the user out and then restarts, which
     * ends the process.
     */
    fun invalidUserTokenEmergency() {
        FirebaseCrashlytics.getInstance()
            .recordException(Exception("Invalid user token. Restarting app."))
        accountRepository.emergencyLogout()
        restartApp()
    }

    /**
     * Both subscription and observation use io; the success value is dropped and errors go to
     * RxV2ErrorHandler.
     */
    fun launchRxSingle(single: Single<*>) {
        disposables.add(single.subscribeOn(BaseRxSchedulers.io)
            .observeOn(BaseRxSchedulers.io)
            .subscribe(Consumer { }, RxV2ErrorHandler()))
    }

    override fun onCreate() {
        super.onCreate()
        // The instance is set right after super.onCreate(), so the initializers and receivers
        // started below can already call getInstance().
        instance = this

        // Falls back to the application itself when no application context is available yet.
        appContext =
            if (applicationContext == null) this else
                applicationContext
        // The path is cached so callers can read it without holding a Context.
        filesDirPath = appContext.filesDir.absolutePath
        // The initializers run after Hilt injection in super.onCreate(), so they can use the
        // injected fields.
        initializers.init(this)
        initNetworkListener()

        // The observer receives process-wide foreground and background lifecycle events.
        ProcessLifecycleOwner.get().lifecycle.addObserver(appLifecycleObserver)

        paymentRepositoryRefactored.checkGPaySetUp()
    }

    /**
     * CLEAR_TASK together with NEW_TASK removes the existing activities. exitProcess(0) then ends
     * this process, so every in-memory value, including the companion's fields, is lost.
     */
    fun restartApp() {
        val mStartActivity = Intent(appContext, SplashScreenActivity::class.java)
        mStartActivity.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        appContext.startActivity(mStartActivity)
        exitProcess(0)
    }

    companion object {
        var TAG: String = ApplicationController::class.java.simpleName

        /**
         * Only the getter is synchronized, so reads take the companion's monitor while the write
         * in onCreate does not.
         */
        @get:Synchronized
        @get:JvmName("instance")
        lateinit var instance: ApplicationController

        /**
         * Reading this before onCreate assigns it throws UninitializedPropertyAccessException.
         */
        @get:JvmName("appContext")
        lateinit var appContext: Context

        @get:JvmName("filesDirPath")
        lateinit var filesDirPath: String

        // The same three as functions, for the callers that ask getX() from Kotlin or Java.
        @JvmStatic
        fun getInstance(): ApplicationController = instance

        @JvmStatic
        fun getAppContext(): Context = appContext

        @JvmStatic
        fun getFilesDirPath(): String = filesDirPath

        /**
         * For the Java callers that ask the application for the account manager. Its state lives in
         * the default preferences, so this instance reads and writes what the injected one does.
         */
        private val sharedAccountManager: TNAccountManager by lazy { TNAccountManager(appContext) }

        /**
         * The first call builds the manager from appContext, so it must come after onCreate.
         */
        @JvmStatic
        fun getAccountManager(): TNAccountManager = sharedAccountManager

        /** The Otto event bus that the older screens and events post on. */
        private val sharedBus: com.squareup.otto.Bus by lazy { com.squareup.otto.Bus(com.squareup.otto.ThreadEnforcer.ANY) }

        /**
         * ThreadEnforcer.ANY lets posting and registering happen from any thread.
         */
        @JvmStatic
        fun getBus(): com.squareup.otto.Bus = sharedBus

        /** The one analytics tracker of the older screens (TNAnalytics). */
        private val sharedTracker: com.google.android.gms.analytics.Tracker by lazy { com.google.android.gms.analytics.Tracker() }

        @JvmStatic
        fun getTracker(): com.google.android.gms.analytics.Tracker = sharedTracker

        /**
         * The one action shared by the receiver's filter and the network callback's broadcasts.
         */
        const val CONNECTIVITY_ACTION_LOLLIPOP = "com.example.CONNECTIVITY_ACTION_LOLLIPOP"
    }
}
