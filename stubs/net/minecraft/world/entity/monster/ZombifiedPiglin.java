// Stand-in for net.minecraft.world.entity.monster.ZombifiedPiglin: written from how PriviTra calls it.
package net.minecraft.world.entity.monster;

public class ZombifiedPiglin {
}
