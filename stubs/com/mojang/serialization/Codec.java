// Stand-in for com.mojang.serialization.Codec: written from how PriviTra calls it.
package com.mojang.serialization;

public interface Codec {
}
