package com.privitra.entity;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.Projectile;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

/**
 * Hookshot hook: flies straight until it hits a block, then pulls its owner to that point and
 * disappears once the owner arrives. A hook that hits nothing within range disappears, and so
 * does one whose owner is gone or that has lived MAX_TICKS (a pull the owner cannot finish).
 * As a Projectile its owner reaches the client's copy through the add-entity packet.
 */
public class HookEntity extends Projectile {
    public static final double SPEED = 2.0;        // blocks per tick while flying
    public static final double MAX_RANGE = 32.0;   // blocks flown before the hook gives up
    public static final double PULL_SPEED = 1.0;   // blocks per tick the owner is pulled
    /**
     * The owner counts as arrived within this distance of the anchor point.
     */
    public static final double ARRIVE_DISTANCE = 1.5;
    /**
     * At SPEED 2.0 this checks 8 points per tick, so no block on the path is skipped.
     */
    private static final double STEP = 0.25;        // block checks along the path, in blocks
    /**
     * Ticks the hook lives at most: the longest flight (MAX_RANGE / SPEED) plus a full-range pull
     * at full speed (MAX_RANGE / PULL_SPEED), plus half a second: 58 ticks. It is removed on its 58th.
     */
    public static final int MAX_TICKS = (int) (MAX_RANGE / SPEED + MAX_RANGE / PULL_SPEED) + 10;

    /**
     * Sum of per-tick speeds while flying; at SPEED 2.0 the 16th flying tick reaches MAX_RANGE.
     */
    private double travelled;
    private int age;                                // ticks lived
    /**
     * Null while flying; set once when a block is hit, after which every tick pulls.
     */
    @Nullable
    private Vec3 anchor;

    public HookEntity(EntityType<? extends HookEntity> type, Level level) {
        super(type, level);
    }

    /**
     * A hook leaving the player's eye along the player's look direction.
     */
    public HookEntity(Level level, Player owner) {
        this(ModEntities.HOOK.get(), level);
        this.m_5602_(owner);
        Vec3 eye = owner.m_146892_();
        // Rotation stays at zero; only position and velocity matter.
        this.m_7678_(eye.f_82479_, eye.f_82480_, eye.f_82481_, 0f, 0f);
        this.m_20256_(owner.m_20154_().m_82490_(SPEED));
    }

    /**
     * defineSynchedData: the hook has no synched data.
     */
    @Override
    protected void m_8097_() {
    }

    @Override
    public void m_8119_() {
        this.f_19854_ = this.m_20185_();
        this.f_19855_ = this.m_20186_();
        this.f_19856_ = this.m_20189_();
        Entity owner = this.m_19749_();
        // Without a living owner there is nobody to pull. On its MAX_TICKS-th tick the hook goes,
        // releasing an owner held short of the anchor.
        if (owner == null || !owner.m_6084_() || ++age >= MAX_TICKS) {
            this.m_146870_();
            return;
        }
        if (anchor == null) {
            fly();
        } else {
            pull(owner);
        }
    }

    /**
     * Moves by the velocity in small steps so the hook cannot pass through a thin wall; it stops
     * on the last free point before the first solid block.
     */
    private void fly() {
        Vec3 vel = this.m_20184_();
        double speed = Math.sqrt(vel.m_82556_());
        // With no velocity the hook would sit still forever, and the steps below would divide by
        // zero.
        if (speed < 1.0e-6) {
            this.m_146870_();
            return;
        }
        double x = this.m_20185_(), y = this.m_20186_(), z = this.m_20189_();
        double done = 0;
        while (done < speed) {
            // The last step may be shorter: speed 2.1 gives eight steps of 0.25 and one of 0.1.
            double step = Math.min(STEP, speed - done);
            double nx = x + vel.f_82479_ / speed * step;
            double ny = y + vel.f_82480_ / speed * step;
            double nz = z + vel.f_82481_ / speed * step;
            // The next point is tested, so the hook and anchor stay on the last point that was
            // free.
            if (!this.m_9236_().m_8055_(BlockPos.m_274561_(nx, ny, nz)).m_60795_()) {
                // From the next tick on, tick() pulls instead of flying.
                anchor = new Vec3(x, y, z);
                this.m_7678_(x, y, z, 0f, 0f);
                this.m_20334_(0, 0, 0);
                return;
            }
            x = nx;
            y = ny;
            z = nz;
            done += step;
        }
        this.m_7678_(x, y, z, 0f, 0f);
        // Only a tick without a hit counts; a hook that anchors never expires by range, only by
        // MAX_TICKS.
        travelled += speed;
        if (travelled >= MAX_RANGE) this.m_146870_();
    }

    /**
     * Sets the owner's velocity toward the anchor, slowing down on the last stretch so the owner
     * does not overshoot it.
     */
    private void pull(Entity owner) {
        double dx = anchor.f_82479_ - owner.m_20185_();
        double dy = anchor.f_82480_ - owner.m_20186_();
        double dz = anchor.f_82481_ - owner.m_20189_();
        double dist = Math.sqrt(dx * dx + dy * dy + dz * dz);
        owner.f_19789_ = 0f;
        // Stops the owner dead and drops the hook on arrival.
        if (dist <= ARRIVE_DISTANCE) {
            owner.m_20334_(0, 0, 0);
            owner.f_19864_ = true;
            this.m_146870_();
            return;
        }
        double speed = Math.min(PULL_SPEED, dist);
        owner.m_20334_(dx / dist * speed, dy / dist * speed, dz / dist * speed);
        // Marking velocity as changed sends the pull to the client.
        owner.f_19864_ = true;
    }
}
