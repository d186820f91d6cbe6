package com.ralnovel.activities.torvaria;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.provider.Settings;

import com.ralnovel.activities.R;
import com.ralnovel.activities.utils.Logger;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLEncoder;
import java.security.KeyStore;
import java.security.cert.Certificate;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManagerFactory;

/**
 * Singleton client that registers this device with the marketing server and sends tracking hits.
 * The integration key and the hosts must be set before any request is made.
 */
public class Torvaria {

	private static final String ANDROID_SHARED_PREFERENCE_PREFIX = "Torvaria_Android_SDK_"; //$NON-NLS-1$
	private static final String JSSP_REGISTER = "nms/mobile/1/registerAndroid.jssp"; //$NON-NLS-1$
	private static final String TRACKING_URL = "r/"; //$NON-NLS-1$

	static private Torvaria instance;

	private Context mContext;
	private String mIntegrationKey;
	private String mMarketingHost;
	/**
	 * Connect timeout in milliseconds, so the default is 30 s.
	 */
	private int requestTimeout = 30000;
	private String mTrackingHost;

	/**
	 * Get the singleton instance of {@link Torvaria}.
	 * 
	 * @return The Torvaria singleton instance
	 */
	static public Torvaria getInstance(Context context) {
		// Only the first caller's context is kept, for the life of the process. Contexts passed to
		// later calls are ignored.
		if (instance == null) {
			instance = new Torvaria(context);
		}
		return instance;
	}

	/**
	 * Get the device Unique Id. This method is only used by the Torvaria
	 * library.
	 * 
	 * @param ctx
	 *            the current context of the application
	 * @return the device Unique Id, a UUID derived from the Android ID.
	 */
	static private String getUniqueDeviceId(Context ctx) {
		String m_szAndroidID = Settings.Secure.getString(ctx.getContentResolver(),
				Settings.Secure.ANDROID_ID);
		// Concatenation turns a null ANDROID_ID into the text "null", so hashCode below never sees
		// null.
		m_szAndroidID = "" + m_szAndroidID + "";

		// Both UUID halves are the same sign-extended 32-bit hash, so the id carries only 32 bits
		// and is stable per Android ID. A hash of 1 gives 00000000-0000-0001-0000-000000000001,
		// and -1 gives all f's.
		UUID uuid = new UUID((long) m_szAndroidID
				.hashCode(), (long) m_szAndroidID.hashCode());
		m_szAndroidID = uuid.toString();
		return m_szAndroidID;
	}

	/**
	 * @param registrationToken
	 * @param userKey
	 * @param ctx
	 * @param additionalParamsHash
	 * @return true if already registred with the same parameters
	 */
	private boolean hasBeenRegistered(String registrationToken, String userKey,
			int additionalParamsHash, Context ctx) {
		// Cached registration state lives in a preferences file named after the integration key.
		// Changing the key therefore always looks unregistered.
		if (mIntegrationKey == null)
			return false;
		SharedPreferences sp = ctx.getSharedPreferences(mIntegrationKey,
				Context.MODE_PRIVATE);
		boolean isRegistered = true;
		try {
			// A null token or user key skips the check for that field. The params hash is always
			// compared, and a missing stored value reads as 0.
			if (registrationToken != null
					&& !registrationToken.equals(sp.getString(
							ANDROID_SHARED_PREFERENCE_PREFIX
									+ "registrationToken", null))) { //$NON-NLS-1$
				isRegistered = false;
			} else if (userKey != null
					&& !userKey.equals(sp.getString(
							ANDROID_SHARED_PREFERENCE_PREFIX + "userKey", null))) { //$NON-NLS-1$
				isRegistered = false;
			} else if (additionalParamsHash != sp.getInt(
					ANDROID_SHARED_PREFERENCE_PREFIX + "additionalParameters",
					0)) {
				isRegistered = false;
			}
		} catch (Exception e) {
			// Any read failure, such as a value stored under another type, counts as unregistered
			// and forces a new registration.
			isRegistered = false;
		}
		return isRegistered;
	}

