/*
 * Looks up an English description for a TorvariaException error code. The SparseArray table is
 * filled on the first getErrorDesc call and kept in a static field for later calls. A code with no
 * entry gets a fallback string, which the one-argument overload sets to the generic unknown text.
 */
package com.ralnovel.activities.torvaria;

import android.util.SparseArray;

/**
 * Maps TorvariaException codes to English descriptions through a table built lazily.
 */
public class TorvariaExceptionDesc {

	/**
	 * Each text is paired in initErrorMap with the TorvariaException code of the same name; E_OK,
	 * E_MALFORMED_URI and E_LOCATION_IS_NULL have no text and resolve to the fallback.
	 */
	public static final String E_UNKNOW_INTEGRATION_KEY_STR =
		"Torvaria doesn't know this integration key (application uuid)";
	public static final String E_MISSING_PARAMETER_STR =
		"A parameter is missing";
	public static final String E_INTERNAL_ERROR_STR =
		"Internal error";
	public static final String E_MISFORMATED_REQUEST_STR =
		"Misformated request";
	public static final String E_HTTP_FAULT_STR =
		"The HTTP server returned an HTTP error code";
	public static final String E_MALFORMED_RESPONSE_STR =
		"The server returned a malformed response";
	public static final String E_MISSING_MARKETING_SERVER_HOST_STR =
		"Torvaria marketing server host is missing";
	public static final String E_MISSING_TRACKING_SERVER_HOST_STR =
		"Torvaria tracking server host is missing";
	public static final String E_MISSING_APP_UUID_STR =
		"Torvaria integration key (application uuid) is missing";
	public static final String E_REQUEST_TIMEOUT_STR =
		"The request duration exceeded that of the timeout";
	public static final String E_REQUEST_CANCELLED_STR =
		"The request was cancelled by the application";
	public static final String E_REQUEST_INTERRUPTED_STR =
		"The request was interrupted by the application";
	public static final String E_REQUEST_FAULT_STR =
		"Error during the request";

	/**
	 * Fallback that the one-argument getErrorDesc passes for any code missing from the table.
	 */
	private static final String E_UNKNOW_MSG = "Unknow error ";

	/**
	 * Null until the first lookup, when initErrorMap replaces it with the filled table.
	 */
	private static SparseArray<String> errorDesc;

	/**
	 * Package-private because every member is static, so no instance is needed outside the
	 * package.
	 */
	TorvariaExceptionDesc() {}

	/**
	 * For example, code 7 returns the HTTP fault text, while code 24 has no entry and returns the
	 * unknown text.
	 */
	public static String getErrorDesc(Integer errCode) {
		return TorvariaExceptionDesc.getErrorDesc(errCode, E_UNKNOW_MSG);
	}

	/**
	 * Fills the table on first use, then SparseArray.get returns unknowError when errCode has no
	 * entry. errCode is unboxed to int, so a null Integer throws NullPointerException.
	 */
	public static String getErrorDesc(Integer errCode, String unknowError) {
		if (errorDesc == null) {
			initErrorMap();
		}
		return errorDesc.get(errCode, unknowError);
	}

	/**
	 * A new code added to TorvariaException needs an entry here too, or it falls back to the
	 * unknown text.
	 */
	private static void initErrorMap() {
		// Keys are the int code constants; putting the same key twice would overwrite the earlier
		// text.
		errorDesc = new SparseArray<String>();
		errorDesc.put(TorvariaException.E_UNKNOW_INTEGRATION_KEY,
			TorvariaExceptionDesc.E_UNKNOW_INTEGRATION_KEY_STR);
		errorDesc.put(TorvariaException.E_MISSING_PARAMETER,
			TorvariaExceptionDesc.E_MISSING_PARAMETER_STR);
		errorDesc.put(TorvariaException.E_INTERNAL_ERROR,
			TorvariaExceptionDesc.E_INTERNAL_ERROR_STR);
		errorDesc.put(TorvariaException.E_MISFORMATED_REQUEST,
			TorvariaExceptionDesc.E_MISFORMATED_REQUEST_STR);
		errorDesc.put(TorvariaException.E_HTTP_FAULT,
			TorvariaExceptionDesc.E_HTTP_FAULT_STR);
		errorDesc.put(TorvariaException.E_MALFORMED_RESPONSE,
			TorvariaExceptionDesc.E_MALFORMED_RESPONSE_STR);
		errorDesc.put(TorvariaException.E_MISSING_MARKETING_SERVER_HOST,
			TorvariaExceptionDesc.E_MISSING_MARKETING_SERVER_HOST_STR);
		errorDesc.put(TorvariaException.E_MISSING_TRACKING_SERVER_HOST,
			TorvariaExceptionDesc.E_MISSING_TRACKING_SERVER_HOST_STR);
		errorDesc.put(TorvariaException.E_MISSING_APP_UUID,
			TorvariaExceptionDesc.E_MISSING_APP_UUID_STR);
		errorDesc.put(TorvariaException.E_REQUEST_TIMEOUT,
			TorvariaExceptionDesc.E_REQUEST_TIMEOUT_STR);
		errorDesc.put(TorvariaException.E_REQUEST_CANCELLED,
			TorvariaExceptionDesc.E_REQUEST_CANCELLED_STR);
		errorDesc.put(TorvariaException.E_REQUEST_INTERRUPTED,
			TorvariaExceptionDesc.E_REQUEST_INTERRUPTED_STR);
		errorDesc.put(TorvariaException.E_REQUEST_FAULT,
			TorvariaExceptionDesc.E_REQUEST_FAULT_STR);
	}
}
