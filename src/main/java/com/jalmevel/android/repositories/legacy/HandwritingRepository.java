/*
 * Loads handwriting styles from HandwritingStylesDao and converts them to HandwritingStyle
 * objects. When a requested style id is not stored, it resolves the id through fallbacks. The last
 * used font id lives in HandwritingPrefs, which is fetched from a Hilt entry point on each use.
 */
package com.jalmevel.android.repositories.legacy;

import com.pushtorefresh.storio3.Optional;
import com.jalmevel.android.ApplicationController;
import com.jalmevel.android.modules.database.daos.HandwritingStylesDao;
import com.jalmevel.android.modules.database.data.DefaultHandwritingStylesData;
import com.jalmevel.android.objecttypes.handwriting.HandwritingStyle;
import com.jalmevel.android.prefs.HandwritingPrefs;
import com.jalmevel.android.refactoring_tools.ObjectTypeAdapters;
import com.jalmevel.android.utils.rx.BaseRxSchedulers;

import dagger.hilt.EntryPoint;
import dagger.hilt.EntryPoints;
import dagger.hilt.InstallIn;
import dagger.hilt.components.SingletonComponent;

import io.reactivex.Flowable;
import io.reactivex.Observable;
import io.reactivex.Single;

import java.util.List;

import javax.inject.Inject;

public class HandwritingRepository {

    private final HandwritingStylesDao handwritingStylesDao;

    @Inject
    public HandwritingRepository(HandwritingStylesDao handwritingStylesDao) {
        this.handwritingStylesDao = handwritingStylesDao;
    }

    /**
     * The DAO query returns the styles already sorted. It runs on the IO scheduler, and the list
     * is converted afterwards.
     */
    public Single<List<HandwritingStyle>> getHandwritingStyles() {
        return handwritingStylesDao.getAllHandwritingStylesSorted()
                .subscribeOn(BaseRxSchedulers.INSTANCE.getSchedulerIoV2())
                .map(ObjectTypeAdapters.INSTANCE::fromObjectTo);
    }

    /**
     * Emits an empty Optional when no row matches, which getHandwritingStyle uses to choose a
     * fallback.
     */
    private Single<Optional<HandwritingStyle>> getHandwritingStyleByUuid(String handwritingStyleId) {
        return handwritingStylesDao.getHandwritingStyleByUuidSingle(handwritingStyleId)
                .map(ObjectTypeAdapters.HandwritingStylesAdapter.INSTANCE::entityToHandwritingStyleOptional);
    }

    /**
     * Tries the id as given. If it is absent and is an old font id, it tries the mapped id;
     * otherwise it tries the id Montserrat_Light_TTF. A fallback that is also absent is filtered
     * out, so the Flowable completes without any item. For example, an unknown id that is not an
     * old font, in a database without that default style, yields an empty Flowable.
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
     * take(1) gives the current stored id and then completes instead of following later changes.
     */
    public Observable<String> getLastFontIdOnce() {
        return handwritingPrefs().getLastFontIdStream().take(1);
    }

    public void setLastFontId(HandwritingStyle handwritingStyle) {
        handwritingPrefs().setLastFontId(handwritingStyle.getUuid());
    }

    private HandwritingPrefs handwritingPrefs() {
        // The entry point is looked up again on each call.
        return EntryPoints.get(ApplicationController.getInstance(), Deps.class).handwritingPrefs();
    }

    /**
     * HandwritingPrefs, for the last font used, is not among the injected constructor's arguments.
     */
    @EntryPoint
    @InstallIn(SingletonComponent.class)
    public interface Deps {
        HandwritingPrefs handwritingPrefs();
    }

}
