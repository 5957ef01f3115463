// Stand-in for net.minecraftforge.common.ForgeSpawnEggItem: written from how PriviTra calls it.
package net.minecraftforge.common;

import java.util.function.Supplier;

import net.minecraft.core.BlockPos;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;
import net.minecraftforge.event.entity.living.MobSpawnEvent;

// A spawn egg for an entity type known only once registered (hence the supplier).
public class ForgeSpawnEggItem extends Item {
    private final Supplier<? extends EntityType<? extends Mob>> typeSupplier;
    private final int backgroundColor;
    private final int highlightColor;

    public ForgeSpawnEggItem(Supplier<? extends EntityType<? extends Mob>> type, int backgroundColor,
                             int highlightColor, Item.Properties props) {
        super(props);
        this.typeSupplier = type;
        this.backgroundColor = backgroundColor;
        this.highlightColor = highlightColor;
    }

    public EntityType<? extends Mob> getType() {
        return typeSupplier.get();
    }

    // Using the egg on a block spawns the entity on top of it (server side) and uses up one egg.
    // The spawn goes through MobSpawnEvent.FinalizeSpawn with MobSpawnType.SPAWN_EGG.
    @Override
    public InteractionResult m_6225_(UseOnContext context) {
        Level level = context.m_43725_();
        if (level.f_46443_) return InteractionResult.SUCCESS;
        // Unlike Forge, whose ForgeSpawnEggItem extends SpawnEggItem, this stub always spawns
        // above the clicked block, whatever face was clicked, and does nothing special for
        // spawners.
        BlockPos at = context.m_8083_().m_7494_();
        Entity entity = getType().m_20615_(level);
        if (entity == null) return InteractionResult.PASS;
        double x = at.m_123341_() + 0.5, y = at.m_123342_(), z = at.m_123343_() + 0.5;
        entity.m_6034_(x, y, z);
        if (entity instanceof Mob mob) {
            MobSpawnEvent.FinalizeSpawn event = new MobSpawnEvent.FinalizeSpawn(mob, level, x, y, z, MobSpawnType.SPAWN_EGG);
            MinecraftForge.EVENT_BUS.post(event);
            if (event.isSpawnCancelled()) return InteractionResult.FAIL;
        }
        level.m_7967_(entity);
        if (context.m_43723_() != null) context.m_43722_().m_41774_(1);
        return InteractionResult.CONSUME;
    }
}
