/*
 * Copies photo frames into new draft orders and writes single frame fields to the local database.
 * A copy reuses the local image files when every one still exists and otherwise downloads the
 * frame image, turning it to portrait unless the frame is landscape. Most setters run a
 * PhotoFramesDao update on the IO scheduler, then flatMap into orderRepository.notifyOrderChanged.
 * The copy and inlay paths also write to the global TNOrder instance. updateMessage patches the
 * server first and changes the local row only when the server reports success.
 */
package com.jalmevel.android.repositories.legacy;

import android.graphics.Matrix;
import android.net.Uri;

import com.jalmevel.android.modules.database.daos.AddressesDao;
import com.jalmevel.android.modules.database.daos.PhotoFramesDao;
import com.jalmevel.android.modules.database.entities.AddressEntity;
import com.jalmevel.android.modules.database.entities.OrderEntity;
import com.jalmevel.android.modules.database.entities.PhotoFrameEntity;
import com.jalmevel.android.modules.database.entities.ProductImagePayload;
import com.jalmevel.android.network.DownloadManager;
import com.jalmevel.android.network.entities.ApiPatchRequestBody;
import com.jalmevel.android.network.entities.responses.order.SaveOrderResults;
import com.jalmevel.android.network.managers.OrderHttp;
import com.jalmevel.android.network.managers.PatchBuilder;
import com.jalmevel.android.network.save_file_params.ProductImageSaveFileParams;
import com.jalmevel.android.objecttypes.TNImage;
import com.jalmevel.android.objecttypes.orders.TNOrder;
import com.jalmevel.android.objecttypes.products.PhotoFrame;
import com.jalmevel.android.objecttypes.products.PhotoFrameOrder;
import com.jalmevel.android.utils.ImageUtils;
import com.jalmevel.android.utils.Timestamp;
import com.jalmevel.android.utils.legacy_resolvers.PhotoFrameLegacyResolver;
import com.jalmevel.android.utils.rx.BaseRxSchedulers;

import io.reactivex.Flowable;
import io.reactivex.Single;
import io.reactivex.SingleSource;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.UUID;

import javax.inject.Inject;

public class PhotoFrameRepository {
    private final PhotoFramesDao photoFramesDao;
    private final AddressesDao addressesDao;
    private final OrderHttp orderHttp;
    private final DownloadManager downloadManager;
    private final PatchBuilder patchBuilder;
    private final ImageRepository imageRepository;
    private final OrderRepository orderRepository;

    @Inject
    public PhotoFrameRepository(PhotoFramesDao photoFramesDao, AddressesDao addressesDao, OrderHttp orderHttp, DownloadManager downloadManager, PatchBuilder patchBuilder, ImageRepository imageRepository, OrderRepository orderRepository) {
        this.photoFramesDao = photoFramesDao;
        this.addressesDao = addressesDao;
        this.orderHttp = orderHttp;
        this.downloadManager = downloadManager;
        this.patchBuilder = patchBuilder;
        this.imageRepository = imageRepository;
        this.orderRepository = orderRepository;
    }

    /**
     * created and updated come from two separate Timestamp.now() calls, so they may differ
     * slightly; productType is always "PF".
     */
    private PhotoFrameOrder createOrder(String orderUuid, PhotoFrame photoFrame) {
        String productType = "PF";
        return PhotoFrameOrder.newBuilder()
                .uuid(orderUuid)
                .created(Timestamp.now())
                .updated(Timestamp.now())
                .productType(productType)
                .photoFrame(photoFrame)
                .build();
    }

    /**
     * The flatMap result selector drops whatever imageRepository.saveImages emits and passes on
     * the image list, so saving is a side step and the copied images flow on unchanged.
     */
    private Flowable<List<TNImage>> getAndSaveImages(final PhotoFrame photoFrame, final String newOrder) {
        return getImagesForCopy(photoFrame, newOrder)
                .flatMap(imageRepository::saveImages, (tnImages, orderEntity1) -> tnImages);
    }

