/*
 * Implements a chestplate, drawn through GeckoLib by a JetpackArmorRenderer, whose flight logic
 * runs in handleFlightTick on every armour tick. Fuel is an int in the stack's "Fuel" tag, and
 * addFuel caps it at 12000. Each tick that jump is held with fuel left, upward speed grows by 0.1
 * up to 0.55 and one unit is spent, while on a ServerLevel nozzle particles and sounds are also
 * emitted. With fuel but no jump held, falls faster than 0.3 are damped instead. Jump state comes
 * from local input on the client, otherwise from a shared UUID set kept up to date by
 * setClientJumping.
 */
package com.privitra.item;

import com.privitra.client.JetpackArmorRenderer;

import java.util.List;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.Consumer;

import javax.annotation.Nullable;

import net.minecraft.client.model.HumanoidModel;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.ArmorMaterial;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.client.extensions.common.IClientItemExtensions;

import software.bernie.geckolib.animatable.GeoItem;
import software.bernie.geckolib.core.animatable.instance.AnimatableInstanceCache;
import software.bernie.geckolib.core.animation.AnimatableManager;
import software.bernie.geckolib.util.GeckoLibUtil;

public class JetpackItem extends ArmorItem implements GeoItem {

    /**
     * 12000 equals 10 × FUEL_PER_BUCKET. At one unit per thrusting tick that is 600 seconds of
     * thrust at 20 ticks a second.
     */
    public static final int MAX_FUEL = 12000;      // 10 buckets of gasoline
    public static final int FUEL_PER_BUCKET = 1200; // 1 min per bucket

    /**
     * Built from this item instance, and returned unchanged by getAnimatableInstanceCache.
     */
    private final AnimatableInstanceCache cache = GeckoLibUtil.createInstanceCache(this);

    public JetpackItem(ArmorMaterial material, Properties props) {
        // The armour type is always CHESTPLATE, which matches the chest slot that handleFlightTick
        // reads.
        super(material, ArmorItem.Type.CHESTPLATE, props);
    }

    // --- CHESTPLATE RENDERER ---
    public void initializeClient(Consumer<IClientItemExtensions> consumer) {
        consumer.accept(new IClientItemExtensions() {
            // Each extension object creates its renderer once, on the first request, and reuses it
            // afterwards. prepForRender is called on every request before the renderer is
            // returned, so it holds the current entity, stack and slot.
            private JetpackArmorRenderer renderer;

            @Override
            public HumanoidModel<?> getHumanoidArmorModel(LivingEntity entity, ItemStack stack,
                                                          EquipmentSlot slot, HumanoidModel<?> original) {
                if (renderer == null) renderer = new JetpackArmorRenderer();
                renderer.prepForRender(entity, stack, slot, original);
                return renderer;
            }
        });
    }

    // --- GECKOLIB ---
    @Override
    public void registerControllers(AnimatableManager.ControllerRegistrar controllers) {}

    @Override
    public AnimatableInstanceCache getAnimatableInstanceCache() {
        return cache;
    }

    /** The game calls this each tick for worn armour, which is what makes the jetpack fly. */
    @Override
    public void onArmorTick(ItemStack stack, Level level, Player player) {
        // The stack passed in is not used; handleFlightTick looks up the chest slot again and
        // checks it for itself.
        handleFlightTick(player);
    }

    // --- FUEL MANAGEMENT ---

