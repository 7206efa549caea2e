// Stand-in for a measurement (analytics) service class.
package com.google.android.gms.measurement.internal;

public class AppMeasurementDynamiteService {}
