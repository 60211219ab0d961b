/*
 * Hilt installs these bindings in the application-wide component, and every method is scoped
 * @Singleton, so the graph calls each one at most once and hands the same object to every
 * injection point after that. All but one of the buses come from their own classes' get(); the
 * Otto Bus is the only one built here.
 */
package com.jalmevel.android.di.modules

import com.jalmevel.android.ui.address_book.AddressBus
import com.jalmevel.android.ui.canvas.CanvasBus
import com.jalmevel.android.ui.controls.ControlsBus
import com.jalmevel.android.ui.controls.photoFilters.ApplyPhotoFilterEventBus
import com.jalmevel.android.ui.credits.new_credits_screen.CreditBus
import com.jalmevel.android.ui.fragments.imagePicker.ImagePickerBus
import com.jalmevel.android.ui.greetingcard.GreetingCardBus
import com.jalmevel.android.ui.greetingcard.add_message.handwriting.HandwritingBus
import com.jalmevel.android.ui.history.order_summary.cta_buttons.HistoryCTABus
import com.jalmevel.android.ui.history.order_summary.edit_product.OrderEditingBus
import com.jalmevel.android.ui.order_proposition.POPBus
import com.jalmevel.android.ui.panels.HomeBus
import com.jalmevel.android.ui.payment.PaymentBus
import com.jalmevel.android.ui.paywall.premium_bus.PremiumBus
import com.jalmevel.android.ui.photoframe.PhotoFrameBus
import com.jalmevel.android.ui.postcard.PostcardBus
import com.squareup.otto.Bus

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

import javax.inject.Singleton

/**
 * Each event bus is the process-wide one its class hands out through get(), so injected and
 * static users post to and hear the same bus.
 */
@Module
@InstallIn(SingletonComponent::class)
class BusModule {

    /**
     * A new Otto bus with the library defaults, so posting to it and registering on it must happen
     * on the main thread. Only classes that inject Bus share it; code that builds its own Bus
     * talks on a different one.
     */
    @Provides
    @Singleton
    fun provideBus(): Bus = Bus()

    /**
     * The scope only caches what the first get() returned, for as long as the component lives.
     * Whether two get() calls give the same object is up to the bus class itself, and the same
     * holds for each provider below.
     */
    @Provides
    @Singleton
    fun provideCanvasdBus(): CanvasBus = CanvasBus.get()

    @Provides
    @Singleton
    fun provideControlBus(): ControlsBus = ControlsBus.get()

    @Provides
    @Singleton
    fun provideCreditBus(): CreditBus = CreditBus.get()

    @Provides
    @Singleton
    fun provideGreetingCardBus(): GreetingCardBus = GreetingCardBus.get()

    @Provides
    @Singleton
    fun provideHistoryCTABus(): HistoryCTABus = HistoryCTABus.get()

    @Provides
    @Singleton
    fun provideHomeBus(): HomeBus = HomeBus.get()

    @Provides
    @Singleton
    fun providePOPBus(): POPBus = POPBus.get()

    @Provides
    @Singleton
    fun providePaymentBus(): PaymentBus = PaymentBus.get()

    @Provides
    @Singleton
    fun providePhotoFrameBus(): PhotoFrameBus = PhotoFrameBus.get()

    @Provides
    @Singleton
    fun providePostcardBus(): PostcardBus = PostcardBus.get()

    @Provides
    @Singleton
    fun providePremiumBus(): PremiumBus = PremiumBus.get()

    @Provides
    @Singleton
    fun providesAddressBus(): AddressBus = AddressBus.get()

    @Provides
    @Singleton
    fun providesApplyPhotoFilterEventBus(): ApplyPhotoFilterEventBus = ApplyPhotoFilterEventBus.get()

    @Provides
    @Singleton
    fun providesHandwritingBus(): HandwritingBus = HandwritingBus.get()

    @Provides
    @Singleton
    fun providesImagePickerBus(): ImagePickerBus = ImagePickerBus.get()

    @Provides
    @Singleton
    fun providesOrderEditingBus(): OrderEditingBus = OrderEditingBus.get()
}
