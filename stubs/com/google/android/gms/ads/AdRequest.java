/*
 * Builds an empty request; the real builder also takes keywords and targeting.
 */
package com.google.android.gms.ads;

/**
 * Plain stand-in for Google Mobile Ads' ad request.
 */
public class AdRequest {
    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
