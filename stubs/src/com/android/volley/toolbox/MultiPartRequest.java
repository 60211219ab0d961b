package com.android.volley.toolbox;

// Stand-in for the multipart request base class of a Volley add-on that no registry serves
// (Volley 1.2.1 itself is served). Called members only: it collects form fields and files and
// writes them as one multipart/form-data body for Volley's network stack.

import com.android.volley.Request;
import com.android.volley.Response;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.LinkedHashMap;
import java.util.Map;

public abstract class MultiPartRequest<T> extends Request<T> {

    private static final String BOUNDARY = "----VolleyMultipartBoundary7e1f";

    private final Map<String, String[]> multipartParams = new LinkedHashMap<>();
    private final Map<String, String> filesToUpload = new LinkedHashMap<>();

    public MultiPartRequest(int method, String url, Response.Listener<T> listener,
                            Response.ErrorListener errorListener) {
        super(method, url, errorListener);
    }

    /** Adds a form field with its own content type. */
    public void addMultipartParam(String name, String contentType, String value) {
        multipartParams.put(name, new String[]{contentType, value});
    }

    /** Adds a file part; filePath is read when the body is written. */
    public void addFile(String name, String filePath) {
        filesToUpload.put(name, filePath);
    }

    @Override
    public String getBodyContentType() {
        return "multipart/form-data; boundary=" + BOUNDARY;
    }

    @Override
    public byte[] getBody() {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            for (Map.Entry<String, String[]> e : multipartParams.entrySet()) {
                write(out, "--" + BOUNDARY + "\r\n"
                        + "Content-Disposition: form-data; name=\"" + e.getKey() + "\"\r\n"
                        + "Content-Type: " + e.getValue()[0] + "\r\n\r\n"
                        + e.getValue()[1] + "\r\n");
            }
            for (Map.Entry<String, String> e : filesToUpload.entrySet()) {
                File file = new File(e.getValue());
                write(out, "--" + BOUNDARY + "\r\n"
                        + "Content-Disposition: form-data; name=\"" + e.getKey()
                        + "\"; filename=\"" + file.getName() + "\"\r\n"
                        + "Content-Type: application/octet-stream\r\n\r\n");
                out.write(Files.readAllBytes(file.toPath()));
                write(out, "\r\n");
            }
            write(out, "--" + BOUNDARY + "--\r\n");
        } catch (IOException e) {
            throw new IllegalStateException("Cannot read multipart file", e);
        }
        return out.toByteArray();
    }

    private static void write(ByteArrayOutputStream out, String s) {
        byte[] b = s.getBytes(StandardCharsets.UTF_8);
        out.write(b, 0, b.length);
    }
}
