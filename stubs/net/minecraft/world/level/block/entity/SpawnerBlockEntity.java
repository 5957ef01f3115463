// Stand-in for net.minecraft.world.level.block.entity.SpawnerBlockEntity: written from how PriviTra calls it.
package net.minecraft.world.level.block.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.block.state.BlockState;

/**
 * A mob spawner's data: the mob type (set with m_252803_ or loaded from SpawnData.entity.id) and the
 * spawn settings loaded from / saved to its tag. It keeps the settings; it does not spawn mobs itself.
 */
public class SpawnerBlockEntity extends BlockEntity {
    private EntityType<?> entityType;
    private String entityId;
    private CompoundTag spawnData;
    private int delay = 20;
    private int spawnCount = 4;
    private int spawnRange = 4;
    private int minSpawnDelay = 200;
    private int maxSpawnDelay = 800;
    private int maxNearbyEntities = 6;
    private int requiredPlayerRange = 16;

    public SpawnerBlockEntity(BlockPos pos, BlockState state) {
        super(BlockEntityType.MOB_SPAWNER, pos, state);
    }

    /** setEntityId(type, random): the spawner now spawns this mob type. */
    public void m_252803_(EntityType<?> type, RandomSource random) {
        this.entityType = type;
        this.entityId = type == null ? null : type.getId();
        this.spawnData = null;
        m_6596_();
    }

    /** The mob type given by m_252803_ (null when a loaded tag named another id). */
    public EntityType<?> getEntityType() { return entityType; }

    /** The mob id: the type's id from m_252803_, or SpawnData.entity.id from a loaded tag (null when none). */
    public String getEntityId() { return entityId; }

    @Override
    protected void m_183515_(CompoundTag tag) {
        super.m_183515_(tag);
        tag.m_128376_("Delay", (short) delay);
        tag.m_128376_("SpawnCount", (short) spawnCount);
        tag.m_128376_("SpawnRange", (short) spawnRange);
        tag.m_128376_("MinSpawnDelay", (short) minSpawnDelay);
        tag.m_128376_("MaxSpawnDelay", (short) maxSpawnDelay);
        tag.m_128376_("MaxNearbyEntities", (short) maxNearbyEntities);
        tag.m_128376_("RequiredPlayerRange", (short) requiredPlayerRange);
        // Unlike the real spawner, no SpawnPotentials list is written or read; only SpawnData is
        // kept.
        if (spawnData != null) {
            tag.m_128365_("SpawnData", spawnData);
        } else if (entityId != null) {
            CompoundTag entity = new CompoundTag();
            entity.m_128359_("id", entityId);
            CompoundTag data = new CompoundTag();
            data.m_128365_("entity", entity);
            tag.m_128365_("SpawnData", data);
        }
    }

    @Override
    public void m_142466_(CompoundTag tag) {
        super.m_142466_(tag);
        if (tag.m_128441_("Delay")) delay = tag.m_128451_("Delay");
        if (tag.m_128441_("SpawnCount")) spawnCount = tag.m_128451_("SpawnCount");
        if (tag.m_128441_("SpawnRange")) spawnRange = tag.m_128451_("SpawnRange");
        if (tag.m_128441_("MinSpawnDelay")) minSpawnDelay = tag.m_128451_("MinSpawnDelay");
        if (tag.m_128441_("MaxSpawnDelay")) maxSpawnDelay = tag.m_128451_("MaxSpawnDelay");
        if (tag.m_128441_("MaxNearbyEntities")) maxNearbyEntities = tag.m_128451_("MaxNearbyEntities");
        if (tag.m_128441_("RequiredPlayerRange")) requiredPlayerRange = tag.m_128451_("RequiredPlayerRange");
        if (tag.m_128441_("SpawnData")) {
            spawnData = tag.m_128469_("SpawnData");
            CompoundTag entity = spawnData.m_128469_("entity");
            String id = entity.m_128461_("id");
            if (!id.isEmpty()) {
                if (entityType != null && !id.equals(entityType.getId())) entityType = null;
                entityId = id;
            }
        }
    }
}
