package model;

/** A theme: RGBA colours at the two ends of a gradient. */
public class Gradient {
	public float[] start, end;

	public Gradient(float[] start, float[] end) {
		this.start = start;
		this.end = end;
	}
}