    /**
     * Emits one single-element list for each file the download queue emits, each holding a new
     * image at position 1 that points at the downloaded file.
     */
    private Flowable<List<TNImage>> getImageFromServer(final PhotoFrame photoFrame, final String newOrder) {
        ProductImageSaveFileParams productImageSaveFileParams = new ProductImageSaveFileParams(photoFrame, newOrder);
        return downloadManager.addToDownloadQueue(productImageSaveFileParams)
                .doOnNext(file -> {
                    // The file is rotated in place before its Uri is built, so the saved image is
                    // already portrait when the frame is not landscape.
                    if (!photoFrame.isLandscape()) ImageUtils.rotateImageFileToPortrait(file);
                })
                .map(Uri::fromFile)
                .map(uri -> buildNewImage(newOrder, uri))
                .map(Collections::singletonList);
    }

    /**
     * A frame with a null or empty image list always takes the server download; otherwise the
     * local copy is tried first.
     */
    private Flowable<List<TNImage>> getImagesForCopy(PhotoFrame photoFrame, String newOrder) {
        return photoFrame.getImages() != null && !photoFrame.getImages().isEmpty()
                ? getImagesLocally(photoFrame, newOrder)
                : getImageFromServer(photoFrame, newOrder);
    }

    /**
     * All or nothing: if any image path is missing, the loop stops and the whole set is downloaded
     * again. For example, with three images and the second missing, one copy is made, the loop
     * breaks, and that copy is dropped for the server result.
     */
    private Flowable<List<TNImage>> getImagesLocally(PhotoFrame photoFrame, String newOrder) {
        List<TNImage> returnValue = new ArrayList<>();
        boolean allFilesExists = true;

        for (TNImage cardImage : photoFrame.getImages()) {
            if (ImageUtils.isImageThere(cardImage.getPath())) {
                // getCopy(newOrder) ties each copied image to the new order's uuid rather than the
                // source order.
                returnValue.add(cardImage.getCopy(newOrder));
            } else {
                allFilesExists = false;
                break;
            }
        }

        return allFilesExists ? Flowable.just(returnValue) : getImageFromServer(photoFrame, newOrder);
    }

    /**
     * Two independent random UUIDs are made, one for the new order and one for the copied frame.
     * The chain goes images, then copied frame, then order, then global TNOrder, then save, and
     * emits the new order uuid once for each image list that arrives.
     */
    public Flowable<String> copyFrame(PhotoFrame toCopy) {
        String order = UUID.randomUUID().toString();
        String photoFrameUUID = UUID.randomUUID().toString();

        return getAndSaveImages(toCopy, order)
                .map(images -> PhotoFrame.copyForNewDraft(toCopy, photoFrameUUID, order, images))
                .map(frame -> createOrderForCopy(order, frame))
                .doOnNext(this::tnOrderHack)
                .flatMapSingle(this::saveCopiedOrder)
                .map(integer -> returnUuid(order, integer));
    }

    /**
     * The owning order is found through the frame's getOrderUuid, and the notify waits until the
     * DAO update has emitted.
     */
    public Single<?> savePostageDate(final PhotoFrame postageFrame, final long timeInMills) {
        return photoFramesDao.updatePostageDateForPhotoFrame(timeInMills, postageFrame.getUuid())
                .subscribeOn(BaseRxSchedulers.INSTANCE.getSchedulerIoV2())
                .flatMap(data -> notifyAfterPostageDate(postageFrame, data));
    }

    public Single<?> saveFrameColor(final PhotoFrame photoFrame, String frameColor, String templateId) {
        return photoFramesDao.updateFrameColourForPhotoFrame(frameColor, templateId, photoFrame.getUuid())
                .subscribeOn(BaseRxSchedulers.INSTANCE.getSchedulerIoV2())
                .flatMap(data -> notifyAfterFrameColor(photoFrame, data));
    }

    public Single<?> saveAddress(final PhotoFrame photoFrame, final String addressUuid) {
        return photoFramesDao.updateAddressForPhotoFrame(addressUuid, photoFrame.getUuid())
                .subscribeOn(BaseRxSchedulers.INSTANCE.getSchedulerIoV2())
                .flatMap(data -> notifyAfterAddress(photoFrame, data));
    }

