package com.privitra.client;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import com.mojang.math.Axis;
import com.privitra.entity.HookEntity;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.phys.Vec3;

import org.joml.Matrix3f;
import org.joml.Matrix4f;

/**
 * Draws the hook as a dark cube turned to its velocity, plus a square cable running back to its
 * owning player.
 */
public class HookEntityRenderer extends EntityRenderer<HookEntity> {
    private static final ResourceLocation TEX = new ResourceLocation("minecraft", "textures/misc/white.png");
    /**
     * Half-edge of the hook cube, so the cube is 0.36 blocks across.
     */
    private static final float SIZE = 0.18f;
    private static final int R = 24, G = 24, B = 24;
    /**
     * Each corner sits this far along both perpendicular axes, so the cable's square cross-section
     * is 0.5 blocks on a side.
     */
    private static final float THREAD_HALF_WIDTH = 0.25f;

    public HookEntityRenderer(EntityRendererProvider.Context ctx) {
        super(ctx);
    }

    @Override
    public ResourceLocation m_5478_(HookEntity entity) {
        // Plain white texture; all colour comes from the vertex RGB.
        return TEX;
    }

    @Override
    public void m_7392_(HookEntity hook, float entityYaw, float partialTick,
                       PoseStack poseStack, MultiBufferSource buffer, int packedLight) {
        // Pushed only for the cube's rotation; popped before the cable so the cable is drawn in
        // unrotated space relative to the hook.
        poseStack.m_85836_();
        // Orient cube to face movement direction
        Vec3 vel = hook.m_20184_();
        // atan2(z, x) in degrees minus 90 gives the yaw; e.g. velocity along +Z gives 90 - 90 = 0.
        float yaw = (float)(Mth.m_14136_(vel.f_82481_, vel.f_82479_) * (180.0 / Math.PI)) - 90.0f;
        // Pitch is the angle above horizontal: atan2(vertical speed, horizontal speed).
        float pitch = (float)(Mth.m_14136_(vel.f_82480_, vel.m_165924_()) * (180.0 / Math.PI));
        // Below this squared speed the angles are meaningless, so the cube keeps its default
        // orientation instead of snapping about.
        if (vel.m_82556_() > 1.0e-6) {
            poseStack.m_252781_(Axis.f_252436_.m_252977_(-yaw));
            // Negated: a positive X rotation tips +Z (forward) downward, and a climbing hook tips up.
            poseStack.m_252781_(Axis.f_252529_.m_252977_(-pitch));
        }

        Matrix4f mat = poseStack.m_85850_().m_252922_();
        Matrix3f norm = poseStack.m_85850_().m_252943_();
        VertexConsumer vc = buffer.m_6299_(RenderType.m_110446_(TEX));

        renderCube(vc, mat, norm, packedLight);

        // Must pair with the push above before the cable, or the cable would inherit the cube's
        // rotation.
        poseStack.m_85849_();

        // ── Thin lasso cable ──────────────────────────────────────────
        // Rendered as a box-prism with the same solid render type as the hook.
        Entity owner = hook.m_19749_();
        // Only a player owner gets a cable; any other owner, or none, draws the hook alone.
        if (owner instanceof Player player) {
            poseStack.m_85836_();
            // Player reference point: 70% of the eye height above the feet
            double px = Mth.m_14139_(partialTick, player.f_19854_, player.m_20185_())
                      - Mth.m_14139_(partialTick, hook.f_19854_,   hook.m_20185_());
            // Endpoint is the interpolated player position minus the interpolated hook position,
            // so it is relative to the hook origin; the 0.7 of eye height lifts it from the feet
            // toward the chest.
            double py = Mth.m_14139_(partialTick, player.f_19855_, player.m_20186_()) + player.m_20192_() * 0.7
                      - Mth.m_14139_(partialTick, hook.f_19855_,   hook.m_20186_());
            double pz = Mth.m_14139_(partialTick, player.f_19856_, player.m_20189_())
                      - Mth.m_14139_(partialTick, hook.f_19856_,   hook.m_20189_());

            // Same solid white render type as the cube, so cable and hook share lighting and depth
            // handling.
            VertexConsumer threadVc = buffer.m_6299_(RenderType.m_110446_(TEX));
            renderThread(threadVc, poseStack.m_85850_().m_252922_(), poseStack.m_85850_().m_252943_(),
                0f, 0f, 0f, (float)px, (float)py, (float)pz, packedLight);
            // Balances the push opened for the cable.
            poseStack.m_85849_();
        }

        // The base call lets the standard renderer add what it draws for entities, such as the
        // name tag.
        super.m_7392_(hook, entityYaw, partialTick, poseStack, buffer, packedLight);
    }

