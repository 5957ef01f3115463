// Stand-in for com.mojang.blaze3d.vertex.Tesselator: written from how PriviTra calls it.
package com.mojang.blaze3d.vertex;

public class Tesselator {
}
