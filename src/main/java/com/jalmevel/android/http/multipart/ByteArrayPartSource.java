package com.jalmevel.android.http.multipart;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * This class implements a source that is a byte array.
 *
 */
public class ByteArrayPartSource implements PartSource {

    /** The byte array content. */
    private final byte[] data;

    /** The source file name. */
    private String fileName = null;

    /**
     * Create a new ByteArrayPartSource instance.
     * 
     * @param fileName  The source file name
     * @param data  The source data
     */
    public ByteArrayPartSource(String fileName, byte[] data) {
        // The array is kept as given, not copied, so later changes to it show up in both the
        // length and any new streams. Data must not be null.
        this.data = data;
        // A null name leaves the field null, so getFileName falls back to "noname" and never
        // returns null.
        if (fileName != null)
            this.fileName = fileName;
    }

    /**
     * Return the length of the data.
     * @see PartSource#getLength()
     */
    public long getLength() {
        return data.length;
    }

    /**
     * Return the current filename
     * @return the filename
     * @see PartSource#getFileName()
     */
    public String getFileName() {
        return (fileName == null) ? "noname" : fileName;
    }

    /**
     * Return a new {@link ByteArrayInputStream} wrapping the data
     * @see PartSource#createInputStream()
     */
    public InputStream createInputStream() throws IOException {
        // Each call returns a fresh stream starting at offset 0, so the source can be read more
        // than once.
        return new ByteArrayInputStream(data);
    }

}
