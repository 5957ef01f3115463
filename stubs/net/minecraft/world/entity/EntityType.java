// Stand-in for net.minecraft.world.entity.EntityType: written from how PriviTra calls it.
package net.minecraft.world.entity;

import javax.annotation.Nullable;

import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.monster.CaveSpider;
import net.minecraft.world.entity.monster.Skeleton;
import net.minecraft.world.entity.monster.Spider;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.entity.monster.ZombifiedPiglin;
import net.minecraft.world.entity.monster.piglin.Piglin;
import net.minecraft.world.entity.monster.warden.Warden;
import net.minecraft.world.level.Level;

/** An entity kind: its factory, category, size and the builder flags it was made with. */
public class EntityType<T extends Entity> {
    /** zombie */
    public static final EntityType<Zombie> f_20501_ = Builder.<Zombie>m_20704_(Zombie::new, MobCategory.MONSTER).m_20699_(0.6f, 1.95f).m_20712_("minecraft:zombie");
    /** skeleton */
    public static final EntityType<Skeleton> f_20524_ = Builder.<Skeleton>m_20704_(Skeleton::new, MobCategory.MONSTER).m_20699_(0.6f, 1.99f).m_20712_("minecraft:skeleton");
    /** spider */
    public static final EntityType<Spider> f_20479_ = Builder.<Spider>m_20704_(Spider::new, MobCategory.MONSTER).m_20699_(1.4f, 0.9f).m_20712_("minecraft:spider");
    /** cave spider */
    public static final EntityType<CaveSpider> f_20554_ = Builder.<CaveSpider>m_20704_(CaveSpider::new, MobCategory.MONSTER).m_20699_(0.7f, 0.5f).m_20712_("minecraft:cave_spider");
    /** warden */
    public static final EntityType<Warden> f_217015_ = Builder.<Warden>m_20704_(Warden::new, MobCategory.MONSTER).m_20699_(0.9f, 2.9f).m_20712_("minecraft:warden");
    // Types the mod does not name but the game's own entities need (plain names).
    public static final EntityType<ZombifiedPiglin> ZOMBIFIED_PIGLIN = Builder.<ZombifiedPiglin>m_20704_(ZombifiedPiglin::new, MobCategory.MONSTER).m_20699_(0.6f, 1.95f).m_20712_("minecraft:zombified_piglin");
    public static final EntityType<Piglin> PIGLIN = Builder.<Piglin>m_20704_(Piglin::new, MobCategory.MONSTER).m_20699_(0.6f, 1.95f).m_20712_("minecraft:piglin");
    /**
     * Tracking range and update interval stay at the builder's 5 and 3; the game sets 6 and 20 for
     * items.
     */
    public static final EntityType<ItemEntity> ITEM = Builder.<ItemEntity>m_20704_(ItemEntity::new, MobCategory.MISC).m_20699_(0.25f, 0.25f).m_20712_("minecraft:item");
    /** Players are made by the host with their own constructors, not by this factory. */
    public static final EntityType<net.minecraft.world.entity.player.Player> PLAYER =
            Builder.<net.minecraft.world.entity.player.Player>m_20710_(MobCategory.MISC).m_20699_(0.6f, 1.8f).m_20712_("minecraft:player");

    private final EntityFactory<T> factory;
    private final MobCategory category;
    private final float width, height;
    private final String id;
    public final int clientTrackingRange, updateInterval;
    public final boolean noSave;

    public EntityType(EntityFactory<T> factory, MobCategory category, float width, float height, String id,
                      int clientTrackingRange, int updateInterval, boolean noSave) {
        this.factory = factory;
        this.category = category;
        this.width = width;
        this.height = height;
        this.id = id;
        this.clientTrackingRange = clientTrackingRange;
        this.updateInterval = updateInterval;
        this.noSave = noSave;
    }

    /** create: a new entity of this type in the level, not yet added to it. */
    @Nullable
    public T m_20615_(Level level) {
        return factory == null ? null : factory.m_20721_(this, level);
    }

    public float m_20678_() { return width; }
    public float m_20679_() { return height; }
    /** The id given to build (the registry name for the mod's types, "minecraft:..." for vanilla ones). */
    public String getId() { return id; }

    @Override
    public String toString() { return "EntityType[" + id + "]"; }

    public interface EntityFactory<T extends Entity> {
        T m_20721_(EntityType<T> type, Level level);
    }

    public static class Builder<T extends Entity> {
        private final EntityFactory<T> factory;
        private final MobCategory category;
        private float width = 0.6f, height = 1.8f;
        private int clientTrackingRange = 5, updateInterval = 3;
        private boolean noSave;

        private Builder(EntityFactory<T> factory, MobCategory category) {
            this.factory = factory;
            this.category = category;
        }

        /** of */
        public static <T extends Entity> Builder<T> m_20704_(EntityFactory<T> factory, MobCategory category) {
            return new Builder<>(factory, category);
        }
        /** createNothing: a type without a factory */
        public static <T extends Entity> Builder<T> m_20710_(MobCategory category) {
            return new Builder<>(null, category);
        }
        /** sized */
        public Builder<T> m_20699_(float width, float height) { this.width = width; this.height = height; return this; }
        /** clientTrackingRange */
        public Builder<T> m_20702_(int range) { this.clientTrackingRange = range; return this; }
        /** updateInterval */
        public Builder<T> m_20717_(int interval) { this.updateInterval = interval; return this; }
        /** noSave */
        public Builder<T> m_20698_() { this.noSave = true; return this; }
        /** build */
        public EntityType<T> m_20712_(String id) {
            // The id is kept here; the game uses this string only for a data fixer lookup and
            // takes the id from the registry.
            return new EntityType<>(factory, category, width, height, id, clientTrackingRange, updateInterval, noSave);
        }
    }
}
