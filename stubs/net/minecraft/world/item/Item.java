// Stand-in for net.minecraft.world.item.Item: written from how PriviTra calls it.
package net.minecraft.world.item;

import java.util.List;
import java.util.function.Consumer;

import javax.annotation.Nullable;

import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.Level;
import net.minecraftforge.client.extensions.common.IClientItemExtensions;
import net.minecraftforge.registries.ForgeRegistries;

public class Item implements ItemLike {
    private final int maxStackSize;
    private final int maxDamage;
    @Nullable
    private final Item craftingRemainingItem;
    private final boolean fireResistant;
    // Set for vanilla constants (Items); registered items are looked up in ForgeRegistries.ITEMS.
    @Nullable
    ResourceLocation builtinId;

    public Item(Properties props) {
        this.maxStackSize = props.maxStackSize;
        this.maxDamage = props.maxDamage;
        this.craftingRemainingItem = props.craftingRemainingItem;
        this.fireResistant = props.fireResistant;
    }

    // asItem
    @Override
    public Item m_5456_() {
        return this;
    }

    // The id this item is known by: its vanilla id, or the id it was registered under; null before registration.
    @Nullable
    public ResourceLocation getRegistryId() {
        return builtinId != null ? builtinId : ForgeRegistries.ITEMS.getKey(this);
    }

    public int getMaxStackSize() { return maxStackSize; }

    public int getMaxDamage() { return maxDamage; }

    // Damageable items (durability set) wear down instead of stacking.
    public boolean canBeDepleted() { return maxDamage > 0; }

    // "item.<namespace>.<path>", the translation key of the item's name.
    public String getDescriptionId() {
        ResourceLocation id = getRegistryId();
        return id == null ? "item.unregistered" : "item." + id.toString().replace(':', '.');
    }

    // getName(stack): the translatable name shown for a stack of this item.
    public Component m_7626_(ItemStack stack) {
        return Component.m_237115_(getDescriptionId());
    }

    // --- overridden by the mod's items ---

    // use: right click with the item in hand.
    public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand) {
        return InteractionResultHolder.m_19098_(player.m_21120_(hand));
    }

    // useOn: right click on a block.
    public InteractionResult m_6225_(UseOnContext context) {
        return InteractionResult.PASS;
    }

    // onUseTick: each tick while the item is in use.
    public void m_5929_(Level level, LivingEntity entity, ItemStack stack, int remainingTicks) {
    }

    // getUseDuration in ticks; 0 means the item is not used over time.
    public int m_8105_(ItemStack stack) {
        return 0;
    }

    // getUseAnimation
    public UseAnim m_6164_(ItemStack stack) {
        return UseAnim.NONE;
    }

    // isBarVisible: a damaged item shows its durability bar.
    public boolean m_142522_(ItemStack stack) {
        return stack.m_41768_();
    }

    // getBarWidth out of 13.
    public int m_142158_(ItemStack stack) {
        int max = stack.m_41776_();
        return max <= 0 ? 13 : Math.round(13.0f - stack.m_41773_() * 13.0f / max);
    }

    // getBarColor: green at full durability, red when worn out.
    public int m_142159_(ItemStack stack) {
        int max = stack.m_41776_();
        float f = max <= 0 ? 1.0f : Math.max(0.0f, (max - stack.m_41773_()) / (float) max);
        int r = (int) (255 * (1.0f - f));
        int g = (int) (255 * f);
        // A straight red-to-green blend here, so an item at half durability gives 0x7F7F00; the
        // game takes a hue between red and green at full brightness, giving 0xFFFF00.
        return (r << 16) | (g << 8);
    }

    // isFoil: enchanted items glint.
    public boolean m_5812_(ItemStack stack) {
        return stack.m_41793_();
    }

    // appendHoverText
    public void m_7373_(ItemStack stack, @Nullable Level level, List<Component> tooltip, TooltipFlag flag) {
    }

    // Forge: called each tick for a worn armour piece.
    public void onArmorTick(ItemStack stack, Level level, Player player) {
    }

    // Forge: client-side render hooks for this item; the client host calls it once.
    public void initializeClient(Consumer<IClientItemExtensions> consumer) {
    }

    @Override
    public String toString() {
        ResourceLocation id = getRegistryId();
        // Gives the full id here; the game's toString gives only the path.
        return id == null ? super.toString() : id.toString();
    }

    public static class Properties {
        int maxStackSize = 64;
        int maxDamage;
        @Nullable
        Item craftingRemainingItem;
        boolean fireResistant;

        // stacksTo
        public Properties m_41487_(int max) {
            if (maxDamage > 0) throw new RuntimeException("Unable to have damage AND stack.");
            this.maxStackSize = max;
            return this;
        }

        // durability: a damageable item stacks to 1.
        public Properties m_41503_(int durability) {
            this.maxDamage = durability;
            this.maxStackSize = 1;
            return this;
        }

        // craftRemainder: what is left after this item is used up (a bucket for a filled bucket).
        public Properties m_41495_(Item remainder) {
            this.craftingRemainingItem = remainder;
            return this;
        }

        // Armour: durability from its material unless one was set already.
        Properties defaultDurability(int durability) {
            return maxDamage == 0 ? m_41503_(durability) : this;
        }

        // fireResistant
        public Properties m_41486_() {
            this.fireResistant = true;
            return this;
        }
    }
}
