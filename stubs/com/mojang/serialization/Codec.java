// Stand-in for com.mojang.serialization.Codec: written from how PriviTra calls it.
package com.mojang.serialization;

/** Only a type here: features are built with one. unit(value) makes the codec of a single fixed value. */
public interface Codec<A> {
    /** The value this codec stands for (unit codecs). */
    A value();

    static <A> Codec<A> unit(A value) {
        return () -> value;
    }
}
