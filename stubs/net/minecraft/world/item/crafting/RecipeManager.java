// Stand-in for net.minecraft.world.item.crafting.RecipeManager: the level's recipes, filled by the host.
package net.minecraft.world.item.crafting;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;

import net.minecraft.world.Container;
import net.minecraft.world.level.Level;

public class RecipeManager {
    private final List<Recipe<?>> recipes = new ArrayList<>();

    // Adds a recipe; one with the same id replaces the earlier one.
    public void add(Recipe<?> recipe) {
        recipes.removeIf(r -> r.m_6423_().equals(recipe.m_6423_()));
        recipes.add(recipe);
    }

    // getAllRecipesFor: the recipes of a type, in the order added.
    @SuppressWarnings("unchecked")
    public <C extends Container, T extends Recipe<C>> List<T> m_44013_(RecipeType<T> type) {
        List<T> out = new ArrayList<>();
        for (Recipe<?> r : recipes) {
            if (r.m_6671_() == type) out.add((T) r);
        }
        return out;
    }

    // getRecipeFor: the first recipe of the type matching the container.
    public <C extends Container, T extends Recipe<C>> Optional<T> m_44015_(RecipeType<T> type, C container, Level level) {
        for (T r : this.<C, T>m_44013_(type)) {
            if (r.m_5818_(container, level)) return Optional.of(r);
        }
        return Optional.empty();
    }
}
