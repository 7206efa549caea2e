// Stand-in for a Mobile Ads SDK class.
package h1;

public class b_2 {}
