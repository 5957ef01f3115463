// Stand-in for net.minecraftforge.client.extensions.common.IClientFluidTypeExtensions: what BaseFluidType overrides.
package net.minecraftforge.client.extensions.common;

import java.util.Map;
import java.util.WeakHashMap;

import net.minecraft.client.Camera;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.fluids.FluidType;

import org.joml.Vector3f;

// Client-side look of a fluid type: textures, tint, fog colour.
public interface IClientFluidTypeExtensions {
    IClientFluidTypeExtensions DEFAULT = new IClientFluidTypeExtensions() { };

    default ResourceLocation getStillTexture() {
        return null;
    }

    default ResourceLocation getFlowingTexture() {
        return null;
    }

    // ARGB; white leaves the texture untinted.
    default int getTintColor() {
        return 0xFFFFFFFF;
    }

    default Vector3f modifyFogColor(Camera camera, float partialTick, ClientLevel level,
                                    int renderDistance, float darkenWorldAmount, Vector3f fluidFogColor) {
        return fluidFogColor;
    }

    // The extensions a fluid type hands out through FluidType.initializeClient (DEFAULT if none);
    // asked once per type, the way the fluid renderer side does.
    static IClientFluidTypeExtensions of(FluidType type) {
        synchronized (Cache.BY_TYPE) {
            IClientFluidTypeExtensions ext = Cache.BY_TYPE.get(type);
            if (ext == null) {
                IClientFluidTypeExtensions[] got = { DEFAULT };
                // Called on first lookup, not while the type is built as in Forge; the last
                // extension given wins.
                type.initializeClient(e -> got[0] = e);
                ext = got[0];
                Cache.BY_TYPE.put(type, ext);
            }
            return ext;
        }
    }

    final class Cache {
        private static final Map<FluidType, IClientFluidTypeExtensions> BY_TYPE = new WeakHashMap<>();

        private Cache() {
        }
    }
}
