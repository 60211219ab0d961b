/*
 * The bytes and file name sit in a ByteArrayPartSource. Part writes the headers and calls sendData
 * for the body, and lengthOfData lets MultipartEntity work out a Content-Length in advance. A null
 * content type falls back to application/octet-stream.
 */
package com.jalmevel.android.http.multipart;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * A file field of a multipart body whose content is held in memory.
 */
public class ByteArrayPart extends Part {

    private final PartSource source;

    public ByteArrayPart(String name, String fileName, byte[] data, String contentType) {
        super(name, contentType == null ? "application/octet-stream" : contentType, null);
        this.source = new ByteArrayPartSource(fileName, data);
    }

    @Override
    protected String getFileName() {
        return source.getFileName();
    }

    @Override
    protected long lengthOfData() {
        return source.getLength();
    }

    @Override
    protected void sendData(OutputStream out) throws IOException {
        InputStream in = source.createInputStream();
        try {
            // Copied 4096 bytes at a time: 10000 bytes go out as 4096, 4096 and 1808.
            byte[] buffer = new byte[4096];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
        } finally {
            // Closed even when a write fails.
            in.close();
        }
    }
}
