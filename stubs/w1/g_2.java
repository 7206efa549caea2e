// Stand-in for the Play services not-available exception.
package w1;

public class g_2 extends Exception {}
