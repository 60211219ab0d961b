/*
 * Reads a raw resource once, at construction, into a UTF-8 string, then lets Gson build any number
 * of objects of a given type from that same text.
 */
package com.jalmevel.android.utils;

import android.content.res.Resources;

import com.google.gson.Gson;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

/**
 * Reads a JSON file bundled as a raw resource and builds objects from it.
 */
public class JSONResourceReader {

	private final String jsonString;

	public JSONResourceReader(Resources resources, int id) {
		try (InputStream input = resources.openRawResource(id);
			 ByteArrayOutputStream output = new ByteArrayOutputStream()) {
			byte[] buffer = new byte[8192];
			int read;
			while ((read = input.read(buffer)) != -1) {
				output.write(buffer, 0, read);
			}
			// Decoding only after every byte is read keeps a multi-byte UTF-8 character intact
			// when it spans two 8192-byte reads.
			jsonString = output.toString(StandardCharsets.UTF_8.name());
		} catch (IOException e) {
			throw new IllegalStateException("Can't read raw resource " + id, e);
		}
	}

	public <T> T constructUsingGson(Class<T> type) {
		return new Gson().fromJson(jsonString, type);
	}
}
