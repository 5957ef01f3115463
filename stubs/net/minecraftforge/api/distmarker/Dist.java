// Stand-in for net.minecraftforge.api.distmarker.Dist: written from how PriviTra calls it.
package net.minecraftforge.api.distmarker;

public enum Dist {
    CLIENT, DEDICATED_SERVER;
}