	private void track(Integer campId, String treatmentId, Integer operation)
			throws TorvariaException, IOException {
		String trackingHost = getTrackingHost();
		// For campId 26, treatment "T1" and operation 2 this builds host + "r/?id=h1a,T1,2"; the
		// campaign id is sent in hex.
		String urlProto = trackingHost != null ? trackingHost + TRACKING_URL + "?id=h" //$NON-NLS-1$
				+ Integer.toHexString(campId) + "," + treatmentId + "," //$NON-NLS-1$ //$NON-NLS-2$
				+ operation : null;
		// A null host also leaves urlProto null, so this must fail before the URL is built.
		if (mTrackingHost == null)
			throw new TorvariaException(TorvariaException.E_MISSING_TRACKING_SERVER_HOST);
		try {
			HttpURLConnection urlConnection = (HttpURLConnection) new URL(urlProto).openConnection();
			urlConnection.setRequestMethod("GET"); //$NON-NLS-1$
			// The GET is only sent once the response is requested; openConnection alone does not
			// contact the server.
			int responseCode = urlConnection.getResponseCode();
			urlConnection.disconnect();
			
		} catch (MalformedURLException e) {
			throw new TorvariaException(TorvariaException.E_MALFORMED_URI);
		}
		
		
	}
	
	/**
	 * Builds a TLS context that trusts only the certificate in raw resource mycert. On any failure
	 * it logs and returns null.
	 */
	SSLContext createTrustmanger() {

		SSLContext context = null;
		try {
			CertificateFactory cf = CertificateFactory.getInstance("X.509");
			
			InputStream caInput= mContext.getResources().openRawResource(R.raw.mycert);
			Certificate ca;
			try {
				ca = cf.generateCertificate(caInput);
				System.out.println("ca=" + ((X509Certificate) ca).getSubjectDN());
			} finally {
				// Closed in finally so the resource stream is released even when parsing throws.
				caInput.close();
			}

			// Create a KeyStore containing our trusted CAs
			String keyStoreType = KeyStore.getDefaultType();
			KeyStore keyStore = KeyStore.getInstance(keyStoreType);
			// Loading with nulls creates an empty keystore; setCertificateEntry requires a loaded
			// store.
			keyStore.load(null, null);
			keyStore.setCertificateEntry("ca", ca);

			// Create a TrustManager that trusts the CAs in our KeyStore
			String tmfAlgorithm = TrustManagerFactory.getDefaultAlgorithm();
			final TrustManagerFactory tmf = TrustManagerFactory
					.getInstance(tmfAlgorithm);
			tmf.init(keyStore);

			// Create an SSLContext that uses our TrustManager
			context = SSLContext.getInstance("TLS");
			context.init(null, tmf.getTrustManagers(), null);
		} catch (Exception e) {
			Logger.e( "Torvaria",e.getMessage());
		}
		return context;
	}


	private Torvaria(Context context) {
		mContext = context;
	}

	/**
	 * Get the Torvaria integration key.
	 * 
	 * @return the Torvaria integration key (application uuid)
	 */
	synchronized public String getIntegrationKey() {
		return mIntegrationKey;
	}

	/**
	 * Get the Torvaria marketing server host.
	 * 
	 * @return the Torvaria marketing server host
	 */
	synchronized public String getMarketingHost() {
		return mMarketingHost;
	}

	/**
	 * Get the request timeout parameter
	 * 
	 * @return the request timeout in milliseconds. 0 for no timeout.
	 */
	public int getRequestTimeout() {
		return requestTimeout;
	}

	/**
	 * Get the Torvaria tracking server host.
	 * 
	 * @return the Torvaria tracking server host
	 */
	synchronized public String getTrackingHost() {
		return mTrackingHost;
	}
	

