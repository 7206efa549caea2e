// Stand-in for a measurement (analytics) service class.
package c3;

public class z2_2 {}
