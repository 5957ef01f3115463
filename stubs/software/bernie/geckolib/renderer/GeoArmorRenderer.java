// Stand-in for software.bernie.geckolib.renderer.GeoArmorRenderer: written from how PriviTra calls it.
package software.bernie.geckolib.renderer;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.Map;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.model.HumanoidModel;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.builders.CubeDeformation;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

import org.joml.Matrix3f;
import org.joml.Matrix4f;

import software.bernie.geckolib.animatable.GeoItem;
import software.bernie.geckolib.model.GeoModel;

/**
 * An armour model drawn from the geometry file its GeoModel names (assets/ns/path on the
 * classpath, Bedrock geometry JSON). The bones the slot shows (armorHead, armorBody, armorRightArm,
 * ...) follow the wearer model's matching part; each cube of such a bone is drawn as six quads,
 * placed relative to the bone's pivot, with box UVs over the file's texture size. No animation.
 */
public class GeoArmorRenderer<T extends Item & GeoItem> extends HumanoidModel<LivingEntity> {
    private final GeoModel<T> model;
    private T animatable;
    private EquipmentSlot slot;
    private JsonObject geometry;

    public GeoArmorRenderer(GeoModel<T> model) {
        super(LayerDefinition.m_171565_(HumanoidModel.m_170681_(CubeDeformation.f_171458_, 0.0f), 64, 32).m_171564_());
        this.model = model;
    }

    /** Takes the worn item and slot, and copies the wearer model's pose. */
    @SuppressWarnings("unchecked")
    public void prepForRender(Entity entity, ItemStack stack, EquipmentSlot slot, HumanoidModel<?> baseModel) {
        this.animatable = (T) stack.m_41720_();
        this.slot = slot;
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

    // renderToBuffer: the cubes of the bones shown for the slot, each bone on its wearer part
    @Override
    public void m_7695_(PoseStack poseStack, VertexConsumer consumer, int light, int overlay,
                        float r, float g, float b, float a) {
        if (geometry == null) geometry = load(model.getModelResource(animatable));
        JsonObject desc = geometry.getAsJsonObject("description");
        float texW = desc.get("texture_width").getAsFloat(), texH = desc.get("texture_height").getAsFloat();
        Map<String, ModelPart> shown = switch (slot) {
            case HEAD -> Map.of("armorHead", f_102808_);
            case CHEST -> Map.of("armorBody", f_102810_, "armorRightArm", f_102811_, "armorLeftArm", f_102812_);
            case LEGS -> Map.of("armorBody", f_102810_, "armorRightLeg", f_102813_, "armorLeftLeg", f_102814_);
            case FEET -> Map.of("armorRightBoot", f_102813_, "armorLeftBoot", f_102814_);
            default -> Map.of();
        };
        for (JsonElement e : geometry.getAsJsonArray("bones")) {
            JsonObject bone = e.getAsJsonObject();
            ModelPart part = shown.get(bone.get("name").getAsString());
            if (part == null || !bone.has("cubes")) continue;
            float[] pivot = floats(bone, "pivot");
            poseStack.m_85836_();
            part.m_104299_(poseStack);
            Matrix4f mat = poseStack.m_85850_().m_252922_();
            Matrix3f norm = poseStack.m_85850_().m_252943_();
            for (JsonElement c : bone.getAsJsonArray("cubes")) {
                float[] o = floats(c.getAsJsonObject(), "origin"), s = floats(c.getAsJsonObject(), "size");
                float[] uv = floats(c.getAsJsonObject(), "uv");
                // Bedrock space (y up, x mirrored) to model space (y down from 24), relative to the pivot.
                float x0 = (pivot[0] - o[0] - s[0]) / 16f, x1 = (pivot[0] - o[0]) / 16f;
                float y0 = (pivot[1] - o[1] - s[1]) / 16f, y1 = (pivot[1] - o[1]) / 16f;
                float z0 = (o[2] - pivot[2]) / 16f, z1 = (o[2] + s[2] - pivot[2]) / 16f;
                float u = uv[0], v = uv[1], w = s[0], h = s[1], d = s[2];
                float[][] faces = {   // normal, box UV rectangle (u, v, width, height), four corners
                        {0, -1, 0, u + d, v, w, d, x0, y0, z0, x1, y0, z0, x1, y0, z1, x0, y0, z1},
                        {0, 1, 0, u + d + w, v, w, d, x0, y1, z1, x1, y1, z1, x1, y1, z0, x0, y1, z0},
                        {0, 0, -1, u + d, v + d, w, h, x1, y0, z0, x0, y0, z0, x0, y1, z0, x1, y1, z0},
                        {0, 0, 1, u + 2 * d + w, v + d, w, h, x0, y0, z1, x1, y0, z1, x1, y1, z1, x0, y1, z1},
                        {-1, 0, 0, u, v + d, d, h, x0, y0, z0, x0, y0, z1, x0, y1, z1, x0, y1, z0},
                        {1, 0, 0, u + d + w, v + d, d, h, x1, y0, z1, x1, y0, z0, x1, y1, z0, x1, y1, z1}};
                for (float[] f : faces) {
                    float[][] corner = {{f[3], f[4]}, {f[3] + f[5], f[4]}, {f[3] + f[5], f[4] + f[6]}, {f[3], f[4] + f[6]}};
                    for (int i = 0; i < 4; i++) {
                        consumer.m_252986_(mat, f[7 + i * 3], f[8 + i * 3], f[9 + i * 3]).m_85950_(r, g, b, a)
                                .m_7421_(corner[i][0] / texW, corner[i][1] / texH).m_86008_(overlay).m_85969_(light)
                                .m_252939_(norm, f[0], f[1], f[2]).m_5752_();
                    }
                }
            }
            poseStack.m_85849_();
        }
    }

    /** The first geometry of the file at assets/namespace/path; a missing file fails naming it. */
    private static JsonObject load(ResourceLocation location) {
        String path = "assets/" + location.getNamespace() + "/" + location.getPath();
        try (InputStream in = GeoArmorRenderer.class.getClassLoader().getResourceAsStream(path)) {
            if (in == null) throw new IllegalStateException("Unable to find model file: " + location);
            return JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject()
                    .getAsJsonArray("minecraft:geometry").get(0).getAsJsonObject();
        } catch (java.io.IOException e) {
            throw new IllegalStateException("Unable to read model file: " + location, e);
        }
    }

    private static float[] floats(JsonObject obj, String key) {
        float[] out = new float[obj.getAsJsonArray(key).size()];
        for (int i = 0; i < out.length; i++) out[i] = obj.getAsJsonArray(key).get(i).getAsFloat();
        return out;
    }
}
