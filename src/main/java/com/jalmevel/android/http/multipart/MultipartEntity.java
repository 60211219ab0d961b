/*
 * writeTo sends the parts in array order, each opening with a boundary line, and then the closing
 * --boundary-- line. getContentLength adds up the same pieces, so the two agree byte for byte. The
 * boundary is a random UUID without its dashes, 32 characters long, made once per entity and used
 * by both methods.
 */
package com.jalmevel.android.http.multipart;

import org.apache.http.entity.AbstractHttpEntity;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.UUID;

/**
 * A multipart/form-data request body made of the given parts, each after a boundary line.
 */
public class MultipartEntity extends AbstractHttpEntity {

    private final Part[] parts;
    private final byte[] boundary;

    public MultipartEntity(Part[] parts) {
        if (parts == null) {
            throw new IllegalArgumentException("parts cannot be null");
        }
        this.parts = parts;
        this.boundary = UUID.randomUUID().toString().replace("-", "").getBytes(Part.ASCII);
        setContentType("multipart/form-data; boundary=" + new String(boundary, Part.ASCII));
    }

    @Override
    public boolean isRepeatable() {
        return true;
    }

    @Override
    public long getContentLength() {
        long total = 0;
        try {
            for (Part part : parts) {
                long length = part.length(boundary);
                // One part of unknown size makes the whole length unknown, reported as -1; an
                // IOException while measuring does the same.
                if (length < 0) {
                    return -1;
                }
                total += length;
            }
        } catch (IOException e) {
            return -1;
        }
        // The closing line is two dashes, the 32-byte boundary, two dashes and a CRLF: 2 + 32 + 2
        // + 2 = 38 bytes.
        return total + 2 + boundary.length + 2 + Part.CRLF.length;
    }

    @Override
    public InputStream getContent() throws IOException {
        // The whole body is written into memory first, so its size is bounded only by the heap.
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        writeTo(out);
        return new ByteArrayInputStream(out.toByteArray());
    }

    @Override
    public void writeTo(OutputStream out) throws IOException {
        for (Part part : parts) {
            part.send(out, boundary);
        }
        out.write("--".getBytes(Part.ASCII));
        out.write(boundary);
        out.write("--".getBytes(Part.ASCII));
        out.write(Part.CRLF);
        out.flush();
    }

    @Override
    public boolean isStreaming() {
        return false;
    }
}
