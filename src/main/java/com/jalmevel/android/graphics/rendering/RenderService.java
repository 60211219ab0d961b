/*
 * Background service that renders a product's images when started with a RenderParams extra.
 * onHandleIntent picks PostcardRenderImagesUseCase or GreetingCardRenderImagesUseCase from the
 * product type string. It runs the use case on the IO scheduler and blocks its worker thread on a
 * latch until the first result or an error, then disposes the subscription. IntentService handles
 * one intent at a time, so each render finishes before the next queued intent starts. The
 * repositories arrive through Hilt field injection or the four-argument constructor.
 */
package com.jalmevel.android.graphics.rendering;

import android.content.Intent;

import androidx.annotation.Nullable;

import com.jalmevel.android.repositories.TemplateRepositoryRefactored;
import com.jalmevel.android.repositories.legacy.GreetingCardRepository;
import com.jalmevel.android.repositories.legacy.OrderRepository;
import com.jalmevel.android.repositories.legacy.PostcardRepository;
import com.jalmevel.android.use_cases.ReactiveUseCase;
import com.jalmevel.android.use_cases.greeting_card.GreetingCardRenderImagesUseCase;
import com.jalmevel.android.use_cases.postcard.PostcardRenderImagesUseCase;
import com.jalmevel.android.utils.rx.BaseRxSchedulers;
import com.jalmevel.android.utils.rx.RxV2ErrorHandler;

import dagger.hilt.android.AndroidEntryPoint;

import io.reactivex.disposables.Disposable;

import java.util.concurrent.CountDownLatch;

import javax.inject.Inject;

@AndroidEntryPoint
public class RenderService extends Hilt_RenderService {

    /**
     * Intent extra key under which callers put the Parcelable RenderParams.
     */
    public static final String RENDER_PARAMS = "RenderParams";

    @Inject OrderRepository orderRepository;
    @Inject GreetingCardRepository greetingCardRepository;
    @Inject TemplateRepositoryRefactored templatesRepository;
    @Inject PostcardRepository postcardRepository;

    /** The system starts a service through its no-argument constructor; Hilt then injects the fields. */
    public RenderService() {
        super("RenderService");
    }

    @Inject
    public RenderService(OrderRepository orderRepository, GreetingCardRepository greetingCardRepository,
                         PostcardRepository postcardRepository, TemplateRepositoryRefactored templatesRepository) {
        super("RenderService");
        this.orderRepository = orderRepository;
        this.greetingCardRepository = greetingCardRepository;
        this.templatesRepository = templatesRepository;
        this.postcardRepository = postcardRepository;
    }

    @Nullable
    private ReactiveUseCase.FlowableUseCase<RenderParams, Boolean> getRenderUseCaseByProductType(String productType) {
        RenderManager renderManager = RenderManager.get();
        if ("PC".equals(productType)) {
            return new PostcardRenderImagesUseCase(orderRepository, postcardRepository, renderManager);
        } else if ("GC".equals(productType)) {
            return new GreetingCardRenderImagesUseCase(
                    orderRepository,
                    greetingCardRepository,
                    templatesRepository,
                    renderManager
            );
        }
        return null;
    }

    @Override
    public void onHandleIntent(@Nullable Intent intent) {
        if (intent == null) {
            return;
        }
        RenderParams renderParams = intent.getParcelableExtra(RENDER_PARAMS);
        if (renderParams == null) {
            return;
        }

        // A count of one, so the first emitted item or an error releases the worker thread.
        CountDownLatch latch = new CountDownLatch(1);

        ReactiveUseCase.FlowableUseCase<RenderParams, Boolean> useCase = getRenderUseCaseByProductType(renderParams.getProductType());
        // For an unknown product type, returns without rendering or signalling anyone.
        if (useCase == null) {
            return;
        }
        // Subscription and delivery both run on the IO scheduler. The worker thread only waits in
        // await and never runs the use case itself.
        Disposable disposable = useCase.getAction(renderParams)
                .subscribeOn(BaseRxSchedulers.INSTANCE.getSchedulerIoV2())
                .observeOn(BaseRxSchedulers.INSTANCE.getSchedulerIoV2())
                .subscribe(item -> countDownOnSuccess(latch, item),
                        new RxV2ErrorHandler(err -> countDownOnError(latch, err)));

        try {
            // An interrupt is swallowed and handling goes on to dispose.
            latch.await();
        } catch (InterruptedException ignored) {
        }
        // Cancels any work still running after the first item or error.
        disposable.dispose();
    }

    /**
     * The item's value is ignored, so a false result releases the latch just as true does.
     */
    private static void countDownOnSuccess(CountDownLatch latch, Boolean item) throws Exception {
        latch.countDown();
    }

    private static void countDownOnError(CountDownLatch latch, Throwable err) {
        latch.countDown();
    }
}
