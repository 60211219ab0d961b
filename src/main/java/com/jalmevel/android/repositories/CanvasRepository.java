/*
 * Manages the canvas product inside a draft order. It creates a new draft canvas order from a
 * picked image, or swaps the image of an existing canvas, and renders the full-size and thumbnail
 * JPEGs. It also writes each edit (orientation, size, address, postage date, gift box, shipment
 * method, status, remote image path) into the canvases table. Most writes run their DAO call on
 * the IO scheduler and then call orderRepository.notifyOrderChanged with the order uuid, so
 * subscribers to the current-order stream, such as getCurrentCanvasStream, see the new state.
 */
package com.jalmevel.android.repositories;

import android.graphics.Matrix;
import android.net.Uri;

import androidx.annotation.NonNull;

import com.pushtorefresh.storio3.Optional;
import com.jalmevel.android.ApplicationController;
import com.jalmevel.android.database.managers.TNAccountManager;
import com.jalmevel.android.database.managers.TranslationDb;
import com.jalmevel.android.graphics.rendering.CanvasRenderer;
import com.jalmevel.android.graphics.rendering.RenderOptions;
import com.jalmevel.android.modules.database.AppDatabase;
import com.jalmevel.android.modules.database.daos.AddressesDao;
import com.jalmevel.android.modules.database.daos.CanvasesDao;
import com.jalmevel.android.modules.database.entities.AddressEntity;
import com.jalmevel.android.modules.database.entities.CanvasEntity;
import com.jalmevel.android.modules.database.entities.OrderEntity;
import com.jalmevel.android.modules.database.entities.ProductImagePayload;
import com.jalmevel.android.network.entities.responses.order.SaveOrderResults;
import com.jalmevel.android.objecttypes.TNImage;
import com.jalmevel.android.objecttypes.products.Canvas;
import com.jalmevel.android.objecttypes.products.CanvasOrder;
import com.jalmevel.android.objecttypes.products.ShipmentMethod;
import com.jalmevel.android.objecttypes.products.info.ProductOption;
import com.jalmevel.android.prefs.OrderPrefs;
import com.jalmevel.android.repositories.legacy.OrderRepository;
import com.jalmevel.android.repositories.legacy.ProductRepository;
import com.jalmevel.android.utils.StringUtils;
import com.jalmevel.android.utils.Timestamp;
import com.jalmevel.android.utils.rx.BaseRxSchedulers;
import com.jalmevel.android.utils.translation.TranslationManager;
import com.jalmevel.android.views.imageManipulation.TNViewPort;

import io.reactivex.Flowable;
import io.reactivex.Single;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.UUID;

import dagger.hilt.EntryPoint;
import dagger.hilt.EntryPoints;
import dagger.hilt.InstallIn;
import dagger.hilt.components.SingletonComponent;

import org.jetbrains.annotations.NotNull;

public class CanvasRepository {
	private OrderPrefs orderPrefs;
	private ProductRepository productRepository;
	private TranslationDb translationDb;
	private TNAccountManager accountManager;
	private ImageRepository imageRepository;
	private OrderRepository orderRepository;
	private CanvasesDao canvasesDao;
	private AddressesDao addressesDao;

	/**
	 * Takes prefs and the product and order repositories from the Hilt singleton graph through
	 * Deps, so ApplicationController.instance must already be set when this runs. The other
	 * helpers are created directly, and both DAOs come from the shared AppDatabase instance.
	 */
	public CanvasRepository() {
		Deps deps = EntryPoints.get(ApplicationController.instance, Deps.class);
		this.orderPrefs = deps.orderPrefs();
		this.productRepository = deps.productRepository();
		this.translationDb = new TranslationDb();
		this.accountManager = new TNAccountManager();
		this.imageRepository = new ImageRepository();
		this.orderRepository = deps.orderRepository();
		this.canvasesDao = AppDatabase.Companion.getInstance(ApplicationController.appContext).canvasesDao();
		this.addressesDao = AppDatabase.Companion.getInstance(ApplicationController.appContext).addressesDao();
	}

