/*
 * Runs an OkHttp call synchronously and copies the body into a file in 8 KB chunks. The callback
 * gets the running byte count after each chunk and once more with done set. Any IOException,
 * including a non-2xx status turned into one, deletes the file and returns false. Otherwise the
 * method returns true.
 */
package com.solmelio.gansu.common.net.download;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.Call;
import okhttp3.Response;

/**
 * Streams a response body into a file, reporting progress. A failed download leaves no file.
 */
public class FileDownloader {

    public interface Callbacks {
        interface ProgressCallback {
            void onProgress(long current, long total, boolean done);
        }
    }

    public static boolean download(Call call, File file, Callbacks.ProgressCallback callback) {
        // The file is opened before the status is checked, so a failed response still creates it;
        // the catch below removes it.
        try (Response response = call.execute(); OutputStream out = new FileOutputStream(file)) {
            if (!response.isSuccessful()) {
                throw new IOException("HTTP " + response.code());
            }
            InputStream in = response.body().byteStream();
            // OkHttp gives -1 when the length is unknown, and that value is passed to the callback
            // unchanged.
            long total = response.body().contentLength();
            long current = 0;
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) != -1; ) {
                out.write(buffer, 0, n);
                current += n;
                if (callback != null) {
                    // For a 3-byte body read in one chunk the callback sees (3, 3, false) here and
                    // then (3, 3, true) after the loop.
                    callback.onProgress(current, total, false);
                }
            }
            if (callback != null) {
                callback.onProgress(current, total, true);
            }
            return true;
        } catch (IOException e) {
            file.delete();
            return false;
        }
    }
}
