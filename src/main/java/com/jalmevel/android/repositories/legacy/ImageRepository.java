package com.jalmevel.android.repositories.legacy;

import com.jalmevel.android.modules.database.daos.ImagesDao;
import com.jalmevel.android.modules.database.entities.ImageEntity;
import com.jalmevel.android.objecttypes.TNImage;
import com.jalmevel.android.objecttypes.products.Order2;
import com.jalmevel.android.refactoring_tools.ObjectTypeAdapters;
import com.jalmevel.android.utils.StringUtils;
import com.jalmevel.android.utils.rx.BaseRxSchedulers;

import io.reactivex.Flowable;
import io.reactivex.Single;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class ImageRepository {

    private final ImagesDao imagesDao;

    @Inject
    public ImageRepository(ImagesDao imagesDao) {
        this.imagesDao = imagesDao;
    }

    public Single<Boolean> isOrderIncludesTextStickers(String orderUuid) {
        return imagesDao
                .getStickersForOrderObservable(orderUuid)
                .map(textStickers -> textStickers != null && textStickers.size() > 0);
    }

    /**
     * A null order or an empty uuid returns an empty list without querying, so the order counts as
     * having no paid images.
     */
    private Single<List<TNImage>> getImagesThatRequirePayment(Order2 order) {
        if (order == null || StringUtils.isEmpty(order.getUuid())) {
            return Single.just(new ArrayList<>());
        }
        return imagesDao.getPaidImagesForOrderObservable(order.getUuid())
                .subscribeOn(BaseRxSchedulers.INSTANCE.getSchedulerIoV2())
                .map(ObjectTypeAdapters.INSTANCE::fromObjectTo);
    }

    /**
     * True only when at least one paid image is stored for the order. A null list counts as false.
     */
    public Single<Boolean> isOrderContainsPaidImages(Order2 order) {
        return getImagesThatRequirePayment(order)
                .map(tnImages -> tnImages != null && !tnImages.isEmpty());
    }

    /**
     * The whole list is converted eagerly, then written in one upsert on subscription.
     */
    public Flowable<?> saveImages(List<TNImage> images) {
        List<ImageEntity> imageEntities = ObjectTypeAdapters.INSTANCE.fromObjectTo(images);
        return imagesDao.upsertListSingle(imageEntities).toFlowable();
    }
}
