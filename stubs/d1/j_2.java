// Stand-in for a Mobile Ads SDK class.
package d1;

public class j_2 {}
