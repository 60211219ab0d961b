/*
 * The value is encoded once, in the constructor, with the named charset, or US-ASCII when none is
 * given. Characters that charset cannot hold become '?' bytes, and an unknown charset name throws
 * from Charset.forName.
 */
package com.jalmevel.android.http.multipart;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.Charset;

/**
 * A text field of a multipart body, encoded in the given character set.
 */
public class StringPart extends Part {

    private final byte[] content;

    public StringPart(String name, String value, String charset) {
        super(name, "text/plain", charset == null ? "US-ASCII" : charset);
        if (value == null) {
            throw new IllegalArgumentException("Value may not be null");
        }
        this.content = value.getBytes(Charset.forName(getCharSet()));
    }

    @Override
    protected long lengthOfData() {
        return content.length;
    }

    @Override
    protected void sendData(OutputStream out) throws IOException {
        out.write(content);
    }
}
