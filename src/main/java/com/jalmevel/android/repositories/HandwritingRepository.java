/*
 * Looks up handwriting styles in the local database and converts them to HandwritingStyle objects,
 * falling back when a style is missing: an id that DefaultHandwritingStylesData reports as an old
 * font is mapped and looked up again, and any other id falls back to the Montserrat_Light_TTF
 * style. It also lists all styles and reads or writes the last chosen font id through
 * HandwritingPrefs obtained from a Hilt entry point.
 */
package com.jalmevel.android.repositories;

import com.pushtorefresh.storio3.Optional;
import com.jalmevel.android.ApplicationController;
import com.jalmevel.android.modules.database.AppDatabase;
import com.jalmevel.android.modules.database.daos.HandwritingStylesDao;
import com.jalmevel.android.modules.database.data.DefaultHandwritingStylesData;
import com.jalmevel.android.objecttypes.handwriting.HandwritingStyle;
import com.jalmevel.android.prefs.HandwritingPrefs;
import com.jalmevel.android.refactoring_tools.ObjectTypeAdapters;
import com.jalmevel.android.utils.rx.BaseRxSchedulers;

import dagger.hilt.EntryPoints;

import io.reactivex.Flowable;
import io.reactivex.Observable;
import io.reactivex.Single;

import java.util.List;

public class HandwritingRepository {
	private HandwritingStylesDao handwritingStylesDao;
	private HandwritingPrefs handwritingPrefs;

	public HandwritingRepository() {
		handwritingStylesDao = AppDatabase.Companion.getInstance(ApplicationController.appContext).handwritingStylesDao();
		handwritingPrefs = EntryPoints.get(ApplicationController.getInstance(), AccountRepository.Deps.class).handwritingPrefs();
	}

	private Single<Optional<HandwritingStyle>> getHandwritingStyleByUuid(String handwritingStyleId) {
		return handwritingStylesDao.getHandwritingStyleByUuidSingle(handwritingStyleId)
				.map(ObjectTypeAdapters.HandwritingStylesAdapter.INSTANCE::entityToHandwritingStyleOptional);
	}

	/**
	 * If the fallback style is also absent, filter drops the empty Optional and the Flowable
	 * completes without emitting.
	 */
	public Flowable<HandwritingStyle> getHandwritingStyle(final String handwritingStyleId) {
		return getHandwritingStyleByUuid(handwritingStyleId).toFlowable().flatMap(optional -> {
			if (optional.isPresent()) {
				return Flowable.just(optional.get());
			} else {
				if (DefaultHandwritingStylesData.isOldFont(handwritingStyleId)) {
					return getHandwritingStyleByUuid(DefaultHandwritingStylesData.mapOldFonts(handwritingStyleId)).toFlowable().filter(Optional::isPresent).map(Optional::get);
				} else {
					return getHandwritingStyleByUuid("Montserrat_Light_TTF").toFlowable().filter(Optional::isPresent).map(Optional::get);
				}
			}
		});
	}

	/**
	 * The first lookup is by style id but both fallbacks look up by uuid; take(1) ends the stream
	 * after the first style found.
	 */
	public Flowable<HandwritingStyle> getHandwritingStyleByStyleIdOnce(final String styleId) {
		return handwritingStylesDao.getHandwritingStyleByStyleIdSingle(styleId)
				.map(ObjectTypeAdapters.HandwritingStylesAdapter.INSTANCE::entityToHandwritingStyleOptional).toFlowable().flatMap(optional -> {
					if (optional.isPresent()) {
						return Flowable.just(optional.get());
					} else {
						if (DefaultHandwritingStylesData.isOldFont(styleId)) {
							return getHandwritingStyleByUuid(DefaultHandwritingStylesData.mapOldFonts(styleId)).toFlowable().filter(Optional::isPresent).map(Optional::get);
						} else {
							return getHandwritingStyleByUuid("Montserrat_Light_TTF").toFlowable().filter(Optional::isPresent).map(Optional::get);
						}
					}
				}).take(1);
	}

	public Single<List<HandwritingStyle>> getHandwritingStyles() {
		// Runs the query on the IO scheduler and converts the whole list at once.
		return handwritingStylesDao.getAllHandwritingStylesSorted()
				.subscribeOn(BaseRxSchedulers.INSTANCE.getSchedulerIoV2())
				.map(ObjectTypeAdapters.INSTANCE::fromObjectTo);
	}

	public Observable<String> getLastFontIdOnce() {
		// take(1) turns the prefs stream into a single read that completes after its first emitted
		// id.
		return handwritingPrefs.getLastFontIdStream().take(1);
	}

	public void setLastFontId(HandwritingStyle handwritingStyle) {
		// Stores the style's uuid, not its style id.
		handwritingPrefs.setLastFontId(handwritingStyle.getUuid());
	}
}
