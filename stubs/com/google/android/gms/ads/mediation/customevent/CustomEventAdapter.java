// Stand-in for a Mobile Ads SDK class.
package com.google.android.gms.ads.mediation.customevent;

public class CustomEventAdapter {}
