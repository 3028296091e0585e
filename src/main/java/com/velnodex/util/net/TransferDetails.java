package com.velnodex.util.net;

import com.velnodex.util.Constant;

/**
 * Class to encapsulate an http transfer. It is brodcasted to observers from
 * the {@link ProxyServer} after a {@link HttpRequest} has completed.
 */
public class TransferDetails
{
	/**
	 * Enum is used internally to indicate the type of validation error within the content
	 * of a media playlist
	 */
	public enum ContentValidation
	{
		/**
		 * No error 
		 */
		NO_ERROR,
		/**
		 * Non-numeric MSN
		 */
		NON_NUMERIC_MSN,
		/**
		 * Non-numeric DSN
		 */
		NON_NUMERIC_DSN,
		/**
		 * EXT-INF
		 */
		EXT_INF_MISSING,
		/**
		 * KEY-REGEX
		 */
		KEY_REGEX,
		/**
		 * KEY-URL-REGEX
		 */
		KEY_URL_REGEX,
		/**
		 * URL-REGEX
		 */
		URL_REGEX
	}
	/**
	 * Enum is used to indicate the type of transfer
	 */
	public enum Type
	{
		/**
		 * Master playlist transfer type
		 */
		MASTER_PLAYLIST,
		/**
		 * Media playlist transfer type
		 */
		MEDIA_PLAYLIST,
		/**
		 * Media segment transfer type
		 */
		SEGMENT,
		/**
		 * Unknown transfer type
		 */
		UNKNOWN
	}
	/**
	 * The url is the request target without its leading slash, or "" when the proxy hit an
	 * exception.
	 */
	public final String mUrl;
	public final Type mType;
	public final int mStatus;
	public final int mSize;
	public final long mElapsed;
	public final int mLevel;
	public final int mMediaSequenceNumber;
	public final int mSegmentCount;
	public final int mTargetDuration;
	public final ContentValidation mValidationError;
	/**
	 * The only field that is not final.
	 */
	public Constant.ResponseErrorCode mError;


	/**
	 * Constructor
	 * @param url
	 * @param type
	 * @param status
	 * @param errorCode - 
	 * @param size
	 * @param elapsed
	 * @param level
	 * @param mediaSequenceNumber
	 * @param segmentCount
	 */
	public TransferDetails(String url, Type type, int status, Constant.ResponseErrorCode errorCode, 
						   int size, long elapsed, int level, int mediaSequenceNumber, int segmentCount, int targetDuration, ContentValidation validationError)
	{
		// The constructor's parameter order differs from this assignment order; callers pass
		// errorCode between status and size.
		mElapsed = elapsed;
		mLevel = level;
		mMediaSequenceNumber = mediaSequenceNumber;
		mSegmentCount = segmentCount;
		mSize = size;
		mStatus = status;
		mError = errorCode;
		mTargetDuration = targetDuration;
		mType = type;
		mUrl = url;
		mValidationError = validationError;
	}

	/**
	 * Returns equivalent TransferDetails.Type for an input content type
	 * @param input content type
	 * @return Corresponding TransferDetails.Type for the input content type
	 */
	public static Type contentTypeToType(String input)
	{
		// Any type not recognised, including the empty string that getContentType returns when the
		// header is absent, maps to SEGMENT. This method never returns MASTER_PLAYLIST or UNKNOWN.
		final String contentType = input.toLowerCase();
		if (contentType.contains("application/x-mpegurl"))
		{
			return Type.MEDIA_PLAYLIST;
		}
		else if (contentType.contains("application/vnd.apple.mpegurl"))
		{
			return Type.MEDIA_PLAYLIST;
		}
		else if (contentType.contains("video/mp2t"))
		{
			return Type.SEGMENT;
		}

		return Type.SEGMENT;
	}

	/**
	 * @return bits per second of the download
	 */
	public long getBitsPerSecond()
	{
		// Bytes over milliseconds times 8000 gives bits per second. For example, 500,000 bytes in
		// 2,000 ms gives 2,000,000. The long multiply keeps large sizes from overflowing int.
		return ((mElapsed == 0) ? 0 : (mSize * 8000L) / mElapsed);
	}

	/**
	 * @return the responseErrorCode
	 */
	public Constant.ResponseErrorCode getResponseErrorCode()
	{
		return mError;
	}

	/**
	 * @return HTTP status code for the request
	 */
	public int getStatus()
	{
		return (mStatus);
	}

	/**
	 * @return true if the status code is not 2xx or 3xx, or an error code is set
	 */
	public boolean isError()
	{
		// 3xx is not an error here; the -1 status used for failed proxy requests is.
		return ((mStatus < 200 || mStatus >= 400) || (mError != Constant.ResponseErrorCode.NONE));
	}

	@Override
	public String toString()
	{
		final StringBuilder builder = new StringBuilder();
		builder.append("TransferDetails [url: ")
		.append(mUrl)
		.append(", type: ")
		.append(mType)
		.append(", status: ")
		.append(mStatus)
		.append(", size: ")
		.append(mSize)
		.append(", elapsed: ")
		.append(mElapsed)
		.append(", bps: ")
		.append(getBitsPerSecond())
		.append(", level: ")
		.append(mLevel)
		.append(", mediaSequenceNumber: ")
		.append(mMediaSequenceNumber)
		.append(", segmentCount:")
		.append(mSegmentCount)
		.append(", ErrorCode: ")
		.append(mError)
		.append(", targetDuration: ")
		.append(mTargetDuration)
		.append(", contentValidation: ")
		.append(mValidationError)
		.append("]");
		return builder.toString();
	}
}
