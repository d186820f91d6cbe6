package com.ralnovel.activities.torvaria;

import android.content.Context;

import java.io.IOException;
import java.util.Map;

/**
 * This class will execute requests on the torvaria server asynchronously. 
 * The listeners passed to the call methods will be called when the query is completed.
 *
 */
public class TorvariaAsyncRunner {

	/**
	 * Interface to implement to be alerted when the execution of a torvaria server query is completed 
	 */
	public interface RequestListener {

		/**
		 * Called when the torvaria server request has completed 
		 * @param response the request response (always null)
		 * @param state the state object passed to the calling method
		 */
		public void onComplete(String response, Object state);

		/**
		 * Called when an exception in raised while accessing the torvaria server 
		 * @param e the I/O exception raised
		 * @param state the state object passed to the calling method
		 */
		public void onIOException(IOException e, Object state);

		/**
		 * Called when an interpreted error of the torvaria server is returned
		 * @param e the interpreted server error
		 * @param state the state object passed to the calling method
		 */
		public void onTorvariaException(TorvariaException e, Object state);
	}
	
	/**
	 * Used to execute asynchronous queries
	 */
	private Torvaria mTorvaria;

	/**
	 * Constructs a new AsyncRunner.
	 * 
	 * @param torvaria
	 *          the Torvaria object used to query the torvaria server
	 */
	public TorvariaAsyncRunner(Torvaria torvaria) {
		// A null instance is rejected at construction so it does not fail later on a worker
		// thread.
		if(torvaria == null)
			throw new IllegalArgumentException("You must give a valid Torvaria instance");
		mTorvaria = torvaria;
	}
	/**
	 * Notify Torvaria that the user has opened, clicked, or taken an action in the mobile notification
	 * Calls to this method are done asynchronously.
	 * @param campId participating campaign reference
	 * @param treatmentId treatment
	 * @param listener Callback interface for notifying the calling application that the request has completed/failed.
	 */
	public void notifyOpening(final Integer campId, final String treatmentId, final RequestListener listener) {
		// Delegates with a null state object.
		notifyOpening(campId, treatmentId, listener, null);
	}

	/**
	 * Notify Torvaria that the user has opened, clicked, or taken an action in the mobile notification
	 * Calls to this method are done asynchronously.
	 * @param campId participating campaign reference
	 * @param treatmentId treatment
	 * @param listener Callback interface for notifying the calling application that the request has completed/failed.
	 * @param state An arbitrary object that is not used by the Torvaria library.
	 *        It is simply forwarded to the listener, so the listener knows
	 *        which request invoked it.
	 */
	public void notifyOpening(final Integer campId, final String treatmentId, final RequestListener listener, final Object state) {
		// create a new thread and execute the notification request
		new Thread() {
			// Each call starts a new plain thread, and the listener runs on that thread, not the
			// UI thread. The listener must be non-null because it is always invoked.
			@Override public void run() {
				try {
					mTorvaria.notifyOpening(campId, treatmentId);
					// onComplete fires only when the blocking call returns normally, and the
					// response argument is always null.
					listener.onComplete(null, state);
				} catch (IOException e) {
					listener.onIOException(e, state);
				} catch (TorvariaException e) {
					// Runtime exceptions are not caught here. They end the thread without reaching
					// the listener.
					listener.onTorvariaException(e, state);
				}
			}
		}.start();
	}
	/**
	 * Notify Torvaria that the user has received the mobile notification 
	 * Calls to this method are done asynchronously.
	 * @param campId participating campaign reference
	 * @param treatmentId treatment
	 * @param listener Callback interface for notifying the calling application that the request has completed/failed.
	 */

	public void notifyReceive(final Integer campId, final String treatmentId, final RequestListener listener) {
		// Delegates with a null state object.
		notifyReceive(campId, treatmentId, listener, null);

	}
	
	/**
	 * Notify Torvaria that the user has received the mobile notification
	 * Calls to this method are done asynchronously.
	 * @param campId participating campaign reference
	 * @param treatmentId treatment
	 * @param listener Callback interface for notifying the calling application that the request has completed/failed.
	 * @param state An arbitrary object that is not used by the Torvaria library.
	 *        It is simply forwarded to the listener, so the listener knows
	 *        which request invoked it.
	 */

	public void notifyReceive(final Integer campId, final String treatmentId, final RequestListener listener, final Object state) {

		// create a new thread and execute the notification request
		new Thread() {
			// Same threading and callback rules as notifyOpening.
			@Override public void run() {
				try {
					mTorvaria.notifyReceive(campId, treatmentId);
					listener.onComplete(null, state);
				} catch (IOException e) {
					listener.onIOException(e, state);
				} catch (TorvariaException e) {
					listener.onTorvariaException(e, state);
				}
			}
		}.start();
	}

	/**
	 * Registers a device to the Torvaria application associated with the integration key.
	 * Calls to this method are done asynchronously.
	 * @param registrationToken the registration token for the device.
	 * @param userKey the user key for the device (if relevant)
	 * @param additionalParams any additional parameters you wish to pass for the device.
	 * @param ctx the application context to get unique device Id.
	 * @param listener Callback interface for notifying the calling application that the request has completed/failed.
	 */
	public void registerDevice(String registrationToken,
			String userKey, Map<String, Object> additionalParams, Context ctx,
			RequestListener listener) {
		// Delegates with a null state object.
		registerDevice(registrationToken, userKey, additionalParams, ctx,
				listener, null);
	}

	
	/**
	 * Registers a device to the Torvaria application associated with the integration key.
	 * Calls to this method are done asynchronously.
	 * @param registrationToken the registration token for the device.
	 * @param userKey the user key for the device (if relevant)
	 * @param additionalParams any additional parameters you wish to pass for the device.
	 * @param ctx the application context to get unique device Id.
	 * @param listener Callback interface for notifying the calling application that the request has completed/failed.
	 * @param state An arbitrary object that is not used by the Torvaria library.
	 *        It is simply forwarded to the listener, so the listener knows
	 *        which request invoked it.
	 */

	public void registerDevice(
			final String registrationToken, final String userKey,
			final Map<String, Object> additionalParams, final Context ctx,
			final RequestListener listener, final Object state) {
		// create a new thread and execute the notification request
		new Thread() {
			@Override public void run() {
				try {
					// This may return without any request when already registered or when no key
					// is set, and onComplete still fires.
					mTorvaria.registerDevice(registrationToken, userKey,
						 additionalParams, ctx);
					listener.onComplete(null, state);
				} catch (IOException e) {
					listener.onIOException(e, state);
				} catch (TorvariaException e) {
					listener.onTorvariaException(e, state);
				}
			}
		}.start();
	}

	
	
	
}
