package com.ralnovel.activities.torvaria;

/**
 * Carries a numeric error code, taken either from the server's "Error=N" reply or from local
 * checks. The code numbering has gaps.
 */
public class TorvariaException extends Exception {
    public static final int E_OK                             =  0;
    public static final int E_UNKNOW_INTEGRATION_KEY         =  1;
    public static final int E_MISSING_PARAMETER              =  2;
    public static final int E_INTERNAL_ERROR                 =  3;
    public static final int E_MISFORMATED_REQUEST            =  6;
    public static final int E_HTTP_FAULT                     =  7;
    public static final int E_MALFORMED_RESPONSE             =  8;
    public static final int E_MISSING_MARKETING_SERVER_HOST  = 20;
    public static final int E_MISSING_TRACKING_SERVER_HOST   = 21;
    public static final int E_MISSING_APP_UUID               = 23;
    public static final int E_MALFORMED_URI                  = 24;
    public static final int E_LOCATION_IS_NULL               = 25;
    public static final int E_REQUEST_TIMEOUT                = 30; // The request duration exceeded that of the timeout
	public static final int E_REQUEST_CANCELLED              = 31; // The request was cancelled by the application
	public static final int E_REQUEST_INTERRUPTED            = 32; // The request was interrupted by the application
	public static final int E_REQUEST_FAULT                  = 33;

	private static final long serialVersionUID = 1L;

	private String mErrString;
	private int mErrCode;

	public TorvariaException(int errCode) {
		// The message comes from TorvariaExceptionDesc. Codes 0, 24 and 25 are not in that table
		// and get the generic unknown text.
		super(TorvariaExceptionDesc.getErrorDesc(Integer.valueOf(errCode)));
		mErrCode = errCode;
	}

	/**
	 * The message comes from the cause; the error string stays null.
	 */
	public TorvariaException(int errCode, Exception cause) {
		super(cause);
		mErrCode = errCode;
	}

	/**
	 * getMessage stays null here. The text, such as the HTTP response message, is available only
	 * through getErrorString.
	 */
	public TorvariaException(int errCode, String errStr) {
		mErrCode = errCode;
		mErrString = errStr;
	}

	public int getErrorCode() {
		return mErrCode;
	}

	public String getErrorString() {
		return mErrString;
	}

	public void setErrorCode(int errCode) {
		mErrCode = errCode;
	}

	public void setErrorString(String errStr) {
		mErrString = errStr;
	}
}
