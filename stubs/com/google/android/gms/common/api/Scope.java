// Stand-in for a Play services API class.
package com.google.android.gms.common.api;

public class Scope {}
