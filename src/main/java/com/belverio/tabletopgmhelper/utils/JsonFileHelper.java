/*
 * Reads and writes objects as JSON files with Gson. readJson takes the whole file's text through
 * readFileText and parses it into the requested class. writeJson serializes an object and writes
 * it out, first creating the parent folders and the file when the file is absent. No state is
 * kept, so each call builds its own Gson. Read and parse failures return null, while write
 * failures are only logged.
 */
package com.belverio.tabletopgmhelper.utils;

import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.belverio.tabletopgmhelper.ThisApplication;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;

public class JsonFileHelper {

    private String readFileText(File file) {
        int length = (int) file.length();
        byte[] bytes = new byte[length];
        FileInputStream in = null;
        String contents = null;
        try {
            in = new FileInputStream(file);
            in.read(bytes);
            // Decodes with the platform default charset, the same one getBytes() uses in
            // writeJson.
            contents = new String(bytes);
            in.close();
        } catch (IOException io) {
            Log.d(ThisApplication.appName, "Exception, when reading from file", io);
        } finally {
            try {
                if (in != null) {
                    in.close();
                }
            } catch (IOException ignored) {
            }
        }
        return contents;
    }

    public <T> T readJson(File file, Class<T> classOfT) {
        try {
            Gson gson = new Gson();
            String jsonString = readFileText(file);
            // If the read failed, jsonString is null and Gson returns null instead of throwing.
            return gson.fromJson(jsonString, classOfT);
        } catch (JsonParseException err) {
            String message = String.format("Deserializing %s class caused exception!",
                    classOfT.toString());
            // Parse errors are wrapped with the target class in the message and passed to the
            // error dialog helper, and the caller gets null.
            UiUtils.showErrorDialog(new RuntimeException(message, err), null);
            return null;
        }
    }

    public void writeJson(Object src, File file) {
        FileOutputStream outputStream = null;
        try {
            Gson gson = new Gson();
            String jsonString = gson.toJson(src);
            if (!file.exists()) {
                file.getParentFile().mkdirs();
                file.createNewFile();
            }
            outputStream = new FileOutputStream(file);
            outputStream.write(jsonString.getBytes());
        } catch (IOException err) {
            Log.d(ThisApplication.appName, "Serialization of " + src.getClass() + " failed!");
        } finally {
            try {
                if (outputStream != null) {
                    outputStream.flush();
                    outputStream.close();
                }
            } catch (IOException ignored) {
            }
        }
    }
}
