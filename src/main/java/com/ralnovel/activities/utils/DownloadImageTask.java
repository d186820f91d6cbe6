/*
 * Fetches the image at the first given URL on a background thread and decodes it, then on the UI
 * thread either shows it and hides the profile icon, or shows the circle drawable and the icon
 * when no bitmap came back.
 */
package com.ralnovel.activities.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.view.View;
import android.widget.ImageView;

import com.ralnovel.activities.R;

import java.io.InputStream;
import java.net.URL;

/**
 * DownloadImageTask: This class downloads an image from a URL and sets it as a profile pic.
 */
public class DownloadImageTask extends AsyncTask<String, Void, Bitmap> {
    private static final String TAG = DownloadImageTask.class.getSimpleName();
    ImageView bmImage;
    FontIconView profileIcon;

    public DownloadImageTask(ImageView bmImage, FontIconView profileIcon) {
        this.bmImage = bmImage;
        this.profileIcon = profileIcon;

    }

    @Override
    protected Bitmap doInBackground(String... urls) {
        String url = null;
        Logger.i(TAG, "download bitmap started....");
        Bitmap bitmap = null;
        // Only the first URL is used; a null or empty one yields null, which onPostExecute treats
        // like a failed download.
        if (urls[0] != null) {
            url = urls[0];
            if (url.isEmpty())
                return null;
            try (InputStream in = new URL(url).openStream()) {
                BitmapFactory.Options op = new BitmapFactory.Options();
                // RGB_565 takes 2 bytes per pixel instead of 4, with no alpha channel.
                op.inPreferredConfig = Bitmap.Config.RGB_565;
                // decodeStream returns null for data it cannot decode, which also leads to the
                // fallback image.
                bitmap = BitmapFactory.decodeStream(in, null, op);
                return bitmap;
            } catch (Exception e) {
                Logger.e(TAG, e.getMessage());
                return null;
            }
        }
        return null;
    }

    @Override
    protected void onPostExecute(Bitmap result) {
        if (result == null) {
            bmImage.setImageResource(R.drawable.circle);
            profileIcon.setVisibility(View.VISIBLE);
        } else {
            bmImage.setImageBitmap(result);
            profileIcon.setVisibility(View.GONE);
        }
    }
}
