package com.privitra.client;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import com.mojang.math.Axis;
import com.privitra.item.GliderItem;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RenderPlayerEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

import org.joml.Matrix3f;
import org.joml.Matrix4f;

/**
 * Renders a canvas glider canopy above the player while the glider is
 * deployed.
 *
 * The canopy is a flat centre panel at the ridge height with two bevels
 * sloping down to the wingtips, held by a dark frame and two posts. Two
 * thin accent stripes run along the front and back edges.
 *
 * Geometry is authored in player-body local space and rotated with the
 * body yaw. Head yaw is NOT applied.
 */
@Mod.EventBusSubscriber(modid = "privitra", value = Dist.CLIENT)
public class GliderWingRenderer {

    // ── Canopy geometry ────────────────────────────────────────────────────
    // All in player-body local coords.

    /** Height of the canopy at the wingtips. */
    private static final float CANOPY_Y        = 1.05f;

    /** Vertical relief at the canopy peak (central spine slightly raised). */
    private static final float CANOPY_RIDGE    = 0.15f;

    /** Vertical thickness of the canopy fabric. */
    private static final float CANOPY_THICK    = 0.05f;

    // ── Post geometry ──────────────────────────────────────────────────────
    /** Player-local X of each post stub. */
    private static final float POST_X          = 1.0f;

    /** Top of the post where the canvas attaches. */
    private static final float POST_TOP        = 1.05f;

    /** Bottom of the post. */
    private static final float POST_BOTTOM     = 0.45f;

    /** Half-thickness of the post cross-section (depth and width). */
    private static final float POST_HALF       = 0.05f;

    // ── Frame geometry (edge tubes) ────────────────────────────────────────
    private static final float FRAME_THICK     = 0.08f;

    // ── Colours ────────────────────────────────────────────────────────────
    private static final int FRAME_R = 96,  FRAME_G  = 55,  FRAME_B  = 30;
    /**
     * Off-white fabric colour, used for every sail panel top and bottom.
     */
    private static final int SAIL_R  = 235, SAIL_G   = 230, SAIL_B   = 215;
    /**
     * Turquoise accent colour for the edge stripes.
     */
    private static final int ACC_R   = 38,  ACC_G    = 168, ACC_B    = 156;

    /**
     * Compile-time switch; when false the handler returns before touching the pose stack.
     */
    private static final boolean ENABLED = true;

    /**
     * Half-width of the canopy along X: wingtips sit at x = ±1.5, so the full span is 3 blocks.
     */
    private static final float HW = 1.5f;
    /**
     * Half-depth of the canopy along Z: front edge at z = -0.5, back edge at z = +0.5.
     */
    private static final float HD = 0.5f;

    // ── Render event ───────────────────────────────────────────────────────

    @SubscribeEvent
    public static void onRenderPlayer(RenderPlayerEvent.Post event) {
        // Checked first so a disabled renderer costs nothing per player per frame.
        if (!ENABLED) return;
        Player player = event.getEntity();
        if (!GliderItem.isDeployed(player)) return;

        PoseStack poseStack = event.getPoseStack();
        MultiBufferSource buffer = event.getMultiBufferSource();
        int packedLight = event.getPackedLight();
        float partialTick = event.getPartialTick();

        // Every transform below is undone by the matching pop at the end; an early return between
        // push and pop would leave the stack unbalanced for later renderers.
        poseStack.m_85836_();
        // Align with body yaw.
        float bodyYaw = Mth.m_14189_(partialTick, player.f_20884_, player.f_20883_);
        // Negated because the engine's yaw grows clockwise seen from above while the Y-axis
        // rotation is counter-clockwise; without the sign the canopy would turn opposite to the
        // body.
        poseStack.m_252781_(Axis.f_252436_.m_252977_(-bodyYaw));
        // Lift the geometry by one block.
        poseStack.m_85837_(0, 1.0, 0);

        // Matrices are read after the rotation and lift so every vertex below is emitted already
        // in posed space.
        Matrix4f mat4 = poseStack.m_85850_().m_252922_();
        Matrix3f normal3 = poseStack.m_85850_().m_252943_();
        VertexConsumer vc = buffer.m_6299_(
            RenderType.m_110446_(new ResourceLocation("minecraft", "textures/misc/white.png")));

        // 1. Canvas canopy — large fabric sheet overhead.
        renderCanopySail(vc, mat4, normal3, packedLight);

        // 2. Frame — dark edge tubes.
        renderCanopyFrame(vc, mat4, normal3, packedLight);

        // 3. Accent stripes — turquoise bands along the front and back edges.
        renderAccentStripes(vc, mat4, normal3, packedLight);

        // 4. Posts — thin posts supporting the canopy.
        renderPosts(vc, mat4, normal3, packedLight);

        // Must pair with the push above; skipping it corrupts the pose for everything drawn after
        // this event.
        poseStack.m_85849_();
    }

