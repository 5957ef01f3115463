// Stand-in for net.minecraft.world.item.crafting.RecipeType: written from how PriviTra calls it.
package net.minecraft.world.item.crafting;

public class RecipeType {
}