	/**
	 * Make a request to the given endpoint. Warning: This method is a blocking
	 * method.
	 * 
	 * @param parameters
	 *            key-value pairs of parameters to include in the request
	 * @param url
	 *            the resource URL which is being requested
	 * @throws TorvariaException
	 * @throws IOException
	 */
	protected void httpPostSendData(Map<String, String> parameters, String url)
			throws TorvariaException, IOException {
		// Host and key are read once through the synchronized getters and stay fixed for this
		// request.
		String serverUrl = getMarketingHost();
		String integrationKey = getIntegrationKey();
		try {

			if (serverUrl == null)
				throw new TorvariaException(
						TorvariaException.E_MISSING_MARKETING_SERVER_HOST);
			if (integrationKey == null)
				throw new TorvariaException(
						TorvariaException.E_MISSING_APP_UUID);

			URL path = new URL(serverUrl + url);
			StringBuilder builder = new StringBuilder("");
			// attached parameters:
			for (String key : parameters.keySet()) {
				String val = parameters.get(key);
				// An optional parameter left null, such as a user key that is not relevant, is
				// not sent, as registerDevice keeps its stored value for a null.
				if (val == null)
					continue;
				if (builder.length() > 0)
					builder.append("&"); //$NON-NLS-1$

				builder.append(key + "="); //$NON-NLS-1$
				builder.append(URLEncoder.encode(val, "UTF-8")); //$NON-NLS-1$
			}
			// The cast requires an https marketing host; an http host throws ClassCastException
			// here.
			HttpsURLConnection httpUrlConnection = (HttpsURLConnection) path.openConnection();
			// When the pinned context cannot be built, the platform's default trust is used
			// instead.
			if (createTrustmanger() != null) {
				httpUrlConnection
						.setSSLSocketFactory(createTrustmanger()
								.getSocketFactory());
			}

			httpUrlConnection.setRequestMethod("POST"); //$NON-NLS-1$
			httpUrlConnection.setRequestProperty("Accept-Language", "UTF-8"); //$NON-NLS-1$ //$NON-NLS-2$

			// configure request timeout
			if (getRequestTimeout() > 0)
				httpUrlConnection.setConnectTimeout(getRequestTimeout());

			// and doOutput true to indicate we're outputting POST data
			httpUrlConnection.setDoOutput(true);

			// write out form parameters
			OutputStreamWriter outputStreamWriter = new OutputStreamWriter(
					httpUrlConnection.getOutputStream());
			outputStreamWriter.write(builder.toString());
			outputStreamWriter.flush();
			outputStreamWriter.close();
			// checking response code for HTTP errors
			int responseCode = httpUrlConnection.getResponseCode();
			// Any status other than exactly 200, other 2xx codes included, is reported as
			// E_HTTP_FAULT with the server's message.
			if (responseCode != 200) {
				throw new TorvariaException(TorvariaException.E_HTTP_FAULT,
						httpUrlConnection.getResponseMessage());
			}

			// read response >> buffer
			BufferedReader bufferedReader = new BufferedReader(
					new InputStreamReader(httpUrlConnection.getInputStream()));
			// Only the first line of the body is examined.
			String response = bufferedReader.readLine();

			bufferedReader.close();
			// release connection
			httpUrlConnection.disconnect();
			
			

			
			if (response == null)
				throw new TorvariaException(TorvariaException.E_MALFORMED_RESPONSE);

			String resultPrefix = "Error="; //$NON-NLS-1$

			// "Error=5" becomes TorvariaException(5). A non-numeric suffix throws
			// NumberFormatException, which is not wrapped.
			if (response.startsWith(resultPrefix)) {
				int errorNumber = Integer.valueOf(response
						.substring(resultPrefix.length()));
				throw new TorvariaException(errorNumber);

			} else if (!response.equalsIgnoreCase("Success")) { //$NON-NLS-1$
				throw new TorvariaException(TorvariaException.E_MISFORMATED_REQUEST);
			}
		} catch (MalformedURLException e) {
			throw new TorvariaException(TorvariaException.E_MALFORMED_URI);
		} 
	}

	/**
	 * Notify Torvaria that the user has opened, clicked, or taken an action in
	 * the mobile notification Warning: This method is a blocking method.
	 * 
	 * @param campId
	 *            participating campaign reference
	 * @param treatmentId
	 *            treatment
	 * @throws IOException
	 * @throws TorvariaException
	 */
	public void notifyOpening(Integer campId, String treatmentId)
			throws TorvariaException, IOException {
		// Operation code 2 marks an opening; track sends it as the third id part.
		track(campId, treatmentId, 2);
	}

	/**
	 * Notify Torvaria that the user has received the mobile notification Warning:
	 * This method is a blocking method.
	 * 
	 * @param campId
	 *            participating campaign reference
	 * @param treatmentId
	 *            treatment
	 * @throws IOException
	 * @throws TorvariaException
	 */
	public void notifyReceive(Integer campId, String treatmentId)
			throws TorvariaException, IOException {
		// Operation code 1 marks a receipt.
		track(campId, treatmentId, 1);
	}