    // ── Canopy sail ────────────────────────────────────────────────────────

    /**
     * Canvas sheet across the wingspan: a flat centre panel at the ridge
     * height plus two bevels sloping down to the wingtips. Every panel has
     * an upward-facing top face and a downward-facing bottom face offset
     * by the fabric thickness, so the canvas looks solid from below.
     */
    private static void renderCanopySail(VertexConsumer vc, Matrix4f mat,
                                          Matrix3f normal, int light) {
        // Worked heights: wingtip top 1.05, ridge top 1.20, wingtip bottom 1.00, ridge bottom
        // 1.15, all before the one-block lift.
        float y = CANOPY_Y;
        float yHi = y + CANOPY_RIDGE;
        float yLo = y - CANOPY_THICK;
        // Ridge bottom face sits one fabric thickness under the ridge top, 1.20 - 0.05 = 1.15.
        float yHiBot = yHi - CANOPY_THICK;  // bottom face of the ridge panel

        // Half-width of the flat centre panel.
        float ridgeHalfWidth = 0.6f;

        // Centre panel top face (normal +Y).
        quad(vc, mat, normal, light, SAIL_R, SAIL_G, SAIL_B,
            -ridgeHalfWidth, yHi, -HD,
             ridgeHalfWidth, yHi, -HD,
             ridgeHalfWidth, yHi, HD,
            -ridgeHalfWidth, yHi, HD,
            0, 1, 0);

        // Centre panel bottom face, one fabric thickness lower.
        quad(vc, mat, normal, light, SAIL_R, SAIL_G, SAIL_B,
            -ridgeHalfWidth, yHiBot,  HD,
             ridgeHalfWidth, yHiBot,  HD,
             ridgeHalfWidth, yHiBot, -HD,
            -ridgeHalfWidth, yHiBot, -HD,
            0, -1, 0);

        // Left bevel sloping from the ridge down to the wingtip.
        quad(vc, mat, normal, light, SAIL_R, SAIL_G, SAIL_B,
            -HW, y,     -HD,
            -ridgeHalfWidth, yHi, -HD,
            -ridgeHalfWidth, yHi,  HD,
            -HW, y,      HD,
            -0.3f, 1, 0);

        // Left bevel underside, wound in reverse so it faces downward; it spans from the wingtip
        // bottom to the ridge bottom.
        quad(vc, mat, normal, light, SAIL_R, SAIL_G, SAIL_B,
            -HW, yLo,  HD,
            -ridgeHalfWidth, yHiBot, HD,
            -ridgeHalfWidth, yHiBot, -HD,
            -HW, yLo, -HD,
            -0.3f, -1, 0);

        // Right bevel (mirror).
        quad(vc, mat, normal, light, SAIL_R, SAIL_G, SAIL_B,
             ridgeHalfWidth, yHi, -HD,
             HW, y,      -HD,
             HW, y,       HD,
             ridgeHalfWidth, yHi, HD,
             0.3f, 1, 0);

        // Right bevel underside, mirrored in X from the left one and wound to face downward.
        quad(vc, mat, normal, light, SAIL_R, SAIL_G, SAIL_B,
             ridgeHalfWidth, yHiBot,  HD,
             HW, yLo, HD,
             HW, yLo, -HD,
             ridgeHalfWidth, yHiBot, -HD,
             0.3f, -1, 0);
    }

