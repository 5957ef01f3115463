// Stand-in for com.mojang.blaze3d.platform.InputConstants: written from how PriviTra calls it.
package com.mojang.blaze3d.platform;

public class InputConstants {
    public static enum Type {
    }
}
