/*
 * Builds MapData for a postcard's location and keeps the order's map payload in the database in
 * step. getMapData is the entry point: when no local map image exists it starts a background
 * download that draws a pin, rounds the image, saves it as a PNG and records its path. When
 * coordinates exist but no info text is saved, it reverse-geocodes them and saves formatted text.
 * Every write follows one pattern: load a postcard entity, edit its map payload, copy that payload
 * to all cards of the order, then call notifyOrderChanged.
 */
package com.jalmevel.android.repositories;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.location.Address;
import android.location.Geocoder;
import android.os.Environment;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat;

import com.jalmevel.android.ApplicationController;
import com.jalmevel.android.R;
import com.jalmevel.android.modules.database.AppDatabase;
import com.jalmevel.android.modules.database.daos.PostcardsDao;
import com.jalmevel.android.modules.database.utils.OptionalResult;
import com.jalmevel.android.modules.network.http.MapHttp;
import com.jalmevel.android.objecttypes.products.Postcard;
import com.jalmevel.android.objecttypes.products.PostcardOrder;
import com.jalmevel.android.repositories.data.MapData;
import com.jalmevel.android.repositories.legacy.OrderRepository;
import com.jalmevel.android.utils.DateFormatter;
import com.jalmevel.android.utils.ImageUtils;
import com.jalmevel.android.utils.MapFormatter;
import com.jalmevel.android.utils.StringUtils;
import com.jalmevel.android.utils.SystemUtils;
import com.jalmevel.android.utils.maps.MapBoxMapProvider;
import com.jalmevel.android.utils.maps.MapProvider;
import com.jalmevel.android.utils.rx.BaseRxSchedulers;
import com.jalmevel.android.utils.rx.RxV2ErrorHandler;

import dagger.hilt.EntryPoint;
import dagger.hilt.EntryPoints;
import dagger.hilt.InstallIn;
import dagger.hilt.components.SingletonComponent;

import io.reactivex.Single;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

import timber.log.Timber;

public class MapRepository {

	/** Hilt's way into the singleton graph: fills http and hands out the order repository. */
	@EntryPoint
	@InstallIn(SingletonComponent.class)
	public interface Injector {
		/**
		 * Assigns the injected fields of target, here only http; the constructor calls it before
		 * anything uses http.
		 */
		void inject(MapRepository target);

		OrderRepository orderRepository();
	}
	/**
	 * Not private because the generated member injector assigns it directly; it is null until the
	 * constructor's inject call runs.
	 */
	@Inject public MapHttp http;
	private PostcardsDao postcardsDao;
	private MapProvider mapProvider;
	private OrderRepository orderRepository;

	/**
	 * Needs ApplicationController.instance and appContext to be set already, since http, the DAO
	 * and the order repository all come from them.
	 */
	public MapRepository() {
		EntryPoints.get(ApplicationController.instance, Injector.class).inject(this);
		this.postcardsDao = AppDatabase.Companion.getInstance(ApplicationController.appContext).postcardsDao();
		this.mapProvider = new MapBoxMapProvider();
		this.orderRepository = EntryPoints.get(ApplicationController.instance, Injector.class).orderRepository();
	}

	// Downloads the map image and saves its local path to the db
	private Single<?> downloadMapImage(final String url, final String orderUuid) {
		// One file name per order, so a later download for the same order overwrites the earlier
		// image.
		final String filename = "map_" + orderUuid + ".png";
		
		// Bitmap becomes a saved path, then the order's base postcard is loaded on the io
		// scheduler and its payload gets that path; a null path from a null bitmap fails the
		// chain, because RxJava rejects null values.
		return http.downloadMapImage(url).toSingle()
				.map(b -> this.createAndSaveJPGFromBitmapAsUriWithPin(b, filename))
				.flatMap(s -> postcardsDao.getBasePostcardForOrderSingle(orderUuid).subscribeOn(Schedulers.io()).map(OptionalResult::get)
				.map(postcardEntity -> {
					postcardEntity.getMapPayload().setMapPath(s);
					return postcardEntity.getMapPayload();
				}))
				.flatMap(p -> postcardsDao.updateMapPayloadForAllCardInOrder(p, orderUuid))
				.flatMap(i -> orderRepository.notifyOrderChanged(orderUuid));
	}

	/**
	 * previousInfoText and infoText both start as the card's stored map info; the sent date and
	 * short date come from the current clock, and latLng is packed as {latitude, longitude}.
	 */
	@NonNull private MapData buildMapData(Postcard postcard, final String streetName) {
		return MapData.builder()
				.mapPath(postcard.getMapPath())
				.mapUrl(postcard.getMapUrl())
				.location(streetName)
				.previousInfoText(postcard.getMapInfo())
				.infoText(postcard.getMapInfo())
				.cardSentDate(getFormattedCardSentDate(System.currentTimeMillis()))
				.photoTakenDate(getFormattedImageTakenDate(postcard.getDateTime()))
				.shortDate(getShortDate(Calendar.getInstance()))
				.isMapAllowed(isMapAllowedForCardAddress(postcard))
				.isShowMap(postcard.getShowMap())
				.isExifAvailable(isExifAvailable(postcard))
				.latLng(new float[] { postcard.getLatitude(), postcard.getLongitude() })
				.mapDateTime(postcard.getDateTime())
				.build();
	}

