// Stand-in for com.mojang.math.Axis: written from how PriviTra calls it.
package com.mojang.math;

public class Axis {
}
