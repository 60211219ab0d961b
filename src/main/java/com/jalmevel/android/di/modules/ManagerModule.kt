/*
 * Registers app-wide Hilt bindings for managers, formatters, helpers and the Google sign-in and
 * payments clients, all installed in the singleton component so they live as long as the
 * application. Hilt calls each provider on demand and fills its parameters from other bindings, so
 * providers here feed one another: the account manager feeds the credits formatter, and the
 * download manager feeds the activity starter manager. Providers marked singleton run at most once
 * and hand out the same instance afterwards, while unmarked ones build a fresh object for every
 * injection point. Providers that take a context receive the application context, so the objects
 * they build can outlive any activity without holding it.
 */
package com.jalmevel.android.di.modules

import android.content.Context
import android.content.res.Resources

import androidx.preference.PreferenceManager

import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.common.api.Scope
import com.google.android.gms.wallet.PaymentsClient
import com.google.android.gms.wallet.Wallet
import com.google.android.gms.wallet.WalletConstants
import com.jalmevel.android.database.managers.TNAccountManager
import com.jalmevel.android.graphics.rendering.RenderManager
import com.jalmevel.android.modules.network.api.CMSApi
import com.jalmevel.android.modules.network.di.CmsApiService
import com.jalmevel.android.network.DownloadManager
import com.jalmevel.android.repositories.legacy.AddressRepository
import com.jalmevel.android.repositories.legacy.GreetingCardRepository
import com.jalmevel.android.repositories.legacy.HandwritingRepository
import com.jalmevel.android.repositories.legacy.ImageRepository
import com.jalmevel.android.repositories.legacy.OrderRepository
import com.jalmevel.android.repositories.legacy.PostcardRepository
import com.jalmevel.android.repositories.legacy.ProductRepository
import com.jalmevel.android.ui.account.SignUpConfirmCountryValidator
import com.jalmevel.android.ui.activities.ActivityStarterManager
import com.jalmevel.android.ui.credits.formatters.CreditsFormatter
import com.jalmevel.android.ui.family_plan.FamilyPlanFormatter
import com.jalmevel.android.ui.history.order_summary.CancelShipmentsManager
import com.jalmevel.android.ui.history.order_summary.ResendShipmentManager
import com.jalmevel.android.ui.paywall.MembershipFormatter
import com.jalmevel.android.use_cases.picker.DeviceImageHelper
import com.jalmevel.android.use_cases.refactored_product_flow.CopyOrderUseCase
import com.jalmevel.android.utils.AddressFormatter
import com.jalmevel.android.utils.DeliveryInfoUtil
import com.jalmevel.android.utils.MapFormatter
import com.jalmevel.android.utils.PostCodeFormatter
import com.jalmevel.android.utils.TnPhotoFilterProvider
import com.jalmevel.android.utils.creditcard.CreditCardHelper
import com.jalmevel.android.utils.creditcard.CreditCardLogo
import com.jalmevel.android.utils.maps.MapBoxMapProvider

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent

import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
class ManagerModule {

    /**
     * Delegates to the class's own static accessor instead of a constructor, and the singleton
     * scope caches whatever that accessor returns on first use.
     */
    @Provides
    @Singleton
    fun provideRenderManager(): RenderManager {
        return RenderManager.get()
    }

    @Provides
    @Singleton
    fun provideDeviceImageHelper(@ApplicationContext context: Context): DeviceImageHelper {
        return DeviceImageHelper(context)
    }

    /**
     * Unscoped, so every injection gets a new starter manager, while the repositories, download
     * manager and use case passed in are whatever the graph supplies, shared where their own
     * bindings are singletons.
     */
    @Provides
    fun provideActivityStarterManager(
        productRepository: ProductRepository,
        orderRepository: OrderRepository,
        imageRepository: ImageRepository,
        downloadManager: DownloadManager,
        handwritingRepository: HandwritingRepository,
        copyOrderUseCase: CopyOrderUseCase,
    ): ActivityStarterManager {
        return ActivityStarterManager(
            productRepository,
            orderRepository,
            imageRepository,
            downloadManager,
            handwritingRepository,
            copyOrderUseCase
        )
    }

    @Provides
    fun provideSignUpConfirmCountryValidator(): SignUpConfirmCountryValidator {
        return SignUpConfirmCountryValidator()
    }

    /**
     * Unscoped, yet each new formatter receives the one account manager built by the singleton
     * provider further down this module.
     */
    @Provides
    fun provideCreditsFormatter(
        resources: Resources,
        account: TNAccountManager
    ): CreditsFormatter {
        return CreditsFormatter(resources, account)
    }