    /**
     * Runs one flight tick for the player's equipped jetpack.
     * Handles flight, fuel depletion, and particles.
     */
    public static void handleFlightTick(Player player) {
        ItemStack chest = player.m_6844_(EquipmentSlot.CHEST);
        // Returns straight away unless the chest slot holds the registered JETPACK item, so
        // calling this for any player is harmless.
        if (!chest.m_150930_(ModItems.JETPACK.get())) return;
        int fuel = chest.m_41784_().m_128451_("Fuel");

        // Check if player wants to fly (jump key held)
        boolean wantsToFly = isHoldingJump(player);

        if (wantsToFly && fuel > 0) {
            Vec3 motion = player.m_20184_();
            // For example, a vertical speed of −0.5 becomes −0.4, and 0.5 would become 0.6 but is
            // capped at 0.55. Repeated thrust ticks therefore climb toward a steady 0.55.
            double newY = Math.min(motion.f_82480_ + 0.1, 0.55);
            player.m_20334_(motion.f_82479_, newY, motion.f_82481_);
            player.f_19789_ = 0f;
            player.m_183634_();

            // Exactly one unit is spent per thrusting tick, and there is no side check on this
            // write.
            chest.m_41784_().m_128405_("Fuel", fuel - 1);

            // Particles and sounds are produced only where the player's level is a ServerLevel,
            // while motion and fuel are updated on either side.
            if (player.m_9236_() instanceof ServerLevel serverLevel) {
                Vec3 look = player.m_20154_();
                Vec3 pos = player.m_20182_();

                // Two nozzle positions
                double perpX = -look.f_82481_;
                // The vector (−z, x) is the look direction turned 90° in the horizontal plane.
                double perpZ = look.f_82479_;
                double len = Math.sqrt(perpX * perpX + perpZ * perpZ);
                // When the player looks straight up or down, the horizontal length is 0 and the
                // vector stays zero, so both nozzles fall on the same point.
                if (len > 0) { perpX /= len; perpZ /= len; }
                // The nozzles sit 0.3 behind the player along the horizontal part of the look
                // vector, and 0.8 above the player's position.
                double backX = pos.f_82479_ - look.f_82479_ * 0.3;
                double backZ = pos.f_82481_ - look.f_82481_ * 0.3;
                double jetY = pos.f_82480_ + 0.8;

                // The left and right nozzles are 0.25 either side of that point. For example,
                // looking along +z gives perp (−1, 0), so they sit at x − 0.25 and x + 0.25.
                double lx = backX + perpX * 0.25, lz = backZ + perpZ * 0.25;
                double rx = backX - perpX * 0.25, rz = backZ - perpZ * 0.25;

                // FLAMES from both nozzles
                for (int i = 0; i < 3; i++) {
                    // vy is random between −0.3 and −0.6 and is shared by both nozzles for this
                    // step. The three steps fall at jetY, jetY − 0.3 and jetY − 0.6.
                    double vy = -0.3 - player.m_9236_().f_46441_.m_188500_() * 0.3;
                    serverLevel.m_8767_(ParticleTypes.f_123744_,
                            lx, jetY - i * 0.3, lz, 1, 0.05, vy, 0.05, 0.02);
                    serverLevel.m_8767_(ParticleTypes.f_123744_,
                            rx, jetY - i * 0.3, rz, 1, 0.05, vy, 0.05, 0.02);
                }

                // INNER CORE
                serverLevel.m_8767_(ParticleTypes.f_123745_, lx, jetY, lz, 2, 0.03, -0.2, 0.03, 0.01);
                serverLevel.m_8767_(ParticleTypes.f_123745_, rx, jetY, rz, 2, 0.03, -0.2, 0.03, 0.01);

                // EXHAUST
                serverLevel.m_8767_(ParticleTypes.f_123755_, lx, jetY - 0.5, lz, 1, 0.05, -0.15, 0.05, 0.01);
                serverLevel.m_8767_(ParticleTypes.f_123755_, rx, jetY - 0.5, rz, 1, 0.05, -0.15, 0.05, 0.01);

                // OCCASIONAL EXTRA PARTICLE (1 in 3 ticks, left nozzle)
                if (player.m_9236_().f_46441_.m_188503_(3) == 0) {
                    // This is a random draw each tick, so it happens about one tick in three
                    // rather than on a fixed cycle.
                    serverLevel.m_8767_(ParticleTypes.f_123756_,
                            lx, jetY - 0.3, lz, 1, 0, 0, 0, 0);
                }

                // ENGINE SOUNDS
                if (player.f_19797_ % 3 == 0) {
                    // Timed by player.f_19797_. The first sound plays on multiples of 3 and the
                    // second on multiples of 10, so at 30 both play together.
                    player.m_9236_().m_5594_(null, player.m_20183_(),
                            SoundEvents.f_11936_, SoundSource.PLAYERS, 1.2f, 0.4f); // low pitch burn
                }
                if (player.f_19797_ % 10 == 0) {
                    player.m_9236_().m_5594_(null, player.m_20183_(),
                            SoundEvents.f_11784_, SoundSource.PLAYERS, 0.6f, 0.5f); // low pitch crackle
                }
            }
        } else if (fuel > 0) {
            // Not thrusting: soften fast falls while fuel remains
            Vec3 motion = player.m_20184_();
            // Only falls faster than 0.3 per tick are affected. For example, −0.5 becomes −0.425
            // and −0.2 is left as it is.
            if (motion.f_82480_ < -0.3) {
                player.m_20334_(motion.f_82479_, motion.f_82480_ * 0.85, motion.f_82481_);
                // Each damped tick lowers f_19789_ by 1, never below 0.
                player.f_19789_ = Math.max(0f, player.f_19789_ - 1f);
            }
        }
    }