	/**
	 * Takes the first length characters of a random UUID with its dashes removed. Only 32
	 * characters are left, so a length above 32 makes substring throw
	 * StringIndexOutOfBoundsException.
	 */
	@NonNull
	private String generateRandomDistinguisher(int length) {
		return UUID.randomUUID().toString().replaceAll("-", "").substring(0, length);
	}

	/**
	 * Returns {width, height}. Thumbs get a fixed pair whatever the canvas size. Otherwise sizes 7
	 * and 8 each get their own pair, and any other size, including the 6 set in saveNewCanvas,
	 * takes the default pair. renderThumbnail passes 620 x 488 directly instead of calling this,
	 * so the two must be kept in step.
	 */
	private int[] getCanvasRenderSizes(Canvas canvas, boolean isThumb) {
		if (isThumb) {
			return new int[]{620, 488};
		}
		switch (canvas.getSize()) {
			case 7:
				return new int[]{1516, 1215};
			case 8:
				return new int[]{2716, 2114};
			default:
				return new int[]{2116, 1665};
		}
	}

	/**
	 * Builds one TNImage per viewport, each with a fresh uuid and a copy of the viewport matrix,
	 * so later changes to the live view matrix do not alter the saved image. Every image is tied
	 * to the canvas's order uuid.
	 */
	private List<TNImage> getImagesFromViewPorts(Canvas canvas, List<TNViewPort> viewPorts) {
		List<TNImage> images = new ArrayList<>();
		for (TNViewPort viewPort : viewPorts) {
			TNViewPort.ViewPortImageInfo imageInfo = viewPort.getImageInfo();
			images.add(TNImage.builder()
					.uuid(UUID.randomUUID().toString())
					.imagePosition(imageInfo.position)
					.uri(imageInfo.uri)
					.matrix(new Matrix(imageInfo.matrix))
					.analyticsIllustrationName(imageInfo.gaName)
					.orderUuid(canvas.getOrderUuid())
					.build());
		}
		return images;
	}

	/**
	 * Emits the TranslationManager singleton once for each emission of the dictionaries flowable,
	 * so a caller receives it only after the dictionaries have emitted.
	 */
	private Flowable<TranslationManager> getTranslationManager() {
		return translationDb.getDictionaries().map(dictionaries -> TranslationManager.getInstance());
	}

	/**
	 * The order uuid is generated up front so that the canvas and its image can point at it before
	 * the order itself is saved. The chain then finds the "CV-MEDIUM" product and its "DEFAULT"
	 * shipment method, saves the canvas image, attaches the canvas to the order, saves the order,
	 * and finally stores its uuid as the current order in prefs.
	 */
	private Flowable<?> saveImageToNewCanvas(Uri uri, int orientation) {
		CanvasOrder order = CanvasOrder.newBuilder()
				.uuid(UUID.randomUUID().toString())
				.created(Timestamp.now())
				.updated(Timestamp.now())
				.productType("CV")
				.status("Draft")
				.build();

		// Tuple::new is the result selector, so it keeps the product next to its shipment method
		// and both uuids reach saveNewCanvas.
		return productRepository.getProductByHandleOnce("CV-MEDIUM")
				.flatMap(product -> productRepository
						.getShipmentMethodByProductAndHandleOnce(product.getUuid(), "DEFAULT")
						.toFlowable(), Tuple::new
				)
				.flatMapSingle(tuple -> saveNewCanvas(order.getUuid(), uri, orientation, tuple.first.getUuid(), tuple.second.getShipmentUuid()))
				.map(canvas -> {
					order.setCanvas(canvas);
					return order;
				})
				.flatMapSingle(o -> orderRepository.saveOrder(order))
				.doOnNext(o -> orderPrefs.setCurrentOrderUuid(order.getUuid()));
	}

