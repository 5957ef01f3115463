// Stand-in for com.mojang.blaze3d.vertex.DefaultVertexFormat: written from how PriviTra calls it.
package com.mojang.blaze3d.vertex;

public class DefaultVertexFormat {
    public static final VertexFormat f_85815_ = new VertexFormat("position_color");
}
