/*
 * getFile resolves a picked URI to a File. It tries the media store's DATA column first and falls
 * back to copyToCache, which streams the content into the cache folder under a name from
 * getDisplayName. shrinkBitmap builds on getFile: it decodes the image twice (the bounds first,
 * then the sampled pixels), scales the result and writes a JPEG into the cache folder. Every
 * cursor and stream is closed in a finally block. I/O exceptions are logged and turned into a null
 * or the unchanged source file rather than thrown.
 */
package com.ralnovel.activities.utils;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.MediaStore;
import android.provider.OpenableColumns;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * File helpers for documents and pictures picked from the gallery, taken with the camera or
 * shared by another app.
 */
public class FileUtils {

    private static final String TAG = "FileUtils";

    private FileUtils() {
    }

    /**
     * The file behind uri. A file: URI gives its path. A content: URI gives the media store's
     * file path when the provider has one; otherwise the content is copied into the app's cache
     * folder under the document's display name and that copy is returned. Null when uri is null
     * or its content cannot be read.
     */
    public static File getFile(Context context, Uri uri) {
        if (uri == null) {
            return null;
        }
        // The scheme checks ignore case, so FILE: and file: both match.
        if (ContentResolver.SCHEME_FILE.equalsIgnoreCase(uri.getScheme())) {
            return new File(uri.getPath());
        }
        if (ContentResolver.SCHEME_CONTENT.equalsIgnoreCase(uri.getScheme())) {
            String path = getDataColumn(context, uri);
            // The DATA path is used only if a file exists there on disk. A missing or stale path
            // falls through to a copy.
            if (path != null && new File(path).exists()) {
                return new File(path);
            }
            return copyToCache(context, uri);
        }
        // No scheme: treat the text as a plain path.
        return uri.getPath() != null ? new File(uri.getPath()) : null;
    }

    private static String getDataColumn(Context context, Uri uri) {
        Cursor cursor = null;
        try {
            // Asks for the DATA column alone. A provider that rejects the column throws, which is
            // caught below, or gives a cursor without it.
            cursor = context.getContentResolver().query(uri, new String[]{MediaStore.MediaColumns.DATA}, null, null, null);
            if (cursor != null && cursor.moveToFirst()) {
                int index = cursor.getColumnIndex(MediaStore.MediaColumns.DATA);
                // A negative index means the cursor does not have the column.
                if (index >= 0) {
                    return cursor.getString(index);
                }
            }
        } catch (Exception e) {
            Logger.e(TAG, e.getMessage());
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return null;
    }

    private static String getDisplayName(Context context, Uri uri) {
        Cursor cursor = null;
        try {
            cursor = context.getContentResolver().query(uri, new String[]{OpenableColumns.DISPLAY_NAME}, null, null, null);
            if (cursor != null && cursor.moveToFirst()) {
                // The projection holds a single column, so index 0 is the display name.
                String name = cursor.getString(0);
                if (name != null) {
                    return name;
                }
            }
        } catch (Exception e) {
            Logger.e(TAG, e.getMessage());
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        // Falls back to the URI's last path segment and then to "document", so the name returned
        // is never null.
        return uri.getLastPathSegment() != null ? uri.getLastPathSegment() : "document";
    }

    private static File copyToCache(Context context, Uri uri) {
        // getName keeps only the last path part, so a display name such as a/b.pdf is saved as
        // b.pdf directly in the cache folder. Documents with the same name share one cache file,
        // and each copy overwrites the previous one.
        File file = new File(context.getCacheDir(), new File(getDisplayName(context, uri)).getName());
        InputStream is = null;
        OutputStream os = null;
        try {
            is = context.getContentResolver().openInputStream(uri);
            // When the resolver gives no stream, the method returns before the output file is
            // opened, so no file is created.
            if (is == null) {
                return null;
            }
            os = new FileOutputStream(file, false);
            byte[] buffer = new byte[4096];
            int n;
            // read returns -1 only at the end of the stream, so every chunk is copied until then.
            while ((n = is.read(buffer)) > -1) {
                os.write(buffer, 0, n);
            }
            // If an exception is thrown partway through, the partly written file stays in the
            // cache while null is returned.
            return file;
        } catch (IOException e) {
            Logger.e(TAG, e.getMessage());
            return null;
        } finally {
            closeQuietly(is);
            closeQuietly(os);
        }
    }

    /**
     * Close errors are logged, not thrown, so a failure closing one stream does not stop the other
     * from being closed.
     */
    private static void closeQuietly(java.io.Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException e) {
                Logger.e(TAG, e.getMessage());
            }
        }
    }

    /**
     * Decodes the image at uri, halving it while both sides stay at least twice maxSize, scales
     * it so its longer side is at most maxSize pixels and writes it as a JPEG into the cache
     * folder. Returns that file, or the original file when the image cannot be decoded.
     */
    public static File shrinkBitmap(Uri uri, int maxSize, Context context) {
        // Null only when getFile gives null, for example for a null uri or content that cannot be
        // copied.
        File source = getFile(context, uri);
        if (source == null) {
            return null;
        }
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        // With inJustDecodeBounds set, only the size is read, not the pixels. A file that is not a
        // decodable image leaves the sides non-positive, and the original is returned.
        BitmapFactory.decodeFile(source.getAbsolutePath(), bounds);
        if (bounds.outWidth <= 0 || bounds.outHeight <= 0) {
            return source;
        }

        int sampleSize = 1;
        // Worked example with maxSize 1024 and a 9000x8000 image: halving once gives 4500x4000,
        // which is still at least 2048 on both sides, so sampleSize becomes 2. Halving again gives
        // 2250x2000, and 2000 < 2048 stops the loop. The 4500x4000 decode then scales by 1024/4500
        // to 1024x910.
        while (bounds.outWidth / (sampleSize * 2) >= maxSize * 2 && bounds.outHeight / (sampleSize * 2) >= maxSize * 2) {
            sampleSize *= 2;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = sampleSize;
        Bitmap bitmap = BitmapFactory.decodeFile(source.getAbsolutePath(), options);
        if (bitmap == null) {
            return source;
        }

        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        // The scale comes from the longer side, so the aspect ratio is kept. Math.min caps it at
        // 1, so images already within maxSize are not enlarged.
        float scale = Math.min(1f, (float) maxSize / Math.max(width, height));
        if (scale < 1f) {
            // Math.max(1, ...) keeps a very thin image from rounding a side down to 0 pixels,
            // which createScaledBitmap does not accept.
            Bitmap scaled = Bitmap.createScaledBitmap(bitmap, Math.max(1, Math.round(width * scale)), Math.max(1, Math.round(height * scale)), true);
            // createScaledBitmap can return the same object when the size does not change.
            // Recycling it in that case would free the bitmap still in use.
            if (scaled != bitmap) {
                bitmap.recycle();
            }
            bitmap = scaled;
        }

        // The same source name always gives the same target, so a later shrink of that source
        // overwrites the earlier one.
        File target = new File(context.getCacheDir(), "shrunk_" + source.getName());
        FileOutputStream os = null;
        try {
            os = new FileOutputStream(target, false);
            // Quality is 90 on the 0–100 scale. JPEG has no alpha channel, so any transparency in
            // a PNG source is lost.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, os);
            return target;
        } catch (IOException e) {
            Logger.e(TAG, e.getMessage());
            return source;
        } finally {
            closeQuietly(os);
            // Recycled on every path, after the stream is closed; the returned File does not
            // depend on the Bitmap.
            bitmap.recycle();
        }
    }
}
