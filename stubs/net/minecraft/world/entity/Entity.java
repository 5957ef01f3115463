// Stand-in for net.minecraft.world.entity.Entity: written from how PriviTra calls it.
package net.minecraft.world.entity;

import java.util.UUID;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientGamePacketListener;
import net.minecraft.network.protocol.game.ClientboundAddEntityPacket;
import net.minecraft.util.RandomSource;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageSources;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

/**
 * Plain entity: position, old position, velocity, rotation, flags and a simple tick that moves by
 * velocity with gravity and stops against non-air, non-liquid blocks. Abstract as in the game:
 * subclasses define their synched data, save and load their own state and make their add-entity
 * packet. Each entity gets the next id (from 1) when made.
 */
public abstract class Entity {
    private static int nextId;
    private int id = ++nextId;
    private final EntityType<?> type;
    protected Level level;
    private double x, y, z;
    /** Previous-tick position (xo, yo, zo). */
    public double f_19854_, f_19855_, f_19856_;
    private Vec3 deltaMovement = new Vec3(0, 0, 0);
    private float yRot, xRot;
    public float yRotO, xRotO;
    private boolean onGround;
    /** horizontalCollision: set by the last move when a wall stopped horizontal motion. */
    public boolean f_19862_;
    /** fallDistance. */
    public float f_19789_;
    /** tickCount. */
    public int f_19797_;
    /** invulnerableTime: while above 0, LivingEntity.hurt lets only damage above the last hit through. */
    public int f_19802_;
    /** hurtMarked: velocity changed on the server and is to be sent to the client. */
    public boolean f_19864_;
    private int remainingFireTicks;
    private int ticksFrozen;
    private boolean removed;
    private UUID uuid = UUID.randomUUID();
    private CompoundTag persistentData;
    private boolean shiftKeyDown;
    private boolean sprinting;
    private boolean noGravity;
    protected final RandomSource random = RandomSource.m_216327_();

    public Entity(EntityType<?> type, Level level) {
        this.type = type;
        this.level = level;
        m_8097_();
    }

    /** defineSynchedData: run by the constructor. */
    protected abstract void m_8097_();
    /** readAdditionalSaveData */
    protected abstract void m_7378_(CompoundTag tag);
    /** addAdditionalSaveData */
    protected abstract void m_7380_(CompoundTag tag);
    /** getAddEntityPacket: what the server sends for the client to make its copy of this entity. */
    public abstract Packet<ClientGamePacketListener> m_5654_();

    /** recreateFromPacket: the client's copy takes id, UUID, position, rotation and velocity from the packet. */
    public void m_141965_(ClientboundAddEntityPacket packet) {
        id = packet.id();
        uuid = packet.uuid();
        m_7678_(packet.x(), packet.y(), packet.z(), packet.yRot(), packet.xRot());
        deltaMovement = packet.velocity();
    }

    /** getId */
    public int m_19879_() { return id; }
    public EntityType<?> m_6095_() { return type; }
    public Level m_9236_() { return level; }
    public RandomSource m_217043_() { return random; }

    // --- position ---
    public double m_20185_() { return x; }
    public double m_20186_() { return y; }
    public double m_20189_() { return z; }
    public Vec3 m_20182_() { return new Vec3(x, y, z); }
    /**
     * Sets only the coordinates; the game's setPos also moves the bounding box and block position.
     */
    public void m_6034_(double x, double y, double z) { this.x = x; this.y = y; this.z = z; }
    /** moveTo: position, old position and rotation at once. */
    public void m_7678_(double x, double y, double z, float yRot, float xRot) {
        m_6034_(x, y, z);
        f_19854_ = x; f_19855_ = y; f_19856_ = z;
        m_146922_(yRot); m_146926_(xRot);
        yRotO = yRot; xRotO = xRot;
    }
    public BlockPos m_20183_() {
        return new BlockPos((int) Math.floor(x), (int) Math.floor(y), (int) Math.floor(z));
    }
    public AABB m_20191_() {
        float w = type.m_20678_() / 2f, h = type.m_20679_();
        return new AABB(x - w, y, z - w, x + w, y + h, z + w);
    }
    public float m_20205_() { return type.m_20678_(); }

    // --- velocity ---
    public Vec3 m_20184_() { return deltaMovement; }
    public void m_20256_(Vec3 v) { deltaMovement = v; }
    public void m_20334_(double vx, double vy, double vz) { deltaMovement = new Vec3(vx, vy, vz); }

