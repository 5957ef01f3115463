// Stand-in for software.bernie.geckolib.renderer.GeoArmorRenderer: written from how PriviTra calls it.
package software.bernie.geckolib.renderer;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import com.google.gson.JsonArray;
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

import software.bernie.geckolib.animatable.GeoItem;
import software.bernie.geckolib.model.GeoModel;

/**
 * An armour model drawn from the geometry file its GeoModel names (assets/ns/path on the
 * classpath, Bedrock geometry JSON). The bones the slot shows (armorHead, armorBody, armorRightArm,
 * ...) are drawn as model parts posed like the wearer model's matching part, their cubes placed
 * relative to the bone's pivot. No animation.
 */
public class GeoArmorRenderer<T extends Item & GeoItem> extends HumanoidModel<LivingEntity> {
    private final GeoModel<T> model;
    private T animatable;
    private EquipmentSlot slot;
    private Map<String, ModelPart> bones;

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

    // renderToBuffer: the bones shown for the slot, each posed like its wearer part
    @Override
    public void m_7695_(PoseStack poseStack, VertexConsumer consumer, int light, int overlay,
                        float r, float g, float b, float a) {
        // Loaded once and kept even if the model resource changes later, while GeckoLib looks it
        // up on each render.
        if (bones == null) bones = load(model.getModelResource(animatable));
        Map<String, ModelPart> shown = switch (slot) {
            case HEAD -> Map.of("armorHead", f_102808_);
            case CHEST -> Map.of("armorBody", f_102810_, "armorRightArm", f_102811_, "armorLeftArm", f_102812_);
            case LEGS -> Map.of("armorBody", f_102810_, "armorRightLeg", f_102813_, "armorLeftLeg", f_102814_);
            case FEET -> Map.of("armorRightBoot", f_102813_, "armorLeftBoot", f_102814_);
            default -> Map.of();
        };
        // Only these bones are drawn, each with the vertex consumer passed in, and with no
        // children or animation. GeckoLib draws the whole bone tree, animated, using its texture.
        shown.forEach((name, wearerPart) -> {
            ModelPart bone = bones.get(name);
            if (bone == null) return;
            bone.m_104315_(wearerPart);
            bone.m_104306_(poseStack, consumer, light, overlay, r, g, b, a);
        });
    }

    /**
     * The bones of the first geometry of the file at assets/namespace/path, by name, as model parts
     * holding their cubes; a missing file fails naming it.
     */
    private static Map<String, ModelPart> load(ResourceLocation location) {
        String path = "assets/" + location.getNamespace() + "/" + location.getPath();
        JsonObject geometry;
        try (InputStream in = GeoArmorRenderer.class.getClassLoader().getResourceAsStream(path)) {
            if (in == null) throw new IllegalStateException("Unable to find model file: " + location);
            geometry = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject()
                    .getAsJsonArray("minecraft:geometry").get(0).getAsJsonObject();
        } catch (java.io.IOException e) {
            throw new IllegalStateException("Unable to read model file: " + location, e);
        }
        Map<String, ModelPart> bones = new HashMap<>();
        for (JsonElement e : geometry.getAsJsonArray("bones")) {
            JsonObject bone = e.getAsJsonObject();
            float[] pivot = floats(bone, "pivot");
            List<ModelPart.Cube> cubes = new ArrayList<>();
            for (JsonElement c : bone.has("cubes") ? bone.getAsJsonArray("cubes") : new JsonArray()) {
                float[] o = floats(c.getAsJsonObject(), "origin"), s = floats(c.getAsJsonObject(), "size");
                float[] uv = floats(c.getAsJsonObject(), "uv");
                // Bedrock space (y up, x mirrored) to model space (y down from 24), relative to the pivot.
                cubes.add(new ModelPart.Cube((int) uv[0], (int) uv[1], pivot[0] - o[0] - s[0], pivot[1] - o[1] - s[1],
                        o[2] - pivot[2], pivot[0] - o[0], pivot[1] - o[1], o[2] + s[2] - pivot[2]));
            }
            // Parent links, bone and cube rotation and inflate are dropped, which GeckoLib keeps.
            bones.put(bone.get("name").getAsString(), new ModelPart(cubes, Map.of()));
        }
        return bones;
    }

    private static float[] floats(JsonObject obj, String key) {
        float[] out = new float[obj.getAsJsonArray(key).size()];
        for (int i = 0; i < out.length; i++) out[i] = obj.getAsJsonArray(key).get(i).getAsFloat();
        return out;
    }
}
