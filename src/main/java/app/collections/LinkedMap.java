/*
 * Keeps key-value nodes in a doubly linked list in insertion order, with head, tail and size kept
 * current by appendNode and remove. put adds only keys not yet present and never replaces a value.
 * Iterators made by iterator() are held as weak keys in listeners. remove calls each listener's
 * onRemove before unlinking a node, so an open iterator can step past it. hashCode ignores order,
 * while equals compares entries position by position.
 */
package app.collections;

import java.util.Iterator;
import java.util.Map.Entry;
import java.util.WeakHashMap;

public class LinkedMap<K, V> implements Iterable<Entry<K, V>> {

  public interface RemovalListener<K, V> {
    void onRemove(Node<K, V> node);
  }

  public Node<K, V> head;
  public Node<K, V> tail;
  public WeakHashMap<RemovalListener<K, V>, Boolean> listeners = new WeakHashMap<>();
  public int size;

  /**
   * next is the node the following next() call returns and end is the last node to return;
   * onRemove moves either one when its node is removed.
   */
  public static abstract class BaseIterator<K, V> implements Iterator<Entry<K, V>>, RemovalListener<K, V> {

    public Node<K, V> next;
    public Node<K, V> end;

    public BaseIterator(Node<K, V> next, Node<K, V> end) {
      this.end = end;
      this.next = next;
    }

    public abstract Node<K, V> strideNext(Node<K, V> node);

    public abstract Node<K, V> strideEnd(Node<K, V> node);

    @Override public boolean hasNext() {
      return next != null;
    }

    @Override public Entry<K, V> next() {
      Entry<K, V> n = next;
      // Stops after end is returned: with nodes A, B, C and end C, calls return A, B, C and then
      // hasNext is false.
      next = (next == end || end == null) ? null : strideNext(next);
      return n;
    }

    /**
     * Runs while the removed node is still linked, so strideNext and strideEnd still see its
     * neighbours. Removing the only node left to visit clears both fields. Removing end pulls it
     * one step back toward next. Removing next moves it forward, or clears it if it was also end.
     */
    @Override public void onRemove(Node<K, V> node) {
      if (end == node && node == next) {
        next = null;
        end = null;
        return;
      }
      if (end == node) {
        end = strideEnd(end);
      }
      if (next == node) {
        next = (next == end || end == null) ? null : strideNext(next);
      }
    }
  }

  public static class AscendingIterator<K, V> extends BaseIterator<K, V> {

    public AscendingIterator(Node<K, V> next, Node<K, V> end) {
      super(next, end);
    }

    public Node<K, V> strideNext(Node<K, V> node) {
      return node.next;
    }

    @Override public Node<K, V> strideEnd(Node<K, V> node) {
      return node.prev;
    }
  }

  public static class DescendingIterator<K, V> extends BaseIterator<K, V> {

    public DescendingIterator(Node<K, V> next, Node<K, V> end) {
      super(next, end);
    }

    @Override public Node<K, V> strideNext(Node<K, V> node) {
      return node.prev;
    }

    @Override public Node<K, V> strideEnd(Node<K, V> node) {
      return node.next;
    }
  }


  /**
   * Entries are immutable; hashCode and equals dereference both key and value, so these calls need
   * both to be non-null.
   */
  public static class Node<K, V> implements Entry<K, V> {
    public final K key;
    public final V value;
    public Node<K, V> next;
    public Node<K, V> prev;

    public Node(K key, V value) {
      this.key = key;
      this.value = value;
    }

    @Override public V setValue(V value) {
      throw new UnsupportedOperationException("An entry modification is not supported");
    }

    @Override public K getKey() {
      return key;
    }

    @Override public V getValue() {
      return value;
    }

    @Override public int hashCode() {
      return key.hashCode() ^ value.hashCode();
    }

    @Override public boolean equals(Object o) {
      if (o == this) return true;
      if (!(o instanceof Node)) return false;
      Node<?, ?> e = (Node<?, ?>) o;
      if (!key.equals(e.key)) return false;
      return value.equals(e.value);
    }

