// Stand-in for a Mobile Ads SDK class.
package b;

public class c_2 {}
