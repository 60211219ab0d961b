/*
 * Dagger factory for RenderService that holds one Provider per repository. On each get it asks
 * every provider for an instance and passes them to the four-argument constructor. create and the
 * constructor only store the providers, so nothing is resolved until get is called. newInstance is
 * the plain construction step that get hands off to, and it can be called directly with ready-made
 * repositories.
 */
package com.jalmevel.android.graphics.rendering;

import com.jalmevel.android.repositories.TemplateRepositoryRefactored;
import com.jalmevel.android.repositories.legacy.GreetingCardRepository;
import com.jalmevel.android.repositories.legacy.OrderRepository;
import com.jalmevel.android.repositories.legacy.PostcardRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
        "unchecked",
        "rawtypes"
})
public final class RenderService_Factory implements Factory<RenderService> {
    private final Provider<OrderRepository> orderRepositoryProvider;

    private final Provider<GreetingCardRepository> greetingCardRepositoryProvider;

    private final Provider<PostcardRepository> postcardRepositoryProvider;

    private final Provider<TemplateRepositoryRefactored> templatesRepositoryProvider;

    public RenderService_Factory(Provider<OrderRepository> orderRepositoryProvider,
                                 Provider<GreetingCardRepository> greetingCardRepositoryProvider,
                                 Provider<PostcardRepository> postcardRepositoryProvider,
                                 Provider<TemplateRepositoryRefactored> templatesRepositoryProvider) {
        this.orderRepositoryProvider = orderRepositoryProvider;
        this.greetingCardRepositoryProvider = greetingCardRepositoryProvider;
        this.postcardRepositoryProvider = postcardRepositoryProvider;
        this.templatesRepositoryProvider = templatesRepositoryProvider;
    }

    @Override
    public RenderService get() {
        // Each call makes a new RenderService and asks all four providers again.
        return newInstance(orderRepositoryProvider.get(), greetingCardRepositoryProvider.get(), postcardRepositoryProvider.get(), templatesRepositoryProvider.get());
    }

    public static RenderService_Factory create(Provider<OrderRepository> orderRepositoryProvider,
                                               Provider<GreetingCardRepository> greetingCardRepositoryProvider,
                                               Provider<PostcardRepository> postcardRepositoryProvider,
                                               Provider<TemplateRepositoryRefactored> templatesRepositoryProvider) {
        return new RenderService_Factory(orderRepositoryProvider, greetingCardRepositoryProvider, postcardRepositoryProvider, templatesRepositoryProvider);
    }

    // Argument order matches RenderService's constructor: order, greeting card, postcard, then
    // template repository. This differs from the field order in that class, where templates come
    // before postcard.
    public static RenderService newInstance(OrderRepository orderRepository,
                                            GreetingCardRepository greetingCardRepository,
                                            PostcardRepository postcardRepository,
                                            TemplateRepositoryRefactored templatesRepository) {
        return new RenderService(orderRepository, greetingCardRepository, postcardRepository, templatesRepository);
    }
}