    // --- rotation and look ---
    public void m_146922_(float yRot) { this.yRot = yRot; }
    public float m_146908_() { return yRot; } // getYRot
    public float m_146909_() { return xRot; } // getXRot
    /**
     * Clamped to -90..90 here; the game's setXRot stores any finite value.
     */
    public void m_146926_(float xRot) { this.xRot = Math.max(-90f, Math.min(90f, xRot)); }
    /** getLookAngle: unit vector from pitch (xRot) and yaw (yRot) in degrees. */
    public Vec3 m_20154_() {
        double pitch = Math.toRadians(xRot), yaw = Math.toRadians(-yRot);
        double cp = Math.cos(pitch);
        return new Vec3(Math.sin(yaw) * cp, -Math.sin(pitch), Math.cos(yaw) * cp);
    }
    /** getEyeHeight: 0.85 of the height unless a subclass knows better. */
    public float m_20192_() { return type.m_20679_() * 0.85f; }
    public Vec3 m_146892_() { return new Vec3(x, y + m_20192_(), z); }

    // --- state flags ---
    public boolean m_20096_() { return onGround; }
    public void m_6853_(boolean onGround) { this.onGround = onGround; }
    public void m_183634_() { f_19789_ = 0f; }
    /**
     * Only the block at the feet is tested; the game checks fluid across the bounding box.
     */
    public boolean m_20069_() {
        if (level == null) return false;
        BlockState s = level.m_8055_(m_20183_());
        return s != null && s.m_60713_(Blocks.f_49990_);
    }
    public boolean m_6144_() { return shiftKeyDown; }
    public void m_20260_(boolean down) { shiftKeyDown = down; }
    /**
     * Crouching is read from the shift key here; the game reads the crouching pose.
     */
    public boolean m_6047_() { return shiftKeyDown; }
    public boolean m_20142_() { return sprinting; }
    public void m_6858_(boolean sprinting) { this.sprinting = sprinting; }

    // --- fire and freezing ---
    public void m_20254_(int seconds) { remainingFireTicks = Math.max(remainingFireTicks, seconds * 20); }
    public boolean m_6060_() { return remainingFireTicks > 0; }
    public int m_146891_() { return ticksFrozen; }
    public void m_146917_(int ticks) { ticksFrozen = ticks; }

    // --- life ---
    public void m_146870_() { removed = true; }
    public boolean m_213877_() { return removed; }
    public boolean m_6084_() { return !removed; }
    public UUID m_20148_() { return uuid; }
    /** Forge's persistent data: created on first use and kept. */
    public CompoundTag getPersistentData() {
        if (persistentData == null) persistentData = new CompoundTag();
        return persistentData;
    }

    /** hurt: plain entities take no damage. */
    public boolean m_6469_(DamageSource source, float amount) { return false; }

    // --- ticking ---
    public void m_8119_() {
        f_19854_ = x; f_19855_ = y; f_19856_ = z;
        yRotO = yRot; xRotO = xRot;
        f_19797_++;
        if (remainingFireTicks > 0) {
            if (m_20069_()) remainingFireTicks = 0;
            else {
                // one point of fire damage every second while burning
                if (remainingFireTicks % 20 == 0 && level != null) m_6469_(new DamageSources().m_269549_(), 1.0f);
                remainingFireTicks--;
            }
        }
        if (f_19802_ > 0) f_19802_--;
        if (level != null && y < level.m_141937_() - 64) m_6088_();
        // The game's base Entity tick does not move the entity; here every entity moves and falls.
        Vec3 v = deltaMovement;
        m_6478_(v.f_82479_, v.f_82480_, v.f_82481_);
        double vy = noGravity ? deltaMovement.f_82480_ : (deltaMovement.f_82480_ - 0.08) * 0.98;
        double friction = onGround ? 0.6 * 0.91 : 0.91;
        deltaMovement = new Vec3(deltaMovement.f_82479_ * friction, vy, deltaMovement.f_82481_ * friction);
    }

