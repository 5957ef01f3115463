package com.privitra;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

class LoaderTest extends GameTestBase {
    @Test
    void loads() {
        assertEquals("privitra", LAUNCHER.getModId());
        tick(3);
    }
}
