// Stand-in for net.minecraft.world.level.block.entity.RandomizableContainerBlockEntity: written from how PriviTra calls it.
package net.minecraft.world.level.block.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.Container;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.state.BlockState;

/**
 * A container block entity with a fixed number of slots and an optional loot table (+ seed).
 * The loot table is only stored here (getLootTable/getLootTableSeed); nothing rolls it.
 */
public abstract class RandomizableContainerBlockEntity extends BlockEntity implements Container {
    private final ItemStack[] items;
    private ResourceLocation lootTable;
    private long lootTableSeed;

    protected RandomizableContainerBlockEntity(BlockEntityType<?> type, BlockPos pos, BlockState state, int size) {
        super(type, pos, state);
        this.items = new ItemStack[size];
        java.util.Arrays.fill(items, ItemStack.f_41583_);
    }

    /** setLootTable(table, seed). */
    public void m_59626_(ResourceLocation lootTable, long seed) {
        this.lootTable = lootTable;
        this.lootTableSeed = seed;
    }

    public ResourceLocation getLootTable() { return lootTable; }

    @Override
    public int m_6643_() { return items.length; }

    @Override
    public boolean m_7983_() {
        for (ItemStack s : items) if (!s.m_41619_()) return false;
        return true;
    }

    @Override
    public ItemStack m_8020_(int slot) {
        // An index outside the slots gives ItemStack.EMPTY in this stub; in vanilla the item list
        // would throw on it, and vanilla also unpacks the loot table first.
        return slot >= 0 && slot < items.length ? items[slot] : ItemStack.f_41583_;
    }

    @Override
    public ItemStack m_7407_(int slot, int amount) {
        if (slot < 0 || slot >= items.length || items[slot].m_41619_() || amount <= 0) return ItemStack.f_41583_;
        ItemStack out = items[slot].m_41620_(amount);
        if (items[slot].m_41619_()) items[slot] = ItemStack.f_41583_;
        m_6596_();
        return out;
    }

    @Override
    public ItemStack m_8016_(int slot) {
        if (slot < 0 || slot >= items.length) return ItemStack.f_41583_;
        ItemStack out = items[slot];
        items[slot] = ItemStack.f_41583_;
        return out;
    }

    @Override
    public void m_6836_(int slot, ItemStack stack) {
        if (slot < 0 || slot >= items.length) return;
        // Stores the stack as given, with null turned into EMPTY and out-of-range slots ignored;
        // unlike vanilla, it does not cut the count down to the maximum stack size.
        items[slot] = stack == null ? ItemStack.f_41583_ : stack;
        m_6596_();
    }

    @Override
    public boolean m_6542_(Player player) {
        return Container.m_272074_(this, player);
    }

    @Override
    public void m_6211_() {
        java.util.Arrays.fill(items, ItemStack.f_41583_);
        m_6596_();
    }

    @Override
    protected void m_183515_(CompoundTag tag) {
        super.m_183515_(tag);
        if (lootTable != null) {
            // The seed is written as a string tag, where vanilla writes a long. Items are also
            // written here even when a loot table is set, whereas vanilla skips them in that case.
            tag.m_128359_("LootTable", lootTable.toString());
            tag.m_128359_("LootTableSeed", Long.toString(lootTableSeed));
        }
        CompoundTag itemsTag = new CompoundTag();
        for (int i = 0; i < items.length; i++) {
            // Items go into a compound keyed by slot number; vanilla writes a list of item tags,
            // each carrying a "Slot" byte, so the two formats do not read each other.
            if (!items[i].m_41619_()) itemsTag.m_128365_(Integer.toString(i), items[i].m_41739_(new CompoundTag()));
        }
        tag.m_128365_("Items", itemsTag);
    }

    @Override
    public void m_142466_(CompoundTag tag) {
        super.m_142466_(tag);
        if (tag.m_128441_("LootTable")) {
            lootTable = new ResourceLocation(tag.m_128461_("LootTable"));
            String seed = tag.m_128461_("LootTableSeed");
            lootTableSeed = seed.isEmpty() ? 0L : Long.parseLong(seed);
        } else {
            lootTable = null;
            lootTableSeed = 0L;
        }
        java.util.Arrays.fill(items, ItemStack.f_41583_);
        // Items load even when a loot table was read; vanilla loads them only when no loot table
        // is present.
        if (tag.m_128441_("Items")) {
            CompoundTag itemsTag = tag.m_128469_("Items");
            for (int i = 0; i < items.length; i++) {
                String key = Integer.toString(i);
                if (itemsTag.m_128441_(key)) items[i] = ItemStack.m_41712_(itemsTag.m_128469_(key));
            }
        }
    }
}
