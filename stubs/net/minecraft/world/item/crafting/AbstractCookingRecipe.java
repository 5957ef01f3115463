// Stand-in for net.minecraft.world.item.crafting.AbstractCookingRecipe: written from how PriviTra calls it.
package net.minecraft.world.item.crafting;

public class AbstractCookingRecipe {
}