	/**
	 * Draws the map_pin vector into a mutable ARGB_8888 copy with bounds equal to the whole
	 * bitmap; if the drawable can't be created or anything throws, the unmodified input is
	 * returned.
	 */
	@NonNull private Bitmap combineMapWithPin(Context context, Bitmap bitmap) {
		try {
			Bitmap mutableBitmap = bitmap.copy(Bitmap.Config.ARGB_8888, true);
			VectorDrawableCompat vectorDrawable = VectorDrawableCompat.create(context.getResources(), R.drawable.map_pin, null);
			if (vectorDrawable == null) {
				return bitmap;
			}
			Canvas canvas = new Canvas(mutableBitmap);
			vectorDrawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
			vectorDrawable.draw(canvas);
			return mutableBitmap;
		} catch (Exception e) {
			e.printStackTrace();
			return bitmap;
		}
	}

	/**
	 * Returns null for a null bitmap, the empty string when writing fails, otherwise the path of a
	 * PNG in the app's external Pictures directory.
	 */
	@Nullable private String createAndSaveJPGFromBitmapAsUriWithPin(final Bitmap bitmap,
																	final String filename) {
		Context context = ApplicationController.appContext;
		FileOutputStream fos = null;
		if (bitmap == null) {
			return null;
		}
		String path = "";
		
		try {
			File file = new File(context.getExternalFilesDir(Environment.DIRECTORY_PICTURES), filename);
			fos = new FileOutputStream(file);
			
			Bitmap pinnedBitmap = combineMapWithPin(context, bitmap);
			Bitmap roundedBitmap = ImageUtils.getRoundedBitmap(pinnedBitmap);
			roundedBitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
			fos.flush();
			path = file.getPath();

			// pinnedBitmap is the input bitmap itself when combineMapWithPin fell back, so this
			// also frees the caller's bitmap; the pixels are already in the file.
			pinnedBitmap.recycle();
			roundedBitmap.recycle();
			
		} catch (IOException e1) {
			e1.printStackTrace();
		} finally {
			SystemUtils.closeClosable(fos);
		}
		
		return path;
	}
	
	@NonNull private String getFormattedCardSentDate(final long timestamp) {
		Calendar now = Calendar.getInstance(Locale.ENGLISH);
		now.setTimeInMillis(timestamp);
		DateFormatter dateFormatter = new DateFormatter(now);
		return dateFormatter.getCurrentDateWithDayNumberSuffix();
	}
	
	@Nullable
	private String getFormattedImageTakenDate(final String checkString) {
		// Empty input gives null, while input that fails to parse gives the empty string.
		if (StringUtils.isEmpty(checkString)) {
			return null;
		}
		
		SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy:MM:dd hh:mm:ss");
		Date d = null;
		try {
			d = simpleDateFormat.parse(checkString);
		} catch (ParseException e) {
			e.printStackTrace();
		}
		
		return d != null ? new DateFormatter(d).getCurrentDateWithDayNumberSuffix() : "";
	}
	
	private void getMap(final Postcard card) {
		// Nothing to fetch when both coordinates are exactly 0.0 and no URL is stored; a stored
		// URL alone is enough.
		if (card.getLatitude() == 0.0 && card.getLongitude() == 0.0 && StringUtils.isEmpty(card.getMapUrl())) {
			return;
		}
		String mapImageUrl ;
		if (StringUtils.isEmpty(card.getMapUrl())) {
			mapImageUrl = mapProvider.getMapImageUrl(card.getLatitude(), card.getLongitude());
		} else {
			mapImageUrl = card.getMapUrl();
		}
		Timber.d("Map url is: " + mapImageUrl);
		
		// The result is dropped and errors go to RxV2ErrorHandler, so getMapData returns before
		// the path is saved and its MapData still has the old mapPath.
		this.downloadMapImage(mapImageUrl, card.getOrderUuid())
			.subscribeOn(BaseRxSchedulers.INSTANCE.getSchedulerIoV2())
			.subscribe(o -> {
		}, new RxV2ErrorHandler());
	}

