// Stand-in for net.minecraft.world.item.ItemStack: written from how PriviTra calls it.
package net.minecraft.world.item;

import java.util.Objects;

import javax.annotation.Nullable;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.ItemLike;

// An item, a count, a damage value and an optional tag. Empty when it has no item or a count of 0.
public final class ItemStack {
    // EMPTY: the shared empty stack.
    public static final ItemStack f_41583_ = new ItemStack((ItemLike) null, 0);

    @Nullable
    private final Item item;
    private int count;
    /**
     * Kept apart from the tag; Minecraft keeps damage as "Damage" inside the tag.
     */
    private int damage;
    @Nullable
    private CompoundTag tag;

    public ItemStack(ItemLike item) {
        this(item, 1);
    }

    public ItemStack(ItemLike like, int count) {
        Item item = like == null ? null : like.m_5456_();
        this.item = item == Items.f_41852_ ? null : item;
        this.count = count;
    }

    // getItem: the air item for an empty stack.
    public Item m_41720_() {
        return m_41619_() ? Items.f_41852_ : item;
    }

    // is(item)
    public boolean m_150930_(Item other) {
        return m_41720_() == other;
    }

    // isEmpty
    public boolean m_41619_() {
        return this == f_41583_ || item == null || count <= 0;
    }

    // getCount
    public int m_41613_() {
        return m_41619_() ? 0 : count;
    }

    // setCount
    public void m_41764_(int count) {
        if (this != f_41583_) this.count = count;
    }

    // grow
    public void m_41769_(int amount) {
        m_41764_(count + amount);
    }

    // shrink
    public void m_41774_(int amount) {
        m_41764_(count - amount);
    }

    // split: takes up to amount off this stack into a new one.
    public ItemStack m_41620_(int amount) {
        int n = Math.min(amount, m_41613_());
        ItemStack part = m_41777_();
        part.m_41764_(n);
        m_41774_(n);
        return n <= 0 ? f_41583_ : part;
    }

    // getMaxStackSize
    public int m_41741_() {
        return m_41720_().getMaxStackSize();
    }

    // isStackable: more than one fits and it is not a worn damageable item.
    public boolean m_41753_() {
        return m_41741_() > 1 && (!m_41763_() || !m_41768_());
    }

    // isDamageableItem
    public boolean m_41763_() {
        // Ignores the "Unbreakable" tag, which in Minecraft makes a stack not damageable.
        return !m_41619_() && item.canBeDepleted();
    }

    // isDamaged
    public boolean m_41768_() {
        return m_41763_() && damage > 0;
    }

    // getDamageValue
    public int m_41773_() {
        return damage;
    }

    // setDamageValue
    public void m_41721_(int damage) {
        if (this != f_41583_) this.damage = Math.max(0, damage);
    }

    // getMaxDamage
    public int m_41776_() {
        return m_41720_().getMaxDamage();
    }

    // getTag (null when the stack has none)
    @Nullable
    public CompoundTag m_41783_() {
        return tag;
    }

    // getOrCreateTag
    public CompoundTag m_41784_() {
        if (tag == null) {
            CompoundTag t = new CompoundTag();
            if (this == f_41583_) return t; // the shared empty stack never keeps a tag
            tag = t;
        }
        return tag;
    }

    // copy: a separate stack with the same item, count, damage and a copied tag.
    public ItemStack m_41777_() {
        if (m_41619_()) return f_41583_;
        ItemStack c = new ItemStack(item, count);
        c.damage = damage;
        c.tag = tag == null ? null : tag.m_6426_();
        return c;
    }

    // getHoverName
    public Component m_41786_() {
        return m_41720_().m_7626_(this);
    }

    // isEnchanted: the stack carries enchantments of its own (stored book enchantments do not count).
    public boolean m_41793_() {
        // A book's stored enchantments count here; in Minecraft only the "Enchantments" list does.
        return !net.minecraft.world.item.enchantment.EnchantmentHelper.getEnchantments(this).isEmpty();
    }

    // save: "id", "Count", "Damage" when worn, and "tag" when the stack has one.
    public CompoundTag m_41739_(CompoundTag out) {
        ResourceLocation id = m_41720_().getRegistryId();
        out.m_128359_("id", id == null ? "minecraft:air" : id.toString());
        // An int here; Minecraft writes Count as a byte.
        out.m_128405_("Count", m_41613_());
        if (damage > 0) out.m_128405_("Damage", damage);
        if (tag != null) out.m_128365_("tag", tag.m_6426_());
        return out;
    }

    // of: reads a stack written by save; an unknown or missing id gives the empty stack.
    public static ItemStack m_41712_(CompoundTag in) {
        if (!in.m_128441_("id")) return f_41583_;
        Item item = Items.byId(ResourceLocation.m_135820_(in.m_128461_("id")));
        if (item == null) return f_41583_;
        ItemStack s = new ItemStack(item, in.m_128451_("Count"));
        if (s.m_41619_()) return f_41583_;
        s.damage = in.m_128451_("Damage");
        if (in.m_128441_("tag")) s.tag = in.m_128469_("tag").m_6426_();
        return s;
    }

    // isSameItemSameTags: same item, same damage and equal tags (no tag equals no tag only).
    public static boolean m_150942_(ItemStack a, ItemStack b) {
        if (a.m_41619_() || b.m_41619_()) return a.m_41619_() && b.m_41619_();
        return a.item == b.item && a.damage == b.damage && Objects.equals(a.tag, b.tag);
    }

    // matches: same item, tags and count.
    public static boolean m_41728_(ItemStack a, ItemStack b) {
        return m_150942_(a, b) && a.m_41613_() == b.m_41613_();
    }

    @Override
    public String toString() {
        return m_41613_() + " " + m_41720_();
    }
}