	/**
	 * Builds a draft canvas of size 6 with the given product and shipment uuids, where orientation
	 * 0 means landscape. Only the image is written through imageRepository. The canvas is returned
	 * for the caller to attach to its order.
	 */
	private Single<Canvas> saveNewCanvas(String orderUuid, Uri uri, int orientation, String productUuid, String shipmentUuid) {
		Canvas canvas = Canvas.newBuilder()
				.uuid(UUID.randomUUID().toString())
				.orderUuid(orderUuid)
				.isLandscape(orientation == 0)
				.size(6)
				.productUuid(productUuid)
				.shipmentMethodUuid(shipmentUuid)
				.status("Draft")
				.build();

		// An identity matrix means the image starts with no pan, zoom or rotation applied.
		TNImage image = TNImage.builder()
				.uri(uri)
				.uuid(UUID.randomUUID().toString())
				.matrix(new Matrix())
				.orderUuid(canvas.getOrderUuid())
				.build();

		return imageRepository.saveImage(image)
				.map(o -> canvas);
	}

	/**
	 * Replaces the canvas image. The chain deletes every image of the order, saves the new one,
	 * stores the orientation (0 means landscape) and then notifies. The delete must finish before
	 * the save, or it could remove the image just added.
	 */
	private Flowable<?> saveNewImageToExistingCanvas(Canvas canvas, Uri imageUri, int orientation) {
		TNImage image = TNImage.builder()
				.uri(imageUri)
				.uuid(UUID.randomUUID().toString())
				.matrix(new Matrix())
				.orderUuid(canvas.getOrderUuid())
				.build();

		return imageRepository.deleteImagesFromOrder(canvas.getOrderUuid()).toFlowable()
				.flatMapSingle(o -> imageRepository.saveImage(image))
				.flatMapSingle(o -> canvasesDao.updateOrientationForCanvas(orientation == 0, canvas.getUuid())
						.subscribeOn(BaseRxSchedulers.INSTANCE.getSchedulerIoV2()))
				.flatMapSingle(integer -> orderRepository.notifyOrderChanged(canvas.getOrderUuid()));
	}

	/**
	 * Keeps only canvas orders that already hold a canvas. Other order types and orders without a
	 * canvas are dropped without an error, so this stream may emit nothing.
	 */
	public Flowable<Canvas> getCurrentCanvasStream() {
		return orderRepository.getCurrentOrderStreamRefactored()
				.subscribeOn(BaseRxSchedulers.INSTANCE.getSchedulerIoV2())
				.filter(order -> order instanceof CanvasOrder)
				.cast(CanvasOrder.class)
				.filter(order -> order.getCanvas() != null)
				.map(CanvasOrder::getCanvas);
	}

	/**
	 * Renders the full-size JPEG at the size given by getCanvasRenderSizes. It then reads the
	 * canvas row, sets the full image path on its front image payload, writes the payload back and
	 * notifies. The file name depends only on the canvas uuid, so every render of one canvas uses
	 * the same name.
	 */
	public Flowable<?> renderMainImage(Canvas canvas, List<TNViewPort> viewPorts) {
		int[] renderSizes = getCanvasRenderSizes(canvas, false);
		RenderOptions options = RenderOptions.builder()
				.isLandscape(canvas.isLandscape())
				.isThumb(false)
				.width(renderSizes[0])
				.height(renderSizes[1])
				.viewPorts(viewPorts)
				.imageName("rendered_" + canvas.getUuid() + ".jpg")
				.bleed(177)
				.build();

		CanvasRenderer renderer = new CanvasRenderer();
		// fromCallable renders on the subscribing thread. observeOn only moves the later database
		// steps onto the IO scheduler.
		return Flowable.fromCallable(() -> renderer.render(options).getPath())
				.observeOn(BaseRxSchedulers.INSTANCE.getSchedulerIoV2())
				.flatMapSingle(path -> canvasesDao.getCanvasByUuid(canvas.getUuid())
										.map(canvasEntity -> {
											ProductImagePayload imagePayload = canvasEntity.getFrontImagePayload();
											imagePayload.setFullImagePath(path);
											return imagePayload;
										})
										.flatMap(imagePayload -> canvasesDao.updateFrontImagePayloadForCanvas(imagePayload, canvas.getUuid()))
										.subscribeOn(BaseRxSchedulers.INSTANCE.getSchedulerIoV2())
						)
				.flatMapSingle(integer -> orderRepository.notifyOrderChanged(canvas.getOrderUuid()));
	}

