// Stand-in for net.minecraft.client.renderer.entity.EntityRenderer: written from how PriviTra calls it.
package net.minecraft.client.renderer.entity;

public class EntityRenderer {
}
