// Stand-in for net.minecraft.world.inventory.ContainerLevelAccess: written from how PriviTra calls it.
package net.minecraft.world.inventory;

// Where a menu's block is, if anywhere.
public interface ContainerLevelAccess {
    // NULL: no block position.
    ContainerLevelAccess f_39287_ = new ContainerLevelAccess() { };
}
