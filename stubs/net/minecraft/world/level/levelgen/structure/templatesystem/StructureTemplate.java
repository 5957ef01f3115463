// Stand-in for net.minecraft.world.level.levelgen.structure.templatesystem.StructureTemplate: written from how PriviTra calls it.
package net.minecraft.world.level.levelgen.structure.templatesystem;

public class StructureTemplate {
}
