// Stand-in for the AWS SDK's IOUtils (com.amazonaws:aws-android-sdk-core, not served): copies a stream.
package com.amazonaws.util;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public final class IOUtils {
    private IOUtils() {
    }

    /** Copies everything from in to out and returns the byte count; neither stream is closed. */
    public static long copy(InputStream in, OutputStream out) throws IOException {
        byte[] buffer = new byte[8192];
        long count = 0;
        int n;
        while ((n = in.read(buffer)) > -1) {
            out.write(buffer, 0, n);
            count += n;
        }
        return count;
    }
}
