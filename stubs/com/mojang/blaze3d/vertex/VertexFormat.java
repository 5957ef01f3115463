// Stand-in for com.mojang.blaze3d.vertex.VertexFormat: written from how PriviTra calls it.
package com.mojang.blaze3d.vertex;

public class VertexFormat {
    public static enum Mode {
    }
}
