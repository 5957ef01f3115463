// Stand-in for net.minecraftforge.common.util.MutableHashedLinkedMap: an ordered map whose keys match by a given rule.
package net.minecraftforge.common.util;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.function.BiPredicate;

// Insertion-ordered entries; put/putAfter/putBefore find an existing key with `same` (for item
// stacks: same item and same tags).
public class MutableHashedLinkedMap<K, V> implements Iterable<Map.Entry<K, V>> {
    private final List<Map.Entry<K, V>> entries = new ArrayList<>();
    private final BiPredicate<K, K> same;

    public MutableHashedLinkedMap(BiPredicate<K, K> same) {
        this.same = same;
    }

    /**
     * Each lookup scans every entry with same, so it costs O(n); Forge's MutableHashedLinkedMap
     * hashes keys through a strategy instead.
     */
    private int indexOf(K key) {
        for (int i = 0; i < entries.size(); i++) {
            if (same.test(entries.get(i).getKey(), key)) return i;
        }
        return -1;
    }

    // Replaces the value of a matching key in place, else appends.
    public V put(K key, V value) {
        int i = indexOf(key);
        if (i >= 0) {
            V old = entries.get(i).getValue();
            entries.set(i, Map.entry(key, value));
            return old;
        }
        entries.add(Map.entry(key, value));
        return null;
    }

    // Places key right after the anchor; appends when the anchor is absent.
    public V putAfter(K after, K key, V value) {
        V old = remove(key);
        int i = indexOf(after);
        if (i < 0) entries.add(Map.entry(key, value));
        else entries.add(i + 1, Map.entry(key, value));
        return old;
    }

    public V remove(K key) {
        int i = indexOf(key);
        return i < 0 ? null : entries.remove(i).getValue();
    }

    public List<K> keys() {
        List<K> out = new ArrayList<>();
        for (Map.Entry<K, V> e : entries) out.add(e.getKey());
        return out;
    }

    @Override
    public Iterator<Map.Entry<K, V>> iterator() {
        return new ArrayList<>(entries).iterator();
    }
}
