// Stand-in for net.minecraft.world.entity.item.ItemEntity: written from how PriviTra calls it.
package net.minecraft.world.entity.item;

import java.util.List;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientGamePacketListener;
import net.minecraft.network.protocol.game.ClientboundAddEntityPacket;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

/**
 * A dropped stack. Each tick it falls, counts down its pickup delay, and is picked up by a player
 * whose box it touches (as much as the inventory takes); it despawns after 6000 ticks.
 */
public class ItemEntity extends Entity {
    private ItemStack item = ItemStack.f_41583_;
    private int pickupDelay;
    private int age;

    public ItemEntity(EntityType<? extends ItemEntity> type, Level level) {
        super(type, level);
    }

    public ItemEntity(Level level, double x, double y, double z, ItemStack stack) {
        this(EntityType.ITEM, level);
        m_7678_(x, y, z, 0f, 0f);
        item = stack;
    }

    // No synched data, and nothing in this host saves or loads entities, so these keep nothing.
    @Override protected void m_8097_() {}
    @Override protected void m_7378_(CompoundTag tag) {}
    @Override protected void m_7380_(CompoundTag tag) {}

    @Override
    public Packet<ClientGamePacketListener> m_5654_() { return new ClientboundAddEntityPacket(this); }

    public ItemStack m_32055_() { return item; }
    public void m_32045_(ItemStack stack) { item = stack; }
    public void m_32010_(int ticks) { pickupDelay = ticks; }

    @Override
    public void m_8119_() {
        if (item.m_41619_()) { m_146870_(); return; }
        // Unlike vanilla, dropped stacks never merge with nearby ones.
        super.m_8119_();
        if (pickupDelay > 0) pickupDelay--;
        if (++age >= 6000) { m_146870_(); return; }
        if (level != null && !level.f_46443_ && pickupDelay == 0) {
            List<Player> players = level.m_6443_(Player.class, m_20191_().m_82400_(1.0), p -> p.m_6084_());
            for (Player p : players) {
                m_6123_(p);
                if (m_213877_()) break;
            }
        }
    }

    /** playerTouch: the player's inventory takes what it can; an emptied stack removes this entity. */
    public void m_6123_(Player player) {
        if (pickupDelay > 0 || item.m_41619_()) return;
        // There is no take animation or pickup stat here, unlike vanilla.
        boolean all = player.m_150109_().m_36054_(item);
        if (all || item.m_41619_()) m_146870_();
    }
}
