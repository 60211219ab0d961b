/*
 * Refreshes locally stored content blocks and content tags from the API as one Completable.
 * getAction runs two jobs side by side: the blocks fetch, whose result saveBlocks flattens, maps
 * and writes through BlocksRepository, and a suspend job that fetches and saves tags through
 * ArtworkRepository. The merged Completable completes only after both jobs finish, and it fails if
 * either job fails.
 */
package com.jalmevel.android.use_cases.blocks

import com.jalmevel.android.core.utils.CoroutineUtils
import com.jalmevel.android.network.entities.responses.blocks.ApiBlocksContentResponse.ApiBlock
import com.jalmevel.android.network.entities.responses.blocks.ApiBlocksContentResponse.ApiBlock.ApiBlockItem
import com.jalmevel.android.repositories.ArtworkRepository
import com.jalmevel.android.repositories.BlocksRepository
import com.jalmevel.android.repositories.mapper.content_blocks.ApiBlockItemToDbMapper
import com.jalmevel.android.repositories.mapper.content_blocks.ApiBlockToDbMapper
import com.jalmevel.android.use_cases.ReactiveUseCase
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.rxkotlin.Singles
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject

class SaveBlocksUseCase @Inject constructor(
   private val blocksRepository: BlocksRepository,
   private val artworkRepository: ArtworkRepository,
   private val blockToDbMapper: ApiBlockToDbMapper,
   private val blockItemToDbMapper: ApiBlockItemToDbMapper
) : ReactiveUseCase.CompletableUseCase<SaveBlocksUseCase.Params> {

   /**
    * Convenience overload that passes a default Params, with forceAllThemesFetch false.
    */
   fun getAction(): Completable {
      return getAction(Params())
   }

   override fun getAction(params: SaveBlocksUseCase.Params): Completable {

      // Downloads content tags and stores them alongside the blocks
      val completable1 = CoroutineUtils.suspendFunctionAsCompletable {
         val data = artworkRepository.getContentTagsFromApi()
         artworkRepository.saveContentTags(data)
      }

      // A null result or null blocks list reaches saveBlocks as null and takes its empty branch.
      return blocksRepository.getBlocksFromApi()
         .flatMap { saveBlocks(it.result?.blocks) }
         .ignoreElement()
         .subscribeOn(Schedulers.io())
         .mergeWith(completable1)
   }

   /**
    * Empty or null input yields Single.just("") so the chain still completes without writing
    * anything.
    */
   fun saveBlocks(blocks: List<ApiBlock>? = emptyList()) : Single<*> {
      return if (!blocks.isNullOrEmpty()) {
         val blockItems = mutableListOf<ApiBlockItem>()
         // Flattens every block's items into one list, for example 2 blocks with 3 and 4 items
         // give 7.
         blocks.forEach { blockItems.addAll(it.blockItems) }
         val dbBlocks = blockToDbMapper.mapList(blocks)
         val dbBlockItems = blockItemToDbMapper.mapList(blockItems)
         val s1: Single<*> = Single.fromCallable { blocksRepository.saveBlocksToDb(dbBlocks) }
         val s2: Single<*> = Single.fromCallable { blocksRepository.saveBlockItemsToDb(dbBlockItems) }
         // zip subscribes s2 before s1, so the items are saved before the blocks, and the zip
         // emits once both saves return.
         Singles.zip(s2, s1)
      } else Single.just("")
   }

   data class Params(val forceAllThemesFetch: Boolean = false)
}
