// Stand-in for net.minecraft.world.entity.MobCategory: written from how PriviTra calls it.
package net.minecraft.world.entity;

/**
 * Only two of the vanilla categories exist here.
 */
public enum MobCategory {
    MONSTER,
    MISC
}
