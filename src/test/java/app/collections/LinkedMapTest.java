/*
 * Exercises LinkedMap and HashLinkedMap through their nodes and fields: put, replace and remove,
 * iterators that keep going after removals, and equality that follows insertion order while the
 * hash ignores it.
 */
package app.collections;

import static org.junit.Assert.*;

import java.util.Iterator;
import java.util.Map.Entry;

import org.junit.Test;

public class LinkedMapTest {
	/**
	 * Inserts a=1, b=2 and c=3 in that order and returns the same map, so calls can be chained.
	 */
	static LinkedMap<String, Integer> abc(LinkedMap<String, Integer> m) {
		m.put("a", 1);
		m.put("b", 2);
		m.put("c", 3);
		return m;
	}

	/**
	 * Joins each remaining entry's toString with no separator, giving for example "a=1b=2".
	 */
	static String walk(Iterator<? extends Entry<String, Integer>> i) {
		StringBuilder s = new StringBuilder();
		while (i.hasNext()) s.append(i.next());
		return s.toString();
	}

	@Test
	public void putFindRemove() {
		LinkedMap<String, Integer> m = new LinkedMap<>();
		assertNull(m.put("a", 1));
		assertNull(m.put("b", 2));
		// Putting an existing key returns the old value 1, yet toString still shows a=1, so put
		// leaves the stored value as it was.
		assertEquals(1, (int) m.put("a", 9));
		assertEquals("[a=1, b=2]", m.toString());
		assertEquals(2, m.size);
		assertEquals(2, (int) m.findNode("b").value);
		assertNull(m.findNode("z"));
		// appendNode adds a second node for key a at the tail without a lookup; remove then takes
		// the first a, whose value is 1.
		m.appendNode("a", 5);
		assertEquals("[a=1, b=2, a=5]", m.toString());
		assertNull(m.remove("z"));
		assertEquals(1, (int) m.remove("a"));
		assertEquals(2, (int) m.remove("b"));
		assertEquals("[a=5]", m.toString());
		assertEquals(1, m.size);
		assertSame(m.head, m.tail);
		assertThrows(UnsupportedOperationException.class, () -> m.head.setValue(0));
	}

	@Test
	public void iterationSurvivesRemoval() {
		LinkedMap<String, Integer> m = abc(new LinkedMap<>());
		Iterator<Entry<String, Integer>> i = m.iterator();
		assertEquals("a=1", i.next().toString());
		m.remove("b");
		assertEquals("c=3", walk(i));
		Iterator<Entry<String, Integer>> j = m.iterator();
		j.next();
		m.remove("c");
		assertFalse(j.hasNext());
		abc(m);
		Iterator<Entry<String, Integer>> k = m.iterator();
		m.remove("c");
		assertEquals("a=1b=2", walk(k));
		// Walks from the tail back to the head, here b and then a.
		assertEquals("b=2a=1", walk(new LinkedMap.DescendingIterator<>(m.tail, m.head)));
		m.put("c", 3);
		LinkedMap<String, Integer>.ListIterator l = m.new ListIterator();
		// Once registered in listeners, the iterator still moves on to the next node after the
		// node it just returned is removed.
		m.listeners.put(l, false);
		assertEquals("a", l.next().key);
		m.remove("a");
		assertEquals("b", l.next().key);
		m.remove("b");
		assertEquals("c", l.next().key);
		assertFalse(l.hasNext());
	}

	@Test
	public void equalityFollowsOrder() {
		LinkedMap<String, Integer> m = abc(new LinkedMap<>()), same = abc(new LinkedMap<>()), other = new LinkedMap<>();
		other.put("c", 3);
		other.put("b", 2);
		other.put("a", 1);
		assertEquals(m, same);
		assertNotEquals(m, other);
		// The order differs, so the maps are not equal, yet the hashes match because the hash sums
		// key hash XOR value over all entries.
		assertEquals(m.hashCode(), other.hashCode());
		assertEquals(("a".hashCode() ^ 1) + ("b".hashCode() ^ 2) + ("c".hashCode() ^ 3), m.hashCode());
	}

	@Test
	public void hashLinkedMap() {
		HashLinkedMap<String, Integer> m = new HashLinkedMap<>();
		assertNull(m.put("k", 1));
		assertEquals(1, (int) m.put("k", 2));
		assertTrue(m.contains("k"));
		assertSame(m.head, m.findNode("k"));
		Iterator<Entry<String, Integer>> i = abc(m).iterator();
		assertEquals(1, (int) m.remove("k"));
		assertFalse(m.contains("k"));
		assertNull(m.remove("k"));
		assertEquals("a=1b=2c=3", walk(i));
	}
}
