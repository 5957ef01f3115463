// Stand-in for the player's own inventory menu (the game's InventoryMenu): fills Player.f_36095_.
package net.minecraft.world.entity.player;

import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;

/** Menu id 0 over every slot of the player's Inventory, in container order. */
public class PlayerInventoryMenu extends AbstractContainerMenu {
    public final Player owner;

    public PlayerInventoryMenu(Player owner) {
        super(null, 0);
        this.owner = owner;
        Inventory inv = owner.m_150109_();
        for (int i = 0; i < inv.m_6643_(); i++) m_38897_(new Slot(inv, i, 0, 0));
    }

    @Override
    public boolean m_6875_(Player player) { return player == owner; }

    /**
     * Moves nothing here, unlike the game's shift-click.
     */
    @Override
    public ItemStack m_7648_(Player player, int index) { return ItemStack.f_41583_; }
}
