/*
 * Extracts a zip stream into a directory, creating folders as needed, from either a caller's
 * stream or an app asset. Each entry's path is resolved and checked to lie inside the target
 * before anything is written, and entries under pc_templates lose that folder level. Any error
 * stops extraction and reaches the caller, leaving already extracted files in place.
 */
package com.jalmevel.android.utils;

import android.content.Context;
import android.content.res.AssetManager;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

public class ZipUtils {
    public static void unzip(InputStream zipFile, File targetDirectory) throws IOException {
        int BUFFER = 8192;
        // Closing the ZipInputStream at the end also closes the stream passed in.
        try (ZipInputStream zis = new ZipInputStream(
                new BufferedInputStream(zipFile))) {
            ZipEntry ze;
            int count;
            byte[] buffer = new byte[BUFFER];
            // The canonical form resolves ".." and links, so the prefix test below compares real
            // paths.
            String targetPath = targetDirectory.getCanonicalPath();
            while ((ze = zis.getNextEntry()) != null) {
                // An entry named "pc_templates/a/b.png" is written to target/a/b.png; the folder
                // level is removed from the absolute path.
                File file = ze.getName().contains("pc_templates")
                        ? new File(new File(targetDirectory, ze.getName()).getAbsolutePath().replace("pc_templates/", ""))
                        : new File(targetDirectory, ze.getName());
                String filePath = file.getCanonicalPath();
                // Adding the separator stops a sibling such as "target2" from passing as inside
                // "target"; an entry like "../x" resolves outside and is rejected.
                if (!filePath.equals(targetPath) && !filePath.startsWith(targetPath + File.separator))
                    throw new IOException("Entry is outside of the target directory: " + ze.getName());
                File dir = ze.isDirectory() ? file : file.getParentFile();
                // Creates the directory itself for directory entries, or the file's parent for
                // files; an existing directory passes.
                if (!dir.isDirectory() && !dir.mkdirs())
                    throw new FileNotFoundException("Failed to ensure directory: " +
                            dir.getAbsolutePath());
                if (ze.isDirectory())
                    continue;
                // An existing file at that path is overwritten.
                try (FileOutputStream fout = new FileOutputStream(file)) {
                    while ((count = zis.read(buffer)) != -1)
                        fout.write(buffer, 0, count);
                } catch (Exception e) {
                    // A failure writing one entry stops extraction and is passed to the caller.
                    // The partly written file stays.
                    throw e;
                }
            }
        }
    }

    public static void unzipFromAssets(Context context, String zipFile, File targetDirectory) throws IOException {
        AssetManager assetManager = context.getAssets();
        // The asset stream is closed by unzip once extraction ends.
        unzip(assetManager.open(zipFile), targetDirectory);
    }
}
