/*
 * Crafts items by counting and removing materials directly from the player's inventory, with no
 * crafting slots of its own. RECIPES is a static list filled once in the static block, and a
 * recipe's position in it is the index tryCraft receives. tryCraft checks every ingredient count
 * first, removes ingredients only after all checks pass, and then hands over the recipe's result.
 * The menu holds only the player's 36 inventory slots, drawn lower than in the other menus.
 */
package com.privitra.menu;

import com.privitra.item.ModItems;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;

public class WeaponWorkbenchMenu extends AbstractContainerMenu {

    // All craftable items with their recipes
    public static final List<WeaponRecipe> RECIPES = new ArrayList<>();

    static {
        // Flamethrower
        RECIPES.add(new WeaponRecipe(
                new ItemStack(ModItems.FLAMETHROWER.get()),
                List.of(
                        new Ingredient(Items.f_42416_, 50),
                        new Ingredient(Items.f_42417_, 10),
                        new Ingredient(Items.f_42415_, 5),
                        new Ingredient(Items.f_42418_, 1)
                )
        ));

        // Electric Furnace
        RECIPES.add(new WeaponRecipe(
                new ItemStack(ModItems.ELECTRIC_FURNACE.get()),
                List.of(
                        new Ingredient(Items.f_42415_, 10),
                        new Ingredient(Items.f_42416_, 192),
                        new Ingredient(Items.f_42417_, 32),
                        new Ingredient(Items.f_42418_, 2)
                )
        ));

        // Jetpack
        RECIPES.add(new WeaponRecipe(
                new ItemStack(ModItems.JETPACK.get()),
                List.of(
                        new Ingredient(Items.f_42415_, 32),
                        new Ingredient(Items.f_42416_, 128),
                        new Ingredient(Items.f_151052_, 48),
                        new Ingredient(Items.f_42418_, 5)
                )
        ));

        // Ultra Freeze
        RECIPES.add(new WeaponRecipe(
                new ItemStack(ModItems.ULTRA_FREEZE.get()),
                List.of(
                        new Ingredient(Items.f_41959_, 4),
                        new Ingredient(Items.f_42363_, 16),
                        new Ingredient(Items.f_42418_, 2),
                        new Ingredient(ModItems.LITHIUM_ION_BATTERY.get(), 2)
                )
        ));

        // Hookshot
        RECIPES.add(new WeaponRecipe(
                new ItemStack(ModItems.HOOKSHOT.get()),
                List.of(
                        new Ingredient(Items.f_42416_, 100),
                        new Ingredient(Items.f_42417_, 12),
                        new Ingredient(Items.f_42415_, 5)
                )
        ));

        // Lost Item Warp Device
        RECIPES.add(new WeaponRecipe(
                new ItemStack(ModItems.LOST_ITEM_WARP_DEVICE.get(), 3),
                List.of(
                        new Ingredient(Items.f_42584_, 3),
                        new Ingredient(Items.f_42416_, 30),
                        new Ingredient(Items.f_151052_, 25)
                )
        ));
    }

    /**
     * Only the 36 player slots are built: main rows at y 140, 158 and 176, and the hotbar at y
     * 198.
     */
    public WeaponWorkbenchMenu(int windowId, Inventory playerInv) {
        super(ModMenus.WEAPON_WORKBENCH.get(), windowId);

        // Player inventory
        for (int row = 0; row < 3; ++row) {
            for (int col = 0; col < 9; ++col) {
                this.m_38897_(new Slot(playerInv, col + row * 9 + 9, 8 + col * 18, 140 + row * 18));
            }
        }
        for (int col = 0; col < 9; ++col) {
            this.m_38897_(new Slot(playerInv, col, 8 + col * 18, 198));
        }
    }

    // Server-side: try to craft an item
    public void tryCraft(ServerPlayer player, int recipeIndex) {
        // Out-of-range indices, including negative ones, return without any effect.
        if (recipeIndex < 0 || recipeIndex >= RECIPES.size()) return;

        WeaponRecipe recipe = RECIPES.get(recipeIndex);

        // Check if player has all ingredients
        for (Ingredient ing : recipe.ingredients) {
            // Every ingredient is checked before any is removed, so a failed check leaves the
            // inventory untouched; for example, holding 40 of an item that needs 50 returns here.
            int count = countItem(player, ing.item);
            if (count < ing.count) return; // Not enough materials
        }

        // Remove ingredients
        for (Ingredient ing : recipe.ingredients) {
            // Each count was confirmed above, so removeItems can take the full amount.
            removeItems(player, ing.item, ing.count);
        }

        // Give result
        ItemStack result = recipe.result.m_41777_();
        // If the inventory will not take the result, it is passed to m_36176_ instead.
        if (!player.m_150109_().m_36054_(result)) {
            player.m_36176_(result, false);
        }
    }

    /**
     * Adds up the sizes of all matching stacks across every inventory index, so split stacks count
     * together; for example, stacks of 64 and 30 give 94.
     */
    private int countItem(Player player, Item item) {
        int count = 0;
        for (int i = 0; i < player.m_150109_().m_6643_(); i++) {
            ItemStack stack = player.m_150109_().m_8020_(i);
            if (stack.m_150930_(item)) {
                count += stack.m_41613_();
            }
        }
        return count;
    }

    private void removeItems(Player player, Item item, int amount) {
        int remaining = amount;
        // Drains matching stacks in inventory order and stops once nothing remains; for example,
        // taking 50 from stacks of 30 and 64 takes 30, then 20, leaving 44.
        for (int i = 0; i < player.m_150109_().m_6643_() && remaining > 0; i++) {
            ItemStack stack = player.m_150109_().m_8020_(i);
            if (stack.m_150930_(item)) {
                int take = Math.min(remaining, stack.m_41613_());
                stack.m_41774_(take);
                remaining -= take;
            }
        }
    }

    @Override
    public ItemStack m_7648_(Player player, int index) {
        // Returns the empty stack for every index.
        return ItemStack.f_41583_;
    }

    @Override
    public boolean m_6875_(Player player) {
        return true;
    }

    // Ingredient record
    public record Ingredient(Item item, int count) {}

    // Recipe record
    public record WeaponRecipe(ItemStack result, List<Ingredient> ingredients) {}
}
