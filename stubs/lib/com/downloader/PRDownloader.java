// Stand-in for PRDownloader's entry point: starts HTTP downloads on background threads and
// cancels them by id.
package com.downloader;

import android.content.Context;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;

public class PRDownloader {
    static final ExecutorService EXECUTOR = Executors.newCachedThreadPool();
    static final Map<Integer, DownloadRequest> RUNNING = new ConcurrentHashMap<>();
    static final AtomicInteger NEXT_ID = new AtomicInteger();
    static PRDownloaderConfig config;

    /**
     * The context is ignored here, while PRDownloader uses it to set up its download components.
     */
    public static void initialize(Context context, PRDownloaderConfig config) {
        PRDownloader.config = config;
    }

    public static DownloadRequest.Builder download(String url, String dirPath, String fileName) {
        return new DownloadRequest.Builder(url, dirPath, fileName);
    }

    public static void cancel(int downloadId) {
        DownloadRequest request = RUNNING.remove(downloadId);
        if (request != null) {
            request.cancel();
        }
    }
}
