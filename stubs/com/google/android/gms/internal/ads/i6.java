// Stand-in for a Mobile Ads SDK class.
package com.google.android.gms.internal.ads;

public class i6 {}
