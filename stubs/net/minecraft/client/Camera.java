// Stand-in for net.minecraft.client.Camera: where the view is rendered from.
package net.minecraft.client;

import net.minecraft.world.phys.Vec3;

public class Camera {
    private Vec3 position;

    public Camera(Vec3 position) {
        this.position = position;
    }

    // getPosition
    public Vec3 m_90583_() {
        return position;
    }
}