	/**
	 * Works like renderMainImage but sets the thumbnail path and uses the fixed thumb size. The
	 * 5-character random suffix gives two renders of one canvas different file names.
	 */
	public Flowable<?> renderThumbnail(Canvas canvas, List<TNViewPort> viewPorts) {
		RenderOptions options = RenderOptions.builder()
				.isLandscape(canvas.isLandscape())
				.isThumb(true)
				.width(620)
				.height(488)
				.viewPorts(viewPorts)
				.imageName("thumb_" + canvas.getUuid() + "_" + generateRandomDistinguisher(5) + ".jpg")
				.bleed(177)
				.build();

		CanvasRenderer renderer = new CanvasRenderer();
		return Flowable.fromCallable(() -> renderer.render(options).getPath())
				.observeOn(BaseRxSchedulers.INSTANCE.getSchedulerIoV2())
				.flatMapSingle(path -> canvasesDao.getCanvasByUuid(canvas.getUuid())
										.map(canvasEntity -> {
											ProductImagePayload imagePayload = canvasEntity.getFrontImagePayload();
											imagePayload.setThumbnailImagePath(path);
											return imagePayload;
										})
										.flatMap(imagePayload -> canvasesDao.updateFrontImagePayloadForCanvas(imagePayload, canvas.getUuid()))
										.subscribeOn(BaseRxSchedulers.INSTANCE.getSchedulerIoV2())
						)
				.flatMapSingle(integer -> orderRepository.notifyOrderChanged(canvas.getOrderUuid()));
	}

	/**
	 * Stores the opposite of the orientation held by the passed Canvas. If that object is stale,
	 * the stored value can end up unchanged.
	 */
	public Single<?> rotateCanvas(Canvas canvas) {
		return canvasesDao.updateOrientationForCanvas(!canvas.isLandscape(), canvas.getUuid())
				.subscribeOn(BaseRxSchedulers.INSTANCE.getSchedulerIoV2())
				.flatMap(integer -> orderRepository.notifyOrderChanged(canvas.getOrderUuid()));
	}

	public Single<?> saveAddress(Canvas canvas, String addressUuid) {
		return canvasesDao.updateAddressForCanvas(addressUuid, canvas.getUuid())
				.subscribeOn(BaseRxSchedulers.INSTANCE.getSchedulerIoV2())
				.flatMap(integer -> orderRepository.notifyOrderChanged(canvas.getOrderUuid()));
	}

	/**
	 * The status becomes "Scheduled" when a postage date above 0 is set, and "Initiated"
	 * otherwise. The canvas address is then copied with the first shipment's uuid and inserted as
	 * a new address row. The canvas then gets that shipment uuid, its serial id and the new
	 * address uuid. Only entry 0 of getShipmentDetails is read, so an empty list throws
	 * IndexOutOfBoundsException inside the chain and reaches the subscriber as an error.
	 */
	public Single<?> saveCompleteCanvasOrderData(OrderEntity order, SaveOrderResults response) {
		CanvasEntity canvasEntity = order.getCanvas();
		// Throws NullPointerException before any write when the order has no canvas.
		Objects.requireNonNull(canvasEntity);
		String status = canvasEntity.getPostageDate() > 0L ? "Scheduled" : "Initiated";
		return canvasesDao.updateStatusForOrder(status, order.getUuid())
				.subscribeOn(BaseRxSchedulers.INSTANCE.getSchedulerIoV2())
				.flatMap(integer -> {
					CanvasEntity canvas = order.getCanvas();
					SaveOrderResults.ShipmentDetails shipmentDetails = response.getShipmentDetails().get(0);

					AddressEntity address = AddressEntity.Companion.copyWithShipmentUuid(order.getCanvas().getAddress(), shipmentDetails.getShipmentUuid());

					return addressesDao.insertSingle(address)
							.subscribeOn(BaseRxSchedulers.INSTANCE.getSchedulerIoV2())
							.flatMap(addressId -> {
								return canvasesDao.updateServerSerialAddressUuidsForCardByUuid(
										shipmentDetails.getShipmentUuid(),
										shipmentDetails.getSerialId(),
										address.getUuid(),
										canvas.getUuid()
								);
							});
				})
				.flatMap(integer -> orderRepository.notifyOrderChanged(order.getUuid()));
	}

