// Stand-in for net.minecraft.world.entity.monster.AbstractSkeleton: written from how PriviTra calls it.
package net.minecraft.world.entity.monster;

public class AbstractSkeleton {
}
