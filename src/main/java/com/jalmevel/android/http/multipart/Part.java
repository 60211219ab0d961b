package com.jalmevel.android.http.multipart;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.Charset;

/**
 * One part of a multipart/form-data body: its headers (content disposition, content type) and
 * its data, written between the boundaries by {@link MultipartEntity}.
 */
public abstract class Part {

    static final Charset ASCII = Charset.forName("US-ASCII");
    static final byte[] CRLF = "\r\n".getBytes(ASCII);

    private final String name;
    private final String contentType;
    private final String charSet;

    protected Part(String name, String contentType, String charSet) {
        if (name == null) {
            throw new IllegalArgumentException("Part name may not be null");
        }
        this.name = name;
        this.contentType = contentType;
        this.charSet = charSet;
    }

    public String getName() {
        return name;
    }

    public String getContentType() {
        return contentType;
    }

    public String getCharSet() {
        return charSet;
    }

    /** The file name sent in the content disposition, or null for a plain field. */
    protected String getFileName() {
        return null;
    }

    /** The length of the data alone, or -1 when it is not known. */
    protected abstract long lengthOfData() throws IOException;

    protected abstract void sendData(OutputStream out) throws IOException;

    private byte[] headers() {
        StringBuilder sb = new StringBuilder();
        sb.append("Content-Disposition: form-data; name=\"").append(name).append('"');
        if (getFileName() != null) {
            sb.append("; filename=\"").append(getFileName()).append('"');
        }
        sb.append("\r\n");
        if (contentType != null) {
            sb.append("Content-Type: ").append(contentType);
            if (charSet != null) {
                sb.append("; charset=").append(charSet);
            }
            sb.append("\r\n");
        }
        sb.append("Content-Transfer-Encoding: ").append(getFileName() != null ? "binary" : "8bit").append("\r\n\r\n");
        return sb.toString().getBytes(ASCII);
    }

    /** Writes the boundary line, the headers, the data and the line end after it. */
    void send(OutputStream out, byte[] boundary) throws IOException {
        out.write("--".getBytes(ASCII));
        out.write(boundary);
        out.write(CRLF);
        out.write(headers());
        sendData(out);
        out.write(CRLF);
    }

    /** What send writes, in bytes, or -1 when the data length is not known. */
    long length(byte[] boundary) throws IOException {
        long data = lengthOfData();
        if (data < 0) {
            return -1;
        }
        return 2 + boundary.length + CRLF.length + headers().length + data + CRLF.length;
    }
}
