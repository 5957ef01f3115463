// Stand-in for net.minecraft.client.renderer.ItemBlockRenderTypes: written from how PriviTra calls it.
package net.minecraft.client.renderer;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.material.Fluid;

public class ItemBlockRenderTypes {
    private static final Map<Fluid, RenderType> FLUIDS = new HashMap<>();
    private static final Map<Block, RenderType> BLOCKS = new HashMap<>();

    public static void setRenderLayer(Fluid fluid, RenderType type) {
        FLUIDS.put(fluid, type);
    }

    public static void setRenderLayer(Block block, RenderType type) {
        BLOCKS.put(block, type);
    }

    /** The layer set for a fluid, or null when none was set. */
    public static RenderType getRenderLayer(Fluid fluid) {
        return FLUIDS.get(fluid);
    }

    public static RenderType getRenderLayer(Block block) {
        return BLOCKS.get(block);
    }
}
