// Stand-in for a Play services sign-in coordinator class.
package y1;

public interface i0_2 {}
