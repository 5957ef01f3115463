// Stand-in for net.minecraft.world.item.UseAnim: written from how PriviTra calls it.
package net.minecraft.world.item;

// How an item in use is held (FlamethrowerItem uses CROSSBOW).
public enum UseAnim {
    NONE, EAT, DRINK, BLOCK, BOW, SPEAR, CROSSBOW, SPYGLASS, TOOT_HORN, BRUSH
}
