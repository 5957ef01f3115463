// Stand-in for net.minecraftforge.event.BuildCreativeModeTabContentsEvent: written from how PriviTra calls it.
package net.minecraftforge.event;

import net.minecraft.resources.ResourceKey;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.common.util.MutableHashedLinkedMap;
import net.minecraftforge.eventbus.api.Event;

// Posted on the mod bus once per tab with the tab's contents so far; listeners add, move or remove
// entries. Entries match by ItemStack.m_150942_ (same item, same tags).
public class BuildCreativeModeTabContentsEvent extends Event implements CreativeModeTab.Output {
    private final ResourceKey<CreativeModeTab> tabKey;
    private final CreativeModeTab tab;
    private final CreativeModeTab.ItemDisplayParameters parameters;
    private final MutableHashedLinkedMap<ItemStack, CreativeModeTab.TabVisibility> entries;

    public BuildCreativeModeTabContentsEvent(ResourceKey<CreativeModeTab> tabKey, CreativeModeTab tab,
                                             CreativeModeTab.ItemDisplayParameters parameters,
                                             MutableHashedLinkedMap<ItemStack, CreativeModeTab.TabVisibility> entries) {
        this.tabKey = tabKey;
        this.tab = tab;
        this.parameters = parameters;
        this.entries = entries;
    }

    // A fresh entry map with the stack-matching rule tabs use.
    public static MutableHashedLinkedMap<ItemStack, CreativeModeTab.TabVisibility> newEntries() {
        return new MutableHashedLinkedMap<>(ItemStack::m_150942_);
    }

    public ResourceKey<CreativeModeTab> getTabKey() {
        return tabKey;
    }

    public MutableHashedLinkedMap<ItemStack, CreativeModeTab.TabVisibility> getEntries() {
        return entries;
    }

    // Output.accept(stack, visibility): appends (replaces a matching entry in place).
    @Override
    public void m_246267_(ItemStack stack, CreativeModeTab.TabVisibility visibility) {
        entries.put(stack, visibility);
    }
}