    // ── Canopy frame ───────────────────────────────────────────────────────

    private static void renderCanopyFrame(VertexConsumer vc, Matrix4f mat,
                                          Matrix3f normal, int light) {
        // The frame reuses the sail's heights so tubes enclose the sail edges: front and back
        // tubes run from 0.97 to 1.28, covering both wingtip and ridge.
        float y = CANOPY_Y;
        float yHi = y + CANOPY_RIDGE;
        // Half the frame thickness; the wingtip tubes stop 0.04 above the wingtip top, 1.09.
        float h = FRAME_THICK * 0.5f;

        // Front tube.
        box(vc, mat, normal, light, FRAME_R, FRAME_G, FRAME_B,
            -HW, y - FRAME_THICK, -HD - 0.02f, HW,  yHi + FRAME_THICK, -HD + 0.02f);

        // Back tube.
        box(vc, mat, normal, light, FRAME_R, FRAME_G, FRAME_B,
            -HW, y - FRAME_THICK,  HD - 0.02f, HW,  yHi + FRAME_THICK, HD + 0.02f);

        // Wingtip tubes (left + right).
        box(vc, mat, normal, light, FRAME_R, FRAME_G, FRAME_B,
            -HW - 0.02f, y - FRAME_THICK, -HD, -HW + 0.02f, y + h, HD);
        // Right wingtip tube, the X mirror of the left; the 0.02 offsets make each tube 0.04 wide
        // centred on x = ±1.5.
        box(vc, mat, normal, light, FRAME_R, FRAME_G, FRAME_B,
             HW - 0.02f, y - FRAME_THICK, -HD,  HW + 0.02f, y + h, HD);
    }

    // ── Accent stripes ─────────────────────────────────────────────────────

    /**
     * Thin turquoise stripes near the front and back edges of the
     * canopy, drawn just above the wingtip height.
     */
    private static void renderAccentStripes(VertexConsumer vc, Matrix4f mat,
                                             Matrix3f normal, int light) {
        // The 0.001 lift keeps the stripe just above the plane it is drawn on so the two surfaces
        // do not z-fight.
        float y   = CANOPY_Y + 0.001f; // +Y face plane
        // Stripe bands in Z: from ±0.45 to ±0.32, i.e. each stripe is 0.13 deep.
        float stripeHD1 = HD * 0.9f;
        float stripeHD2 = HD * 0.64f;

        // Front edge stripe.
        quad(vc, mat, normal, light, ACC_R, ACC_G, ACC_B,
            -HW, y, -stripeHD1, HW, y, -stripeHD1,
             HW, y, -stripeHD2, -HW, y, -stripeHD2,
            0, 1, 0);

        // Back edge stripe — mirrored at the rear edge.
        quad(vc, mat, normal, light, ACC_R, ACC_G, ACC_B,
            -HW, y, stripeHD2, HW, y, stripeHD2,
             HW, y, stripeHD1, -HW, y, stripeHD1,
            0, 1, 0);
    }

    // ── Posts ──────────────────────────────────────────────────────────────

