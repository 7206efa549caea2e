// Stand-in for a Mobile Ads SDK class.
package p2;

public interface ja1 extends java.util.concurrent.ExecutorService {}
