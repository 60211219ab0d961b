/*
 * Loads map data for the selected postcard and decides which map state the add-message view shows.
 * Each index passed to setCurrentCardIndex triggers a repository lookup; non-null results reach
 * updateMap on the main thread, which also stores them in data. onMapClicked reads that stored
 * data to choose which info screen or dialog to open, and does nothing before the first result
 * arrives.
 */
package com.jalmevel.android.ui.presenters.postcard;

import com.jalmevel.android.repositories.MapRepository;
import com.jalmevel.android.repositories.data.MapData;
import com.jalmevel.android.ui.base.Presenter;
import com.jalmevel.android.ui.views.postcard.PCAddMessageView;
import com.jalmevel.android.utils.StringUtils;
import com.jalmevel.android.utils.SystemUtils;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;
import rx.subjects.BehaviorSubject;

public class PCAddMessagePresenter extends Presenter<PCAddMessageView> {

	private MapRepository mapRepository;
	private MapData data;
	/**
	 * Starts at 0 and replays its latest value to new subscribers, so initMap loads card 0 at
	 * once, or the last index set before it was called.
	 */
	private BehaviorSubject<Integer> currentCardIndex = BehaviorSubject.create(0);

	public PCAddMessagePresenter(MapRepository mapRepository) {
		this.mapRepository = mapRepository;
	}

	public void setCurrentCardIndex(int index) {
		currentCardIndex.onNext(index);
	}

	/**
	 * Work is subscribed on the io scheduler and results are handled on the main thread; after an
	 * error the subscription ends, so later index changes are not looked up.
	 */
	public void initMap() {
		// Each index change starts a new lookup. switchMap drops an earlier lookup once a newer
		// index arrives, so only the latest card's map is delivered.
		final Subscription s = currentCardIndex.switchMap(new Func1<Integer, Observable<MapData>>() {
			@Override
			public Observable<MapData> call(Integer index) {
				return mapRepository.getMapData(index);
			}
		})
				.filter(new Func1<MapData, Boolean>() {
					@Override
					public Boolean call(MapData mapData) {
						return mapData != null;
					}
				})
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(new Action1<MapData>() {
			@Override
			public void call(MapData mapData) {
				updateMap(mapData);
			}
		}, new Action1<Throwable>() {
			@Override
			public void call(Throwable throwable) {
				throwable.printStackTrace();
			}
		});
		unsubscribeOnUnbindView(s);
	}

	public void setMapEnabled(boolean enabled) {
		// The emitted value is ignored; only failures are reported, by printing the stack trace.
		final Subscription s = mapRepository.setShouldShowMap(enabled).subscribe(new Action1<Object>() {
			@Override
			public void call(Object result) {

			}
		}, new Action1<Throwable>() {
			@Override
			public void call(Throwable throwable) {
				throwable.printStackTrace();
			}
		});

		unsubscribeOnUnbindView(s);
	}

	private void updateMap(MapData data) {
		this.data = data;
		view().setMapDisabled(!data.isMapAllowed());
		// Checks run in order: missing EXIF data wins, then a map switched off while allowed; a
		// map that is not allowed skips setMapOff and reaches the source choice below.
		if (!data.isExifAvailable()) {
			view().setMapNotAvailable(data);
		} else if (!data.isShowMap() && data.isMapAllowed()) {
			view().setMapOff(data);
		} else {
			// Offline a stored URI is used if present, otherwise the map is unavailable; online a
			// URL is preferred over a URI. Example: online with both set shows the URL, and online
			// with neither set calls nothing beyond setMapDisabled.
			if (!SystemUtils.isConnectedToNetwork() && !StringUtils.isEmpty(data.getMapUri())) {
				view().setMapFromUri(data);
			} else if (!SystemUtils.isConnectedToNetwork()) {
				view().setMapNotAvailable(data);
			} else if (!StringUtils.isEmpty(data.getMapUrl())) {
				view().setMapFromUrl(data);
			} else if (!StringUtils.isEmpty(data.getMapUri())) {
				view().setMapFromUri(data);
			}
		}
	}

	public void onMapClicked() {
		if (data != null) {
			// The disabled check comes before connectivity, so a disabled map opens its info
			// screen even offline.
			if (!data.isMapAllowed()) {
				view().startMapInfoActivityForMapDisabled();
			} else if (!SystemUtils.isConnectedToNetwork()) {
				view().startNoConnectionDialog();
			} else if (!data.isExifAvailable()) {
				view().startMapInfoActivityForNotAvailable();
			} else {
				view().startMapInfoActivity();
			}
		}
	}
}
