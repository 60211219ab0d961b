/*
 * Hands out the bug module's dependencies through static accessors. Cached objects are created on
 * the first call and kept in public static fields, so later calls return the same instance until a
 * field is set back to null. Other accessors return shared singletons from the configuration or
 * core locators, or build a fresh object on every call, as the create methods do. Several
 * accessors chain: the consent manager uses the consent controller, the reporting controller uses
 * the consent manager, and the analytics collector and proactive manager use configuration
 * providers.
 */
package com.instabug.bug.di;

import com.instabug.bug.cache.BugAttachmentCache;
import com.instabug.bug.cache.BugCache;
import com.instabug.bug.cache.BugCacheStore;
import com.instabug.bug.cache.EncryptedBugCache;
import com.instabug.bug.configurations.BugConfigurations;
import com.instabug.bug.configurations.BugConfigurationsImpl;
import com.instabug.bug.configurations.BugConfigurationsProvider;
import com.instabug.bug.configurations.BugConfigurationsProviderImpl;
import com.instabug.bug.invocation.InvocationManager;
import com.instabug.bug.invocation.invoker.ScreenshotInvocationHandler;
import com.instabug.bug.invocation.invoker.ScreenshotInvoker;
import com.instabug.bug.invocation.invoker.ScreenshotInvokerImpl;
import com.instabug.bug.proactivereporting.ProactiveReportingManager;
import com.instabug.bug.proactivereporting.ProactiveReportingManagerImpl;
import com.instabug.bug.proactivereporting.configs.ProactiveReportingConfigs;
import com.instabug.bug.proactivereporting.configs.ProactiveReportingConfigsImpl;
import com.instabug.bug.proactivereporting.configs.ProactiveReportingConfigsProvider;
import com.instabug.bug.proactivereporting.configs.ProactiveReportingConfigsProviderImpl;
import com.instabug.bug.userConsent.UserConsentCache;
import com.instabug.bug.userConsent.UserConsentController;
import com.instabug.bug.userConsent.UserConsentDataSource;
import com.instabug.bug.userConsent.UserConsentManager;
import com.instabug.bug.userConsent.UserConsentRepository;
import com.instabug.bug.userConsent.UserConsentRepositoryImpl;
import com.instabug.bug.userConsent.UserConsentStore;
import com.instabug.bug.view.reporting.ReportingController;
import com.instabug.bug.view.reporting.ReportingRequest;
import com.instabug.bug.view.reporting.ReportingScreenshotHandler;
import com.instabug.library.BuildFieldsProvider;
import com.instabug.library.WatchableSpansCacheDirectory;
import com.instabug.library.internal.servicelocator.CoreServiceLocator;
import com.instabug.library.logscollection.DataWatcher;
import com.instabug.library.networkv2.NetworkManager;
import com.instabug.library.screenshot.analytics.ProductAnalyticsCollector;
import com.instabug.library.util.TaskDebouncer;
import com.instabug.library.visualusersteps.ReproCapturingProxy;

/**
 * Service locator class for dependencies used by Bug module.
 */
public abstract class BugServiceLocator {

    public static BugCacheStore bugCache;
    public static EncryptedBugCache encryptedBugCache;
    /**
     * Holds the attachment cache returned by getBugCacheStore.
     */
    public static BugAttachmentCache bugCacheStore;
    /**
     * Holds the consent cache returned by getUserConsentController.
     */
    public static UserConsentCache userConsentController;
    public static ReportingScreenshotHandler reportingScreenshotHandler;
    public static ProductAnalyticsCollector productAnalyticsCollector;
    public static UserConsentManager userConsentManager;
    public static ProactiveReportingManagerImpl proactiveReportingManager;
    /**
     * Stays null until getScreenshotInvoker's version check and screenshot invocation check both
     * pass.
     */
    public static ScreenshotInvokerImpl screenshotInvoker;

    /**
     * Creates the plain bug cache once; because the field is public, assigning null to it makes
     * the next call build a new instance.
     */
    public static BugCache getBugCache() {
        if (bugCache == null) {
            bugCache = new BugCacheStore();
        }
        return bugCache;
    }

    public static BugAttachmentCache getBugCacheStore() {
        if (bugCacheStore == null) {
            bugCacheStore = new BugAttachmentCache();
        }
        return bugCacheStore;
    }

