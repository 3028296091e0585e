package com.velnodex.hls;

/**
 * One ID3 tag of an ad-inserted stream. An advert's tags carry its media id (YMID), the segment's
 * place in the advert as "number:count" (YSEQ), the tag's place within its segment (YTYP: S, M or
 * E) and the segment's duration (YDUR). A progress tag (YPRG) carries no media id and is no advert.
 */
public class TimedMetadata
{
	public enum TypeWithinSegment
	{
		START,
		MID,
		END
	}

	private final String mMediaId;
	private final int mSegmentNumber;
	private final int mSegmentCount;
	private final TypeWithinSegment mTypeWithinSegment;
	private final float mSegmentDuration;
	private final float mOffset;
	private final long mTimestamp;

	private TimedMetadata(String mediaId, int segmentNumber, int segmentCount, TypeWithinSegment type, float segmentDuration, float offset)
	{
		mMediaId = mediaId;
		mSegmentNumber = segmentNumber;
		mSegmentCount = segmentCount;
		mTypeWithinSegment = type;
		mSegmentDuration = segmentDuration;
		mOffset = offset;
		mTimestamp = System.currentTimeMillis();
	}

	/**
	 * Metadata of an advert's tag. Null when the sequence is not of the form "number:count".
	 */
	public static TimedMetadata createFromMetadata(String mediaId, String sequence, String type, String duration)
	{
		String[] parts = sequence == null ? new String[0] : sequence.split(":");
		if (parts.length != 2)
			return null;
		int number;
		int count;
		float segmentDuration;
		try
		{
			number = Integer.parseInt(parts[0].trim());
			count = Integer.parseInt(parts[1].trim());
			segmentDuration = duration == null ? 0f : Float.parseFloat(duration.trim());
		}
		catch (NumberFormatException e)
		{
			return null;
		}
		return new TimedMetadata(mediaId, number, count, typeOf(type), segmentDuration, 0f);
	}

	/**
	 * Metadata of a progress tag, with the offset of the tag within its segment in seconds.
	 */
	public static TimedMetadata createFromMetadata(String progress, float offset)
	{
		return new TimedMetadata(null, 0, 0, TypeWithinSegment.MID, 0f, offset);
	}

	public static TypeWithinSegment typeOf(String type)
	{
		if (type != null)
		{
			String t = type.trim().toUpperCase();
			if (t.startsWith("S"))
				return TypeWithinSegment.START;
			if (t.startsWith("E"))
				return TypeWithinSegment.END;
		}
		return TypeWithinSegment.MID;
	}

	public String getMediaId()
	{
		return mMediaId;
	}

	public int getSegmentNumber()
	{
		return mSegmentNumber;
	}

	public int getSegmentCount()
	{
		return mSegmentCount;
	}

	public TypeWithinSegment getTypeWithinSegment()
	{
		return mTypeWithinSegment;
	}

	public float getSegmentDuration()
	{
		return mSegmentDuration;
	}

	public float getOffset()
	{
		return mOffset;
	}

	public long getTimestamp()
	{
		return mTimestamp;
	}

	public boolean isAdvert()
	{
		return mMediaId != null && mMediaId.length() > 0;
	}

	/**
	 * The advert's first tag: the start of its first segment.
	 */
	public boolean isFirstInSequence()
	{
		return mSegmentNumber == 1 && mTypeWithinSegment == TypeWithinSegment.START;
	}

	/**
	 * The advert's last tag: the end of its last segment.
	 */
	public boolean isLastInSequence()
	{
		return mSegmentNumber == mSegmentCount && mTypeWithinSegment == TypeWithinSegment.END;
	}

	/**
	 * The same tag again: same advert, segment and place within the segment.
	 */
	public boolean isDuplicate(TimedMetadata other)
	{
		return other != null
			&& equalIds(mMediaId, other.mMediaId)
			&& mSegmentNumber == other.mSegmentNumber
			&& mSegmentCount == other.mSegmentCount
			&& mTypeWithinSegment == other.mTypeWithinSegment;
	}

	/**
	 * Whether this tag follows the previous one: without a previous tag only an advert's first tag
	 * does; otherwise this tag belongs to the same advert and comes later in the same segment or in
	 * the next one.
	 */
	public boolean isInSequence(TimedMetadata previous)
	{
		if (previous == null)
			return isFirstInSequence();
		if (!equalIds(mMediaId, previous.mMediaId) || mSegmentCount != previous.mSegmentCount)
			return false;
		if (mSegmentNumber == previous.mSegmentNumber)
			return mTypeWithinSegment.ordinal() > previous.mTypeWithinSegment.ordinal();
		return mSegmentNumber == previous.mSegmentNumber + 1;
	}

	private static boolean equalIds(String a, String b)
	{
		return a == null ? b == null : a.equals(b);
	}

	@Override
	public String toString()
	{
		return "TimedMetadata{mediaId=" + mMediaId + ", seq=" + mSegmentNumber + ":" + mSegmentCount + ", type=" + mTypeWithinSegment
			+ ", duration=" + mSegmentDuration + ", offset=" + mOffset + "}";
	}
}
