package com.jalmevel.android.http.multipart;

import java.io.IOException;
import java.io.InputStream;

/**
 * Source of parts.
 * <p>
 * Define an interface which will be used to retrieve partial data from a
 * certain source. It contains methods to obtain the underlying {@link InputStream},
 * the length of data contained by obtained {@link InputStream}, and its filename
 * </p>
 *
 * @see ByteArrayPartSource
 *
 */
public interface PartSource {

    /**
     * Gets the length of the data.
     *
     * @return the length of the data.
     */
    public abstract long getLength();

    /**
     * Gets the file name of the source.
     *
     * @return the name of the file or <code>null</code> if the file has no
     *         name
     */
    public abstract String getFileName();

    /**
     * Gets a new InputStream for reading this source.
     *
     * @return a <code>InputStream</code> object
     * @throws IOException if an I/O errors occurs
     */
    public abstract InputStream createInputStream() throws IOException;

}
