// Stand-in for a Play services sign-in client type.
package d3;

public interface d_2 {}
