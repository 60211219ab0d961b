/*
 * Reads artwork and artwork-group rows from the app database and turns them into illustration and
 * stamp objects through ObjectTypeAdapters. It also hands illustration and stamp files to
 * DownloadManager, either queued or fetched at once. The default stamp is found by taking the
 * stamp id kept in IllustrationsPrefs and looking it up in the artwork DAO. Most queries are moved
 * to the IO scheduler from BaseRxSchedulers. The three cleanup methods scan fixed folders under
 * ApplicationController.filesDirPath and delete matching files oldest first, and every method
 * shares the DAOs, prefs and download manager fetched once in the constructor.
 */
package com.jalmevel.android.repositories;

import android.net.Uri;

import com.pushtorefresh.storio3.Optional;
import com.jalmevel.android.ApplicationController;
import com.jalmevel.android.modules.database.AppDatabase;
import com.jalmevel.android.modules.database.daos.ArtWorkDao;
import com.jalmevel.android.modules.database.daos.ArtWorkGroupDao;
import com.jalmevel.android.modules.database.utils.OptionalResult;
import com.jalmevel.android.network.DownloadManager;
import com.jalmevel.android.network.save_file_params.IllustrationSaveFileParams;
import com.jalmevel.android.network.save_file_params.StampSaveFileParams;
import com.jalmevel.android.objecttypes.illustrations.Illustration;
import com.jalmevel.android.objecttypes.illustrations.IllustrationGroup;
import com.jalmevel.android.objecttypes.stamps.Stamp;
import com.jalmevel.android.objecttypes.stamps.StampGroup;
import com.jalmevel.android.prefs.IllustrationsPrefs;
import com.jalmevel.android.refactoring_tools.ObjectTypeAdapters;
import com.jalmevel.android.repositories.data.Data2;
import com.jalmevel.android.utils.rx.BaseRxSchedulers;

import dagger.hilt.EntryPoints;

import io.reactivex.Flowable;
import io.reactivex.Single;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.reactivestreams.Publisher;

public class IllustrationsRepository {
    private IllustrationsPrefs illustrationPrefs;
    private ArtWorkDao artWorkDao;
    private ArtWorkGroupDao artWorkGroupDao;
    private DownloadManager downloadManager;

    /**
     * Dependencies come from the application singletons rather than injection, so the application
     * instance and appContext must already be set when this runs; the prefs are reached through
     * ImageRepository.Deps.
     */
    public IllustrationsRepository() {
        illustrationPrefs = EntryPoints.get(ApplicationController.getInstance(), ImageRepository.Deps.class).illustrationsPrefs();
        downloadManager = DownloadManager.get();
        artWorkDao = AppDatabase.Companion.getInstance(ApplicationController.appContext).artWorkDao();
        artWorkGroupDao = AppDatabase.Companion.getInstance(ApplicationController.appContext).artWorkGroupDao();
    }

    /**
     * Looks up the artwork rows for the ids once, wraps each converted Illustration in
     * IllustrationSaveFileParams and hands it to the download queue. The inner toList waits for
     * every queue publisher to complete, so the Flowable emits one list of what they produced
     * after all finish, not one item per file.
     */
    public Flowable<List<Illustration>> downloadIllustrations(String[] illustrationIds) {
        return artWorkDao
                .getAllArtWorkForGroup(Arrays.asList(illustrationIds))
                .subscribeOn(BaseRxSchedulers.INSTANCE.getSchedulerIoV2())
                .toFlowable()
                .flatMap(artworkEntities -> Flowable.fromIterable(artworkEntities)
                        .map(ObjectTypeAdapters.IllustrationAdapter.INSTANCE::entityToIllustration)
                        .map(IllustrationSaveFileParams::new)
                        .flatMap(this::addToDownloadQueue)
                        .toList()
                        .toFlowable()
                );

    }

    /**
     * Downloads every matching illustration immediately and keeps a result only if it reports
     * success and carries an item, so a partial failure yields a shorter list rather than an
     * error. Because flatMap merges the downloads, the list order need not follow the id order.
     */
    public Single<List<Illustration>> downloadIllustrationsNow(String[] illustrationIds) {
        return artWorkDao
                .getAllArtWorkForGroup(Arrays.asList(illustrationIds))
                .subscribeOn(BaseRxSchedulers.INSTANCE.getSchedulerIoV2())
                .toFlowable()
                .flatMapIterable(artwork -> artwork)
                .map(ObjectTypeAdapters.IllustrationAdapter.INSTANCE::entityToIllustration)
                .map(IllustrationSaveFileParams::new)
                .flatMap(params -> downloadManager.downloadNow(params))
                .filter(savedParams -> savedParams.isSuccessful() && savedParams.result.getItem() != null)
                .map(savedParams -> savedParams.result.getItem())
                .toList();
    }