    private static void renderPosts(VertexConsumer vc, Matrix4f mat,
                                     Matrix3f normal, int light) {
        // LEFT post.
        box(vc, mat, normal, light, FRAME_R, FRAME_G, FRAME_B,
            -POST_X - POST_HALF, POST_BOTTOM, -POST_HALF,
            -POST_X + POST_HALF, POST_TOP,    POST_HALF);
        // RIGHT post (mirror).
        box(vc, mat, normal, light, FRAME_R, FRAME_G, FRAME_B,
             POST_X - POST_HALF, POST_BOTTOM, -POST_HALF,
             POST_X + POST_HALF, POST_TOP,    POST_HALF);
        // Crossbar joining the bottoms of the posts.
        box(vc, mat, normal, light, FRAME_R, FRAME_G, FRAME_B,
            -POST_X - POST_HALF, POST_BOTTOM - POST_HALF, -POST_HALF,
             POST_X + POST_HALF, POST_BOTTOM + POST_HALF,  POST_HALF);
    }

    // ── Cuboid primitive ───────────────────────────────────────────────────

    private static void box(VertexConsumer vc, Matrix4f mat, Matrix3f normal,
                             int light, int r, int g, int b,
                             float x1, float y1, float z1,
                             float x2, float y2, float z2) {
        // Each face is listed in the order that makes it face along its given normal; swapping two
        // corners flips which side is visible under back-face culling.
        quad(vc, mat, normal, light, r, g, b,
            x1,y2,z1, x2,y2,z1, x2,y2,z2, x1,y2,z2, 0,  1,  0);  // top
        quad(vc, mat, normal, light, r, g, b,
            x1,y1,z2, x2,y1,z2, x2,y1,z1, x1,y1,z1, 0, -1,  0);  // bottom
        quad(vc, mat, normal, light, r, g, b,
            x1,y2,z1, x1,y1,z1, x2,y1,z1, x2,y2,z1, 0,  0, -1);  // front
        quad(vc, mat, normal, light, r, g, b,
            x2,y2,z2, x2,y1,z2, x1,y1,z2, x1,y2,z2, 0,  0,  1);  // back
        quad(vc, mat, normal, light, r, g, b,
            x1,y2,z2, x1,y1,z2, x1,y1,z1, x1,y2,z1, -1, 0,  0);  // left
        quad(vc, mat, normal, light, r, g, b,
            x2,y2,z1, x2,y1,z1, x2,y1,z2, x2,y2,z2,  1, 0,  0);  // right
    }

    /**
     * UVs go (0,0),(1,0),(1,1),(0,1) over the four corners; on the plain white texture they only
     * need to stay inside it.
     */
    private static void quad(VertexConsumer vc, Matrix4f mat, Matrix3f normal,
                              int light, int r, int g, int b,
                              float x1, float y1, float z1,
                              float x2, float y2, float z2,
                              float x3, float y3, float z3,
                              float x4, float y4, float z4,
                              float nx, float ny, float nz) {
        // The corners are listed clockwise seen from the side the normal points to; they are
        // emitted in reverse, counter-clockwise, the side that back-face culling keeps.
        v(vc, mat, normal, x1, y1, z1, 0, 0, light, nx, ny, nz, r, g, b);
        v(vc, mat, normal, x4, y4, z4, 0, 1, light, nx, ny, nz, r, g, b);
        v(vc, mat, normal, x3, y3, z3, 1, 1, light, nx, ny, nz, r, g, b);
        v(vc, mat, normal, x2, y2, z2, 1, 0, light, nx, ny, nz, r, g, b);
    }

    /**
     * Colour comes from vertex RGB multiplied by a white texture, so the r, g, b passed in are the
     * final colours; alpha is always opaque.
     */
    private static void v(VertexConsumer vc, Matrix4f mat, Matrix3f normal,
                           float x, float y, float z, float u, float v,
                           int light, float nx, float ny, float nz,
                           int r, int g, int b) {
        // The element order here must match the vertex format of the render type: position,
        // colour, UV, overlay, light, normal, then end the vertex.
        vc.m_252986_(mat, x, y, z)
          .m_6122_(r, g, b, 255)
          .m_7421_(u, v)
          .m_86008_(OverlayTexture.f_118083_)
          .m_85969_(light)
          .m_252939_(normal, nx, ny, nz)
          .m_5752_();
    }
}
