// Stand-in for net.minecraft.world.entity.player.Player: written from how PriviTra calls it.
package net.minecraft.world.entity.player;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.network.chat.Component;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.item.ItemCooldowns;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

/**
 * A player: its Inventory (hands and armour slots read and write it), abilities (creative),
 * item cooldowns, menus, and the messages it was shown.
 * Tests read {@link #messages} (every displayClientMessage and sendSystemMessage, in order) and
 * {@link #lastActionBar} (the last message shown on the action bar).
 */
public class Player extends LivingEntity {
    private final String name;
    protected Inventory inventory;
    protected Abilities abilities = new Abilities();
    protected ItemCooldowns cooldowns = new ItemCooldowns();
    /** inventoryMenu: the player's own menu, open when no other is. */
    public AbstractContainerMenu f_36095_;
    /** containerMenu: the menu open now. */
    public AbstractContainerMenu f_36096_;
    public final List<Component> messages = new ArrayList<>();
    @Nullable public Component lastActionBar;

    public Player(Level level, String name) {
        super(EntityType.PLAYER, level);
        this.name = name;
        this.inventory = new Inventory(this);
        this.f_36095_ = new PlayerInventoryMenu(this);
        this.f_36096_ = this.f_36095_;
    }

    public static AttributeSupplier.Builder m_36340_() {
        return LivingEntity.m_21183_().m_22268_(Attributes.f_22281_, 1.0).m_22268_(Attributes.f_22279_, 0.1).m_22266_(Attributes.f_22283_);
    }

    public String getScoreboardName() { return name; }

    public Inventory m_150109_() { return inventory; }
    public Abilities m_150110_() { return abilities; }
    public boolean m_7500_() { return abilities.f_35937_; }
    /** Host/test helper: creative (instabuild, invulnerable) or survival. */
    public void setCreative(boolean creative) {
        abilities.f_35937_ = creative;
        abilities.f_35934_ = creative;
    }
    public ItemCooldowns m_36335_() { return cooldowns; }

    @Override
    public float m_20192_() { return m_6047_() ? 1.27f : 1.62f; }

    @Override
    protected boolean m_6673_(DamageSource source) { return !abilities.f_35934_ || "outOfWorld".equals(source.m_19385_()); }

    // --- equipment through the inventory ---
    @Override
    public ItemStack m_6844_(EquipmentSlot slot) {
        return switch (slot) {
            case MAINHAND -> inventory.m_36056_();
            case OFFHAND -> inventory.f_35976_.get(0);
            default -> inventory.f_35975_.get(slot.m_20749_());
        };
    }

    @Override
    public void m_8061_(EquipmentSlot slot, ItemStack stack) {
        switch (slot) {
            case MAINHAND -> inventory.m_6836_(inventory.f_35977_, stack);
            case OFFHAND -> inventory.f_35976_.set(0, stack);
            default -> inventory.f_35975_.set(slot.m_20749_(), stack);
        }
    }

    // --- messages ---
    /** displayClientMessage: recorded in messages; action-bar ones also in lastActionBar. */
    public void m_5661_(Component message, boolean actionBar) {
        messages.add(message);
        if (actionBar) lastActionBar = message;
    }
    /** sendSystemMessage: recorded in messages. */
    public void m_213846_(Component message) {
        messages.add(message);
    }

    // --- dropping ---
    /**
     * drop: throws the stack from eye height along the look direction as an ItemEntity added to
     * the level, with a 40-tick pickup delay; returns it (null for an empty stack).
     */
    @Nullable
    public ItemEntity m_36176_(ItemStack stack, boolean includeThrowerName) {
        if (stack.m_41619_()) return null;
        // includeThrowerName is ignored here; the game's drop then records the player as the
        // item's thrower.
        ItemEntity entity = new ItemEntity(level, m_20185_(), m_20186_() + m_20192_() - 0.3, m_20189_(), stack);
        entity.m_32010_(40);
        Vec3 look = m_20154_();
        // No random spread is added here, unlike the game's throw.
        entity.m_20334_(look.f_82479_ * 0.3, look.f_82480_ * 0.3 + 0.1, look.f_82481_ * 0.3);
        if (level != null) level.m_7967_(entity);
        return entity;
    }

    /**
     * Takes every stack out of the inventory as ItemEntities at the player's position, not added
     * to the level: the drops a host puts in LivingDropsEvent when the player dies.
     */
    public List<ItemEntity> collectDeathDrops() {
        List<ItemEntity> drops = new ArrayList<>();
        for (int i = 0; i < inventory.m_6643_(); i++) {
            ItemStack s = inventory.m_8020_(i);
            if (!s.m_41619_()) {
                drops.add(new ItemEntity(level, m_20185_(), m_20186_() + 0.5, m_20189_(), s));
                inventory.m_6836_(i, ItemStack.f_41583_);
            }
        }
        return drops;
    }

    /** die: on the server the inventory becomes drops posted in LivingDropsEvent; what is left joins the level. */
    @Override
    public void m_6667_(DamageSource source) {
        super.m_6667_(source);
        if (level == null || level.f_46443_) return;
        // The keepInventory game rule is not checked here, unlike the game, so the server always
        // empties the inventory on death.
        List<ItemEntity> drops = collectDeathDrops();
        if (!net.minecraftforge.common.MinecraftForge.EVENT_BUS.post(
                new net.minecraftforge.event.entity.living.LivingDropsEvent(this, source, drops, 0, true))) {
            drops.forEach(level::m_7967_);
        }
    }

    @Override
    public void m_8119_() {
        super.m_8119_();
        cooldowns.m_41518_();
    }

    /** closeContainer: back to the inventory menu. */
    public void m_6915_() {
        if (f_36096_ != f_36095_) f_36096_.m_6877_(this);
        f_36096_ = f_36095_;
    }
}
