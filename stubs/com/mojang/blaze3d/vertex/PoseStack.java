// Stand-in for com.mojang.blaze3d.vertex.PoseStack: written from how PriviTra calls it.
package com.mojang.blaze3d.vertex;

public class PoseStack {
}