	/**
	 * Registers a device to the Torvaria application associated with the
	 * integration key. Warning: This method is a blocking method.
	 * 
	 * @param registrationToken
	 *            registration token for the device
	 * @param userKey
	 *            user key for the device (if relevant)
	 * @param additionalParams
	 *            additional parameters you wan't to be set for the device
	 * @throws IOException
	 * @throws TorvariaException
	 */
	public void registerDevice(String registrationToken, String userKey,
			Map<String, Object> additionalParams, Context ctx)
			throws TorvariaException, IOException {
		
		// A null map is serialized as an empty map so its hash matches on later calls.
		String additionalParameters = MapSerializer
				.serializeMap(additionalParams == null ? new HashMap<String, Object>()
						: additionalParams);
		// Only this hash is stored, so detecting changed params depends on the serialized form
		// being stable.
		int additionalParametersHash = additionalParameters.hashCode();

		// Without an integration key this returns quietly, sending nothing and throwing nothing.
		if (mIntegrationKey == null
				|| hasBeenRegistered(registrationToken, userKey,
						additionalParametersHash, ctx))
			return;

		HashMap<String, String> httpMap = new HashMap<String, String>();

		httpMap.put("registrationToken", registrationToken); //$NON-NLS-1$
		httpMap.put("mobileAppUuid", mIntegrationKey); //$NON-NLS-1$
		httpMap.put("userKey", userKey); //$NON-NLS-1$
		httpMap.put("deviceImei", getUniqueDeviceId(ctx)); //$NON-NLS-1$
		httpMap.put("deviceName", Build.DEVICE); //$NON-NLS-1$
		httpMap.put("deviceModel", Build.MODEL); //$NON-NLS-1$
		httpMap.put("deviceBrand", Build.BRAND); //$NON-NLS-1$
		httpMap.put("deviceManufacturer", Build.MANUFACTURER); //$NON-NLS-1$
		httpMap.put("osName", "android"); //$NON-NLS-1$ //$NON-NLS-2$
		httpMap.put("osVersion", Build.VERSION.RELEASE); //$NON-NLS-1$
		httpMap.put("osLanguage", ctx.getResources().getConfiguration().locale.getDisplayName()); //$NON-NLS-1$
		httpMap.put("additionalParams", additionalParameters); //$NON-NLS-1$
		
		// The cache is written only after the server answers Success. A failed post throws before
		// this point, so the next call retries.
		httpPostSendData(httpMap, JSSP_REGISTER);
		SharedPreferences sp = ctx.getSharedPreferences(mIntegrationKey,
				Context.MODE_PRIVATE);
		SharedPreferences.Editor sp_editor = sp.edit();
		// Null values are not written, so earlier stored values stay in place.
		if (registrationToken != null)
			sp_editor.putString(ANDROID_SHARED_PREFERENCE_PREFIX
					+ "registrationToken", registrationToken); //$NON-NLS-1$
		if (userKey != null)
			sp_editor.putString(ANDROID_SHARED_PREFERENCE_PREFIX + "userKey",
					userKey); //$NON-NLS-1$
		if (additionalParameters != null)
			sp_editor.putInt(ANDROID_SHARED_PREFERENCE_PREFIX
					+ "additionalParameters", additionalParametersHash); //$NON-NLS-1$
		// commit writes synchronously, which is acceptable because callers run this off the main
		// thread.
		sp_editor.commit();
	}

	/**
	 * Set the Torvaria integration key.
	 * 
	 * @param key
	 *            the Torvaria integration key (aka application uuid)
	 */
	synchronized public void setIntegrationKey(String key) {
		mIntegrationKey = key;
	}

	/**
	 * Set the Torvaria marketing server host.
	 * 
	 * @param marketingHost
	 *            the Torvaria marketing server host (hostname with protocol)
	 */
	synchronized public void setMarketingHost(String marketingHost) {
		mMarketingHost = marketingHost;
		// Appending "/" when the host ends in neither "/" nor "\" lets relative paths be
		// concatenated, so "host" becomes "host/". A null host throws here.
		if (!mMarketingHost.endsWith("/") && !mMarketingHost.endsWith("\\")) //$NON-NLS-1$ //$NON-NLS-2$
			mMarketingHost = mMarketingHost + "/"; //$NON-NLS-1$
	}

	/**
	 * Set torvaria request timeout parameter
	 * 
	 * @param timeout
	 *            request timeout in milliseconds. 0 for no timeout.
	 */

	public void setRequestTimeout(int timeout) {
		this.requestTimeout = timeout;
	}

	/**
	 * Set the Torvaria tracking server host.
	 * 
	 * @param trackingHost
	 *            the Torvaria tracking server host (hostname with protocol)
	 */
	synchronized public void setTrackingHost(String trackingHost) {
		mTrackingHost = trackingHost;
		// Same trailing-slash rule as the marketing host, so TRACKING_URL joins correctly.
		if (!mTrackingHost.endsWith("/") && !mTrackingHost.endsWith("\\")) //$NON-NLS-1$ //$NON-NLS-2$
			mTrackingHost = mTrackingHost + "/"; //$NON-NLS-1$
	}
}
