// Stand-in for a Mobile Ads SDK class.
package n1;

public class f_2 {}
