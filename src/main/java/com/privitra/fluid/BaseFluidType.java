package com.privitra.fluid;

import java.util.function.Consumer;

import net.minecraft.client.Camera;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.client.extensions.common.IClientFluidTypeExtensions;
import net.minecraftforge.fluids.FluidType;

import org.joml.Vector3f;

/**
 * Fluid type drawn with the given still and flowing textures, tinted by an ARGB colour, with a
 * fixed fog colour when the camera is inside it.
 */
public class BaseFluidType extends FluidType {
    private final ResourceLocation stillTexture;
    private final ResourceLocation flowingTexture;
    /**
     * ARGB with alpha in the top byte.
     */
    private final int tintColor;
    /**
     * RGB components in 0..1.
     */
    private final Vector3f fogColor;

    public BaseFluidType(FluidType.Properties properties, ResourceLocation stillTexture,
                         ResourceLocation flowingTexture, int tintColor, Vector3f fogColor) {
        super(properties);
        this.stillTexture = stillTexture;
        this.flowingTexture = flowingTexture;
        this.tintColor = tintColor;
        this.fogColor = fogColor;
    }

    @Override
    public void initializeClient(Consumer<IClientFluidTypeExtensions> consumer) {
        // The extensions read the fields given to the constructor; every fluid of this type shares
        // them.
        consumer.accept(new IClientFluidTypeExtensions() {
            @Override
            public ResourceLocation getStillTexture() {
                return stillTexture;
            }

            @Override
            public ResourceLocation getFlowingTexture() {
                return flowingTexture;
            }

            @Override
            public int getTintColor() {
                return tintColor;
            }

            @Override
            public Vector3f modifyFogColor(Camera camera, float partialTick, ClientLevel level,
                                           int renderDistance, float darkenWorldAmount, Vector3f fluidFogColor) {
                // A copy, so the renderer may change the returned vector freely.
                return new Vector3f(fogColor);
            }
        });
    }
}