    /**
     * Renders a square-prism cable between two points in the poseStack's local space.
     * Built from quads.
     */
    private static void renderThread(VertexConsumer vc, Matrix4f mat, Matrix3f norm,
                                     float x1, float y1, float z1,
                                     float x2, float y2, float z2, int packedLight) {
        float dx = x2 - x1, dy = y2 - y1, dz = z2 - z1;
        float len = (float)Math.sqrt(dx*dx + dy*dy + dz*dz);
        // A near-zero length would mean dividing by zero in the normalisation below, so no cable
        // is drawn.
        if (len < 1e-4f) return;

        // Normalised direction
        float ux = dx/len, uy = dy/len, uz = dz/len;

        // Build a perpendicular basis via cross product with (0,1,0) or (1,0,0) if near-parallel
        float rx, ry, rz;
        float px=0, py=1, pz=0;
        // If the direction is almost vertical, the cross product with Y would be near zero; X is
        // used instead so the normalisation below stays finite.
        if (Math.abs(uy) > 0.99f) { px=1; py=0; pz=0; }
        // right = u × p
        rx = uy*pz - uz*py;
        ry = uz*px - ux*pz;
        rz = ux*py - uy*px;
        float rlen = (float)Math.sqrt(rx*rx + ry*ry + rz*rz);
        // Normalised so the cable width does not depend on the angle between the direction and the
        // helper axis.
        rx/=rlen; ry/=rlen; rz/=rlen;
        // up = u × right
        float upX = uy*rz - uz*ry;
        // u and right are unit and perpendicular, so this second axis is already unit length and
        // needs no normalising.
        float upY = uz*rx - ux*rz;
        float upZ = ux*ry - uy*rx;

        float hw = THREAD_HALF_WIDTH;
        // Offsets of the four cross-section corners, rotated 0/90/180/270°
        float[][] corners = new float[4][3];
        // Sign pairs for (right, up); walking them in this order goes around the square, which
        // makes neighbour pairs (i, i+1) the side faces.
        float[][] dirs = {{1,1},{1,-1},{-1,-1},{-1,1}};
        for (int i = 0; i < 4; i++) {
            corners[i][0] = hw*(rx*dirs[i][0] + upX*dirs[i][1]);
            corners[i][1] = hw*(ry*dirs[i][0] + upY*dirs[i][1]);
            corners[i][2] = hw*(rz*dirs[i][0] + upZ*dirs[i][1]);
        }
        // Start cap corners
        float[][] cs = new float[4][3];
        // End cap corners
        float[][] ce = new float[4][3];
        for (int i = 0; i < 4; i++) {
            cs[i][0] = x1+corners[i][0]; cs[i][1] = y1+corners[i][1]; cs[i][2] = z1+corners[i][2];
            ce[i][0] = x2+corners[i][0]; ce[i][1] = y2+corners[i][1]; ce[i][2] = z2+corners[i][2];
        }

        // Four side faces
        for (int i = 0; i < 4; i++) {
            // Wraps the last corner back to the first to close the fourth side.
            int j = (i+1)%4;
            // face normal ≈ direction from centre to midpoint of quad
            float nnx = (corners[i][0]+corners[j][0])*0.5f;
            float nny = (corners[i][1]+corners[j][1])*0.5f;
            float nnz = (corners[i][2]+corners[j][2])*0.5f;
            float nlen = (float)Math.sqrt(nnx*nnx + nny*nny + nnz*nnz);
            // Guarded division; the corners are never at the centre while THREAD_HALF_WIDTH is
            // non-zero, so the guard only matters if it were zero.
            if (nlen > 1e-5f) { nnx/=nlen; nny/=nlen; nnz/=nlen; }
            quadRaw(vc, mat, norm, packedLight,
                cs[i][0], cs[i][1], cs[i][2],
                cs[j][0], cs[j][1], cs[j][2],
                ce[j][0], ce[j][1], ce[j][2],
                ce[i][0], ce[i][1], ce[i][2],
                nnx, nny, nnz);
        }
        // Start cap  (normal = -u)
        quadRaw(vc, mat, norm, packedLight,
            cs[0][0], cs[0][1], cs[0][2],
            cs[3][0], cs[3][1], cs[3][2],
            cs[2][0], cs[2][1], cs[2][2],
            cs[1][0], cs[1][1], cs[1][2],
            -ux, -uy, -uz);
        // End cap  (normal = +u)
        quadRaw(vc, mat, norm, packedLight,
            ce[0][0], ce[0][1], ce[0][2],
            ce[1][0], ce[1][1], ce[1][2],
            ce[2][0], ce[2][1], ce[2][2],
            ce[3][0], ce[3][1], ce[3][2],
            ux, uy, uz);
    }

