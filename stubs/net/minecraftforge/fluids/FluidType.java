// Stand-in for net.minecraftforge.fluids.FluidType: written from how PriviTra calls it.
package net.minecraftforge.fluids;

import java.util.function.Consumer;

import net.minecraftforge.client.extensions.common.IClientFluidTypeExtensions;

// The physical properties shared by a fluid's still and flowing forms.
public class FluidType {
    private final String descriptionId;
    private final int density;
    private final int viscosity;
    private final int temperature;
    private final int lightLevel;

    public FluidType(Properties properties) {
        this.descriptionId = properties.descriptionId;
        this.density = properties.density;
        this.viscosity = properties.viscosity;
        this.temperature = properties.temperature;
        this.lightLevel = properties.lightLevel;
    }

    public int getDensity() {
        return density;
    }

    public int getViscosity() {
        return viscosity;
    }

    // Client look of this type; the fluid renderer side asks through IClientFluidTypeExtensions.of(type).
    public void initializeClient(Consumer<IClientFluidTypeExtensions> consumer) {
    }

    public static final class Properties {
        private String descriptionId;
        // Water-like defaults.
        private int density = 1000;
        private int viscosity = 1000;
        private int temperature = 300;
        /**
         * In this stub, Properties has no lightLevel setter, unlike Forge's, so every type built
         * here keeps light level 0.
         */
        private int lightLevel = 0;

        private Properties() {
        }

        public static Properties create() {
            return new Properties();
        }

        public Properties density(int density) {
            this.density = density;
            return this;
        }

        public Properties viscosity(int viscosity) {
            this.viscosity = viscosity;
            return this;
        }

        public Properties temperature(int temperature) {
            this.temperature = temperature;
            return this;
        }
    }
}
