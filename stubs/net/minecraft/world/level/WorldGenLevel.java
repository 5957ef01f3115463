// Stand-in for net.minecraft.world.level.WorldGenLevel: the world as seen by world-gen features.
package net.minecraft.world.level;

public interface WorldGenLevel extends ServerLevelAccessor {
}
