// Stand-in for net.minecraft.client.renderer.entity.EntityRendererProvider: written from how PriviTra calls it.
package net.minecraft.client.renderer.entity;

public interface EntityRendererProvider {
    public class Context {
    }
}
