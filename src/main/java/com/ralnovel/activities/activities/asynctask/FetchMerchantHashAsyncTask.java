/*
 * Fetches stored merchant hashes from a fixed HTTPS endpoint on a background thread and hands
 * them, with the caller's Intent, to a FetchMerchantHashListener. doInBackground sends the given
 * form-encoded parameters and reads the whole response body as JSON. It turns the body's "data"
 * array of two-element arrays into a key-to-value map. Any failure, or an empty array, yields
 * null, and onPostExecute passes the map or null to the listener when one was given.
 */
package com.ralnovel.activities.activities.asynctask;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Build;

import com.ralnovel.activities.utils.Logger;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.security.KeyManagementException;
import java.security.NoSuchAlgorithmException;
import java.util.HashMap;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class FetchMerchantHashAsyncTask extends AsyncTask<Void, Void, HashMap<String, String>> {
    public static final String TAG = "FetchMerchantHashAsyncTask";

    private FetchMerchantHashListener mListener;
    private String mPostparams;
    private Intent mIntent;

    /**
     * The Intent is never read here; it is carried through and returned to the listener unchanged.
     */
    public FetchMerchantHashAsyncTask(String post_params, FetchMerchantHashListener listener, Intent intent) {
        mPostparams = post_params;
        mListener = listener;
        mIntent = intent;
    }

    @Override
    protected HashMap<String, String> doInBackground(Void... params) {

        try {
            URL url = new URL("https://payu.herokuapp.com/get_merchant_hashes");
            // Encoding first lets Content-Length state the byte count, which differs from the
            // character count for non-ASCII text.
            byte[] postParamsByte = mPostparams.getBytes("UTF-8");

            // On API level 19 and below, installs a factory from a TLSv1 context, wrapped in
            // NoSSLv3SocketFactory, as the process-wide default for HttpsURLConnection, so the
            // change also applies to later connections elsewhere in the app.
            if (Build.VERSION.SDK_INT <= 19) {
                SSLContext sslcontext = SSLContext.getInstance("TLSv1");
                sslcontext.init(null, null, null);
                SSLSocketFactory NoSSLv3Factory = new NoSSLv3SocketFactory(sslcontext.getSocketFactory());
                HttpsURLConnection.setDefaultSSLSocketFactory(NoSSLv3Factory);
            }

            HttpsURLConnection conn = (HttpsURLConnection) url.openConnection();
            conn.setRequestMethod("GET");
            conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            conn.setRequestProperty("Content-Length", String.valueOf(postParamsByte.length));
            conn.setDoOutput(true);
            conn.getOutputStream().write(postParamsByte);

            InputStream responseInputStream = conn.getInputStream();
            StringBuffer responseStringBuffer = new StringBuffer();
            byte[] byteContainer = new byte[1024];
            // Reads 1024-byte chunks until read returns -1, appending only the i bytes actually
            // filled in each pass.
            for (int i; (i = responseInputStream.read(byteContainer)) != -1; ) {
                responseStringBuffer.append(new String(byteContainer, 0, i));
            }

            JSONObject response = new JSONObject(responseStringBuffer.toString());

            HashMap<String, String> value_pairs = new HashMap<>();
            // Each element must itself be an array whose first two strings become a key and a
            // value. For example, [["k1","h1"],["k2","h2"]] gives {k1=h1, k2=h2}, and a repeated
            // key keeps the later value.
            JSONArray array = response.getJSONArray("data");
            int count = array.length();
            // An empty array returns null, the same value the caller receives on any error.
            if (count < 1)
                return null;

            for (int i = 0; i < count; i++) {
                value_pairs.put(array.getJSONArray(i).getString(0), array
                        .getJSONArray(i).getString(1));
            }
            return value_pairs;

        } catch (final JSONException | IOException e) {
            // Parse and network errors, like the two SSL setup exceptions below, are only logged;
            // control then falls through to the null return.
            Logger.e(TAG, e.getMessage());
        } catch (NoSuchAlgorithmException e1) {
            Logger.e(TAG, e1.getMessage());
        } catch (KeyManagementException e) {
            Logger.e(TAG, e.getMessage());
        }

        return null;
    }

    @Override
    protected void onPostExecute(HashMap<String, String> savedHashes) { // Hands the fetched hashes to the listener
        super.onPostExecute(savedHashes);
        // Runs on the main thread even when savedHashes is null, so the listener must handle a
        // null map.
        if (mListener != null) {
            mListener.fetchMerchantHashCompleted(mIntent, savedHashes);
        }
    }

    /**
     * fetchMerchantHashCompleted receives the Intent given to the constructor along with the map
     * or null.
     */
    public interface FetchMerchantHashListener {
        void fetchMerchantHashCompleted(Intent intent, HashMap<String, String> hashMap);

        void fetchMerchantHashInitiated();
    }
}
