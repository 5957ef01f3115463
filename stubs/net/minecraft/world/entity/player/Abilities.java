// Stand-in for net.minecraft.world.entity.player.Abilities: written from how PriviTra calls it.
package net.minecraft.world.entity.player;

/** What a player may do; creative mode sets instabuild and invulnerable. */
public class Abilities {
    /** invulnerable */
    public boolean f_35934_;
    /** instabuild: creative */
    public boolean f_35937_;
}
