/*
 * Links the wrapper chain of an advert as a singly linked list through mChild. toString prints
 * each level on its own line by recursing into the child, so the chain must not loop back on
 * itself.
 */
package com.velnodex.android.hls.analytic.advert;

public class AdvertWrapper
{
	public String mIdentifier;
	public String mCreativeIdentifier;
	public String mAdSystem;
	public AdvertWrapper mChild;

	public AdvertWrapper(final String identifier, final String creativeIdentifier, final String adSystem)
	{
		mIdentifier = identifier;
		mCreativeIdentifier = creativeIdentifier;
		mAdSystem = adSystem;
	}

	public void setChild(final AdvertWrapper child)
	{
		mChild = child;
	}

	@Override
	public String toString()
	{
		StringBuffer stringBuffer = new StringBuffer();

		stringBuffer.append(" - Id: ").append(mIdentifier).append(" CreativeId: ").append(mCreativeIdentifier);
		stringBuffer.append(" AdSystem: ").append(mAdSystem);

		if (mChild != null)
		{
			stringBuffer.append("\n").append(mChild.toString());
		}

		return stringBuffer.toString();
	}
}
