// Stand-in for net.minecraft.world.level.ServerLevelAccessor: a world view backed by a ServerLevel.
package net.minecraft.world.level;

public interface ServerLevelAccessor extends LevelAccessor {
}
