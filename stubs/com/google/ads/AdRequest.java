package com.google.ads;

/**
 * Stand-in for the ad SDK's request (the ad service is not rebuilt here). It carries nothing; the
 * screens only build one and hand it to AdView.loadAd.
 */
public class AdRequest
{
}
