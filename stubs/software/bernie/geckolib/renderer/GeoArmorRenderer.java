// Stand-in for software.bernie.geckolib.renderer.GeoArmorRenderer: written from how PriviTra calls it.
package software.bernie.geckolib.renderer;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.model.HumanoidModel;
import net.minecraft.client.model.geom.builders.CubeDeformation;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

import software.bernie.geckolib.animatable.GeoItem;
import software.bernie.geckolib.model.GeoModel;

/**
 * An armour model driven by a GeoModel. No geo files are read here: it copies the wearer model's
 * pose and draws nothing of its own.
 */
public class GeoArmorRenderer<T extends Item & GeoItem> extends HumanoidModel<LivingEntity> {
    public GeoArmorRenderer(GeoModel<T> model) {
        super(LayerDefinition.m_171565_(HumanoidModel.m_170681_(CubeDeformation.f_171458_, 0.0f), 64, 32).m_171564_());
    }

    /** Copies the wearer model's pose. */
    public void prepForRender(Entity entity, ItemStack stack, EquipmentSlot slot, HumanoidModel<?> baseModel) {
        if (baseModel != null) {
            f_102808_.m_104315_(baseModel.f_102808_);
            f_102809_.m_104315_(baseModel.f_102809_);
            f_102810_.m_104315_(baseModel.f_102810_);
            f_102811_.m_104315_(baseModel.f_102811_);
            f_102812_.m_104315_(baseModel.f_102812_);
            f_102813_.m_104315_(baseModel.f_102813_);
            f_102814_.m_104315_(baseModel.f_102814_);
        }
    }

    // renderToBuffer: geo meshes are not drawn here
    @Override
    public void m_7695_(PoseStack poseStack, VertexConsumer consumer, int light, int overlay,
                        float r, float g, float b, float a) {
    }
}
