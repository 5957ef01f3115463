// Stand-in for net.minecraft.world.item.crafting.RecipeType: written from how PriviTra calls it.
package net.minecraft.world.item.crafting;

// A kind of recipe; each constant is its own instance.
public class RecipeType<T extends Recipe<?>> {
    // SMELTING (furnace)
    public static final RecipeType<SmeltingRecipe> f_44108_ = new RecipeType<>("minecraft:smelting");
    // BLASTING (blast furnace)
    public static final RecipeType<BlastingRecipe> f_44109_ = new RecipeType<>("minecraft:blasting");

    private final String name;

    public RecipeType(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }
}
