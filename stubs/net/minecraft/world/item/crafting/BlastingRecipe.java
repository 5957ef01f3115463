// Stand-in for net.minecraft.world.item.crafting.BlastingRecipe: written from how PriviTra calls it.
package net.minecraft.world.item.crafting;

public class BlastingRecipe {
}
