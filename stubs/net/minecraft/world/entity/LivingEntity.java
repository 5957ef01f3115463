// Stand-in for net.minecraft.world.entity.LivingEntity: written from how PriviTra calls it.
package net.minecraft.world.entity;

import java.util.LinkedHashMap;
import java.util.Map;

import javax.annotation.Nullable;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientGamePacketListener;
import net.minecraft.network.protocol.game.ClientboundAddEntityPacket;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageSources;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.attributes.DefaultAttributes;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

/**
 * Health from the type's attributes, damage with a short invulnerability window, effects,
 * equipment slots and item use. The host calls {@link #tickUsingItem()} once per tick for an
 * entity that is using an item (it runs the item's onUseTick).
 */
public class LivingEntity extends Entity {
    private final Map<Attribute, AttributeInstance> attributes = new LinkedHashMap<>();
    private float health;
    private boolean dead;
    /** yBodyRot and yBodyRotO */
    public float f_20883_, f_20884_;
    /** yHeadRot */
    public float f_20885_;
    /** lastHurt: the amount of the last hit that landed. */
    public float lastHurt;
    @Nullable public DamageSource lastDamageSource;
    public int deathTime;
    private final Map<MobEffect, MobEffectInstance> effects = new LinkedHashMap<>();
    private final ItemStack[] handItems = { ItemStack.f_41583_, ItemStack.f_41583_ };
    private final ItemStack[] armorItems = { ItemStack.f_41583_, ItemStack.f_41583_, ItemStack.f_41583_, ItemStack.f_41583_ };
    private ItemStack useItem = ItemStack.f_41583_;
    private int useItemRemaining;
    @Nullable private InteractionHand usedHand;

    protected LivingEntity(EntityType<? extends LivingEntity> type, Level level) {
        super(type, level);
        AttributeSupplier supplier = DefaultAttributes.m_22297_(type);
        supplier.values().forEach((a, v) -> attributes.put(a, new AttributeInstance(a, v)));
        health = m_21233_();
    }

    // No synched data, and nothing in this host saves or loads entities, so these keep nothing.
    @Override protected void m_8097_() {}
    @Override protected void m_7378_(CompoundTag tag) {}
    @Override protected void m_7380_(CompoundTag tag) {}

    @Override
    public Packet<ClientGamePacketListener> m_5654_() { return new ClientboundAddEntityPacket(this); }

    // --- attributes and health ---
    public static AttributeSupplier.Builder m_21183_() {
        return AttributeSupplier.m_22244_().m_22266_(Attributes.f_22276_).m_22266_(Attributes.f_22278_)
                .m_22266_(Attributes.f_22279_).m_22266_(Attributes.f_22284_).m_22266_(Attributes.f_22285_);
    }
    @Nullable public AttributeInstance m_21051_(Attribute attribute) { return attributes.get(attribute); }
    public double m_21133_(Attribute attribute) {
        AttributeInstance inst = attributes.get(attribute);
        if (inst == null) throw new IllegalArgumentException("Can't find attribute " + attribute);
        return inst.m_22135_();
    }
    public float m_21223_() { return health; }
    public void m_21153_(float health) { this.health = Math.max(0f, Math.min(m_21233_(), health)); }
    public float m_21233_() { return (float) m_21133_(Attributes.f_22276_); }
    public boolean m_21224_() { return health <= 0f; }
    @Override public boolean m_6084_() { return !m_213877_() && health > 0f; }

    // --- damage ---
    /** hurt: health falls; within the invulnerability window only the excess over lastHurt lands. */
    @Override
    public boolean m_6469_(DamageSource source, float amount) {
        if (m_213877_() || m_21224_() || amount <= 0f) return false;
        if (!m_6673_(source)) return false;
        float dealt = amount;
        if (f_19802_ > 10) {
            if (amount <= lastHurt) return false;
            dealt = amount - lastHurt;
        } else {
            f_19802_ = 20;
        }
        lastHurt = amount;
        lastDamageSource = source;
        // The raw amount comes off health; the game first reduces it by armour, enchantments and
        // absorption.
        m_21153_(health - dealt);
        if (m_21224_()) m_6667_(source);
        return true;
    }
    /** Whether this entity can be hurt by the source at all (players in creative cannot). */
    protected boolean m_6673_(DamageSource source) { return true; }
    @Nullable public DamageSource m_21225_() { return lastDamageSource; }
    /** die */
    public void m_6667_(DamageSource source) { dead = true; }

