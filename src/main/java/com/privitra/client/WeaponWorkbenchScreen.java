/*
 * Client screen for the weapon workbench that shows one recipe from WeaponWorkbenchMenu.RECIPES at
 * a time. The arrow buttons move selectedRecipe through the list, and the craft button sends that
 * index to the server in a CraftWeaponPacket. Each frame the screen draws the selected recipe's
 * result and, for every ingredient, how many the local player carries against how many are needed.
 * The craft button is active only when every ingredient count is met.
 */
package com.privitra.client;

import com.privitra.menu.WeaponWorkbenchMenu;
import com.privitra.network.CraftWeaponPacket;
import com.privitra.network.ModNetwork;

import java.util.List;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.item.ItemStack;

public class WeaponWorkbenchScreen extends AbstractContainerScreen<WeaponWorkbenchMenu> {

    private static final ResourceLocation TEXTURE =
            new ResourceLocation("privitra", "textures/gui/weapon_workbench.png");

    /**
     * Index into WeaponWorkbenchMenu.RECIPES; it chooses both the recipe shown and the one the
     * craft button requests.
     */
    private int selectedRecipe = 0;
    private Button craftButton;
    private Button prevButton;
    private Button nextButton;

    public WeaponWorkbenchScreen(WeaponWorkbenchMenu menu, Inventory playerInv, Component title) {
        super(menu, playerInv, title);
        // Panel size, used to centre the panel and to size the background texture blit.
        this.f_97726_ = 176;
        this.f_97727_ = 222;
        this.f_97731_ = 128;
    }

    @Override
    protected void m_7856_() {
        super.m_7856_();
        // Centres the panel on screen. For example, a width of 480 gives (480 - 176) / 2 = 152.
        int x = (f_96543_ - f_97726_) / 2;
        int y = (f_96544_ - f_97727_) / 2;

        prevButton = Button.m_253074_(Component.m_237113_("<"), btn -> {
                    // Clamped at 0, so pressing "<" on the first recipe leaves it selected.
                    selectedRecipe = Math.max(0, selectedRecipe - 1);
                })
                .m_252987_(x + 10, y + 55, 20, 20)
                .m_253136_();

        nextButton = Button.m_253074_(Component.m_237113_(">"), btn -> {
                    // Clamped at the last index. For example, with 3 recipes and index 2, min(2,
                    // 3) keeps it at 2.
                    selectedRecipe = Math.min(WeaponWorkbenchMenu.RECIPES.size() - 1, selectedRecipe + 1);
                })
                .m_252987_(x + 146, y + 55, 20, 20)
                .m_253136_();

        // Only the index travels, so it means something only against the same RECIPES ordering on
        // the receiving side.
        craftButton = Button.m_253074_(Component.m_237113_("§a§lCRAFT"), btn -> {
                    // Send packet to server to craft selected recipe
                    ModNetwork.CHANNEL.sendToServer(new CraftWeaponPacket(selectedRecipe));
                })
                .m_252987_(x + 60, y + 108, 56, 18)
                .m_253136_();

        m_142416_(prevButton);
        m_142416_(nextButton);
        m_142416_(craftButton);
    }

    @Override
    protected void m_7286_(GuiGraphics graphics, float partialTick, int mouseX, int mouseY) {
        int x = (f_96543_ - f_97726_) / 2;
        int y = (f_96544_ - f_97727_) / 2;
        // Copies the texture region from u/v 0,0 at the full panel size, so the image must be laid
        // out to match 176 by 222.
        graphics.m_280218_(TEXTURE, x, y, 0, 0, f_97726_, f_97727_);
    }

    @Override
    public void m_88315_(GuiGraphics graphics, int mouseX, int mouseY, float partialTick) {
        // Order matters: the background first, then the inherited container rendering, then this
        // screen's text and icons drawn over it.
        m_280273_(graphics);
        super.m_88315_(graphics, mouseX, mouseY, partialTick);

        int x = (f_96543_ - f_97726_) / 2;
        int y = (f_96544_ - f_97727_) / 2;

        // Guards the get below, which would throw on an empty list.
        if (WeaponWorkbenchMenu.RECIPES.isEmpty()) return;
        WeaponWorkbenchMenu.WeaponRecipe recipe = WeaponWorkbenchMenu.RECIPES.get(selectedRecipe);

        // Draw result item icon
        ItemStack result = recipe.result();
        graphics.m_280480_(result, x + 80, y + 20);
        graphics.m_280370_(f_96547_, result, x + 80, y + 20);

        // Draw result item name
        String name = result.m_41786_().getString();
        int nameWidth = f_96547_.m_92895_(name);
        // x + 88 is the panel's horizontal centre (176 / 2). A name 40 pixels wide therefore
        // starts at x + 68.
        graphics.m_280056_(f_96547_, name, x + 88 - nameWidth / 2, y + 42, 0xFFFFFF, true);

        // Draw ingredient list with counts from player inventory
        List<WeaponWorkbenchMenu.Ingredient> ingredients = recipe.ingredients();
        int iy = y + 60;
        boolean canCraft = true;

        for (WeaponWorkbenchMenu.Ingredient ing : ingredients) {
            int playerHas = 0;
            if (f_96541_ != null && f_96541_.f_91074_ != null) {
                // Adds up matching stacks across every inventory slot. For example, stacks of 10
                // and 5 give playerHas = 15.
                for (int i = 0; i < f_96541_.f_91074_.m_150109_().m_6643_(); i++) {
                    ItemStack stack = f_96541_.f_91074_.m_150109_().m_8020_(i);
                    if (stack.m_150930_(ing.item())) playerHas += stack.m_41613_();
                }
            }
            // One ingredient short is enough to set canCraft to false. A recipe with no
            // ingredients leaves canCraft true.
            boolean hasEnough = playerHas >= ing.count();
            if (!hasEnough) canCraft = false;

            graphics.m_280480_(new ItemStack(ing.item()), x + 35, iy - 2);
            String countText = playerHas + " / " + ing.count();
            int color = hasEnough ? 0x55FF55 : 0xFF5555;
            graphics.m_280056_(f_96547_, countText, x + 55, iy + 2, color, false);

            // Item name
            String itemName = new ItemStack(ing.item())
                    .m_41786_().getString();
            graphics.m_280056_(f_96547_, itemName, x + 100, iy + 2, 0xCCCCCC, false);

            // Rows are 14 pixels apart starting at y + 60, so the third ingredient row sits at y +
            // 88.
            iy += 14;
        }

        // Grey out craft button if missing ingredients
        craftButton.f_93623_ = canCraft;

        // Page indicator
        String pageText = (selectedRecipe + 1) + " / " + WeaponWorkbenchMenu.RECIPES.size();
        // Shown 1-based, so index 0 of 3 recipes reads "1 / 3".
        graphics.m_280056_(f_96547_, pageText, x + 73, y + 10, 0xAAAAAA, false);
        m_280072_(graphics, mouseX, mouseY);
    }
}
