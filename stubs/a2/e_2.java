// Stand-in for a Play services sign-in account accessor.
package a2;

public class e_2 {}
