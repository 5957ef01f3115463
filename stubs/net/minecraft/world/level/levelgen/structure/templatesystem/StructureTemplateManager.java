// Stand-in for net.minecraft.world.level.levelgen.structure.templatesystem.StructureTemplateManager: written from how PriviTra calls it.
package net.minecraft.world.level.levelgen.structure.templatesystem;

public class StructureTemplateManager {
}
