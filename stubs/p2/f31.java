// Stand-in for a Mobile Ads SDK class.
package p2;

public class f31 {}
