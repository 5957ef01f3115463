// Stand-in for com.mojang.blaze3d.systems.RenderSystem: written from how PriviTra calls it.
package com.mojang.blaze3d.systems;

public class RenderSystem {
}
