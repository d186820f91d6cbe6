package com.ralnovel.activities.imageloader;

import android.content.Context;
import android.text.TextUtils;

import com.squareup.picasso.Picasso;

/**
 * App-wide image loader over Picasso's shared instance. init returns the one loader; invalidate
 * drops a cached image so the next load of that URL goes to the network again, e.g. after the
 * profile picture changed under the same URL.
 */
public class HdfcImageLoader {

    private static HdfcImageLoader sInstance;
    private final Picasso mPicasso;

    private HdfcImageLoader(Context context) {
        mPicasso = Picasso.get();
    }

    public static synchronized HdfcImageLoader init(Context context) {
        if (sInstance == null) {
            sInstance = new HdfcImageLoader(context);
        }
        return sInstance;
    }

    /**
     * A null or empty URL is ignored.
     */
    public void invalidate(String url) {
        if (!TextUtils.isEmpty(url)) {
            mPicasso.invalidate(url);
        }
    }

}
