// Stand-in for net.minecraft.nbt.ListTag: written from how PriviTra calls it.
package net.minecraft.nbt;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.List;

/** An ordered list of tags. */
public class ListTag extends AbstractList<Tag> implements Tag {
    private final List<Tag> items = new ArrayList<>();

    @Override public Tag get(int i) { return items.get(i); }
    @Override public int size() { return items.size(); }
    /**
     * No element-type check here: unlike Minecraft, one list may mix compounds and lists.
     */
    @Override public Tag set(int i, Tag t) { return items.set(i, t); }
    @Override public void add(int i, Tag t) { items.add(i, t); }
    @Override public Tag remove(int i) { return items.remove(i); }

    @Override
    public ListTag m_6426_() {
        ListTag l = new ListTag();
        for (Tag t : items) l.items.add(t.m_6426_());
        return l;
    }
}
