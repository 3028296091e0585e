/*
 * Single-method contract that supplies an AdApi instance and declares nothing else.
 */
package com.branovex.android.adverts;

public interface AdLoader {
    AdApi getAdApi();
}
