package com.privitra.item;

import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.phys.Vec3;

/**
 * Glider state is kept in the held stack's tag; stamina, cooldown, deploy timer, boost and
 * wall-jump cooldown are all tick counters.
 */
public class GliderItem extends Item {

    // --- TUNING ---
    /**
     * A 400-tick stamina bar at 20 ticks per second gives 20 seconds of gliding.
     */
    public static final int    MAX_STAMINA    = 400;   // 20 sec
    public static final int    COOLDOWN_TICKS = 200;   // 10 sec lockout
    public static final int    REGEN_PER_TICK = 2;     // stamina regained per tick

    // Descent rate
    public static final double DESCENT_SPEED         = -0.12;
    public static final double THRUST                = 0.05;
    public static final double MAX_HORIZONTAL_SPEED  = 0.70;

    // --- WALL JUMP ---
    public static final int    WALL_JUMP_COOLDOWN  = 15;   // ticks between wall jumps
    public static final int    WALL_JUMP_BOOST_TICKS = 16; // thrust duration after jump
    public static final double WALL_JUMP_POWER     = 1.6;  // launch velocity along look direction
    public static final double WALL_JUMP_UP_BONUS  = 0.35; // extra upward boost
    /**
     * At most six wall jumps can be paid from a full 400 stamina, since 6*60 = 360 and the 40
     * left is below the next cost.
     */
    public static final int    WALL_JUMP_STAMINA_COST = 60; // stamina cost of a wall jump

    private static final String NBT_STAMINA     = "Stamina";
    private static final String NBT_COOLDOWN    = "Cooldown";
    private static final String NBT_DEPLOY_TIMER = "DeployTimer"; // ticks since deploy started
    private static final String NBT_BOOST_TICKS = "BoostTicks";   // remaining wall-jump boost ticks
    private static final String NBT_WALL_JUMP_CD = "WallJumpCD";  // wall jump cooldown timer

    public GliderItem(Properties props) {
        super(props.m_41487_(1));
    }

    // --- STATIC HELPERS ---

    public static int getStamina(ItemStack s) {
        // A stack without a Stamina tag counts as full rather than empty, so a new glider can be
        // deployed at once.
        if (!s.m_41784_().m_128441_(NBT_STAMINA)) return MAX_STAMINA;
        return s.m_41784_().m_128451_(NBT_STAMINA);
    }

    public static void setStamina(ItemStack s, int v) {
        // Stamina is clamped to 0..MAX_STAMINA, so overspending or over-regenerating never stores
        // an out-of-range value.
        s.m_41784_().m_128405_(NBT_STAMINA, Math.max(0, Math.min(MAX_STAMINA, v)));
    }

    public static int getCooldown(ItemStack s) {
        return s.m_41784_().m_128451_(NBT_COOLDOWN);
    }

    public static void setCooldown(ItemStack s, int v) {
        // Counters below are clamped at 0, so decrementing past zero is harmless.
        s.m_41784_().m_128405_(NBT_COOLDOWN, Math.max(0, v));
    }

    public static int getDeployTimer(ItemStack s) {
        return s.m_41784_().m_128451_(NBT_DEPLOY_TIMER);
    }

    public static void setDeployTimer(ItemStack s, int v) {
        s.m_41784_().m_128405_(NBT_DEPLOY_TIMER, Math.max(0, v));
    }

    public static int getBoostTicks(ItemStack s) {
        return s.m_41784_().m_128451_(NBT_BOOST_TICKS);
    }

    public static void setBoostTicks(ItemStack s, int v) {
        s.m_41784_().m_128405_(NBT_BOOST_TICKS, Math.max(0, v));
    }

    public static int getWallJumpCD(ItemStack s) {
        return s.m_41784_().m_128451_(NBT_WALL_JUMP_CD);
    }

    public static void setWallJumpCD(ItemStack s, int v) {
        s.m_41784_().m_128405_(NBT_WALL_JUMP_CD, Math.max(0, v));
    }

    /**
     * Launches the player in the look direction and gives a boost.
     */
    public static void doWallJump(Player player, ItemStack stack) {
        Vec3 look = player.m_20154_();

        // Launch along the look vector with an extra upward push
        double launchX = look.f_82479_ * WALL_JUMP_POWER;
        double launchY = look.f_82480_ * WALL_JUMP_POWER + WALL_JUMP_UP_BONUS;
        double launchZ = look.f_82481_ * WALL_JUMP_POWER;

        player.m_20256_(new Vec3(launchX, launchY, launchZ));
        // Clearing fall distance and resetting fall state means a wall jump never carries stored
        // fall damage.
        player.f_19789_ = 0f;
        player.m_183634_();
        // Marking velocity as changed sends the new motion to the client, which otherwise keeps
        // its own prediction.
        player.f_19864_ = true;

        // Start the boost and the wall-jump cooldown, pay the stamina cost
        setBoostTicks(stack, WALL_JUMP_BOOST_TICKS);
        setWallJumpCD(stack, WALL_JUMP_COOLDOWN);
        // The cost is taken after the jump without a check here; canWallJump is what keeps stamina
        // from running short.
        setStamina(stack, getStamina(stack) - WALL_JUMP_STAMINA_COST);
    }

    /**
     * Returns true if the player can wall jump right now.
     * Must be deployed, touching a wall, off cooldown and have enough stamina.
     */
    public static boolean canWallJump(Player player) {
        if (!isDeployed(player)) return false;
        if (!player.f_19862_) return false;
        // Only the main hand is read, so a glider in the off hand never deploys or wall jumps.
        ItemStack glider = player.m_21205_();
        if (getWallJumpCD(glider) > 0) return false;
        if (getStamina(glider) < WALL_JUMP_STAMINA_COST) return false;
        return true;
    }

    public static boolean isDeployed(Player player) {
        ItemStack main = player.m_21205_();
        if (!(main.m_41720_() instanceof GliderItem)) return false;
        if (getCooldown(main) > 0) return false;
        if (getStamina(main) <= 0) return false;
        // Deploy requires the timer to reach 6 ticks, giving 0.3 seconds of delay after the glider
        // starts deploying.
        if (getDeployTimer(main) < DEPLOY_DELAY_TICKS) return false;
        return true;
    }

    public static final int DEPLOY_DELAY_TICKS = 6; // 0.3s before glide kicks in

    // --- ITEM OVERRIDES ---

    @Override
    public boolean m_142522_(ItemStack s) {
        // The bar also shows during cooldown, even if stamina is full.
        return getStamina(s) < MAX_STAMINA || getCooldown(s) > 0;
    }

    @Override
    public int m_142158_(ItemStack s) {
        // Bar width = remaining stamina, out of 13
        return Math.round((getStamina(s) / (float) MAX_STAMINA) * 13);
    }

    @Override
    public int m_142159_(ItemStack s) {
        if (getCooldown(s) > 0) return 0xCC2222; // red when on cooldown
        return 0x33CC33;                           // green otherwise
    }
}