    /**
     * Emits a Uri only when the download succeeded and its file path is non-empty and exists on
     * disk; otherwise it completes with no item. The path becomes a file URI string first, e.g.
     * /data/a.png gives file:/data/a.png, which Uri.parse then wraps.
     */
    public Flowable<Uri> downloadStamp(StampSaveFileParams params) {
        return downloadManager.downloadNow(params)
                .filter(Data2::isSuccessful)
                .map(savedParams -> savedParams.result)
                .filter(savedParams -> savedParams.getFilePath() != null && !savedParams.getFilePath().isEmpty())
                .filter(savedParams -> new File(savedParams.getFilePath()).exists())
                .map(savedParams -> new File(savedParams.getFilePath()).toURI().toString())
                .map(Uri::parse);
    }

    /**
     * Returned raw so it fits the flatMap in downloadIllustrations; what it emits is decided by
     * DownloadManager.addToQueue.
     */
    private Publisher addToDownloadQueue(IllustrationSaveFileParams saveFileParams) {
        return downloadManager.addToQueue(saveFileParams);
    }

    /**
     * Resolves the stamp id stored in prefs to its artwork row; when no row matches, the absent
     * optional is filtered out, so the Flowable completes without emitting instead of producing a
     * null stamp.
     */
    public Flowable<Stamp> getDefaultStamp() {
        return artWorkDao
                .getArtWorkByUuidSingle(illustrationPrefs.getDefaultStampId())
                .toFlowable()
                .filter(OptionalResult::isPresent)
                .map(artworkEntityOptional -> ObjectTypeAdapters.StampAdapter.INSTANCE.artworkEntityToStamp(artworkEntityOptional.get()))
                .subscribeOn(BaseRxSchedulers.INSTANCE.getSchedulerIoV2());
    }

    public String getDefaultStampId() {
        return illustrationPrefs.getDefaultStampId();
    }

    public String getDefaultStampPath() {
        return illustrationPrefs.getDefaultStampPath();
    }

    /**
     * Converts only the first row the DAO returns for the group's ids, and wraps null when the
     * result is null or empty; which row is first follows the DAO's ordering.
     */
    public Single<Optional<Illustration>> getFirstIllustrationForGroup(IllustrationGroup illustrationGroup) {
        return artWorkDao
                .getAllArtWorkForGroup(Arrays.asList(illustrationGroup.getIllustrationIds()))
                .map(artworkEntities -> Optional.of(artworkEntities != null && artworkEntities.size() > 0 ? ObjectTypeAdapters.IllustrationAdapter.INSTANCE.entityToIllustration(artworkEntities.get(0)) : null))
                .subscribeOn(BaseRxSchedulers.INSTANCE.getSchedulerIoV2());
    }


    /**
     * Collects every artwork group containing this illustration and lets MagicIllustrationCheck
     * decide from that list.
     */
    public Single<Boolean> isMagicIllustration(String uuid) {
        return artWorkGroupDao
                .getArtWorkGroupsByIllustration(uuid)
                .subscribeOn(BaseRxSchedulers.INSTANCE.getSchedulerIoV2())
                .map(MagicIllustrationCheck.INSTANCE::invoke);
    }

    /**
     * A null or empty list returns a Flowable with no item at all, while a missing group, missing
     * stamp ids or a missing artwork row each emit one Optional wrapping null, so callers must
     * handle both shapes.
     */
    public Flowable<Optional<Stamp>> getFirstStamp(List<String> stampGroups) {
        Flowable<Optional<Stamp>> stampFlowable;
        if (stampGroups == null || stampGroups.size() == 0) {
            return Flowable.empty();
        }

        stampFlowable = getStampGroups(stampGroups)
                .take(1)
                .flatMap(groups -> {
                    if (groups.isEmpty()) {
                        return Flowable.just(Optional.of(null));
                    }

                    // Only group 0 is read; stamps in later groups are ignored even when group 0
                    // has none.
                    final String[] stampIds = groups.get(0).getStampIds();
                    if (stampIds == null || stampIds.length == 0) {
                        return Flowable.just(Optional.of(null));
                    }

                    return artWorkDao
                            .getArtWorkByUuidSingle(stampIds[0])
                            .toFlowable()
                            .map(artworkEntityOptional -> {
                                if (artworkEntityOptional.isPresent()) {
                                    Stamp stamp = ObjectTypeAdapters.StampAdapter.INSTANCE.artworkEntityToStamp(artworkEntityOptional.get());
                                    return Optional.of(stamp);
                                } else {
                                    return Optional.of(null);
                                }
                            });
                });
        return stampFlowable;
    }

