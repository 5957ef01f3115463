// Stand-in for net.minecraft.world.item.BucketItem: written from how PriviTra calls it.
package net.minecraft.world.item;

import java.util.function.Supplier;

import net.minecraft.world.level.material.Fluid;

// A bucket holding a fluid; Forge's form takes the fluid as a supplier, resolved when asked.
public class BucketItem extends Item {
    private final Supplier<? extends Fluid> fluid;

    public BucketItem(Supplier<? extends Fluid> fluid, Item.Properties props) {
        super(props);
        this.fluid = fluid;
    }
}