    /**
     * Notifies using the PhotoFrameOrder's own uuid. Only after that succeeds is the inlay style
     * written into the first card of the global TNOrder, which must already exist and hold at
     * least one card.
     */
    public Single<?> saveInlayStyle(PhotoFrameOrder order, String inlayStyle) {
        return photoFramesDao.updateInLayForPhotoFrame(inlayStyle, order.getPhotoFrame().getUuid())
                .subscribeOn(BaseRxSchedulers.INSTANCE.getSchedulerIoV2())
                .flatMap(data -> orderRepository.notifyOrderChanged(order.getUuid()))
                .doOnSuccess(data -> applyInlayStyle(inlayStyle, data));
    }

    /**
     * Changes the local row only, with no server call; updateMessage is the variant that patches
     * the server first.
     */
    public Single<Object> saveMessage(PhotoFrameOrder orderCopy, String message) {
        String uuid = orderCopy.getPhotoFrame().getUuid();
        return photoFramesDao.updateMessageForPhotoFrame(message, uuid)
                .subscribeOn(BaseRxSchedulers.INSTANCE.getSchedulerIoV2())
                .flatMap(data -> orderRepository.notifyOrderChanged(orderCopy.getUuid()));
    }

    /**
     * Reads the frame entity, builds a payload that keeps its thumbnail and full image paths and
     * puts remoteImagePath in both remaining fields, then writes that payload back to the same
     * frame.
     */
    public Single<?> saveRemoteImagePath(final String photoFrameUuid, final String remoteImagePath) {
        return photoFramesDao.getPhotoFrameByUuid(photoFrameUuid)
                .subscribeOn(BaseRxSchedulers.INSTANCE.getSchedulerIoV2())
                .map(photoFrame -> toImagePayload(remoteImagePath, photoFrame))
                .flatMap(payload -> updateFrontImagePayload(photoFrameUuid, payload))
                .subscribeOn(BaseRxSchedulers.INSTANCE.getSchedulerIoV2());
    }

    public Single<?> saveCompletePhotoFrameOrderData(final OrderEntity savedOrder, SaveOrderResults result) {
        // A postage date above 0 marks the order "Scheduled"; 0 or less gives "Initiated". For
        // example, postage date 0 gives "Initiated".
        String postageType = savedOrder.getPhotoFrame().getPostageDate() > 0 ? "Scheduled" : "Initiated";
        // Order of steps: set the status, insert a copy of the frame's address carrying the
        // shipment uuid, write the shipment uuid, serial id and new address uuid onto the frame,
        // then notify.
        return photoFramesDao.updateStatusForOrder(postageType, savedOrder.getUuid())
                .subscribeOn(BaseRxSchedulers.INSTANCE.getSchedulerIoV2())
                .flatMap(updated -> {
                            PhotoFrameEntity photoFrameEntity = savedOrder.getPhotoFrame();
                            // Only the first shipment detail is used, so the results must hold at
                            // least one.
                            SaveOrderResults.ShipmentDetails shipmentDetails = result.getShipmentDetails().get(0);
                            // The address copy is inserted before the frame is updated with its
                            // uuid, so the frame never points at an address row that has not been
                            // written yet.
                            AddressEntity addressEntity = AddressEntity.Companion.copyWithShipmentUuid(savedOrder.getPhotoFrame().getAddress(), shipmentDetails.getShipmentUuid());
                            return addressesDao.insertSingle(addressEntity)
                                    .subscribeOn(BaseRxSchedulers.INSTANCE.getSchedulerIoV2())
                                    .flatMap(id -> photoFramesDao.updateServerSerialAddressUuidsForCardByUuid(
                                            shipmentDetails.getShipmentUuid(),
                                            shipmentDetails.getSerialId(),
                                            addressEntity.getUuid(),
                                            photoFrameEntity.getUuid()
                                    ));
                        }
                )
                .flatMap(data -> notifyAfterCompleteOrderData(savedOrder, data));
    }

    public Single<Object> setPhotoFrameStatus(PhotoFrame toSetFrame, String status) {
        return photoFramesDao.updateStatusForPhotoFrame(status, toSetFrame.getUuid())
                .subscribeOn(BaseRxSchedulers.INSTANCE.getSchedulerIoV2())
                .flatMap(data -> notifyAfterStatus(toSetFrame, data));
    }

    private PhotoFrameOrder createOrderForCopy(String newOrder, PhotoFrame frame) throws Exception {
        return createOrder(newOrder, frame);
    }

