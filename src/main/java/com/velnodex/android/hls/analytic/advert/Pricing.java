package com.velnodex.android.hls.analytic.advert;

import android.text.TextUtils;

public class Pricing {

    public enum PricingModel {
        CPC,
        CPM,
        CPE,
        CPV
    }

	public final String mValue;
	public final String mCurrency;
    public final PricingModel mPricingModel;
	
	public Pricing(String value, String currency, String pricingModel)
	{
		// value is kept as given and may be null. Only currency is normalised to "".
		mValue = value;
		mCurrency = ((TextUtils.isEmpty(currency)) ? "" : currency);
        // A missing model defaults to CPC. valueOf is case-sensitive and throws
        // IllegalArgumentException for anything other than the four exact names, e.g. "cpm".
        mPricingModel = PricingModel.valueOf(TextUtils.isEmpty(pricingModel) ? "CPC" : pricingModel);
	}
	
	/**
	 * Value of the price element.
	 */
	public String getValue() { 
		return mValue; 
	}
	
	/**
	 * Currency of the price element.
	 */
	public String getCurrency() {
		return mCurrency;
	}
	
	/**
	 * Return PricingModel of the price element.
	 */
	public PricingModel getPricingModel() {
		return mPricingModel;
	}
	
}