    /**
     * Returns the encrypted cache, the same instance the migration failure policy empties, created
     * once on first request.
     */
    public static BugCache getEncryptedBugCache() {
        if (encryptedBugCache == null) {
            encryptedBugCache = new EncryptedBugCache();
        }

        return encryptedBugCache;
    }

    /**
     * Built from the core common analytics collector and the bug configurations provider; both are
     * fixed into the cached instance by the first call.
     */
    public static ProductAnalyticsCollector getProductAnalyticsCollector() {
        if (productAnalyticsCollector == null) {
            productAnalyticsCollector = new ProductAnalyticsCollector(
                    CoreServiceLocator.getCommonAnalyticsCollector(),
                    getBugConfigurationsProvider()
            );
        }
        return productAnalyticsCollector;
    }

    /**
     * Returns a shared singleton directly, so nothing is cached in this class.
     */
    public static BugConfigurations getBugConfigurations() {
        return BugConfigurationsImpl.INSTANCE;
    }

    public static BugConfigurationsProvider getBugConfigurationsProvider() {
        return BugConfigurationsProviderImpl.INSTANCE;
    }

    /**
     * Builds a new repository on every call, unlike the cached accessors.
     */
    public static UserConsentRepository createUserConsentRepository() {
        return new UserConsentRepositoryImpl();
    }

    public static ProactiveReportingManager getProactiveReportingManager() {
        if (proactiveReportingManager == null) {
            proactiveReportingManager = new ProactiveReportingManagerImpl(
                    getProactiveReportingConfigsProvider()
            );
        }

        return proactiveReportingManager;
    }

    public static DataWatcher getDataWatcher() {
        return CoreServiceLocator.getHubDataWatcher();
    }

    /**
     * Builds a new network manager on every call, so callers do not share one.
     */
    public static NetworkManager createNetworkManager() {
        return new NetworkManager();
    }

    public static ProactiveReportingConfigs getProactiveReportingConfigs() {
        return ProactiveReportingConfigsImpl.INSTANCE;
    }

    public static ProactiveReportingConfigsProvider getProactiveReportingConfigsProvider() {
        return ProactiveReportingConfigsProviderImpl.INSTANCE;
    }

    public static ReproCapturingProxy getReproCapturingProxy() {
        return CoreServiceLocator.getReproCompositeProxy();
    }

    public static WatchableSpansCacheDirectory getReproScreenshotsCacheDir() {
        return CoreServiceLocator.getReproScreenshotsCacheDir();
    }

    /**
     * Each call gets a new debouncer configured with 3000L, so separate callers never share
     * debounce state.
     */
    public static TaskDebouncer createTaskDebouncer() {
        return new TaskDebouncer(3000L);
    }

    public static ScreenshotInvoker getScreenshotInvoker() {
        // Creates the invoker only when the build check for version 34 or above passes and
        // screenshot is set as an invocation event. Otherwise it returns null, and since nothing
        // is stored, both checks run again on later calls until they pass. Once created, the
        // instance is returned even if the invocation events change afterwards.
        if (screenshotInvoker == null && BuildFieldsProvider.INSTANCE.isAtleastVersion34OrAbove()) {
            if (InvocationManager.getInstance().isInvocationEventScreenShot()) {
                screenshotInvoker = new ScreenshotInvokerImpl(new ScreenshotInvocationHandler(InvocationManager.getInstance()));
            }
        }
        return screenshotInvoker;
    }

    public static UserConsentController getUserConsentController() {
        if (userConsentController == null) {
            // Wired to the configurations provider; getUserConsentManager relies on this same
            // cached instance.
            userConsentController = new UserConsentCache(getBugConfigurationsProvider());
        }
        return userConsentController;
    }

    public static UserConsentStore getUserConsentManager() {
        if (userConsentManager == null) {
            // Builds the manager from the cached consent controller, a new data source and the
            // configurations provider, so the first call here also creates the controller if
            // needed.
            userConsentManager = new UserConsentManager(
                    getUserConsentController(),
                    new UserConsentDataSource(getBugConfigurationsProvider()),
                    getBugConfigurationsProvider()
            );
        }
        return userConsentManager;
    }

    public static ReportingController getReportingController(ReportingRequest request) {
        // The screenshot handler is created once around the consent manager; every call then
        // passes its own request to createController.
        if (reportingScreenshotHandler == null) {
            reportingScreenshotHandler = new ReportingScreenshotHandler(
                    getUserConsentManager()
            );
        }

        return reportingScreenshotHandler.createController(request);
    }
}
