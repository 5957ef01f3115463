// Stand-in for net.minecraft.world.InteractionResult: written from how PriviTra calls it.
package net.minecraft.world;

// The outcome of using an item or block: SUCCESS (swing), CONSUME (used, no swing), PASS (not handled), FAIL.
public enum InteractionResult {
    SUCCESS, CONSUME, CONSUME_PARTIAL, PASS, FAIL;

    // sidedSuccess: SUCCESS on the client (to swing the hand), CONSUME on the server.
    public static InteractionResult m_19078_(boolean isClientSide) {
        return isClientSide ? SUCCESS : CONSUME;
    }
}
