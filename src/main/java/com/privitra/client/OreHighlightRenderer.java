/*
 * Draws see-through wireframe boxes around ore blocks near the local player, but only while
 * OreHighlightManager reports that player as active. onRenderLevel acts at a single render stage
 * and scans a cube of blocks centred on the player's block position. It looks up each block's type
 * in ORE_COLORS, and drawBlockOutline appends a box's twelve edges to one shared line buffer. That
 * buffer is drawn once after the scan. The pose stack entry and the depth and blend settings
 * changed before the scan are restored after the draw, so later rendering sees the state it
 * expects.
 */
package com.privitra.client;

import com.mojang.blaze3d.systems.RenderSystem;
import com.mojang.blaze3d.vertex.BufferBuilder;
import com.mojang.blaze3d.vertex.DefaultVertexFormat;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.Tesselator;
import com.mojang.blaze3d.vertex.VertexFormat;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.renderer.GameRenderer;
import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RenderLevelStageEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

import org.joml.Matrix4f;

/**
 * Renders colored wireframe outlines around ore blocks within a radius of the local player
 * while ore highlighting is active.
 */
@Mod.EventBusSubscriber(modid = "privitra", value = Dist.CLIENT)
public class OreHighlightRenderer {

    /**
     * Half-widths of the scanned cube: each axis runs from -32 to +32 inclusive, 65 positions. One
     * frame therefore reads 65 × 65 × 65 = 274,625 block states, and the cost grows with the
     * square of SCAN_RANGE times SCAN_RANGE_Y.
     */
    private static final int SCAN_RANGE = 32;
    private static final int SCAN_RANGE_Y = 32;

    // Ore block -> outline colour (RGB 0..1)
    private static final Map<Block, float[]> ORE_COLORS = new HashMap<>();

    static {
        // Vanilla ores, each with its deepslate variant
        ORE_COLORS.put(Blocks.f_49997_, new float[]{0.3f, 0.3f, 0.3f});
        ORE_COLORS.put(Blocks.f_152469_, new float[]{0.3f, 0.3f, 0.3f});
        ORE_COLORS.put(Blocks.f_49996_, new float[]{0.9f, 0.6f, 0.3f});
        ORE_COLORS.put(Blocks.f_152468_, new float[]{0.9f, 0.6f, 0.3f});
        ORE_COLORS.put(Blocks.f_49995_, new float[]{1.0f, 0.9f, 0.0f});
        ORE_COLORS.put(Blocks.f_152467_, new float[]{1.0f, 0.9f, 0.0f});
        ORE_COLORS.put(Blocks.f_50089_, new float[]{0.0f, 1.0f, 1.0f});
        ORE_COLORS.put(Blocks.f_152474_, new float[]{0.0f, 1.0f, 1.0f});
        ORE_COLORS.put(Blocks.f_50173_, new float[]{1.0f, 0.0f, 0.0f});
        ORE_COLORS.put(Blocks.f_152473_, new float[]{1.0f, 0.0f, 0.0f});
        ORE_COLORS.put(Blocks.f_50059_, new float[]{0.0f, 0.3f, 1.0f});
        ORE_COLORS.put(Blocks.f_152472_, new float[]{0.0f, 0.3f, 1.0f});
        ORE_COLORS.put(Blocks.f_152505_, new float[]{0.9f, 0.5f, 0.2f});
        ORE_COLORS.put(Blocks.f_152506_, new float[]{0.9f, 0.5f, 0.2f});
        ORE_COLORS.put(Blocks.f_50264_, new float[]{0.0f, 1.0f, 0.3f});
        ORE_COLORS.put(Blocks.f_152479_, new float[]{0.0f, 1.0f, 0.3f});
        // Blocks not in the map get no outline, because the lookup in the scan returns null for
        // them.
        ORE_COLORS.put(Blocks.f_50722_, new float[]{0.6f, 0.2f, 0.8f});
    }

