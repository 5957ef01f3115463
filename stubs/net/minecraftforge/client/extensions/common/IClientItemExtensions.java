// Stand-in for net.minecraftforge.client.extensions.common.IClientItemExtensions: written from how PriviTra calls it.
package net.minecraftforge.client.extensions.common;

import java.util.Map;
import java.util.WeakHashMap;

import net.minecraft.client.model.HumanoidModel;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

// Client look of an item, handed out by Item.initializeClient (JetpackItem overrides that).
public interface IClientItemExtensions {
    IClientItemExtensions DEFAULT = new IClientItemExtensions() { };

    // What the item hands out through Item.initializeClient (DEFAULT if nothing), asked once per item.
    static IClientItemExtensions of(Item item) {
        synchronized (Cache.BY_ITEM) {
            IClientItemExtensions ext = Cache.BY_ITEM.get(item);
            if (ext == null) {
                IClientItemExtensions[] got = { DEFAULT };
                item.initializeClient(e -> got[0] = e);
                ext = got[0];
                Cache.BY_ITEM.put(item, ext);
            }
            return ext;
        }
    }

    static IClientItemExtensions of(ItemStack stack) {
        return stack.m_41619_() ? DEFAULT : of(stack.m_41720_());
    }

    // The model to draw worn armour with; the default keeps the vanilla one.
    default HumanoidModel<?> getHumanoidArmorModel(LivingEntity livingEntity, ItemStack itemStack,
                                                   EquipmentSlot equipmentSlot, HumanoidModel<?> original) {
        return original;
    }

    final class Cache {
        private static final Map<Item, IClientItemExtensions> BY_ITEM = new WeakHashMap<>();

        private Cache() {
        }
    }
}
