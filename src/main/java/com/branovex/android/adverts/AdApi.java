/*
 * Empty interface that AdLoader hands out; it declares no methods.
 */
package com.branovex.android.adverts;

public interface AdApi {
}
