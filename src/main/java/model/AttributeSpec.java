package model;

import java.util.List;

/** Named points, as QuadRenderer's second constructor reads them. */
public class AttributeSpec {
	public List<String> names;
	public List<Double> xs, ys;
}
