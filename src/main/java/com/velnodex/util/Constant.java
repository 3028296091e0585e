package com.velnodex.util;

/**
 * Values shared by the ad-insertion SDK: its log tag, the user agent of its own requests and the
 * error codes of its HTTP transfers.
 */
public final class Constant
{
	public static final String LOG_TAG = "Velnodex";

	public static final String USER_AGENT = "VelnodexSDK/Android";

	private Constant()
	{
	}

	public static String getLogTag()
	{
		return LOG_TAG;
	}

	/**
	 * Why an HTTP transfer failed; NONE when it did not. The value is reported in place of an
	 * HTTP status, so every error is negative.
	 */
	public enum ResponseErrorCode
	{
		NONE(0),
		ERR_MALFORMED_URL(-1),
		ERR_UNRESOLVABLE_HOST(-2),
		ERR_CONNECTION_FAILED(-3),
		ERR_READ_TIMEOUT(-4),
		ERR_READ_STREAM(-5);

		private final int mValue;

		ResponseErrorCode(int value)
		{
			mValue = value;
		}

		public int getValue()
		{
			return mValue;
		}
	}
}
