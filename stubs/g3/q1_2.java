// Stand-in for a Play Core asset-pack class.
package g3;

public class q1_2 extends x2.i0_2 {}
