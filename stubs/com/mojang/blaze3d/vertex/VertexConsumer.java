// Stand-in for com.mojang.blaze3d.vertex.VertexConsumer: written from how PriviTra calls it.
package com.mojang.blaze3d.vertex;

public interface VertexConsumer {
}
