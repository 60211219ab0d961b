/*
 * Reads and clears the images table through StorIO. The read returns rows with a non-null uuid,
 * and the delete removes every row.
 */
package com.jalmevel.android.database.managers;

import com.pushtorefresh.storio3.sqlite.operations.delete.DeleteResult;
import com.pushtorefresh.storio3.sqlite.queries.DeleteQuery;
import com.pushtorefresh.storio3.sqlite.queries.Query;
import com.jalmevel.android.objecttypes.TNImage;

import io.reactivex.Single;

import java.util.List;

public class ImageDb extends BaseDb
{

	public Single<List<TNImage>> getAllSavedImages()
	{
		return database.get().listOfObjects(TNImage.class)
				.withQuery(Query.builder()
								   .table("images")
								   .where("uuid NOT NULL ")
								   .build())
				.prepare()
				.asRxSingle();
	}

	public Single<DeleteResult> deleteAllOldImages()
	{
		// 1==1 matches every row, including any with a null uuid that getAllSavedImages leaves
		// out.
		return database.delete()
				.byQuery(DeleteQuery.builder().table("images")
								 .where("1==1")
								 .build())
				.prepare()
				.asRxSingle();
	}
}
