// Stand-in for net.minecraft.world.entity.MobSpawnType: written from how PriviTra calls it.
package net.minecraft.world.entity;

/** Why a mob is being spawned; DeepWorldEventHandler sorts them into natural and the rest. */
public enum MobSpawnType {
    /**
     * Lacks STRUCTURE, JOCKEY, DISPENSER and PATROL, which vanilla has.
     */
    NATURAL,
    CHUNK_GENERATION,
    SPAWNER,
    SPAWN_EGG,
    COMMAND,
    BUCKET,
    BREEDING,
    MOB_SUMMONED,
    CONVERSION,
    REINFORCEMENT,
    TRIGGERED,
    EVENT
}
