// Stand-in for net.minecraft.world.level.StructureManager: the structures of a level (none are placed here).
package net.minecraft.world.level;

public class StructureManager {
    private final LevelAccessor level;

    public StructureManager(LevelAccessor level) {
        this.level = level;
    }
}
