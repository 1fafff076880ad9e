// Stand-in for PRDownloader's DownloadRequest: downloads a URL into dirPath/fileName with
// HttpURLConnection on a background thread; every callback runs on the main thread, and none
// after cancel().
package com.downloader;

import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class DownloadRequest {
    public interface OnStartOrResumeListener {
        void onStartOrResume();
    }

    public interface OnPauseListener {
        void onPause();
    }

    public interface OnCancelListener {
        void onCancel();
    }

    public interface OnProgressListener {
        void onProgress(Progress progress);
    }

    public static class Progress {
        public final long currentBytes;
        public final long totalBytes;

        Progress(long currentBytes, long totalBytes) {
            this.currentBytes = currentBytes;
            this.totalBytes = totalBytes;
        }
    }

    public static class Builder {
        private final String url;
        private final String dirPath;
        private final String fileName;

        Builder(String url, String dirPath, String fileName) {
            this.url = url;
            this.dirPath = dirPath;
            this.fileName = fileName;
        }

        public DownloadRequest build() {
            return new DownloadRequest(url, new File(dirPath, fileName));
        }
    }

    private final String url;
    private final File file;
    private OnStartOrResumeListener onStartOrResumeListener;
    private OnCancelListener onCancelListener;
    private OnProgressListener onProgressListener;
    private volatile boolean cancelled;

    private DownloadRequest(String url, File file) {
        this.url = url;
        this.file = file;
    }

    public DownloadRequest setOnStartOrResumeListener(OnStartOrResumeListener listener) {
        onStartOrResumeListener = listener;
        return this;
    }

    /** Downloads are never paused, so this listener is never called. */
    public DownloadRequest setOnPauseListener(OnPauseListener listener) {
        return this;
    }

    public DownloadRequest setOnCancelListener(OnCancelListener listener) {
        onCancelListener = listener;
        return this;
    }

    public DownloadRequest setOnProgressListener(OnProgressListener listener) {
        onProgressListener = listener;
        return this;
    }

    public int start(OnDownloadListener listener) {
        int id = PRDownloader.NEXT_ID.incrementAndGet();
        PRDownloader.RUNNING.put(id, this);
        PRDownloader.EXECUTOR.execute(() -> {
            run(listener);
            PRDownloader.RUNNING.remove(id);
        });
        return id;
    }

    void cancel() {
        cancelled = true;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (onCancelListener != null) {
                onCancelListener.onCancel();
            }
        });
    }

    private void run(OnDownloadListener listener) {
        post(() -> {
            if (onStartOrResumeListener != null) {
                onStartOrResumeListener.onStartOrResume();
            }
        });
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setConnectTimeout(PRDownloader.config.connectTimeout);
            connection.setReadTimeout(PRDownloader.config.readTimeout);
            int code = connection.getResponseCode();
            if (code >= 400) {
                Error error = new Error(code, connection.getResponseMessage());
                post(() -> listener.onError(error));
                return;
            }
            long total = connection.getContentLengthLong();
            file.getParentFile().mkdirs();
            // FileOutputStream truncates any existing file and no Range header is sent, so every
            // download starts from byte zero, unlike PRDownloader, which can pause and resume a
            // partial download.
            try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(file)) {
                byte[] buffer = new byte[8192];
                long done = 0;
                long lastPercent = -1;
                int read;
                while (!cancelled && (read = in.read(buffer)) != -1) {
                    out.write(buffer, 0, read);
                    done += read;
                    // One progress callback per whole percent (every chunk when the size is unknown).
                    long percent = total > 0 ? done * 100 / total : done;
                    if (percent != lastPercent && onProgressListener != null) {
                        lastPercent = percent;
                        Progress progress = new Progress(done, total);
                        post(() -> onProgressListener.onProgress(progress));
                    }
                }
            }
            if (cancelled) {
                file.delete();
                return;
            }
            post(listener::onDownloadComplete);
        } catch (IOException e) {
            post(() -> listener.onError(new Error(0, e.toString())));
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    /** Runs the callback on the main thread unless the download has been cancelled by then. */
    private void post(Runnable callback) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (!cancelled) {
                callback.run();
            }
        });
    }
}