    /**
     * Adds fuel to a jetpack ItemStack.
     * Returns true if fuel was added.
     */

    public static boolean addFuel(ItemStack jetpack, int amount) {
        int current = jetpack.m_41784_().m_128451_("Fuel");
        // A full tank returns false and writes nothing.
        if (current >= MAX_FUEL) return false;
        // A partial top-up is clipped but still returns true. For example, 11500 plus 1200 stores
        // 12000 even though only 500 was taken in, so callers cannot tell how much was used.
        jetpack.m_41784_().m_128405_("Fuel", Math.min(current + amount, MAX_FUEL));
        return true;
    }

    /**
     * Gets remaining fuel in a jetpack ItemStack.
     */
    public static int getFuel(ItemStack stack) {
        return stack.m_41784_().m_128451_("Fuel");
    }

    // Jump state of each player, set through setClientJumping, used when no local input is
    // available
    private static final Set<UUID> clientJumping = ConcurrentHashMap.newKeySet();

    public static void setClientJumping(Player player, boolean jumping) {
        // Keyed by UUID, so an entry stays until setClientJumping(player, false) removes it.
        if (jumping) clientJumping.add(player.m_20148_());
        else clientJumping.remove(player.m_20148_());
    }

    private static boolean isHoldingJump(Player player) {
        // Local client player: read the jump input directly
        // Otherwise: use the jump state stored for this player
        if (player.m_9236_().f_46443_ && player instanceof LocalPlayer lp) {
            // Only the local player's own input counts here; every other player goes through the
            // shared set.
            return lp.f_108618_.f_108572_;
        }
        // A UUID not in the set counts as not jumping.
        return clientJumping.contains(player.m_20148_());
    }

    // --- HUD BAR ---
    @Override
    public boolean m_142522_(ItemStack stack) {
        // The bar is shown only while fuel remains.
        return getFuel(stack) > 0;
    }

    @Override
    public int m_142158_(ItemStack stack) {
        // For example, 6000 of 12000 gives round(6.5) = 7 of 13 steps.
        return Math.round(13.0f * getFuel(stack) / MAX_FUEL);
    }

    @Override
    public int m_142159_(ItemStack stack) {
        float ratio = getFuel(stack) / (float) MAX_FUEL;
        // Red is fixed, and green grows with fuel up to 200. For example, 6000 fuel gives a ratio
        // of 0.5, green 100 and the colour 0xFF6400.
        return 0xFF0000 | (((int)(200 * ratio)) << 8);
    }

    @Override
    public void m_7373_(ItemStack stack, @Nullable Level level, List<Component> tooltip, TooltipFlag flag) {
        int fuel = getFuel(stack);
        // Integer division rounds down to whole buckets, while seconds keep the remainder. For
        // example, 1799 shows 1 bucket and, with %.0f, 90s.
        int buckets = fuel / FUEL_PER_BUCKET;
        float seconds = fuel / 20f;
        tooltip.add(Component.m_237113_(String.format("§6Fuel: %d buckets (%.0fs)", buckets, seconds)));
        tooltip.add(Component.m_237113_("§7[Y] to equip/refuel with gasoline"));
    }
}
