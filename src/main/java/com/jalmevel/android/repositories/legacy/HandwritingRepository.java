package com.jalmevel.android.repositories.legacy;

import com.jalmevel.android.modules.database.daos.HandwritingStylesDao;
import com.jalmevel.android.objecttypes.handwriting.HandwritingStyle;
import com.jalmevel.android.refactoring_tools.ObjectTypeAdapters;
import com.jalmevel.android.utils.rx.BaseRxSchedulers;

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
     * Loads styles with the sorted DAO query, subscribing on the IO scheduler. The adapter then
     * converts the entities to HandwritingStyle objects.
     */
    public Single<List<HandwritingStyle>> getHandwritingStyles() {
        return handwritingStylesDao.getAllHandwritingStylesSorted()
                .subscribeOn(BaseRxSchedulers.INSTANCE.getSchedulerIoV2())
                .map(ObjectTypeAdapters.INSTANCE::fromObjectTo);
    }

}
