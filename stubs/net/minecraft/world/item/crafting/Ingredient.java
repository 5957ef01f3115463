// Stand-in for net.minecraft.world.item.crafting.Ingredient: written from how PriviTra calls it.
package net.minecraft.world.item.crafting;

import java.util.Arrays;
import java.util.List;
import java.util.function.Predicate;

import javax.annotation.Nullable;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

// Accepts a stack whose item is one of its items.
public class Ingredient implements Predicate<ItemStack> {
    private final List<Item> items;

    private Ingredient(List<Item> items) {
        this.items = items;
    }

    // of(items...)
    public static Ingredient m_43929_(Item... items) {
        return new Ingredient(List.of(items));
    }

    @Override
    public boolean test(@Nullable ItemStack stack) {
        // Null passes an empty ingredient here; Minecraft returns false.
        if (stack == null || stack.m_41619_()) return items.isEmpty();
        return items.contains(stack.m_41720_());
    }

    @Override
    public String toString() {
        return "Ingredient" + Arrays.toString(items.toArray());
    }
}
