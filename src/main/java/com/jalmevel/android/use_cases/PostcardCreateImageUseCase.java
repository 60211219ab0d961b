/*
 * Adds an image picked by the user to a postcard order. The picked bitmap is copied to a path and
 * combined with the currently selected image, the result is saved as an image record, and then the
 * order's orientation and map data are updated from it. The new record takes over the selected
 * image's UUID, position and selected flag, so picking replaces that slot; with nothing selected
 * it starts at position 0 and selected. The stream emits the result of the map-data step, which is
 * null in both of its branches.
 */
package com.jalmevel.android.use_cases;

import android.graphics.Matrix;
import android.net.Uri;

import com.jalmevel.android.objecttypes.ImagePickerItem;
import com.jalmevel.android.objecttypes.TNImage;
import com.jalmevel.android.objecttypes.products.Postcard;
import com.jalmevel.android.objecttypes.products.PostcardOrder;
import com.jalmevel.android.objecttypes.templates.Template;
import com.jalmevel.android.repositories.ImageRepository;
import com.jalmevel.android.repositories.legacy.PostcardRepository;
import com.jalmevel.android.repositories.TemplatesRepository;
import com.jalmevel.android.utils.rx.RxV1Data;

import java.util.UUID;

import rx.Observable;

public class PostcardCreateImageUseCase
		extends UseCase<PostcardCreateImageUseCase.PostcardCreateImageParams, Void> {

	public static final int SMALL_IMAGE = 0;

	private ImageRepository imageRepository;
	private TemplatesRepository templatesRepository;
	private PostcardRepository postcardRepository;

	public PostcardCreateImageUseCase(
			ImageRepository imageRepository,
			TemplatesRepository templatesRepository,
			PostcardRepository postcardRepository) {
		this.imageRepository = imageRepository;
		this.templatesRepository = templatesRepository;
		this.postcardRepository = postcardRepository;
	}

	@Override
	public Observable<Void> getAction(PostcardCreateImageParams input) {

		// take(1) limits the selected-image side to one item, so zip pairs it with the single
		// copied path.
		return Observable
				.zip(RxV1Data.of(imageRepository.copyBitmapAndGetPathFromInfo(input.item)),
						RxV1Data.of(imageRepository.getSelectedImageOnce()).take(1),
						(uri, image) -> getNewImage(image.orNull(), input, uri))
				.flatMap(image -> RxV1Data.of(imageRepository.saveImage(image))
						.flatMap(o -> handleOrientation(input.order, image))
						.map(o -> image))
				.flatMap(image -> handleMapData(input.order, input.item,
						image));
	}

	private TNImage getNewImage(
			TNImage image,
			PostcardCreateImageParams params,
			Uri uri) {
		String uuid =
				(image != null) ? image.getUuid() : UUID.randomUUID().toString();
		// With no selected image the record defaults to a random UUID, position 0 and selected;
		// isPaid follows whether the picked item is magic.
		int i = (image != null) ? image.getImagePosition() : 0;
		boolean selected = image == null || image.isSelected();
		return TNImage.builder()
				.uuid(uuid)
				.imagePosition(i)
				.matrix(new Matrix())
				.uri(uri)
				.analyticsIllustrationName(params.item.getAnalyticsName())
				.orderUuid(params.order.getUuid())
				.isSelected(selected)
				.isPaid(params.item.isMagicItem())
				.build();
	}

	private Observable<?> handleOrientation(
			PostcardOrder order,
			TNImage image) {
		// The template is looked up by the first postcard's template UUID with a blocking call on
		// whatever thread runs this step; orientation is saved only for templates with exactly one
		// viewport.
		String templateUuid = ((Postcard) order.getPostcards().get(0)).getTemplateUuid();
		Template template = templatesRepository
				.getTemplateByUuidBlocking(
						templateUuid);
		return template.getViewportGroup().getViewportCount() != 1
				? Observable.just(null)
				: RxV1Data.of(imageRepository.getBitmapOrientation(image.getUri()))
						.map(orientation -> (orientation == 0) ||
								(orientation == 2))
						.flatMap(isLandscape -> RxV1Data.of(postcardRepository
								.saveOrientationToOrder(
										order, isLandscape)));
	}

	private Observable<Void> handleMapData(
			PostcardOrder order,
			ImagePickerItem item,
			TNImage image) {
		Observable<Void> observable;
		// Only the image at position 0 updates map data; any other position emits null and leaves
		// the order unchanged.
		if (image.getImagePosition() != 0) {
			observable = Observable.just(null);
		} else {
			float lat = 0;
			float lng = 0;
			// A missing location, or one without exactly two values, saves 0,0; otherwise index 0
			// is latitude and index 1 is longitude.
			if ((item.getLocation() != null) && (item.getLocation().length == 2)) {
				lat = item.getLocation()[0];
				lng = item.getLocation()[1];
			}
			String dateTime = item.getDateTime();

			observable = RxV1Data.of(postcardRepository
					.saveMapDataToOrder(order, lat, lng, dateTime))
					.map(o -> null);
		}
		return observable;
	}

	public static class PostcardCreateImageParams {

		public final PostcardOrder order;
		public final ImagePickerItem item;

		public PostcardCreateImageParams(
				PostcardOrder order,
				ImagePickerItem item) {
			this.order = order;
			this.item = item;
		}
	}
}
