// Stand-in for net.minecraft.world.level.block.entity.BlockEntityType: written from how PriviTra calls it.
package net.minecraft.world.level.block.entity;

public class BlockEntityType {
    public static class Builder {
    }
}
