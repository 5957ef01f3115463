// Stand-in for net.minecraft.nbt.CompoundTag: written from how PriviTra calls it.
package net.minecraft.nbt;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

/**
 * Named entries. Values are kept as Integer, Short, Byte (booleans as 1/0), Long, Float, Double, String,
 * UUID, or a Tag (CompoundTag/ListTag). Numeric getters read any number; missing entries read as 0, "" or an empty,
 * unattached CompoundTag.
 */
public class CompoundTag implements Tag {
    private final Map<String, Object> entries = new LinkedHashMap<>();

    public void m_128365_(String key, Tag value) { entries.put(key, value); } // put
    public void m_128359_(String key, String value) { entries.put(key, value); } // putString
    public void m_128405_(String key, int value) { entries.put(key, value); } // putInt
    public void m_128376_(String key, short value) { entries.put(key, value); } // putShort
    public void m_128379_(String key, boolean value) { entries.put(key, (byte) (value ? 1 : 0)); } // putBoolean
    public void m_128362_(String key, UUID value) { entries.put(key, value); } // putUUID
    public boolean m_128403_(String key) { return entries.get(key) instanceof UUID; } // hasUUID
    public UUID m_128342_(String key) { return (UUID) entries.get(key); } // getUUID

    /** contains(key) */
    public boolean m_128441_(String key) {
        return entries.containsKey(key);
    }

    /** getInt */
    public int m_128451_(String key) {
        return entries.get(key) instanceof Number n ? n.intValue() : 0;
    }

    /** getBoolean */
    public boolean m_128471_(String key) {
        return entries.get(key) instanceof Number n && n.byteValue() != 0;
    }

    /** getString */
    public String m_128461_(String key) {
        return entries.get(key) instanceof String s ? s : "";
    }

    /** getCompound: the stored compound itself, or a new empty one that is not stored. */
    public CompoundTag m_128469_(String key) {
        return entries.get(key) instanceof CompoundTag c ? c : new CompoundTag();
    }

    /** remove(key) */
    public void m_128473_(String key) {
        entries.remove(key);
    }

    @Override
    public CompoundTag m_6426_() {
        CompoundTag c = new CompoundTag();
        entries.forEach((k, v) -> c.entries.put(k, v instanceof Tag t ? t.m_6426_() : v));
        return c;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof CompoundTag c && c.entries.equals(entries);
    }

    @Override
    public int hashCode() {
        return entries.hashCode();
    }

    @Override
    public String toString() {
        return entries.toString();
    }
}