    /**
     * Converts each group entity and emits the list; distinctUntilChanged compares successive
     * lists with equals, so it depends on IllustrationGroup equality.
     */
    public Flowable<List<IllustrationGroup>> getIllustrationGroups(List<String> groupUuids) {
        return artWorkGroupDao
                .getArtWorkGroupsByUuids(groupUuids)
                .flatMap(artWorkGroupEntities -> Flowable.fromIterable(artWorkGroupEntities)
                        .map(artWorkGroupEntity -> ObjectTypeAdapters.IllustrationGroupAdapter.INSTANCE.entityToIllustrationGroup(artWorkGroupEntity))
                        .toList()
                )
                .toFlowable()
                .subscribeOn(BaseRxSchedulers.INSTANCE.getSchedulerIoV2())
                .distinctUntilChanged();
    }

    /**
     * Same pipeline as getIllustrationGroups but converting with StampGroupAdapter; getFirstStamp
     * builds on it.
     */
    public Flowable<List<StampGroup>> getStampGroups(List<String> groupUuids) {
        return artWorkGroupDao
                .getArtWorkGroupsByUuids(groupUuids)
                .flatMap(artWorkGroupEntities -> Flowable.fromIterable(artWorkGroupEntities)
                        .map(artWorkGroupEntity -> ObjectTypeAdapters.StampGroupAdapter.INSTANCE.entityToStampGroup(artWorkGroupEntity))
                        .toList()
                )
                .toFlowable()
                .subscribeOn(BaseRxSchedulers.INSTANCE.getSchedulerIoV2())
                .distinctUntilChanged();
    }

    /**
     * Deletes each file in the illustrations folder whose name, with .jpg removed, is not in
     * illustrationIdsToKeep: with keep list [a1], a1.jpg stays and b2.jpg goes. Files are sorted
     * oldest first by lastModified, subfolders are skipped, and the Single emits one delete result
     * per file. A missing folder or a null listFiles result gives an empty list.
     */
    public Single<?> removeOldFullSizeIllustrations(ArrayList<String> illustrationIdsToKeep) {
        return Flowable.just(ApplicationController.filesDirPath + File.separator + "illustrations")
                .filter(path1 -> !path1.isEmpty())
                .map(File::new)
                .filter(File::exists)
                .map(directory -> directory.listFiles((dir, name) -> !illustrationIdsToKeep.contains(name.replace(".jpg", ""))))
                .flatMapIterable(files -> (files != null) ? Arrays.asList(files) : new ArrayList<>())
                .toSortedList((o1, o2) -> (int) (Long.valueOf(o1.lastModified()).compareTo(o2.lastModified())))
                .flatMap(files -> Flowable.fromIterable(files)
                        .filter(file -> !file.isDirectory())
                        .map(File::delete)
                        .toList()
                );
    }

    /**
     * Same cleanup as removeOldFullSizeIllustrations, applied to themes/items and keeping names
     * whose .jpg-stripped form appears in files.
     */
    public Single<?> removeOldThemeThumbs(ArrayList<String> files) {
        return Flowable.just(ApplicationController.filesDirPath + File.separator + "themes" + File.separator + "items")
                .filter(path -> !path.isEmpty())
                .map(File::new)
                .filter(File::exists)
                .map(directory -> directory.listFiles((dir, name) -> !files.contains(name.replace(".jpg", ""))))
                .flatMapIterable(unusedFiles -> (unusedFiles != null ? Arrays.asList(unusedFiles) : new ArrayList<>()))
                .toSortedList((o1, o2) -> (int) (Long.valueOf(o1.lastModified()).compareTo(o2.lastModified())))
                .flatMap(filesToDelete -> Flowable.fromIterable(filesToDelete)
                        .filter(file -> !file.isDirectory())
                        .map(File::delete)
                        .toList()

                );
    }

    /**
     * Deletes every file in the stickers folder whose name contains _print or _img, such as
     * x_print_img.png, with no keep list; sorting, directory skipping and the empty cases match
     * the two methods above.
     */
    public Single<?> removeStickerLayersImages() {
        return Flowable.just(ApplicationController.filesDirPath + File.separator + "stickers")
                .filter(stickersFolderPath -> !stickersFolderPath.isEmpty())
                .map(File::new)
                .filter(File::exists)
                .map(directory -> directory.listFiles(pathname -> pathname.getName().contains("_print") || pathname.getName().contains("_print_img") || pathname.getName().contains("_img")))
                .flatMapIterable(files -> (files != null) ? Arrays.asList(files) : new ArrayList<>())
                .toSortedList((o1, o2) -> (int) (Long.valueOf(o1.lastModified()).compareTo(o2.lastModified())))
                .flatMap(files -> Flowable.fromIterable(files)
                        .filter(file -> !file.isDirectory())
                        .map(File::delete)
                        .toList()
                );
    }
}
