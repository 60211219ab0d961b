/*
 * Keeps bitmaps in a disk LRU cache in a "bitmaps" folder under the app cache directory, stored as
 * JPEG at quality 90 and capped at 5 MB. The public static methods lazily build one shared
 * instance from the application context and delegate to synchronized instance methods, so disk
 * access through that instance runs one call at a time. If the cache cannot be opened, the field
 * stays null and each operation does nothing: retrieve returns null and exists returns false.
 * clear deletes the cache contents and drops the instance, so the next call opens a fresh one.
 */
package com.jalmevel.android.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.jakewharton.disklrucache.DiskLruCache;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class BitmapLruCache
{
	/**
	 * DiskLruCache discards existing entries when it is opened with a different app version, so
	 * changing this empties the cache.
	 */
	private static final int APP_VERSION = 1;
	/**
	 * One value per entry, which is why every stream uses index 0.
	 */
	private static final int VALUE_COUNT = 1;
	/**
	 * 5 * 1024 * 1024 = 5,242,880 bytes; past this, least recently used entries are evicted.
	 */
	private static final int MAX_SIZE = 5 * 1024 * 1024;

	/**
	 * JPEG has no alpha channel, so transparent pixels are not kept.
	 */
	private static final Bitmap.CompressFormat COMPRESS_FORMAT = Bitmap.CompressFormat.JPEG;
	private static final int COMPRESS_QUALITY = 90;

	private static BitmapLruCache instance = null;

	private DiskLruCache cache;

	private BitmapLruCache (Context context)
	{
		try
		{
			cache = DiskLruCache.open (new File (context.getCacheDir ().getAbsolutePath () + "/bitmaps"), APP_VERSION, VALUE_COUNT, MAX_SIZE);
		}
		catch ( IOException e )
		{
			// A null cache turns every instance method into a no-op.
			cache = null;
		}
	}

	private static synchronized BitmapLruCache get ( Context context )
	{
		// The application context is stored so the singleton does not hold on to an activity.
		if ( null == instance )
			instance = new BitmapLruCache (context.getApplicationContext ());

		return instance;
	}

	public static void store ( Context context, String key, Bitmap bmp )
	{
		get (context).store (key, bmp);
	}

	public static Bitmap retrieve ( Context context, String key )
	{
		return get (context).retrieve (key);
	}

	public static boolean exists ( Context context, String key )
	{
		return get (context).exists (key);
	}

	public static void erase ( Context context, String key )
	{
		get (context).erase (key);
	}

	public static void clear ( Context context )
	{
		get (context).clear ();
		// delete closes the DiskLruCache, so the instance is dropped and the next get reopens the
		// cache.
		instance = null;
	}

	private synchronized Bitmap retrieve ( String key )
	{
		Bitmap bitmap = null;

		if ( cache != null )
		{
			InputStream is = null;
			DiskLruCache.Snapshot snap = null;

			try
			{
				snap = cache.get (key);

				// A missing key returns null.
				if ( null == snap )
					return bitmap;
				is = snap.getInputStream (0);
				try
				{
					// decodeStream yields null for undecodable data, and a caught OutOfMemoryError
					// also leaves null rather than crashing.
					bitmap = BitmapFactory.decodeStream (is);
				}
				catch ( OutOfMemoryError e )
				{
					e.printStackTrace ();
				}
			}
			catch ( IOException e )
			{

			}
			finally
			{
				if ( is != null )
				{
					try
					{
						is.close ();
					}
					catch ( IOException e )
					{
					}
				}
			}
		}
		return bitmap;
	}

	private synchronized boolean exists ( String key )
	{
		if ( cache != null )
		{
			DiskLruCache.Snapshot snap = null;

			try
			{
				snap = cache.get (key);
				if ( snap != null )
				{
					// Only presence matters, so the snapshot is closed at once to release its
					// streams.
					snap.close ();
					return true;
				}
			}
			catch ( IOException e )
			{

			}
		}
		return false;
	}

	private synchronized void erase ( String key )
	{
		if ( cache != null )
		{
			try
			{
				cache.remove (key);
			}
			catch ( IOException e )
			{

			}
		}
	}

	private synchronized void clear ()
	{
		if ( cache != null )
		{
			try
			{
				cache.delete ();
			}
			catch ( IOException e )
			{

			}
		}
	}

	private synchronized void store ( String key, Bitmap bmp )
	{
		if ( cache != null && bmp != null )
		{
			DiskLruCache.Editor editor = null;
			OutputStream os = null;

			try
			{
				editor = cache.edit (key);

				// edit returns null while another edit of the same key is open, and the store is
				// then skipped.
				if ( null == editor )
					return;

				os = editor.newOutputStream (0);

				// The entry is committed only when compression succeeds; otherwise it is aborted
				// so no partial value remains.
				if ( bmp.compress (COMPRESS_FORMAT, COMPRESS_QUALITY, os) )
				{
					os.close ();
					editor.commit ();

					// flush writes the journal so the new entry survives a restart.
					cache.flush ();
				}
				else
					editor.abort ();
			}
			catch ( IOException ioe )
			{
				// An I/O failure aborts the edit and discards the partly written file.
				if ( editor != null )
				{
					try
					{
						editor.abort ();
					}
					catch ( IOException e )
					{
					}
				}
				if ( ioe != null )
					ioe.printStackTrace ();
			}
			finally
			{
				if ( os != null )
				{
					try
					{
						os.close ();
					}
					catch ( IOException e )
					{
					}
				}
			}
		}
	}
}