	/**
	 * A null canvas starts a brand-new draft order. Any other canvas has its image replaced.
	 */
	public Flowable<?> saveImage(Canvas canvas, Uri imageUri, int orientation) {
		return canvas == null
				? saveImageToNewCanvas(imageUri, orientation)
				: saveNewImageToExistingCanvas(canvas, imageUri, orientation);
	}

	/**
	 * Deletes the order's images, then saves one per viewport. take(1) keeps only the first
	 * emission of saveImages, so notifyOrderChanged runs once.
	 */
	public Flowable<?> saveImageInfo(Canvas canvas, List<TNViewPort> viewPorts) {
		return imageRepository.deleteImagesFromOrder(canvas.getOrderUuid()).toFlowable()
				.map(integer -> getImagesFromViewPorts(canvas, viewPorts))
				.flatMap(images -> imageRepository.saveImages(images))
				.take(1L)
				.flatMapSingle(o -> orderRepository.notifyOrderChanged(canvas.getOrderUuid()).subscribeOn(BaseRxSchedulers.INSTANCE.getSchedulerIoV2()));
	}

	/**
	 * Stores millis as given. A value above 0 later makes saveCompleteCanvasOrderData choose
	 * "Scheduled".
	 */
	public Single<?> savePostageDate(Canvas canvas, long millis) {
		return canvasesDao.updatePostageDateForCanvas(millis, canvas.getUuid())
				.subscribeOn(BaseRxSchedulers.INSTANCE.getSchedulerIoV2())
				.flatMap(integer -> orderRepository.notifyOrderChanged(canvas.getOrderUuid()));
	}

	public Single<?> saveRemoteImagePath(Canvas canvas, String remotePath) {
		return saveRemoteImagePath(canvas.getUuid(), canvas.getOrderUuid(), remotePath);
	}

	/**
	 * Reads, modifies and writes the front image payload, as the render methods do, but sets the
	 * remote URL. The single subscribeOn puts both DAO calls on the IO scheduler.
	 */
	public Single<?> saveRemoteImagePath(String canvasUuid, String orderUuid, String remotePath) {
		return canvasesDao.getCanvasByUuid(canvasUuid)
				.map(canvasEntity -> {
					ProductImagePayload imagePayload = canvasEntity.getFrontImagePayload();
					imagePayload.setFullImageUrl(remotePath);
					return imagePayload;
				})
				.flatMap(imagePayload -> canvasesDao.updateFrontImagePayloadForCanvas(imagePayload, canvasUuid))
				.subscribeOn(BaseRxSchedulers.INSTANCE.getSchedulerIoV2())
				.flatMap(integer -> orderRepository.notifyOrderChanged(orderUuid));
	}

	/**
	 * Updates by order uuid rather than canvas uuid, unlike the canvas-level setters.
	 */
	public @NotNull Single<?> saveShipmentMethodToOrder(@NotNull CanvasOrder order,
													  @NotNull ShipmentMethod shipmentMethod) {
		String shipmentMethodUuid = shipmentMethod.getShipmentUuid();
		return canvasesDao.updateShipmentMethodForOrder(shipmentMethodUuid, order.getUuid())
				.subscribeOn(BaseRxSchedulers.INSTANCE.getSchedulerIoV2())
				.flatMap(integer -> orderRepository.notifyOrderChanged(order.getUuid()));
	}

	/**
	 * Looks up the product handle for the size (7 is small, 8 is large, anything else is medium).
	 * It writes the size and the product uuid in one update, so the two stay consistent.
	 */
	public Flowable<?> saveSize(Canvas canvas, int size) {
		return productRepository.getProductByHandleOnce(getHandleFromSize(size))
				.flatMapSingle(product ->
						canvasesDao.updateSizeForCanvas(size, product.getUuid(), canvas.getUuid())
							.subscribeOn(BaseRxSchedulers.INSTANCE.getSchedulerIoV2())
				).flatMapSingle(integer -> orderRepository.notifyOrderChanged(canvas.getOrderUuid()));
	}

