/*
 * Creates draft copies of photo frame orders and saves edits of single frame fields to the local
 * database, most followed by notifyOrderChanged for the owning order. copyFrame gathers images
 * (local copies when every file exists, otherwise a download), saves them, builds a new
 * PhotoFrameOrder and saves it. copyFrame and saveInlayStyle also rewrite the process-wide TNOrder
 * singleton. updateMessage patches the shipment on the server first and writes locally only after
 * a successful response.
 */
package com.jalmevel.android.repositories;

import android.net.Uri;

import com.jalmevel.android.ApplicationController;
import com.jalmevel.android.modules.database.AppDatabase;
import com.jalmevel.android.modules.database.daos.AddressesDao;
import com.jalmevel.android.modules.database.daos.PhotoFramesDao;
import com.jalmevel.android.modules.database.entities.AddressEntity;
import com.jalmevel.android.modules.database.entities.OrderEntity;
import com.jalmevel.android.modules.database.entities.PhotoFrameEntity;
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

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.UUID;

public class PhotoFrameRepository {
	private ImageRepository imageRepository;
	private OrderRepository orderRepository;
	private DownloadManager downloadManager;
	private PhotoFramesDao photoFramesDao;
	private AddressesDao addressesDao;
	private PatchBuilder patchBuilder;
	private OrderHttp orderHttp;

	public PhotoFrameRepository() {
		this.photoFramesDao = AppDatabase.Companion.getInstance(ApplicationController.appContext).photoFramesDao();
		this.addressesDao = AppDatabase.Companion.getInstance(ApplicationController.appContext).addressesDao();
		this.orderHttp = new OrderHttp();
		this.downloadManager = DownloadManager.get();
		this.patchBuilder = new PatchBuilder();
		this.imageRepository = new ImageRepository();
		this.orderRepository = new OrderRepository();
	}

	private PhotoFrameOrder createOrder(final String orderUuid, final PhotoFrame copy) {
		return PhotoFrameOrder.newBuilder()
				.uuid(orderUuid)
				.created(Timestamp.now())
				.updated(Timestamp.now())
				.productType("PF")
				.photoFrame(copy)
				.build();
	}

	private Flowable<List<TNImage>> getAndSaveImages(final PhotoFrame frame, final String orderUuid) {
		// The result selector keeps the input image list and discards whatever saveImages emits.
		return getImagesForCopy(frame, orderUuid).flatMap(imageRepository::saveImages, (i1, i2) -> i1);
	}

	private Flowable<List<TNImage>> getImageFromServer(final PhotoFrame productToCopy, final String orderUuid) {
		ProductImageSaveFileParams saveFileParams = new ProductImageSaveFileParams(productToCopy, orderUuid);
		// doOnNext sets the front image of the frame passed in, so the source frame changes before
		// it is copied; each downloaded file becomes a one-element list tagged with
		// setRemote(orderUuid).
		return downloadManager.addToDownloadQueue(saveFileParams)
				.doOnNext(file -> productToCopy.setFrontImg((TNImage) new TNImage(null).setUri(Uri.fromFile(file))))
				.map(Uri::fromFile)
				.map(imageUri -> new TNImage(imageUri).setRemote(orderUuid))
				.map(Collections::singletonList);
	}

	private Flowable<List<TNImage>> getImagesForCopy(PhotoFrame frame, String orderUuid) {
		// A null or empty image list leaves nothing local to copy, so the front image is
		// downloaded.
		return frame.getImages() == null || frame.getImages().isEmpty()
				? getImageFromServer(frame, orderUuid)
				: getImagesLocally(frame, orderUuid);
	}

	/**
	 * Each present image is copied with getCopy(orderUuid); the list is used only if every path
	 * exists, otherwise the partial list is discarded.
	 */
	private Flowable<List<TNImage>> getImagesLocally(PhotoFrame frame, String orderUuid) {
		boolean allImagesThere = true;
		List<TNImage> images = new ArrayList<>();
		for (TNImage image : frame.getImages()) {
			if (ImageUtils.isImageThere(image.getPath())) {
				images.add(image.getCopy(orderUuid));
			} else {
				// One missing local image means the frame image is downloaded instead
				allImagesThere = false;
				break;
			}
		}
		return allImagesThere
				? Flowable.just(images)
				: getImageFromServer(frame, orderUuid);
	}

	private void tnOrderInlayHack(final String style) {
		// Requires the legacy order to hold at least one card, since cards.get(0) is read without
		// a check.
		TNOrder.getInstance().cards.get(0).insideType = style;
	}

	public Flowable<String> copyFrame(final PhotoFrame frame) {
		// Fresh UUIDs keep the copy apart from the source order and product.
		String orderUuid = UUID.randomUUID().toString();
		String productUuid = UUID.randomUUID().toString();
		// Emits the new order uuid, not saveOrder's result, once per list the image stream emits;
		// the legacy singleton is replaced before the order is saved.
		return getAndSaveImages(frame, orderUuid)
				.map(images -> PhotoFrame.copyForNewDraft(frame, productUuid, orderUuid, images))
				.map(product -> createOrder(orderUuid, product))
				.doOnNext(this::tnOrderHack)
				.flatMapSingle(order -> orderRepository.saveOrder(order))
				.map(id -> orderUuid);
	}

	public Single<?> saveAddress(final PhotoFrame photoFrame, final String addressJsonString) {
		// Stores the address as the given JSON string on the frame row.
		return photoFramesDao.updateAddressForPhotoFrame(addressJsonString, photoFrame.getUuid())
				.subscribeOn(BaseRxSchedulers.INSTANCE.getSchedulerIoV2())
				.flatMap(i -> orderRepository.notifyOrderChanged(photoFrame.getOrderUuid()));
	}

