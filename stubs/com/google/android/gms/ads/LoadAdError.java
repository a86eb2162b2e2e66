package com.google.android.gms.ads;

/**
 * Plain stand-in for Google Mobile Ads' load error.
 */
public class LoadAdError extends AdError {
}
