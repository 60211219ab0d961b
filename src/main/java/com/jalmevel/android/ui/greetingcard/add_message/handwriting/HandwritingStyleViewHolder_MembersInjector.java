/*
 * Fills the five repository fields of a HandwritingStyleViewHolder by field injection. The
 * injector holds one Provider per repository. injectMembers asks each provider for a value in turn
 * and hands it to a matching static setter, which writes it straight into the holder's field. The
 * static setters can also be called on their own to set a single field. The holder must already
 * exist before injectMembers runs, and its repository fields stay unset until then.
 */
package com.jalmevel.android.ui.greetingcard.add_message.handwriting;

import com.jalmevel.android.repositories.legacy.GreetingCardRepository;
import com.jalmevel.android.repositories.legacy.HandwritingRepository;
import com.jalmevel.android.repositories.legacy.OrderRepository;
import com.jalmevel.android.repositories.legacy.PostcardRepository;
import com.jalmevel.android.repositories.legacy.SubscriptionRepository;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class HandwritingStyleViewHolder_MembersInjector implements MembersInjector<HandwritingStyleViewHolder> {
  /**
   * One provider per injected field. get() is called on each every time injectMembers runs, so
   * whether a holder receives a shared or a fresh repository depends on the provider's scope, not
   * on this class.
   */
  private final Provider<OrderRepository> orderRepositoryProvider;

  private final Provider<HandwritingRepository> handwritingRepositoryProvider;

  private final Provider<SubscriptionRepository> subscriptionRepositoryProvider;

  private final Provider<GreetingCardRepository> greetingCardRepositoryProvider;

  private final Provider<PostcardRepository> postcardRepositoryProvider;

  public HandwritingStyleViewHolder_MembersInjector(
      Provider<OrderRepository> orderRepositoryProvider,
      Provider<HandwritingRepository> handwritingRepositoryProvider,
      Provider<SubscriptionRepository> subscriptionRepositoryProvider,
      Provider<GreetingCardRepository> greetingCardRepositoryProvider,
      Provider<PostcardRepository> postcardRepositoryProvider) {
    this.orderRepositoryProvider = orderRepositoryProvider;
    this.handwritingRepositoryProvider = handwritingRepositoryProvider;
    this.subscriptionRepositoryProvider = subscriptionRepositoryProvider;
    this.greetingCardRepositoryProvider = greetingCardRepositoryProvider;
    this.postcardRepositoryProvider = postcardRepositoryProvider;
  }

  /**
   * Factory that passes the five providers to the constructor unchanged and in the same order.
   */
  public static MembersInjector<HandwritingStyleViewHolder> create(
      Provider<OrderRepository> orderRepositoryProvider,
      Provider<HandwritingRepository> handwritingRepositoryProvider,
      Provider<SubscriptionRepository> subscriptionRepositoryProvider,
      Provider<GreetingCardRepository> greetingCardRepositoryProvider,
      Provider<PostcardRepository> postcardRepositoryProvider) {
    return new HandwritingStyleViewHolder_MembersInjector(orderRepositoryProvider, handwritingRepositoryProvider, subscriptionRepositoryProvider, greetingCardRepositoryProvider, postcardRepositoryProvider);
  }

  @Override
  public void injectMembers(HandwritingStyleViewHolder instance) {
    // Fields are set in a fixed order: order, handwriting, subscription, greeting card, postcard.
    // If one provider's get() throws, the fields after it stay unset.
    injectOrderRepository(instance, orderRepositoryProvider.get());
    injectHandwritingRepository(instance, handwritingRepositoryProvider.get());
    injectSubscriptionRepository(instance, subscriptionRepositoryProvider.get());
    injectGreetingCardRepository(instance, greetingCardRepositoryProvider.get());
    injectPostcardRepository(instance, postcardRepositoryProvider.get());
  }

  /**
   * The annotation records the fully qualified field this setter writes. That field must stay
   * visible from this package, or the direct assignment below will not compile.
   */
  @InjectedFieldSignature("com.jalmevel.android.ui.greetingcard.add_message.handwriting.HandwritingStyleViewHolder.orderRepository")
  public static void injectOrderRepository(HandwritingStyleViewHolder instance,
      OrderRepository orderRepository) {
    instance.orderRepository = orderRepository;
  }

  /**
   * Same pattern as injectOrderRepository, for handwritingRepository. There is no null check, so a
   * null argument leaves the field null.
   */
  @InjectedFieldSignature("com.jalmevel.android.ui.greetingcard.add_message.handwriting.HandwritingStyleViewHolder.handwritingRepository")
  public static void injectHandwritingRepository(HandwritingStyleViewHolder instance,
      HandwritingRepository handwritingRepository) {
    instance.handwritingRepository = handwritingRepository;
  }

  @InjectedFieldSignature("com.jalmevel.android.ui.greetingcard.add_message.handwriting.HandwritingStyleViewHolder.subscriptionRepository")
  public static void injectSubscriptionRepository(HandwritingStyleViewHolder instance,
      SubscriptionRepository subscriptionRepository) {
    instance.subscriptionRepository = subscriptionRepository;
  }

  @InjectedFieldSignature("com.jalmevel.android.ui.greetingcard.add_message.handwriting.HandwritingStyleViewHolder.greetingCardRepository")
  public static void injectGreetingCardRepository(HandwritingStyleViewHolder instance,
      GreetingCardRepository greetingCardRepository) {
    instance.greetingCardRepository = greetingCardRepository;
  }

  /**
   * Last setter in the injectMembers sequence. It assigns postcardRepository directly with no
   * checks.
   */
  @InjectedFieldSignature("com.jalmevel.android.ui.greetingcard.add_message.handwriting.HandwritingStyleViewHolder.postcardRepository")
  public static void injectPostcardRepository(HandwritingStyleViewHolder instance,
      PostcardRepository postcardRepository) {
    instance.postcardRepository = postcardRepository;
  }
}
