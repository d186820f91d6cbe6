/*
 * Hands URLs to the system DownloadManager, which saves each file in the public Download folder
 * and shows a notification when it completes. The DownloadManager is fetched once from the
 * application context and cached in a static field. Both getInstance and startDownload fill that
 * field when it is empty, so either may be called first.
 */
package com.ralnovel.activities.downloadManager;

import android.app.DownloadManager;
import android.content.Context;
import android.net.Uri;
import android.os.Environment;
import android.support.annotation.NonNull;
import android.webkit.MimeTypeMap;
import android.webkit.URLUtil;

import java.io.File;

public class FileDownloadManager {

    private static Context mContext;
    private static DownloadManager singleton;


    /**
     * Only the first call's context is used; later calls return the cached service and ignore
     * their argument.
     */
    public static DownloadManager getInstance(@NonNull Context context) {
        if (singleton == null) {
            mContext = context;
            singleton = (DownloadManager) mContext.getApplicationContext().getSystemService(Context.DOWNLOAD_SERVICE);
        }

        return singleton;
    }


    /**
     * Initiate download
     *
     * @param apdulink : Url
     */
    public static long startDownload(String apdulink, Context context) {
        if (singleton == null) {
            mContext = context;
            singleton = (DownloadManager) mContext.getApplicationContext().getSystemService(Context.DOWNLOAD_SERVICE);
        }

        // enqueue returns the id the system assigns to this download, which a caller can keep to
        // query or remove it later.
        return singleton.enqueue(getDownloadRequest(apdulink));
    }


    //*****************************************Request Builder Methods*****************************************

    public static DownloadManager.Request getDownloadRequest(String fileapdulink) {

        File direct = new File(Environment.getExternalStorageDirectory()

                + "/Download");
        if (!direct.exists()) {
            direct.mkdirs();
        }
        String filename = null;
        String extension = MimeTypeMap.getFileExtensionFromUrl(fileapdulink);
        // The guessed name is used both as the notification title and as the saved file's name
        // below.
        filename = URLUtil.guessFileName(fileapdulink, null, extension);
        Uri downloadUri = Uri.parse(fileapdulink);
        DownloadManager.Request request = new DownloadManager.Request(downloadUri);
        request.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_WIFI | DownloadManager.Request.NETWORK_MOBILE);
        request.setAllowedOverRoaming(true);
        request.setTitle(filename);
        request.setDescription("Downloading..");

        // The folder created above is the same public Download directory this destination points
        // into.
        request.setDestinationInExternalPublicDir("/Download", filename);
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);

        return request;
    }


}