    @Override
    protected void m_142535_(float fallDistance) {
        int damage = (int) Math.ceil(fallDistance - 3.0f);
        if (damage > 0 && level != null) m_6469_(new DamageSources().fall(), damage);
    }

    @Override
    protected void m_6088_() { m_6469_(new DamageSources().fellOutOfWorld(), 4.0f); }

    // --- effects ---
    public boolean m_7292_(MobEffectInstance instance) {
        MobEffectInstance old = effects.get(instance.m_19544_());
        if (old == null) {
            effects.put(instance.m_19544_(), new MobEffectInstance(instance.m_19544_(), instance.m_19557_(), instance.m_19564_()));
            return true;
        }
        return old.m_19558_(instance);
    }
    public boolean m_21023_(MobEffect effect) { return effects.containsKey(effect); }
    public boolean m_21219_() { boolean any = !effects.isEmpty(); effects.clear(); return any; }

    // --- equipment ---
    public ItemStack m_6844_(EquipmentSlot slot) {
        return slot.m_20743_() == EquipmentSlot.Type.HAND ? handItems[slot.m_20749_()] : armorItems[slot.m_20749_()];
    }
    public void m_8061_(EquipmentSlot slot, ItemStack stack) {
        if (slot.m_20743_() == EquipmentSlot.Type.HAND) handItems[slot.m_20749_()] = stack;
        else armorItems[slot.m_20749_()] = stack;
    }
    public ItemStack m_21120_(InteractionHand hand) {
        return m_6844_(hand == InteractionHand.MAIN_HAND ? EquipmentSlot.MAINHAND : EquipmentSlot.OFFHAND);
    }
    public void m_21008_(InteractionHand hand, ItemStack stack) {
        m_8061_(hand == InteractionHand.MAIN_HAND ? EquipmentSlot.MAINHAND : EquipmentSlot.OFFHAND, stack);
    }
    public ItemStack m_21205_() { return m_6844_(EquipmentSlot.MAINHAND); }
    public ItemStack m_21206_() { return m_6844_(EquipmentSlot.OFFHAND); }

    // --- using items ---
    /** startUsingItem: the stack in that hand is used for its use duration. */
    public void m_6672_(InteractionHand hand) {
        ItemStack stack = m_21120_(hand);
        if (stack.m_41619_() || m_6117_()) return;
        useItem = stack;
        usedHand = hand;
        useItemRemaining = stack.m_41720_().m_8105_(stack);
    }
    public boolean m_6117_() { return !useItem.m_41619_(); }
    /** releaseUsingItem: the player lets go of the item. */
    public void m_5810_() { m_21253_(); }
    /** stopUsingItem */
    public void m_21253_() {
        useItem = ItemStack.f_41583_;
        usedHand = null;
        useItemRemaining = 0;
    }
    /**
     * Host duty, once per tick: while an item is in use and still held, calls its onUseTick with
     * the remaining ticks, then counts down; use stops when the count reaches 0.
     */
    public void tickUsingItem() {
        if (!m_6117_()) return;
        // Compared by identity; the game compares the held item, not the stack object.
        if (usedHand == null || m_21120_(usedHand) != useItem) { m_21253_(); return; }
        ItemStack stack = useItem;
        stack.m_41720_().m_5929_(level, this, stack, useItemRemaining);
        if (!m_6117_()) return;
        // Reaching 0 only stops use; the game also completes it, running the item's
        // finishUsingItem.
        if (--useItemRemaining <= 0) m_21253_();
    }

    // --- ticking ---
    @Override
    public void m_8119_() {
        f_20884_ = f_20883_;
        super.m_8119_();
        effects.values().removeIf(e -> !e.tickDown());
        if (m_21224_()) deathTime++;
    }

    protected void copyLivingStateFrom(LivingEntity o) {
        copyStateFrom(o);
        health = o.health; dead = o.dead;
        f_20883_ = o.f_20883_; f_20884_ = o.f_20884_; f_20885_ = o.f_20885_;
        lastHurt = o.lastHurt; lastDamageSource = o.lastDamageSource; deathTime = o.deathTime;
        effects.clear();
        o.effects.forEach((k, v) -> effects.put(k, new MobEffectInstance(v.m_19544_(), v.m_19557_(), v.m_19564_())));
        useItem = o.useItem; usedHand = o.usedHand; useItemRemaining = o.useItemRemaining;
    }
}
