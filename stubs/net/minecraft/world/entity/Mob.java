// Stand-in for net.minecraft.world.entity.Mob: written from how PriviTra calls it.
package net.minecraft.world.entity;

public class Mob {
}
