/*
 * Connects the postcard add-message presenter to ten repositories, three buses (controls, postcard
 * and handwriting), a render manager, the how-to-videos manager and the postcard preferences.
 * create and the constructor only record the providers. There are two routes into the module
 * method: get() resolves the providers itself, and the static proxy takes ready-made instances.
 */
package com.jalmevel.android.di.modules;

import com.jalmevel.android.graphics.rendering.RenderManager;
import com.jalmevel.android.prefs.PostcardPrefs;
import com.jalmevel.android.repositories.AnalyticsRepository;
import com.jalmevel.android.repositories.ExperimentsRepository;
import com.jalmevel.android.repositories.HandwritingRepository;
import com.jalmevel.android.repositories.ImageRepository;
import com.jalmevel.android.repositories.MapRepository;
import com.jalmevel.android.repositories.OrderRepository;
import com.jalmevel.android.repositories.PostcardRepository;
import com.jalmevel.android.repositories.ProductRepository;
import com.jalmevel.android.repositories.PromotionsRepository;
import com.jalmevel.android.repositories.SubscriptionRepository;
import com.jalmevel.android.ui.controls.ControlsBus;
import com.jalmevel.android.ui.greetingcard.add_message.handwriting.HandwritingBus;
import com.jalmevel.android.ui.postcard.PostcardBus;
import com.jalmevel.android.ui.postcard.add_message.PCAddMessagePresenter;
import com.jalmevel.android.ui.postcard.how_to_videos.PCHowToVideosManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies a PCAddMessagePresenter from sixteen dependencies through
 * PresenterModule.providesPCAddMessagePresenter. Nothing is cached, so each get() repeats the
 * whole call and asks all sixteen providers again.
 */
public final class PresenterModule_ProvidesPCAddMessagePresenterFactory implements Factory<PCAddMessagePresenter> {
  /**
   * The instance whose providesPCAddMessagePresenter builds the presenter. This class only gathers
   * that method's arguments.
   */
  private final PresenterModule module;

  /**
   * The fields follow the module method's parameter order, from the ControlsBus first to the
   * PostcardPrefs sixteenth. All sixteen types differ, so a dependency placed at the wrong
   * position in either call fails to compile instead of passing the wrong object.
   */
  private final Provider<ControlsBus> controlsBusProvider;

  /**
   * Typed as PostcardBus despite its generic name. It fills the second parameter.
   */
  private final Provider<PostcardBus> busProvider;

  /**
   * Eight of the ten repositories run in a row from here, third through tenth. The product and
   * analytics repositories come later, at thirteenth and fourteenth, after the render manager and
   * the handwriting bus.
   */
  private final Provider<MapRepository> mapRepositoryProvider;

  private final Provider<OrderRepository> orderRepositoryProvider;

  private final Provider<PostcardRepository> postcardRepositoryProvider;

  private final Provider<ImageRepository> imageRepositoryProvider;

  private final Provider<HandwritingRepository> handwritingRepositoryProvider;

  private final Provider<PromotionsRepository> promotionsRepositoryProvider;

  private final Provider<SubscriptionRepository> subscriptionRepositoryProvider;

  private final Provider<ExperimentsRepository> experimentsRepositoryProvider;

  /**
   * The only dependency from the graphics rendering package, and eleventh in the call. Every get()
   * asks its provider again, so that provider's binding decides whether presenters share one
   * render manager.
   */
  private final Provider<RenderManager> renderManagerProvider;

  /**
   * Twelfth argument, between the render manager and the product repository. Unlike the other two
   * buses, it is imported from the greeting-card handwriting package.
   */
  private final Provider<HandwritingBus> handwritingBusProvider;

  private final Provider<ProductRepository> productRepositoryProvider;

  private final Provider<AnalyticsRepository> analyticsRepositoryProvider;

  /**
   * Fifteenth argument, resolved just before the preferences.
   */
  private final Provider<PCHowToVideosManager> pcHowToVideosManagerProvider;

  /**
   * Last in both the field order and the module call. A dependency added after it must be appended
   * to the constructor, create, get() and the static proxy together.
   */
  private final Provider<PostcardPrefs> postcardPrefsProvider;

  /**
   * Holds the sixteen providers without resolving any of them. The render manager, repositories
   * and buses are built only when get() runs.
   */
  public PresenterModule_ProvidesPCAddMessagePresenterFactory(PresenterModule module,
      Provider<ControlsBus> controlsBusProvider,
      Provider<PostcardBus> busProvider,
      Provider<MapRepository> mapRepositoryProvider,
      Provider<OrderRepository> orderRepositoryProvider,
      Provider<PostcardRepository> postcardRepositoryProvider,
      Provider<ImageRepository> imageRepositoryProvider,
      Provider<HandwritingRepository> handwritingRepositoryProvider,
      Provider<PromotionsRepository> promotionsRepositoryProvider,
      Provider<SubscriptionRepository> subscriptionRepositoryProvider,
      Provider<ExperimentsRepository> experimentsRepositoryProvider,
      Provider<RenderManager> renderManagerProvider,
      Provider<HandwritingBus> handwritingBusProvider,
      Provider<ProductRepository> productRepositoryProvider,
      Provider<AnalyticsRepository> analyticsRepositoryProvider,
      Provider<PCHowToVideosManager> pcHowToVideosManagerProvider,
      Provider<PostcardPrefs> postcardPrefsProvider) {
    // Plain assignments in parameter order. No argument is null-checked, so a null provider shows
    // up as a NullPointerException from get() rather than here.
    this.module = module;
    this.controlsBusProvider = controlsBusProvider;
    this.busProvider = busProvider;
    this.mapRepositoryProvider = mapRepositoryProvider;
    this.orderRepositoryProvider = orderRepositoryProvider;
    this.postcardRepositoryProvider = postcardRepositoryProvider;
    this.imageRepositoryProvider = imageRepositoryProvider;
    this.handwritingRepositoryProvider = handwritingRepositoryProvider;
    this.promotionsRepositoryProvider = promotionsRepositoryProvider;
    this.subscriptionRepositoryProvider = subscriptionRepositoryProvider;
    this.experimentsRepositoryProvider = experimentsRepositoryProvider;
    this.renderManagerProvider = renderManagerProvider;
    this.handwritingBusProvider = handwritingBusProvider;
    this.productRepositoryProvider = productRepositoryProvider;
    this.analyticsRepositoryProvider = analyticsRepositoryProvider;
    this.pcHowToVideosManagerProvider = pcHowToVideosManagerProvider;
    this.postcardPrefsProvider = postcardPrefsProvider;
  }