    @SubscribeEvent
    public static void onRenderLevel(RenderLevelStageEvent event) {
        // The event is raised for several stages, so this filter makes the outlines be drawn once
        // per frame.
        if (event.getStage() != RenderLevelStageEvent.Stage.AFTER_TRANSLUCENT_BLOCKS) return;

        Minecraft mc = Minecraft.m_91087_();
        // Both the player and the level are used below, so nothing is drawn until both exist.
        if (mc.f_91074_ == null || mc.f_91073_ == null) return;

        // Only render for the local player who is highlighting
        UUID playerUUID = mc.f_91074_.m_20148_();
        // The check runs every frame, so a toggle in OreHighlightManager takes effect on the next
        // frame.
        if (!OreHighlightManager.isActive(playerUUID)) return;

        // Get camera position for render offset
        Vec3 cameraPos = event.getCamera().m_90583_();
        PoseStack poseStack = event.getPoseStack();
        ClientLevel level = mc.f_91073_;
        BlockPos center = mc.f_91074_.m_20183_();

        poseStack.m_85836_();
        // Vertices are given in absolute world coordinates, so shifting by the negated camera
        // position makes them camera-relative. For example, a block edge at x=100 seen from a
        // camera at x=98.5 ends up at 1.5.
        poseStack.m_85837_(-cameraPos.f_82479_, -cameraPos.f_82480_, -cameraPos.f_82481_);

        // With depth testing off, outlines show through the blocks in front of the ore. Blending
        // lets the 0.8 alpha passed per vertex take effect. Both settings are reverted after the
        // draw.
        RenderSystem.disableDepthTest();
        RenderSystem.enableBlend();
        RenderSystem.defaultBlendFunc();
        RenderSystem.setShader(GameRenderer::m_172811_);
        RenderSystem.lineWidth(2.0f);

        Tesselator tesselator = Tesselator.m_85913_();
        BufferBuilder buffer = tesselator.m_85915_();
        // In DEBUG_LINES mode each consecutive pair of vertices forms its own segment, which is
        // why drawBlockOutline repeats every shared corner.
        buffer.m_166779_(VertexFormat.Mode.DEBUG_LINES, DefaultVertexFormat.f_85815_);

        // Taken after the camera translation, so this one matrix carries that offset for every box
        // in the scan.
        Matrix4f matrix = poseStack.m_85850_().m_252922_();

        // Scan blocks around player
        BlockPos.MutableBlockPos scanPos = new BlockPos.MutableBlockPos();
        for (int x = -SCAN_RANGE; x <= SCAN_RANGE; x++) {
            for (int z = -SCAN_RANGE; z <= SCAN_RANGE; z++) {
                for (int y = -SCAN_RANGE_Y; y <= SCAN_RANGE_Y; y++) {
                    // drawBlockOutline copies the coordinates into floats straight away, so one
                    // mutable position can be reused for every block in the cube.
                    scanPos.m_122178_(center.m_123341_() + x, center.m_123342_() + y, center.m_123343_() + z);
                    BlockState state = level.m_8055_(scanPos);
                    Block block = state.m_60734_();
                    float[] color = ORE_COLORS.get(block);
                    if (color != null) {
                        drawBlockOutline(buffer, matrix, scanPos, color[0], color[1], color[2], 0.8f);
                    }
                }
            }
        }

        // Submits all outlines found in the scan in a single draw, after every box has been
        // appended.
        tesselator.m_85914_();
        RenderSystem.enableDepthTest();
        RenderSystem.disableBlend();
        // Closes the pose stack entry opened before the translation, removing the camera offset
        // for whatever renders next.
        poseStack.m_85849_();
    }

    private static void drawBlockOutline(BufferBuilder buffer, Matrix4f matrix, BlockPos pos,
                                          float r, float g, float b, float a) {
        // The box always spans a whole block, from the integer corner to corner + 1, whatever the
        // block's actual shape.
        float x0 = pos.m_123341_(), y0 = pos.m_123342_(), z0 = pos.m_123343_();
        // The bottom ring, the top ring and the four vertical edges each take 8 vertices, giving
        // 24 vertices for 12 segments.
        float x1 = x0 + 1, y1 = y0 + 1, z1 = z0 + 1;

        // 12 edges of a block box, drawn as lines
        // Bottom
        buffer.m_252986_(matrix, x0, y0, z0).m_85950_(r, g, b, a).m_5752_();
        buffer.m_252986_(matrix, x1, y0, z0).m_85950_(r, g, b, a).m_5752_();
        buffer.m_252986_(matrix, x1, y0, z0).m_85950_(r, g, b, a).m_5752_();
        buffer.m_252986_(matrix, x1, y0, z1).m_85950_(r, g, b, a).m_5752_();
        buffer.m_252986_(matrix, x1, y0, z1).m_85950_(r, g, b, a).m_5752_();
        buffer.m_252986_(matrix, x0, y0, z1).m_85950_(r, g, b, a).m_5752_();
        buffer.m_252986_(matrix, x0, y0, z1).m_85950_(r, g, b, a).m_5752_();
        buffer.m_252986_(matrix, x0, y0, z0).m_85950_(r, g, b, a).m_5752_();
        // Top
        buffer.m_252986_(matrix, x0, y1, z0).m_85950_(r, g, b, a).m_5752_();
        buffer.m_252986_(matrix, x1, y1, z0).m_85950_(r, g, b, a).m_5752_();
        buffer.m_252986_(matrix, x1, y1, z0).m_85950_(r, g, b, a).m_5752_();
        buffer.m_252986_(matrix, x1, y1, z1).m_85950_(r, g, b, a).m_5752_();
        buffer.m_252986_(matrix, x1, y1, z1).m_85950_(r, g, b, a).m_5752_();
        buffer.m_252986_(matrix, x0, y1, z1).m_85950_(r, g, b, a).m_5752_();
        buffer.m_252986_(matrix, x0, y1, z1).m_85950_(r, g, b, a).m_5752_();
        buffer.m_252986_(matrix, x0, y1, z0).m_85950_(r, g, b, a).m_5752_();
        // Sides
        buffer.m_252986_(matrix, x0, y0, z0).m_85950_(r, g, b, a).m_5752_();
        buffer.m_252986_(matrix, x0, y1, z0).m_85950_(r, g, b, a).m_5752_();
        // Each remaining pair joins a corner at y0 with the corner directly above it at y1.
        buffer.m_252986_(matrix, x1, y0, z0).m_85950_(r, g, b, a).m_5752_();
        buffer.m_252986_(matrix, x1, y1, z0).m_85950_(r, g, b, a).m_5752_();
        buffer.m_252986_(matrix, x1, y0, z1).m_85950_(r, g, b, a).m_5752_();
        buffer.m_252986_(matrix, x1, y1, z1).m_85950_(r, g, b, a).m_5752_();
        buffer.m_252986_(matrix, x0, y0, z1).m_85950_(r, g, b, a).m_5752_();
        buffer.m_252986_(matrix, x0, y1, z1).m_85950_(r, g, b, a).m_5752_();
    }
}
