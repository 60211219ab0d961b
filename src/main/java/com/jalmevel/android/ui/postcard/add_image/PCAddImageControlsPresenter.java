/*
 * Drives the add-image controls. It loads the default template group for the current product,
 * follows the current postcard order to show the selected template, orientation and caption label,
 * and reads a fixed-template flag from promotion constraints. init must follow bindView, because
 * every subscriber calls view(). Each subscription is registered with unsubscribeOnUnbindView.
 * chooseTemplate either rotates the postcard or opens the picker, depending on the flag.
 */
package com.jalmevel.android.ui.postcard.add_image;

import com.jalmevel.android.objecttypes.products.Postcard;
import com.jalmevel.android.objecttypes.products.PostcardOrder;
import com.jalmevel.android.objecttypes.templates.Template;
import com.jalmevel.android.repositories.legacy.OrderRepository;
import com.jalmevel.android.repositories.legacy.PostcardRepository;
import com.jalmevel.android.repositories.legacy.ProductRepository;
import com.jalmevel.android.repositories.legacy.PromotionsRepository;
import com.jalmevel.android.repositories.TemplatesRepository;
import com.jalmevel.android.repositories.Tuple;
import com.jalmevel.android.ui.base.Presenter;
import com.jalmevel.android.ui.postcard.PostcardBus;
import com.jalmevel.android.ui.postcard.PostcardEvent;
import com.jalmevel.android.utils.rx.RxErrorHandler;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

class PCAddImageControlsPresenter extends Presenter<PCAddImageControlsView> {

    private TemplatesRepository templatesRepository;
    private OrderRepository orderRepository;
    private PostcardRepository postcardRepository;
    private ProductRepository productRepository;
    private PostcardBus bus;
    private PromotionsRepository promotionsRepository;

    /**
     * Shared by the button-label subscription and each chooseTemplate call. replay(1).refCount()
     * lets concurrent subscribers share one constraints request, and a later subscriber receives
     * the last value while another subscriber is still attached.
     */
    private Observable<Boolean> isFixedTemplateObservable;
    /**
     * Last postcard seen on the order stream; null until the first emission, in which case
     * chooseTemplate fetches the postcard itself.
     */
    private Postcard postcard;

    PCAddImageControlsPresenter(TemplatesRepository templatesRepository, ProductRepository productRepository,
                                OrderRepository orderRepository, PromotionsRepository promotionsRepository,
                                PostcardRepository postcardRepository, PostcardBus bus) {
        this.templatesRepository = templatesRepository;
        this.productRepository = productRepository;
        this.orderRepository = orderRepository;
        this.promotionsRepository = promotionsRepository;
        this.postcardRepository = postcardRepository;
        this.bus = bus;
    }

    /**
     * The fixed-template observable must exist before subscribeToIsFixedTemplate subscribes to it,
     * so it is built first.
     */
    void init() {
        initFixedTemplateObservable();
        subscribeToDefaultTemplateGroup();
        subscribeToIsFixedTemplate();
    }

    private void subscribeToDefaultTemplateGroup() {
        // Reads the product once, then its initial default group, then that group's templates.
        // distinctUntilChanged drops a list equal to the previous one. The work runs on io and
        // results arrive on the main thread.
        Subscription subscription = productRepository.getCurrentProductOnce()
                .flatMap(product -> templatesRepository.getInitialDefaultGroup(product)
                        .flatMap(templateGroup -> templatesRepository.getTemplateItemsForGroup(templateGroup.getUuid(), product))
                )
                .distinctUntilChanged()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        (templates) -> {
                            view().setTemplates(templates);
                            // The order subscription starts only after a template list has been
                            // handed to the view, so the selection is applied to a filled adapter.
                            subscribeToCurrentOrder();
                        },
                        new RxErrorHandler()
                );
        unsubscribeOnUnbindView(subscription);
    }

    private void subscribeToCurrentOrder() {
        // Only the first postcard of the order is used. An order with no postcards makes get(0)
        // throw, and the error goes to RxErrorHandler.
        Subscription subscription = orderRepository.getCurrentOrderStream(PostcardOrder.class)
                .map(order -> (Postcard) order.getPostcards().get(0))
                .flatMap((postcard) -> {
                    this.postcard = postcard;
                    // A postcard without a template uuid falls back to "PC-CLASSIC".
                    String defaultUuid = postcard.getTemplateUuid() != null ?
                            postcard.getTemplateUuid() :
                            "PC-CLASSIC";
                    // The Tuple::new result selector pairs each postcard with the template looked
                    // up for it, so the subscriber gets both together.
                    return templatesRepository.getTemplateByUuidOnce(defaultUuid);
                }, Tuple::new)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        (pair) -> {
                            Postcard postcard = pair.first;
                            Template template = pair.second;
                            view().setSelectedTemplate(template);
                            view().setLandscape(postcard.isLandscape());
                            // true only for a non-null, non-empty image list.
                            view().setCaptionButtonText(
                                    postcard.getImages() != null && !postcard.getImages().isEmpty()
                            );
                        },
                        new RxErrorHandler()
                );
        unsubscribeOnUnbindView(subscription);
    }

    private void subscribeToIsFixedTemplate() {
        Subscription subscription = isFixedTemplateObservable.subscribe(
                aBoolean -> view().setIsFixedTemplateButton(aBoolean),
                new RxErrorHandler());
        unsubscribeOnUnbindView(subscription);
    }

    private void initFixedTemplateObservable(){
        // Takes the boolean "isFixedTemplate" constraint, looked up on io and delivered on the
        // main thread.
        isFixedTemplateObservable = promotionsRepository.getConstraints()
                .map(constraints -> constraints.getBooleanConstraint("isFixedTemplate"))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .replay(1)
                .refCount();
    }

    void addCaption() {
        // Hands the action off as PostcardEvent 14 on the shared bus; the view is not touched.
        bus.post(new PostcardEvent(14));
    }

    /**
     * Each call subscribes two branches of the same flag, and only the branch matching the emitted
     * value acts. When fixed, the saved orientation is the opposite of the current one: a
     * landscape postcard saves false. If postcard is still null, the first order emission is
     * fetched on io.
     */
    void chooseTemplate() {
        // Fixed templates toggle the orientation instead of opening the template picker
        Subscription subs1 = isFixedTemplateObservable
                .filter(aBoolean -> aBoolean)
                .flatMap(aBoolean -> postcard != null ? Observable.just(postcard) :
                        orderRepository.getCurrentOrderStream(PostcardOrder.class)
                                .map(order -> (Postcard) order.getPostcards().get(0))
                                .first()
                                .subscribeOn(Schedulers.io()))
                .flatMap(current -> postcardRepository.saveOrientationToOrder(current.getOrderUuid(), !current.isLandscape()))
                .subscribe(
                        o -> {},
                        new RxErrorHandler()
                );
        unsubscribeOnUnbindView(subs1);

        // When not fixed, the template picker is shown.
        Subscription subs2 = isFixedTemplateObservable
                .filter(aBoolean -> !aBoolean)
                .subscribe(
                        o -> view().setTemplatePickerVisible(true),
                        new RxErrorHandler()
                );
        unsubscribeOnUnbindView(subs2);
    }

    void confirmTemplate() {
        // Hiding needs no flag check, unlike showing, which chooseTemplate allows only when the
        // template is not fixed.
        view().setTemplatePickerVisible(false);
    }

    void next() {
        // Posts PostcardEvent 17 on the shared bus and leaves the view alone.
        bus.post(new PostcardEvent(17));
    }
}
