/*
 * Stand-in for Reservoir (com.anupcowkur.reservoir, not served by any registry): a small working
 * key/value disk cache. Each value is stored as Gson JSON in its own file under the app's cache
 * directory (cacheDir/reservoir); once the files exceed the size given to init, the least recently
 * written ones are removed.
 */
package com.anupcowkur.reservoir;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Type;
import java.nio.charset.Charset;
import java.util.Arrays;
import java.util.Comparator;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class Reservoir {

    private static final String CACHE_DIR_NAME = "reservoir";
    private static final Charset UTF_8 = Charset.forName("UTF-8");

    private static File cacheDir;
    private static long maxSize;
    private static Gson gson;
    private static ExecutorService executor;
    private static Handler mainHandler;

    /**
     * Opens (or creates) the cache under the app's cache directory. maxSize is in bytes.
     */
    public static synchronized void init(Context context, long maxSize) throws IOException {
        init(context, maxSize, new Gson());
    }

    public static synchronized void init(Context context, long maxSize, Gson gson) throws IOException {
        File dir = new File(context.getCacheDir(), CACHE_DIR_NAME);
        if (!dir.isDirectory() && !dir.mkdirs()) {
            throw new IOException("Cannot create cache directory " + dir);
        }
        Reservoir.cacheDir = dir;
        Reservoir.maxSize = maxSize;
        Reservoir.gson = gson;
        if (executor == null) {
            executor = Executors.newSingleThreadExecutor();
        }
    }

    public static synchronized boolean contains(String key) throws IOException {
        return fileFor(key).isFile();
    }

    public static synchronized void put(String key, Object object) throws IOException {
        String json = gson.toJson(object);
        File file = fileFor(key);
        File tmp = new File(file.getPath() + ".tmp");
        OutputStream out = new FileOutputStream(tmp);
        try {
            out.write(json.getBytes(UTF_8));
        } finally {
            out.close();
        }
        if (!tmp.renameTo(file)) {
            file.delete();
            if (!tmp.renameTo(file)) {
                throw new IOException("Cannot write cache entry " + key);
            }
        }
        trimToSize();
    }

    /**
     * Stores on a background thread; the callback runs on the main thread.
     */
    public static void putAsync(final String key, final Object object, final ReservoirPutCallback callback) {
        failIfNotInitialised();
        executor.execute(new Runnable() {
            @Override
            public void run() {
                Exception error = null;
                try {
                    put(key, object);
                } catch (Exception e) {
                    error = e;
                }
                final Exception result = error;
                if (callback != null) {
                    mainHandler().post(new Runnable() {
                        @Override
                        public void run() {
                            if (result == null) {
                                callback.onSuccess();
                            } else {
                                callback.onFailure(result);
                            }
                        }
                    });
                }
            }
        });
    }

    public static synchronized <T> T get(String key, Class<T> classOfT) throws IOException {
        return gson.fromJson(read(key), classOfT);
    }

    public static synchronized <T> T get(String key, Type typeOfT) throws IOException {
        return gson.fromJson(read(key), typeOfT);
    }

    public static synchronized void delete(String key) throws IOException {
        File file = fileFor(key);
        if (file.exists() && !file.delete()) {
            throw new IOException("Cannot delete cache entry " + key);
        }
    }

    public static synchronized void clear() throws IOException {
        failIfNotInitialised();
        File[] files = cacheDir.listFiles();
        if (files != null) {
            for (File f : files) {
                f.delete();
            }
        }
    }

    private static String read(String key) throws IOException {
        File file = fileFor(key);
        if (!file.isFile()) {
            throw new IOException("Key not found in cache: " + key);
        }
        byte[] data = new byte[(int) file.length()];
        InputStream in = new FileInputStream(file);
        try {
            int off = 0;
            while (off < data.length) {
                int n = in.read(data, off, data.length - off);
                if (n < 0) break;
                off += n;
            }
        } finally {
            in.close();
        }
        return new String(data, UTF_8);
    }

    /**
     * One file per key; the name is the key's UTF-8 bytes in hex, so any key is a valid name.
     */
    private static File fileFor(String key) {
        failIfNotInitialised();
        StringBuilder name = new StringBuilder();
        for (byte b : key.getBytes(UTF_8)) {
            name.append(String.format("%02x", b & 0xff));
        }
        // Very long keys are shortened to their hash plus a prefix, within file-name limits.
        if (name.length() > 200) {
            name.setLength(160);
            name.append('_').append(Integer.toHexString(key.hashCode()));
        }
        return new File(cacheDir, name.toString());
    }

    private static void trimToSize() {
        // A maxSize of zero or less switches trimming off in this stub. The library's DiskLruCache
        // instead rejects such a size with IllegalArgumentException when the cache is opened.
        if (maxSize <= 0) return;
        File[] files = cacheDir.listFiles();
        if (files == null) return;
        long total = 0;
        for (File f : files) total += f.length();
        if (total <= maxSize) return;
        // Files are ordered by last-modified time, so eviction here follows writes only. The
        // library's DiskLruCache also counts reads as use when it picks entries to evict.
        Arrays.sort(files, new Comparator<File>() {
            @Override
            public int compare(File a, File b) {
                return Long.compare(a.lastModified(), b.lastModified());
            }
        });
        for (File f : files) {
            if (total <= maxSize) break;
            total -= f.length();
            f.delete();
        }
    }

    private static synchronized Handler mainHandler() {
        if (mainHandler == null) {
            mainHandler = new Handler(Looper.getMainLooper());
        }
        return mainHandler;
    }

    private static void failIfNotInitialised() {
        if (cacheDir == null) {
            throw new IllegalStateException("Init hasn't been called! You need to initialise Reservoir before you call any other methods.");
        }
    }
}