	public Single<?> saveCompletePhotoFrameOrderData(final OrderEntity finalOrder, final SaveOrderResults saveOrderResults) {
		// A positive postage date marks the order Scheduled, otherwise Initiated.
		final String status = finalOrder.getPhotoFrame().getPostageDate() > 0 ? "Scheduled" : "Initiated";
		return photoFramesDao.updateStatusForOrder(status, finalOrder.getUuid())
				.subscribeOn(BaseRxSchedulers.INSTANCE.getSchedulerIoV2())
				.flatMap(p -> {
					final PhotoFrameEntity frame = finalOrder.getPhotoFrame();
					// Only the first shipment is used, so the results must hold at least one.
					final SaveOrderResults.ShipmentDetails shipmentDetails = saveOrderResults.getShipmentDetails().get(0);
					// The frame's address is stored as a new row carrying the shipment uuid, and
					// the frame row is then pointed at it along with the shipment uuid and serial
					// id.
					final AddressEntity addressWithUuid = AddressEntity.Companion.copyWithShipmentUuid(finalOrder.getPhotoFrame().getAddress(),
							shipmentDetails.getShipmentUuid());
					return addressesDao.insertSingle(addressWithUuid)
							.subscribeOn(BaseRxSchedulers.INSTANCE.getSchedulerIoV2())
							.flatMap(i -> photoFramesDao.updateServerSerialAddressUuidsForCardByUuid(shipmentDetails.getShipmentUuid(),
									shipmentDetails.getSerialId(), addressWithUuid.getUuid(), frame.getUuid()));
				})
				.flatMap(i -> orderRepository.notifyOrderChanged(finalOrder.getUuid()));
	}

	public Single<?> saveFrameColor(final PhotoFrame photoFrame, final String frameColor, final String frameColorName) {
		return photoFramesDao.updateFrameColourForPhotoFrame(frameColor, frameColorName, photoFrame.getUuid())
				.subscribeOn(BaseRxSchedulers.INSTANCE.getSchedulerIoV2())
				.flatMap(i -> orderRepository.notifyOrderChanged(photoFrame.getOrderUuid()));
	}

	public Single<?> saveInlayStyle(final PhotoFrameOrder order, final String style) {
		// The legacy inlay style changes only after the database write and the notification
		// succeed.
		return photoFramesDao.updateInLayForPhotoFrame(style, order.getPhotoFrame().getUuid())
				.subscribeOn(BaseRxSchedulers.INSTANCE.getSchedulerIoV2())
				.flatMap(i -> orderRepository.notifyOrderChanged(order.getUuid()))
				.doOnSuccess(o -> tnOrderInlayHack(style));
	}

	public Single<Object> saveMessage(final PhotoFrameOrder order, final String message) {
		final String photoFrameUuid = order.getPhotoFrame().getUuid();
		return photoFramesDao.updateMessageForPhotoFrame(message, photoFrameUuid)
				.subscribeOn(BaseRxSchedulers.INSTANCE.getSchedulerIoV2())
				.flatMap(i -> orderRepository.notifyOrderChanged(order.getUuid()));
	}

	public Single<?> savePostageDate(final PhotoFrame photoFrame, final long postageDate) {
		return photoFramesDao.updatePostageDateForPhotoFrame(postageDate, photoFrame.getUuid())
				.subscribeOn(BaseRxSchedulers.INSTANCE.getSchedulerIoV2())
				.flatMap(i -> orderRepository.notifyOrderChanged(photoFrame.getOrderUuid()));
	}

	public Single<?> saveRemoteImagePath(final PhotoFrameOrder order, final String remoteImagePath) {
		// Loads the frame row, sets its front URL and writes the front image payload back, without
		// calling notifyOrderChanged.
		return photoFramesDao.getPhotoFrameByUuid(order.getPhotoFrame().getUuid())
				.subscribeOn(BaseRxSchedulers.INSTANCE.getSchedulerIoV2())
				.map(frame -> {
					frame.setFrontUrl(remoteImagePath);
					return frame;
				})
				.flatMap(frame -> photoFramesDao.updateFrontImagePayloadForFrame(frame, order.getPhotoFrame().getUuid()))
				.subscribeOn(BaseRxSchedulers.INSTANCE.getSchedulerIoV2());
	}

	// Set photo frame status
	public Single<Object> setPhotoFrameStatus(final PhotoFrame photoFrame, final String status) {
		return photoFramesDao.updateStatusForPhotoFrame(status, photoFrame.getUuid())
				.subscribeOn(BaseRxSchedulers.INSTANCE.getSchedulerIoV2())
				.flatMap(i -> orderRepository.notifyOrderChanged(photoFrame.getOrderUuid()));
	}

	public void tnOrderHack(final PhotoFrameOrder order) {
		// Replaces the process-wide TNOrder instance with a legacy order built from order.
		TNOrder.setInstance(new PhotoFrameLegacyResolver().getLegacyOrder(order));
	}

	public Single<?> updateMessage(final PhotoFrameOrder order, final String message) {
		ApiPatchRequestBody body = patchBuilder.getUpdatePhotoFrameMessagePatch(message);
		// A response that isn't successful fails with "Update didn't work" and leaves the local
		// message unchanged; on success only the message column is written, without
		// notifyOrderChanged.
		return orderHttp.updateShipment(order.getServerUuid(), order.getPhotoFrame().getServerUuid(), body)
				.flatMap(r -> r.isSuccessful
							? photoFramesDao.updateMessageForPhotoFrame(message, order.getPhotoFrame().getUuid())
									.subscribeOn(BaseRxSchedulers.INSTANCE.getSchedulerIoV2())
							: Single.error(new Exception("Update didn't work")));
	}

}