    /** move: in steps of under half a block, axis by axis; a block that is neither air nor liquid stops the entity. */
    public void m_6478_(double dx, double dy, double dz) {
        if (level == null) {
            m_6034_(x + dx, y + dy, z + dz);
            return;
        }
        boolean wasOnGround = onGround;
        int n = (int) Math.max(1, Math.ceil(Math.max(Math.abs(dx), Math.max(Math.abs(dy), Math.abs(dz))) / 0.45));
        double sx = dx / n, sy = dy / n, sz = dz / n;
        float w = type.m_20678_() / 2f, h = type.m_20679_();
        boolean landed = false, hitX = false, hitZ = false;
        for (int i = 0; i < n; i++) {
            if (sy != 0) {
                double ny = y + sy;
                if (collides(x, ny, z)) {
                    if (sy < 0) { ny = Math.floor(ny) + 1; landed = true; }
                    else ny = Math.floor(ny + h) - h - 1.0e-7;
                    if (collides(x, ny, z)) ny = y;
                    sy = 0;
                    deltaMovement = new Vec3(deltaMovement.f_82479_, 0, deltaMovement.f_82481_);
                }
                y = ny;
            }
            if (sx != 0) {
                double nx = x + sx;
                if (collides(nx, y, z)) {
                    nx = sx > 0 ? Math.floor(nx + w) - w - 1.0e-7 : Math.floor(nx - w) + 1 + w + 1.0e-7;
                    if (collides(nx, y, z)) nx = x;
                    sx = 0; hitX = true;
                    deltaMovement = new Vec3(0, deltaMovement.f_82480_, deltaMovement.f_82481_);
                }
                x = nx;
            }
            if (sz != 0) {
                double nz = z + sz;
                if (collides(x, y, nz)) {
                    nz = sz > 0 ? Math.floor(nz + w) - w - 1.0e-7 : Math.floor(nz - w) + 1 + w + 1.0e-7;
                    if (collides(x, y, nz)) nz = z;
                    sz = 0; hitZ = true;
                    deltaMovement = new Vec3(deltaMovement.f_82479_, deltaMovement.f_82480_, 0);
                }
                z = nz;
            }
        }
        f_19862_ = hitX || hitZ;
        onGround = landed || (dy == 0 && wasOnGround && collides(x, y - 0.01, z));
        if (onGround) {
            if (landed) m_142535_(f_19789_);
            f_19789_ = 0f;
        } else if (dy < 0) {
            f_19789_ -= (float) dy;
        }
    }

    /** outOfWorld: below the world's floor; living entities take void damage, others vanish. */
    protected void m_6088_() { m_146870_(); }

    /** Called when the entity lands with the given fall distance; LivingEntity takes fall damage. */
    protected void m_142535_(float fallDistance) {}

    private boolean collides(double px, double py, double pz) {
        float w = type.m_20678_() / 2f - 1.0e-4f, h = type.m_20679_() - 1.0e-4f;
        int x0 = (int) Math.floor(px - w), x1 = (int) Math.floor(px + w);
        int y0 = (int) Math.floor(py), y1 = (int) Math.floor(py + h);
        int z0 = (int) Math.floor(pz - w), z1 = (int) Math.floor(pz + w);
        for (int bx = x0; bx <= x1; bx++)
            for (int by = y0; by <= y1; by++)
                for (int bz = z0; bz <= z1; bz++)
                    if (isSolid(new BlockPos(bx, by, bz))) return true;
        return false;
    }

    protected boolean isSolid(BlockPos pos) {
        BlockState s = level.m_8055_(pos);
        // Any block with a sturdy top face blocks movement along every axis; the game tests
        // collision shapes.
        return s != null && !s.m_60795_() && !s.m_278721_() && s.m_60783_(level, pos, Direction.UP);
    }

    /** Copies the id, movement and flag state of another entity (client mirror). */
    protected void copyStateFrom(Entity o) {
        x = o.x; y = o.y; z = o.z;
        f_19854_ = o.f_19854_; f_19855_ = o.f_19855_; f_19856_ = o.f_19856_;
        deltaMovement = o.deltaMovement;
        yRot = o.yRot; xRot = o.xRot; yRotO = o.yRotO; xRotO = o.xRotO;
        onGround = o.onGround; f_19862_ = o.f_19862_; f_19789_ = o.f_19789_;
        f_19797_ = o.f_19797_; f_19802_ = o.f_19802_;
        remainingFireTicks = o.remainingFireTicks; ticksFrozen = o.ticksFrozen;
        removed = o.removed; uuid = o.uuid; id = o.id;
        shiftKeyDown = o.shiftKeyDown; sprinting = o.sprinting; noGravity = o.noGravity;
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() + "[" + type + " " + String.format("%.2f, %.2f, %.2f", x, y, z) + "]";
    }
}
