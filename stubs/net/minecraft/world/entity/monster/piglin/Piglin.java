// Stand-in for net.minecraft.world.entity.monster.piglin.Piglin: written from how PriviTra calls it.
package net.minecraft.world.entity.monster.piglin;

public class Piglin {
}
