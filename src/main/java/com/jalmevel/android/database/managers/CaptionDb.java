/*
 * Stores a list of caption templates through StorIO in one put; the write runs only when the
 * returned Flowable is subscribed.
 */
package com.jalmevel.android.database.managers;

import com.pushtorefresh.storio3.sqlite.operations.put.PutResults;
import com.jalmevel.android.objecttypes.templates.CaptionTemplate;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;

import java.util.List;

public class CaptionDb extends BaseDb
{


    public Flowable<PutResults<CaptionTemplate>> saveCaptions(List<CaptionTemplate> captions)
    {
        return database.put().objects(captions).prepare().asRxFlowable(BackpressureStrategy.LATEST);
    }
}
