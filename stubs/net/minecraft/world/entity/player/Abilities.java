// Stand-in for net.minecraft.world.entity.player.Abilities: written from how PriviTra calls it.
package net.minecraft.world.entity.player;

/** What a player may do; creative mode sets instabuild, invulnerable and mayfly. */
public class Abilities {
    /** invulnerable */
    public boolean f_35934_;
    /** flying */
    public boolean f_35935_;
    /** mayfly */
    public boolean f_35936_;
    /** instabuild: creative */
    public boolean f_35937_;
    /** mayBuild */
    public boolean f_35938_ = true;
}
