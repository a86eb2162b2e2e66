package com.google.android.gms.ads;

/**
 * Plain stand-in for Google Mobile Ads' error.
 */
public class AdError {
}
