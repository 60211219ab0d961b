/*
 * Wraps another InputStream, passes each call through to it, and keeps a running count of the
 * bytes consumed by reads and skips. When the source first signals end of stream, the count is
 * handed once to a ByteCountListener. Mark and reset move the count back together with the stream
 * position.
 */
package com.instabug.apm.networkinterception.utils;

import java.io.IOException;
import java.io.InputStream;

public class CountingInputStream extends InputStream {

    public interface ByteCountListener {
        void onEndOfStream(long total);
    }


    public final InputStream source;
    public long bytesRead = 0;
    public int markPosition = -1;
    public final ByteCountListener listener;
    /**
     * Guards the listener so that it fires only at the first -1, even if the caller keeps reading
     * after the end.
     */
    public boolean endReported = false;

    public CountingInputStream(InputStream source, ByteCountListener listener) {
        this.source = source;
        this.listener = listener;
    }

    @Override
    public int read() throws IOException {
        int b = source.read();

        if (b != -1) {
            bytesRead++;
        } else {
            if (!endReported) {
                endReported = true;
                listener.onEndOfStream(bytesRead);
            }
        }

        return b;
    }

    @Override
    public int read(byte[] b, int off, int len) throws IOException {
        // Counts what the source actually returned, not len; the single-array read inherited from
        // InputStream also comes through here.
        int count = source.read(b, off, len);
        if (count != -1) {
            bytesRead += count;
        } else {
            if (!endReported) {
                endReported = true;
                listener.onEndOfStream(bytesRead);
            }
        }
        return count;
    }

    @Override
    public long skip(long n) throws IOException {
        long skipped = source.skip(n);
        bytesRead += skipped;
        return skipped;
    }

    @Override
    public boolean markSupported() {
        return source.markSupported();
    }

    @Override
    public void mark(int readlimit) {
        source.mark(readlimit);
        // The count at the mark is saved so reset can restore it. For example: read 10 bytes,
        // mark, read 5 more, reset, and bytesRead is back to 10.
        markPosition = (int)bytesRead;
    }
    @Override
    public void reset() throws IOException {
        if (source.markSupported()) {
            if (markPosition != -1) {
                source.reset();
                bytesRead = markPosition;
            } else {
                throw new IOException("Mark not set");
            }
        } else {
            throw new IOException("Mark not supported");
        }
    }


    /**
     * Closing does not notify the listener; only reading to the end does.
     */
    @Override
    public void close() throws IOException {
        source.close();
    }

    public String getLabel() {
        return null;
    }

}
