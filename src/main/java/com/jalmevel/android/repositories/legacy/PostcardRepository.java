package com.jalmevel.android.repositories.legacy;

import com.jalmevel.android.modules.database.daos.PostcardsDao;
import com.jalmevel.android.modules.database.data.DefaultHandwritingStylesData;
import com.jalmevel.android.modules.database.entities.EditorPayload;
import com.jalmevel.android.modules.database.entities.ProductImagePayload;
import com.jalmevel.android.objecttypes.handwriting.HandwritingStyle;
import com.jalmevel.android.objecttypes.products.EditorValues;
import com.jalmevel.android.objecttypes.products.Postcard;
import com.jalmevel.android.objecttypes.products.PostcardOrder;
import com.jalmevel.android.refactoring_tools.ObjectTypeAdapters;
import com.jalmevel.android.utils.rx.BaseRxSchedulers;

import io.reactivex.Single;

import javax.inject.Inject;

public class PostcardRepository {

    private final PostcardsDao postcardsDao;
    private final OrderRepository orderRepository;

    @Inject
    public PostcardRepository(PostcardsDao postcardsDao, OrderRepository orderRepository) {
        this.orderRepository = orderRepository;
        this.postcardsDao = postcardsDao;

    }

    /**
     * Unlike setPostcardStatus, this updates the row matched by the server-side shipment UUID and
     * sends no order-change notification afterwards.
     */
    public Single<?> setPostcardStatusWithShipmentUuid(String shipmentUuid, String status) {
        return postcardsDao.updateStatusForCardInOrderByServerUuid(status, shipmentUuid)
                .subscribeOn(BaseRxSchedulers.INSTANCE.getSchedulerIoV2());
    }

    public Single<?> setPostcardStatus(Postcard postcard, String status) {
        // A null postcard or one without a UUID is not an error: the DAO is never called and the
        // result is simply false.
        if (postcard == null || postcard.getUuid() == null) {
            return Single.just(false);
        }
        return postcardsDao.updateStatusForCardInOrder(status, postcard.getUuid())
                .subscribeOn(BaseRxSchedulers.INSTANCE.getSchedulerIoV2())
                .flatMap(r -> orderRepository.notifyOrderChanged(postcard.getOrderUuid()));
    }

    public Single<?> setHandwritingStyleForOrder(PostcardOrder postcardOrder, HandwritingStyle handwritingStyle) {
        // A null style falls back to the default style entity, converted to a HandwritingStyle, so
        // every card in the order still gets a style ID.
        if (handwritingStyle == null) {
            handwritingStyle = ObjectTypeAdapters.HandwritingStylesAdapter.INSTANCE.entityToHandwritingStyle(DefaultHandwritingStylesData.INSTANCE.getDefaultStyle());
        }

        return postcardsDao.updateHandwritingStyleForAllCardInOrder(handwritingStyle.getStyleId(), postcardOrder.getUuid())
                .subscribeOn(BaseRxSchedulers.INSTANCE.getSchedulerIoV2())
                .flatMap(r -> orderRepository.notifyOrderChanged(postcardOrder.getUuid()));
    }

    public Single<?> saveThumbPathToOrder(PostcardOrder postcardOrder, String thumbPath) {
        return postcardsDao.getBasePostcardForOrderSingle(postcardOrder.getUuid())
                .map(optionalCard -> {
                    // Only the thumbnail path changes; the full path and both URLs come from the
                    // order's stored base postcard.
                    if (optionalCard.isPresent()) {
                        return new ProductImagePayload(thumbPath,
                                optionalCard.get().getFrontImagePayload().getFullImagePath(),
                                optionalCard.get().getFrontImagePayload().getThumbnailImageUrl(),
                                optionalCard.get().getFrontImagePayload().getFullImageUrl());
                    } else {
                        // With no stored base postcard, the other three values come from the
                        // order's first product.
                        return new ProductImagePayload(thumbPath,
                                postcardOrder.getFirstProduct().getFrontImageFullPath(),
                                postcardOrder.getFirstProduct().getFrontImageSmallUrl(),
                                postcardOrder.getFirstProduct().getFrontImageFullUrl());
                    }
                })
                .flatMap(image -> postcardsDao.updateFrontImagePayloadForAllCardInOrder(image, postcardOrder.getUuid()))
                .subscribeOn(BaseRxSchedulers.INSTANCE.getSchedulerIoV2())
                .flatMap(r -> orderRepository.notifyOrderChanged(postcardOrder.getUuid()));
    }

    public Single<?> saveFullPathToOrder(PostcardOrder postcardOrder, String fullPath) {
        return postcardsDao.getBasePostcardForOrderSingle(postcardOrder.getUuid())
                .map(optionalCard -> {
                    if (optionalCard.isPresent()) {
                        return new ProductImagePayload(optionalCard.get().getFrontImagePayload().getThumbnailImagePath(),
                                fullPath,
                                optionalCard.get().getFrontImagePayload().getThumbnailImageUrl(),
                                optionalCard.get().getFrontImagePayload().getFullImageUrl());
                    } else {
                        return new ProductImagePayload(postcardOrder.getFirstProduct().getFrontImageSmallPath(),
                                fullPath,
                                postcardOrder.getFirstProduct().getFrontImageSmallUrl(),
                                postcardOrder.getFirstProduct().getFrontImageFullUrl());
                    }
                })
                .flatMap(image -> postcardsDao.updateFrontImagePayloadForAllCardInOrder(image, postcardOrder.getUuid()))
                .subscribeOn(BaseRxSchedulers.INSTANCE.getSchedulerIoV2())
                .flatMap(r -> orderRepository.notifyOrderChanged(postcardOrder.getUuid()));
    }

    /**
     * The same local path fills both the thumbnail and full slots, and the product's stamp URL
     * fills both URL slots. Nothing notifies order observers here.
     */
    public Single<?> saveStampPathToOrder(PostcardOrder postcardOrder, String stampPath) {
        ProductImagePayload stampPayload = new ProductImagePayload(
                stampPath,
                stampPath,
                postcardOrder.getFirstProduct().getStampUrl(),
                postcardOrder.getFirstProduct().getStampUrl());

        return postcardsDao.updateStampImagePayloadForAllCardInOrder(stampPayload, postcardOrder.getUuid())
                .subscribeOn(BaseRxSchedulers.INSTANCE.getSchedulerIoV2());
    }

    public Single<?> saveEditorValuesToOrder(PostcardOrder postcardOrder, EditorValues editorValues) {
        // The EditorPayload constructor takes alignment, text colour and font in that order.
        EditorPayload editorPayload = new EditorPayload(
                editorValues.getEditorAlignment(),
                editorValues.getTextColor(),
                editorValues.getTextFont()
        );

        return postcardsDao.updateEditorPayloadForAllCardInOrder(editorPayload, postcardOrder.getUuid())
                .subscribeOn(BaseRxSchedulers.INSTANCE.getSchedulerIoV2())
                .flatMap(r -> orderRepository.notifyOrderChanged(postcardOrder.getUuid()));
    }
}