    @Override public String toString() {
      return key + "=" + value;
    }
  }
  public Node<K, V> findNode(K key) {
    Node<K, V> n = head;
    while (n != null) {
      if (n.key.equals(key)) {
        return n;
      }
      n = n.next;
    }
    return null;
  }
  public V remove(K key) {
    Node<K, V> node = findNode(key);
    if (node == null) {
      return null;
    }
    size--;
    // Listeners run before the links change, so they can still follow node.prev and node.next.
    if (!listeners.isEmpty()) {
      for (RemovalListener<K, V> l : listeners.keySet()) {
        l.onRemove(node);
      }
    }
    Node<K, V> prev = node.prev;
    Node<K, V> next = node.next;
    if (prev != null) { 
      prev.next = next;
    } 
    else {
      head = next;
    }
    if (node.next != null) {
      node.next.prev = prev;
    } 
    else {
      tail = prev;
    }
    node.next = null;
    node.prev = null;
    return node.value;
  }
  /**
   * Appends without checking for an existing key; put does that check first.
   */
  public Node<K, V> appendNode(K key, V value) {
    Node<K, V> n = new Node<>(key, value);
    size++;
    if (tail == null) {
      head = n;
    } else {
      tail.next = n;
      n.prev = tail;
    }
    tail = n;
    return n;
  }
  /**
   * For an existing key, returns its current value and leaves it in place; otherwise appends and
   * returns null.
   */
  public V put(K key, V value) {
    Node<K, V> current = findNode(key);
    if (current != null) {
      return current.value;
    }
    appendNode(key, value);
    return null;
  }
  /**
   * Summing the entry hashes makes the result independent of node order.
   */
  @Override public int hashCode() {
    int h = 0;
    Iterator<Entry<K, V>> i = iterator();
    while (i.hasNext()) {
      h += i.next().hashCode();
    }
    return h;
  }
  /**
   * Equal only when sizes match and the entries are equal at every position in list order, so the
   * same entries in another order compare unequal.
   */
  @Override public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof LinkedMap<?, ?>)) return false;
    LinkedMap<K, V> m = (LinkedMap<K, V>) o;
    if (size != m.size) return false;
    Iterator<Entry<K, V>> i = iterator();
    Iterator<Entry<K, V>> j = m.iterator();
    while (i.hasNext() && j.hasNext()) {
      Entry<K,V> e = i.next();
      Entry<K,V> f = j.next();
      if (e == null ? f != null : !e.equals(f))
        return false;
    }
    return !(i.hasNext() || j.hasNext());
  }
  @Override public Iterator<Entry<K, V>> iterator() {
    AscendingIterator<K, V> iterator = new AscendingIterator<>(head, tail);
    listeners.put(iterator, false);
    return iterator;
  }


  /**
   * current is the node last returned, and atStart means none has been returned yet. When current
   * is removed it steps back to the predecessor, so the following next() returns the removed
   * node's successor; if head was removed, it restarts at the new head.
   */
  public class ListIterator implements Iterator<Node<K,V>>, RemovalListener<K,V> {

    public Node<K, V> current;
    public boolean atStart = true;

    @Override public boolean hasNext() {
      if (atStart) {
        return head != null;
      }
      return current != null && current.next != null;
    }

    @Override public Node<K, V> next() {
      if (atStart) {
        atStart = false;
        current = head;
      } else if (current != null) {
        current = current.next;
      } else {
        current = null;
      }
      return current;
    }

    public void onRemove(Node<K, V> node) {
      if (node == current) {
        current = current.prev;
        atStart = current == null;
      }
    }
  }
  
  @Override public String toString() {
    StringBuilder result = new StringBuilder("[");
    Iterator<Entry<K, V>> i = iterator();
    while (i.hasNext()) {
      result.append(i.next().toString());
      if (i.hasNext())
        result.append(", ");
    }
    return result.append("]").toString();
  }
}