    private SingleSource saveCopiedOrder(PhotoFrameOrder order) throws Exception {
        return orderRepository.saveOrder(order);
    }

    /**
     * Ignores data so that a chain can return a uuid it already knows in place of the value it
     * received.
     */
    private static String returnUuid(String returnUuid, Object data) throws Exception {
        return returnUuid;
    }

    /**
     * Each image built here gets a fresh random uuid, position 1 and an identity Matrix, so the
     * downloaded file shows with no transform.
     */
    private static TNImage buildNewImage(String newOrder, Uri remoteFile) throws Exception {
        return TNImage.builder().uuid(UUID.randomUUID().toString()).imagePosition(1).orderUuid(newOrder).uri(remoteFile).matrix(new Matrix()).build();
    }

    /**
     * The notify helpers here and below ignore the row count from the DAO and notify the owning
     * order whatever its value.
     */
    private SingleSource notifyAfterPostageDate(PhotoFrame postageFrame, Integer data) throws Exception {
        return orderRepository.notifyOrderChanged(postageFrame.getOrderUuid());
    }

    private SingleSource notifyAfterAddress(PhotoFrame photoFrame, Integer data) throws Exception {
        return orderRepository.notifyOrderChanged(photoFrame.getOrderUuid());
    }

    private SingleSource notifyAfterFrameColor(PhotoFrame photoFrame, Integer data) throws Exception {
        return orderRepository.notifyOrderChanged(photoFrame.getOrderUuid());
    }

    /**
     * The frame must already have a front image payload, since its thumbnail and full paths are
     * read from it.
     */
    private static ProductImagePayload toImagePayload(String remoteImagePath, PhotoFrameEntity photoFrame) throws Exception {
        return new ProductImagePayload(photoFrame.getFrontImagePayload().getThumbnailImagePath(),
                photoFrame.getFrontImagePayload().getFullImagePath(),
                remoteImagePath,
                remoteImagePath);
    }

    private SingleSource updateFrontImagePayload(String photoFrameUuid, ProductImagePayload payload) throws Exception {
        return photoFramesDao.updateFrontImagePayloadForFrame(payload, photoFrameUuid);
    }

    private SingleSource notifyAfterCompleteOrderData(OrderEntity savedOrder, Integer data) throws Exception {
        return orderRepository.notifyOrderChanged(savedOrder.getUuid());
    }

    private void applyInlayStyle(String inlayStyle, Object data) throws Exception {
        tnOrderInlayHack(inlayStyle);
    }

    private SingleSource notifyAfterStatus(PhotoFrame toSetFrame, Integer data) throws Exception {
        return orderRepository.notifyOrderChanged(toSetFrame.getOrderUuid());
    }

    /**
     * Converts the frame order into the legacy order shape and replaces the process-wide TNOrder
     * instance with it.
     */
    public void tnOrderHack(PhotoFrameOrder photoFrameOrder) {
        PhotoFrameLegacyResolver resolver = new PhotoFrameLegacyResolver();
        TNOrder.setInstance(resolver.getLegacyOrder(photoFrameOrder));
    }

    /**
     * Writes only the first card; any other cards in the global order keep their inside type.
     */
    private void tnOrderInlayHack(String inlayStyle) {
        TNOrder.getInstance().cards.get(0).insideType = inlayStyle;
    }

    /**
     * The server is addressed by server uuids and the local row by local uuids. When the response
     * is not successful the chain fails with "Update didn't work", so the local message and the
     * notify are both skipped.
     */
    public Single<?> updateMessage(PhotoFrameOrder orderCopy, String message) {
        ApiPatchRequestBody patchRequestBody = patchBuilder.getUpdatePhotoFrameMessagePatch(message);

        return orderHttp.updateShipment(orderCopy.getServerUuid(), orderCopy.getPhotoFrame().getServerUuid(), patchRequestBody)
                .flatMap(data -> data.isSuccessful
                        ? photoFramesDao.updateMessageForPhotoFrame(message, orderCopy.getPhotoFrame().getUuid())
                        .subscribeOn(BaseRxSchedulers.INSTANCE.getSchedulerIoV2())
                        : Single.error(new Exception("Update didn't work")))
                .flatMap(updated -> orderRepository.notifyOrderChanged(orderCopy.getUuid()));
    }
}
