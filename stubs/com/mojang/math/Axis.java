// Stand-in for com.mojang.math.Axis: written from how PriviTra calls it.
package com.mojang.math;

import org.joml.Quaternionf;

/** A rotation axis: turns an angle into a quaternion. */
@FunctionalInterface
public interface Axis {
    Axis f_252529_ = rad -> new Quaternionf().rotationX(rad); // XP: +X
    Axis f_252436_ = rad -> new Quaternionf().rotationY(rad); // YP: +Y

    /** Rotation by the given radians about this axis. */
    Quaternionf rotation(float radians);

    /** rotationDegrees */
    default Quaternionf m_252977_(float degrees) {
        return rotation((float) Math.toRadians(degrees));
    }
}
