// Stand-in for com.mojang.blaze3d.vertex.BufferBuilder: written from how PriviTra calls it.
package com.mojang.blaze3d.vertex;

public class BufferBuilder {
}
