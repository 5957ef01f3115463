/*
 * Vetoes spawns deep in the world. On each finalize-spawn event at Y -900 or lower, the handler
 * looks at the spawn type unless the level's generator is a FlatLevelSource. Any spawn type not on
 * the allow list is cancelled for every entity type other than f_217015_. Events above -900 and
 * allow-listed spawn types pass untouched.
 */
package com.privitra.worldgen;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.level.levelgen.FlatLevelSource;
import net.minecraftforge.event.entity.living.MobSpawnEvent;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "privitra")
public class DeepWorldEventHandler {

    @SubscribeEvent
    public static void onMobSpawn(MobSpawnEvent.FinalizeSpawn event) {
        double y = event.getY();

        // Only affect spawns at Y <= -900
        if (y > -900)
            return;

        // In superflat, let it be
        if (event.getLevel() instanceof ServerLevel serverLevel) {
            // The flat-world exemption is checked only when the level is a ServerLevel; for any
            // other level type the filter below still applies.
            if (serverLevel.m_7726_().m_8481_() instanceof FlatLevelSource) {
                return;
            }
        }

        MobSpawnType spawnType = event.getSpawnType();
        // Allow eggs, commands, spawners and other non-natural spawns
        if (spawnType == MobSpawnType.SPAWN_EGG ||
                spawnType == MobSpawnType.COMMAND ||
                spawnType == MobSpawnType.SPAWNER ||
                spawnType == MobSpawnType.BUCKET ||
                spawnType == MobSpawnType.BREEDING ||
                spawnType == MobSpawnType.MOB_SUMMONED ||
                spawnType == MobSpawnType.CONVERSION ||
                spawnType == MobSpawnType.REINFORCEMENT ||
                spawnType == MobSpawnType.TRIGGERED ||
                spawnType == MobSpawnType.EVENT) {
            return;
        }

        // Cancel all other spawns except for one exempt entity type
        if (event.getEntity().m_6095_() != EntityType.f_217015_) {
            // Spawn types missing from the list above, such as NATURAL, reach this point. The
            // spawn is marked both cancelled and denied.
            event.setSpawnCancelled(true);
            event.setResult(Event.Result.DENY);
        }
    }
}