    /** Emit a single quad from raw float coordinates. */
    private static void quadRaw(VertexConsumer vc, Matrix4f mat, Matrix3f norm,
                                 int packedLight,
                                 float x1, float y1, float z1,
                                 float x2, float y2, float z2,
                                 float x3, float y3, float z3,
                                 float x4, float y4, float z4,
                                 float nx, float ny, float nz) {
        // Corners are listed clockwise seen from outside; emitted in reverse, counter-clockwise,
        // so back-face culling keeps the outside.
        v(vc, mat, norm, x1,y1,z1, 0,0, packedLight, nx,ny,nz);
        v(vc, mat, norm, x4,y4,z4, 0,1, packedLight, nx,ny,nz);
        v(vc, mat, norm, x3,y3,z3, 1,1, packedLight, nx,ny,nz);
        v(vc, mat, norm, x2,y2,z2, 1,0, packedLight, nx,ny,nz);
    }

    /**
     * Cube centred on the pose origin, which here is the hook entity's position.
     */
    private static void renderCube(VertexConsumer vc, Matrix4f mat, Matrix3f norm, int packedLight) {
        float h = SIZE;
        // Top
        quad(vc, mat, norm, packedLight, -h, h,-h, h, h,-h, h, h, h,-h, h, h, 0,1,0);
        // Bottom
        quad(vc, mat, norm, packedLight, -h,-h, h, h,-h, h, h,-h,-h,-h,-h,-h, 0,-1,0);
        // Front (-z)
        quad(vc, mat, norm, packedLight, -h, h,-h,-h,-h,-h, h,-h,-h, h, h,-h, 0,0,-1);
        // Back (+z)
        quad(vc, mat, norm, packedLight,  h, h, h, h,-h, h,-h,-h, h,-h, h, h, 0,0,1);
        // Left (-x)
        quad(vc, mat, norm, packedLight, -h, h, h,-h,-h, h,-h,-h,-h,-h, h,-h,-1,0,0);
        // Right (+x)
        quad(vc, mat, norm, packedLight,  h, h,-h, h,-h,-h, h,-h, h, h, h, h, 1,0,0);
    }

    private static void quad(VertexConsumer vc, Matrix4f mat, Matrix3f norm, int packedLight,
                             float x1,float y1,float z1, float x2,float y2,float z2,
                             float x3,float y3,float z3, float x4,float y4,float z4,
                             float nx,float ny,float nz) {
        // Listed clockwise seen from outside, emitted counter-clockwise as in quadRaw.
        v(vc,mat,norm,x1,y1,z1,0,0,packedLight,nx,ny,nz);
        v(vc,mat,norm,x4,y4,z4,0,1,packedLight,nx,ny,nz);
        v(vc,mat,norm,x3,y3,z3,1,1,packedLight,nx,ny,nz);
        v(vc,mat,norm,x2,y2,z2,1,0,packedLight,nx,ny,nz);
    }

    private static void v(VertexConsumer vc, Matrix4f mat, Matrix3f norm,
                          float x,float y,float z,float u,float v,int packedLight,
                          float nx,float ny,float nz) {
        vc.m_252986_(mat,x,y,z).m_6122_(R,G,B,255).m_7421_(u,v).m_86008_(OverlayTexture.f_118083_)
            .m_85969_(packedLight).m_252939_(norm,nx,ny,nz).m_5752_();
    }
}
