package com.privitra.client;

import net.minecraft.client.model.HumanoidModel;
import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.PartPose;
import net.minecraft.client.model.geom.builders.CubeDeformation;
import net.minecraft.client.model.geom.builders.CubeListBuilder;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.model.geom.builders.MeshDefinition;
import net.minecraft.client.model.geom.builders.PartDefinition;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.LivingEntity;

/**
 * Jetpack backpack model — a pack with two engine pods, nozzles, a top handle
 * and shoulder straps, all attached to the humanoid "body" part.
 * Every other humanoid part is hidden. Texture size is 64x32.
 */
public class JetpackModel extends HumanoidModel<LivingEntity> {

    public static final ModelLayerLocation LAYER =
            new ModelLayerLocation(new ResourceLocation("privitra", "jetpack"), "main");

    public JetpackModel(ModelPart root) {
        super(root);
        // Hide parts we don't need — jetpack is a backpack only
        this.f_102808_.f_104207_ = false;
        this.f_102809_.f_104207_ = false;
        this.f_102811_.f_104207_ = false;
        this.f_102812_.f_104207_ = false;
        this.f_102813_.f_104207_ = false;
        this.f_102814_.f_104207_ = false;
    }

    public static LayerDefinition createLayer() {
        // Starts from the stock humanoid mesh with no deformation so the parent constructor finds
        // every part it expects; the pack cubes are then added under "body".
        MeshDefinition mesh = HumanoidModel.m_170681_(CubeDeformation.f_171458_, 0);
        PartDefinition root = mesh.m_171576_();

        // Every piece is a child of "body", so the pack follows the torso's pose and rotation when
        // the wearer moves.
        PartDefinition body = root.m_171597_("body");

        // ── Backpack frame — back slab centered on the torso ─────────
        // z=2.5 places it just behind the torso.
        body.m_171599_("backpack_main", CubeListBuilder.m_171558_()
                .m_171514_(0, 0)
                .m_171481_(-4f, 0f, 2.5f, 8f, 10f, 5f),
                PartPose.f_171404_);

        // ── Engine pods — vertical boxes on either side of the pack ───
        body.m_171599_("left_engine", CubeListBuilder.m_171558_()
                .m_171514_(26, 0)
                .m_171481_(-6f, 1f, 3f, 3f, 9f, 3f),
                PartPose.f_171404_);

        // Mirrors the left engine across x=0: left spans -6 to -3, right spans 3 to 6, each just
        // outside the 8-wide slab.
        body.m_171599_("right_engine", CubeListBuilder.m_171558_()
                .m_171514_(38, 0)
                .m_171481_(3f, 1f, 3f, 3f, 9f, 3f),
                PartPose.f_171404_);

        // ── Nozzle cones — hang below each engine ───────────────────
        body.m_171599_("left_nozzle", CubeListBuilder.m_171558_()
                .m_171514_(0, 15)
                .m_171481_(-5.5f, 10f, 3.5f, 2f, 3f, 2f),
                PartPose.f_171404_);

        // Nozzles start at y=10, where the engines end (1 + 9), so they hang directly beneath
        // them.
        body.m_171599_("right_nozzle", CubeListBuilder.m_171558_()
                .m_171514_(8, 15)
                .m_171481_(3.5f, 10f, 3.5f, 2f, 3f, 2f),
                PartPose.f_171404_);

        // ── Top handle — sits on top of the pack ────────────────────
        body.m_171599_("top_handle", CubeListBuilder.m_171558_()
                .m_171514_(16, 15)
                .m_171481_(-2.5f, -1.5f, 3.5f, 5f, 2f, 3f),
                PartPose.f_171404_);

        // ── Shoulder straps ─────────────────────────────────────────
        body.m_171599_("left_strap", CubeListBuilder.m_171558_()
                .m_171514_(0, 22)
                .m_171481_(-4f, 0f, -3f, 2f, 8f, 1f),
                PartPose.f_171404_);

        // Straps span z=-3 to -2, just in front of the torso (z -2 to 2) rather than on the pack, so
        // they read as going over the shoulders.
        body.m_171599_("right_strap", CubeListBuilder.m_171558_()
                .m_171514_(6, 22)
                .m_171481_(2f, 0f, -3f, 2f, 8f, 1f),
                PartPose.f_171404_);

        // The texture offsets above (up to 38 + pod width, and rows from 22) must fit inside this
        // 64x32 sheet; resizing the texture means changing these numbers together.
        return LayerDefinition.m_171565_(mesh, 64, 32);
    }
}
