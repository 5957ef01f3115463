// Stand-in for net.minecraft.world.item.CreativeModeTab: written from how PriviTra calls it.
package net.minecraft.world.item;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

import net.minecraft.network.chat.Component;

// A creative inventory tab: a title, an icon and a generator that lists its items.
public class CreativeModeTab {
    private final Component displayName;
    private final Supplier<ItemStack> iconGenerator;
    private final DisplayItemsGenerator displayItemsGenerator;

    private CreativeModeTab(Builder b) {
        this.displayName = b.displayName;
        this.iconGenerator = b.iconGenerator;
        this.displayItemsGenerator = b.displayItemsGenerator;
    }

    // Forge's builder()
    public static Builder builder() {
        return new Builder();
    }

    // getDisplayName
    public Component m_40786_() {
        return displayName;
    }

    // getIconItem: asks the icon supplier (it may name registered items, so only after registration).
    public ItemStack m_40787_() {
        // Asked on every call here; the game caches the first icon.
        return iconGenerator.get();
    }

    // Runs the display-items generator and returns the stacks it accepts, in order (the tab's
    // default contents before BuildCreativeModeTabContentsEvent).
    public List<ItemStack> buildContents(ItemDisplayParameters params) {
        List<ItemStack> out = new ArrayList<>();
        // Every stack is kept here; the game leaves search-only stacks out of the tab's own list.
        displayItemsGenerator.accept(params, (stack, visibility) -> out.add(stack));
        return out;
    }

    public static class Builder {
        private Component displayName = Component.m_237113_("");
        private Supplier<ItemStack> iconGenerator = () -> ItemStack.f_41583_;
        private DisplayItemsGenerator displayItemsGenerator = (params, output) -> { };

        // title
        public Builder m_257941_(Component title) {
            this.displayName = title;
            return this;
        }

        // icon
        public Builder m_257737_(Supplier<ItemStack> icon) {
            this.iconGenerator = icon;
            return this;
        }

        // displayItems
        public Builder m_257501_(DisplayItemsGenerator generator) {
            this.displayItemsGenerator = generator;
            return this;
        }

        // build
        public CreativeModeTab m_257652_() {
            return new CreativeModeTab(this);
        }
    }

    // What the tab's contents are built with.
    public static class ItemDisplayParameters {
        private final boolean hasPermissions;

        public ItemDisplayParameters(boolean hasPermissions) {
            this.hasPermissions = hasPermissions;
        }
    }

    @FunctionalInterface
    public interface DisplayItemsGenerator {
        void accept(ItemDisplayParameters params, Output output);
    }

    // Where a tab's generator puts its items.
    @FunctionalInterface
    public interface Output {
        // accept(stack, visibility)
        void m_246267_(ItemStack stack, TabVisibility visibility);

        // accept(stack)
        default void m_246342_(ItemStack stack) {
            m_246267_(stack, TabVisibility.PARENT_AND_SEARCH_TABS);
        }

        // accept(item): one of the item.
        default void m_246326_(Item item) {
            m_246342_(new ItemStack(item));
        }
    }

    public enum TabVisibility {
        PARENT_AND_SEARCH_TABS, PARENT_TAB_ONLY, SEARCH_TAB_ONLY
    }
}