	public Single<?> setCanvasStatus(Canvas canvas, String status) {
		return canvasesDao.updateStatusForCanvas(status, canvas.getUuid())
				.subscribeOn(BaseRxSchedulers.INSTANCE.getSchedulerIoV2())
				.flatMap(integer -> orderRepository.notifyOrderChanged(canvas.getOrderUuid()));
	}

	/**
	 * Turning the gift box off clears both the option uuid and the message with empty strings.
	 * Turning it on stores the uuid of the first "CANVAS-GIFT-BOX" option of the "CV-MEDIUM"
	 * product. When there is no such option, the filter ends the chain without any write or
	 * notify.
	 */
	public Flowable<?> setCanvasWithGiftBox(Canvas canvas, boolean withGiftBox) {
		if (!withGiftBox) {
			return canvasesDao.updateGiftBoxForCanvas("", canvas.getUuid())
					.subscribeOn(BaseRxSchedulers.INSTANCE.getSchedulerIoV2())
					.flatMap(integer -> setGiftBoxMessage(canvas, ""))
					.flatMap(o -> orderRepository.notifyOrderChanged(canvas.getOrderUuid()))
					.toFlowable();
		} else {
			return productRepository.getProductByHandleOnce("CV-MEDIUM")
					.flatMapSingle(product -> productRepository.getProductOptionForProduct("CANVAS-GIFT-BOX", product))
					.map(options -> options.isEmpty() ? Optional.<ProductOption>empty() : Optional.of(options.get(0)))
					.filter(Optional::isPresent)
					.flatMap(option -> canvasesDao.updateGiftBoxForCanvas(option.get().getUuid(), canvas.getUuid())
							.subscribeOn(BaseRxSchedulers.INSTANCE.getSchedulerIoV2())
							.toFlowable()
					)
					.flatMapSingle(o -> orderRepository.notifyOrderChanged(canvas.getOrderUuid()))
					.switchIfEmpty(Flowable.empty());
		}
	}

	/**
	 * Uses the first TranslationManager and fetches the default gift box message. It replaces
	 * "{SENDER}" with the user's first name, saves the message and notifies. An empty translation
	 * ends the stream without writing.
	 */
	public Flowable<?> setDefaultGiftBoxNote(Canvas canvas) {
		return getTranslationManager().take(1).map(manager -> manager.getTranslation("PLATO_PREBUILT_DEFAULT_GIFT_BOX_MESSAGE"))
				.filter(message -> !StringUtils.isEmpty(message))
				.map(message -> message.replace("{SENDER}", accountManager.getUserFirstName()))
				.flatMapSingle(message -> setGiftBoxMessage(canvas, message))
				.flatMapSingle(o -> orderRepository.notifyOrderChanged(canvas.getOrderUuid()))
				.switchIfEmpty(Flowable.empty());
	}

	public Single<?> setGiftBoxMessage(Canvas canvas, String message) {
		return setGiftBoxMessage(canvas.getUuid(), message);
	}

	/**
	 * Unlike the other setters this does not notify. setCanvasWithGiftBox and
	 * setDefaultGiftBoxNote call notifyOrderChanged after it.
	 */
	public Single<?> setGiftBoxMessage(String canvasUuid, String message) {
		return canvasesDao.updateGiftBoxMessageForCanvas(message, canvasUuid)
				.subscribeOn(BaseRxSchedulers.INSTANCE.getSchedulerIoV2());
	}

	/**
	 * Matches the cases in getCanvasRenderSizes: 7 and 8 are special, and every other value,
	 * including the draft size 6, maps to "CV-MEDIUM".
	 */
	private String getHandleFromSize(int size) {
		switch (size) {
			case 7:
				return "CV-SMALL";
			case 8:
				return "CV-LARGE";
			default:
				return "CV-MEDIUM";
		}
	}

	/**
	 * The prefs and the repositories this class builds on come from the Hilt graph.
	 */
	@EntryPoint
	@InstallIn(SingletonComponent.class)
	public interface Deps {
		OrderPrefs orderPrefs();

		ProductRepository productRepository();

		OrderRepository orderRepository();
	}
}