	private Single<MapData> getMapInfo(final Postcard card, final MapData mapData) {
		String infoText = new MapFormatter(ApplicationController.appContext).getMapInfoText(mapData);
		
		// Loads the card by its own uuid, but the edited payload is written to every card of the
		// order; the input mapData is emitted unchanged.
		return Single.fromCallable(() -> postcardsDao.getPostcardByUuid(card.getUuid()))
				.subscribeOn(BaseRxSchedulers.INSTANCE.getSchedulerIoV2())
				.map(postcardEntity -> {
					postcardEntity.getMapPayload().setMapText(infoText);
					return postcardEntity.getMapPayload();
				})
				.flatMap(p -> postcardsDao.updateMapPayloadForAllCardInOrder(p, card.getOrderUuid()))
				.flatMap(i -> orderRepository.notifyOrderChanged(card.getOrderUuid()))
				.map(i -> mapData);
	}

	@NonNull private String getShortDate(final Calendar calendarInstance) {
		int dayOfMonth = calendarInstance.get(Calendar.DAY_OF_MONTH);
		// Calendar.MONTH is zero-based; day 5 with MONTH 2 yields 05/03.
		int month = calendarInstance.get(Calendar.MONTH) + 1;
		
		return new StringBuilder()
				.append(dayOfMonth < 10 ? "0" : "")
				.append(dayOfMonth)
				.append("/")
				.append(month < 10 ? "0" : "")
				.append(month)
				.toString();
	}

	private boolean isExifAvailable(final Postcard card) {
		// True when either coordinate is non-zero, unlike the geocoding check in getMapData, which
		// needs both.
		return card.getLatitude() != 0 || card.getLongitude() != 0;
	}

	private boolean isMapAllowedForCardAddress(final Postcard card) {
		// False only for a card whose address has country id 5; a null card or address allows the
		// map.
		return card == null || card.getAddress() == null || card.getAddress().getCountryId() != 5;
	}

	public Single<MapData> getMapData(final Postcard card, boolean skipPostcard) {
		// Runs on each call until the background save has written mapPath.
		if (StringUtils.isEmpty(card.getMapPath())) {
			this.getMap(card);
		}
		
		// This branch saves text even when skipPostcard is true.
		if (card.getLatitude() != 0 && card.getLongitude() != 0 && StringUtils.isEmpty(card.getMapInfo())) {
			StringBuilder streetNameBuilder = new StringBuilder();
			try {
				Geocoder geocoder = new Geocoder(ApplicationController.appContext, Locale.getDefault());
				// Synchronous lookup on the calling thread, asking for at most one result.
				List<Address> addresses = geocoder.getFromLocation(card.getLatitude(), card.getLongitude(), 1);
				if (addresses != null && addresses.size() > 0) {
					Address address = addresses.get(0);
					// getMaxAddressLineIndex is inclusive, so every line is appended with a
					// newline; two lines A and B give A\nB\n.
					for (int j = 0; j <= address.getMaxAddressLineIndex(); j++) {
						String addressLine = address.getAddressLine(j);
						streetNameBuilder.append(addressLine);
						streetNameBuilder.append("\n");
					}
				}
			} catch (Exception ignore) {
			}
			
			// A geocoder failure only leaves the street text empty, so MapData is still built and
			// its info text saved.
			return Single.just(buildMapData(card, streetNameBuilder.toString()))
					.flatMap(k -> getMapInfo(card, k));
		}
		MapData mapData = buildMapData(card, null);
		
		if (skipPostcard) {
			return Single.just(mapData);
		}
		
		// Re-saves the card's current map info into its payload for all cards of the order, then
		// emits the mapData built above.
		return Single.fromCallable(() -> postcardsDao.getPostcardByUuid(card.getUuid()))
				.subscribeOn(BaseRxSchedulers.INSTANCE.getSchedulerIoV2())
				.map(postcardEntity -> {
                    postcardEntity.getMapPayload().setMapText(card.getMapInfo());
                    return postcardEntity.getMapPayload();
				})
				.flatMap(p -> postcardsDao.updateMapPayloadForAllCardInOrder(p, card.getOrderUuid()))
				.flatMap(i -> orderRepository.notifyOrderChanged(card.getOrderUuid()))
				.map(i -> mapData);
	}

	// Saves whether we should show or not the map
	public Single<Object> setShouldShowMap(final PostcardOrder order, final boolean shouldShowMap) {
		// Loads the order's base postcard, sets showMap in its payload and copies that payload to
		// every card of the order before notifying.
		return postcardsDao.getBasePostcardForOrderSingle(order.getUuid())
				.subscribeOn(BaseRxSchedulers.INSTANCE.getSchedulerIoV2())
				.map(OptionalResult::get)
				.map(postcardEntity -> {
					postcardEntity.getMapPayload().setShowMap(shouldShowMap);
					return postcardEntity.getMapPayload();
				})
				.flatMap(p -> postcardsDao.updateMapPayloadForAllCardInOrder(p, order.getUuid()))
				.flatMap(i -> orderRepository.notifyOrderChanged(order.getUuid()));
	}
}