    /**
     * One instance for the app's lifetime, built from the same five repositories as the resend
     * manager below, passed in the same order.
     */
    @Provides
    @Singleton
    fun provideCancelShipmentsManager(
        productRepository: ProductRepository,
        orderRepository: OrderRepository,
        addressRepository: AddressRepository,
        postcardRepository: PostcardRepository,
        greetingCardRepository: GreetingCardRepository,
    ): CancelShipmentsManager {
        return CancelShipmentsManager(
            productRepository,
            orderRepository,
            addressRepository,
            postcardRepository,
            greetingCardRepository
        )
    }

    @Provides
    @Singleton
    fun provideResendShipmentManager(
        productRepository: ProductRepository,
        orderRepository: OrderRepository,
        addressRepository: AddressRepository,
        postcardRepository: PostcardRepository,
        greetingCardRepository: GreetingCardRepository,
    ): ResendShipmentManager {
        return ResendShipmentManager(
            productRepository,
            orderRepository,
            addressRepository,
            postcardRepository,
            greetingCardRepository
        )
    }

    /**
     * The qualifier makes Hilt resolve the CMSApi binding that carries the same qualifier, and an
     * unqualified binding of that type would not satisfy this parameter.
     */
    @Provides
    @Singleton
    fun provideDownloadManager(@CmsApiService api: CMSApi): DownloadManager {
        return DownloadManager(api)
    }

    /**
     * Unscoped, so each consumer gets its own formatter and no state kept in it is shared between
     * consumers.
     */
    @Provides
    fun provideMembershipFormatter(): MembershipFormatter {
        return MembershipFormatter()
    }

    @Provides
    @Singleton
    fun provideAddressFormatter(): AddressFormatter {
        return AddressFormatter()
    }

    @Provides
    @Singleton
    fun provideMapFormatter(
        @ApplicationContext context: Context
    ): MapFormatter {
        return MapFormatter(context)
    }

    @Provides
    @Singleton
    fun providePostCodeFormatter(
        @ApplicationContext context: Context
    ): PostCodeFormatter {
        return PostCodeFormatter(context)
    }

    @Provides
    @Singleton
    fun provideTNAccountManager(
        @ApplicationContext context: Context
    ): TNAccountManager {
        // Reads the app's default shared preferences file and hands it over with the context, so
        // account data lands in the same file that PreferenceManager-based code reads by default.
        val defaultSharedPreferences = PreferenceManager.getDefaultSharedPreferences(context)
        return TNAccountManager(context, defaultSharedPreferences)
    }

    @Provides
    fun provideFamilyPlanFormatter(): FamilyPlanFormatter {
        return FamilyPlanFormatter()
    }

    @Provides
    @Singleton
    fun providesGoogleSignInClient(
        @ApplicationContext context: Context
    ): GoogleSignInClient {
        // Starts from the default sign-in options, then asks for an ID token for the given server
        // client ID, the user's email, and one extra OAuth scope beyond the defaults; these
        // choices set what the consent screen asks the user for.
        val gso = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
            .requestIdToken("YOUR_SERVER_CLIENT_ID.apps.googleusercontent.com")
            .requestEmail()
            .requestScopes(Scope("https://www.googleapis.com/auth/photoslibrary.readonly"))
            .build()
        // The client is bound to the application context and these options, so changing the
        // requested token or scopes here changes every sign-in flow that injects it.
        return GoogleSignIn.getClient(context, gso)
    }

    @Provides
    @Singleton
    fun provideGPayClient(
        @ApplicationContext context: Context
    ): PaymentsClient {
        // Targets the production Wallet environment, so payment requests made through this client
        // are real transactions rather than test ones.
        val walletOptions = Wallet.WalletOptions.Builder()
            .setEnvironment(WalletConstants.ENVIRONMENT_PRODUCTION)
            .build()

        return Wallet.getPaymentsClient(context, walletOptions)
    }

    @Provides
    @Singleton
    fun provideMapBoxMapProvider(): MapBoxMapProvider {
        return MapBoxMapProvider()
    }

    @Provides
    @Singleton
    fun provideTnPhotoFilterProvider(
        @ApplicationContext context: Context
    ): TnPhotoFilterProvider {
        return TnPhotoFilterProvider(context)
    }

    @Provides
    @Singleton
    fun provideDeliveryInfo(
        @ApplicationContext context: Context
    ): DeliveryInfoUtil {
        return DeliveryInfoUtil(context)
    }

    /**
     * Singleton even though it takes no arguments, so every consumer shares the one helper
     * instance.
     */
    @Provides
    @Singleton
    fun provideCreditCardHelper(): CreditCardHelper {
        return CreditCardHelper()
    }

    @Provides
    @Singleton
    fun provideCreditCardLogo(): CreditCardLogo {
        return CreditCardLogo()
    }
}
