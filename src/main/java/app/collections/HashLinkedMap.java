/*
 * Adds a HashMap from key to node so lookups skip the list walk, while put still keeps the first
 * value for a repeated key.
 */
package app.collections;

import java.util.HashMap;

public class HashLinkedMap<K, V> extends LinkedMap<K, V> {

  public HashMap<K, Node<K, V>> index = new HashMap<>();

  @Override public V put(K key, V value) {
    Node<K, V> current = index.get(key);
    if (current != null) {
      return current.value;
    }
    index.put(key, appendNode(key, value));
    return null;
  }

  public boolean contains(K key) {
    return index.containsKey(key);
  }

  @Override
  public Node<K, V> findNode(K key) {
    return index.get(key);
  }

  @Override
  public V remove(K key) {
    V value = super.remove(key);
    // Runs after super.remove, whose findNode lookup still needs this index entry.
    index.remove(key);
    return value;
  }

}
