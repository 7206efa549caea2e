// Stand-in for a measurement (analytics) service class.
package c3;

public class r_2 {}
