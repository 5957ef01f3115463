// Stand-in for net.minecraft.world.item.crafting.Recipe: written from how PriviTra calls it.
package net.minecraft.world.item.crafting;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.Container;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public interface Recipe<C extends Container> {
    // matches: the container's contents fit this recipe.
    boolean m_5818_(C container, Level level);

    // getResultItem; the registry access (whatever Level.m_9598_() gives) is not needed here.
    ItemStack m_8043_(Object registryAccess);

    // getId
    ResourceLocation m_6423_();

    // getType
    RecipeType<?> m_6671_();
}