  /**
   * For example, if the ninth provider, the one for subscriptions, throws, the first eight have
   * already been resolved and the remaining seven are never asked. Neither the module method nor
   * checkNotNull runs.
   */
  @Override
  public PCAddMessagePresenter get() {
    // Evaluated left to right, with the ControlsBus first and the PostcardPrefs last. A
    // provider that throws aborts the call before the module method runs. The order must keep
    // matching the module method's parameters. A null result throws NullPointerException with the
    // message below.
    return Preconditions.checkNotNull(
        module.providesPCAddMessagePresenter(
            controlsBusProvider.get(),
            busProvider.get(),
            mapRepositoryProvider.get(),
            orderRepositoryProvider.get(),
            postcardRepositoryProvider.get(),
            imageRepositoryProvider.get(),
            handwritingRepositoryProvider.get(),
            promotionsRepositoryProvider.get(),
            subscriptionRepositoryProvider.get(),
            experimentsRepositoryProvider.get(),
            renderManagerProvider.get(),
            handwritingBusProvider.get(),
            productRepositoryProvider.get(),
            analyticsRepositoryProvider.get(),
            pcHowToVideosManagerProvider.get(),
            postcardPrefsProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Does the same as the constructor. It takes the same sixteen providers in the same order and
   * returns a new factory each time, with no added checks.
   */
  public static PresenterModule_ProvidesPCAddMessagePresenterFactory create(PresenterModule module,
      Provider<ControlsBus> controlsBusProvider,
      Provider<PostcardBus> busProvider,
      Provider<MapRepository> mapRepositoryProvider,
      Provider<OrderRepository> orderRepositoryProvider,
      Provider<PostcardRepository> postcardRepositoryProvider,
      Provider<ImageRepository> imageRepositoryProvider,
      Provider<HandwritingRepository> handwritingRepositoryProvider,
      Provider<PromotionsRepository> promotionsRepositoryProvider,
      Provider<SubscriptionRepository> subscriptionRepositoryProvider,
      Provider<ExperimentsRepository> experimentsRepositoryProvider,
      Provider<RenderManager> renderManagerProvider,
      Provider<HandwritingBus> handwritingBusProvider,
      Provider<ProductRepository> productRepositoryProvider,
      Provider<AnalyticsRepository> analyticsRepositoryProvider,
      Provider<PCHowToVideosManager> pcHowToVideosManagerProvider,
      Provider<PostcardPrefs> postcardPrefsProvider) {
    return new PresenterModule_ProvidesPCAddMessagePresenterFactory(module, controlsBusProvider, busProvider, mapRepositoryProvider, orderRepositoryProvider, postcardRepositoryProvider, imageRepositoryProvider, handwritingRepositoryProvider, promotionsRepositoryProvider, subscriptionRepositoryProvider, experimentsRepositoryProvider, renderManagerProvider, handwritingBusProvider, productRepositoryProvider, analyticsRepositoryProvider, pcHowToVideosManagerProvider, postcardPrefsProvider);
  }

  /** Proxies {@link PresenterModule#providesPCAddMessagePresenter(ControlsBus, PostcardBus, MapRepository, OrderRepository, PostcardRepository, ImageRepository, HandwritingRepository, PromotionsRepository, SubscriptionRepository, ExperimentsRepository, RenderManager, HandwritingBus, ProductRepository, AnalyticsRepository, PCHowToVideosManager, PostcardPrefs)}. */
  public static PCAddMessagePresenter providesPCAddMessagePresenter(PresenterModule instance,
      ControlsBus controlsBus, PostcardBus bus, MapRepository mapRepository,
      OrderRepository orderRepository, PostcardRepository postcardRepository,
      ImageRepository imageRepository, HandwritingRepository handwritingRepository,
      PromotionsRepository promotionsRepository, SubscriptionRepository subscriptionRepository,
      ExperimentsRepository experimentsRepository, RenderManager renderManager,
      HandwritingBus handwritingBus, ProductRepository productRepository,
      AnalyticsRepository analyticsRepository, PCHowToVideosManager pcHowToVideosManager,
      PostcardPrefs postcardPrefs) {
    // Skips the providers for callers that already hold all sixteen instances. The non-null rule
    // from get() still applies.
    return Preconditions.checkNotNull(
        instance.providesPCAddMessagePresenter(controlsBus, bus, mapRepository, orderRepository, postcardRepository, imageRepository, handwritingRepository, promotionsRepository, subscriptionRepository, experimentsRepository, renderManager, handwritingBus, productRepository, analyticsRepository, pcHowToVideosManager, postcardPrefs),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
