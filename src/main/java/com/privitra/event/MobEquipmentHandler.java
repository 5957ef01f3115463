/*
 * Equips mobs that pass the four type checks in isEligibleMob when they finish spawning at Y=0 or
 * below. The spawn depth maps to a tier from 0 to 3, which sets both the chance for each slot and
 * the item it gets, while skeletons always get their single fixed weapon. Every slot's drop chance
 * is then set to 0.01, and at tier 3 a 30% roll enchants each equipped item that is not already
 * enchanted.
 */
package com.privitra.event;

import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.monster.AbstractSkeleton;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.entity.monster.ZombifiedPiglin;
import net.minecraft.world.entity.monster.piglin.Piglin;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraftforge.event.entity.living.MobSpawnEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "privitra")
public class MobEquipmentHandler {

    @SubscribeEvent
    public static void onMobSpawn(MobSpawnEvent.FinalizeSpawn event) {
        if (!(event.getEntity() instanceof Mob)) return;
        Mob mob = event.getEntity();

        // 装備付与対象のMobかチェック
        if (!isEligibleMob(mob)) return;

        double y = event.getY();
        // Spawns above Y=0 are left unchanged.
        if (y > 0) return;

        RandomSource random = mob.m_217043_();

        int tier = getEquipmentTier(y);
        equipMob(mob, tier, random);
    }

    private static boolean isEligibleMob(Mob mob) {
        return mob instanceof Zombie
                || mob instanceof AbstractSkeleton
                || mob instanceof ZombifiedPiglin
                || mob instanceof Piglin;
    }

    private static int getEquipmentTier(double y) {
        // Upper bounds are exclusive: -300 itself is tier 1 and -900 is tier 3, and since only y
        // <= 0 reaches here, tier 0 covers 0 down to just above -300.
        if (y > -300) return 0;
        if (y > -600) return 1;
        if (y > -900) return 2;
        return 3;
    }

    private static void equipMob(Mob mob, int tier, RandomSource random) {
        boolean isSkeleton = mob instanceof AbstractSkeleton;

        // 下層ほど武器を持つ確率を高くする（スケルトンは常に所持）
        float weaponChance = 0.3f + (tier * 0.2f);
        if (isSkeleton || random.m_188501_() < weaponChance) {
            mob.m_8061_(EquipmentSlot.MAINHAND, getWeapon(tier, isSkeleton, random));
        }

        // 防具: ベース確率は低いが、Tierが上がるごとに上昇
        float armorChance = 0.05f + (tier * 0.1f) + (tier >= 3 ? 0.05f : 0);

        if (random.m_188501_() < armorChance) {
            mob.m_8061_(EquipmentSlot.HEAD, getHelmet(tier, random));
        }
        if (random.m_188501_() < armorChance * 0.8f) {
            mob.m_8061_(EquipmentSlot.CHEST, getChestplate(tier, random));
        }
        if (random.m_188501_() < armorChance * 0.6f) {
            mob.m_8061_(EquipmentSlot.LEGS, getLeggings(tier, random));
        }
        if (random.m_188501_() < armorChance * 0.6f) {
            mob.m_8061_(EquipmentSlot.FEET, getBoots(tier, random));
        }

        // 装備を落としにくくする
        for (EquipmentSlot slot : EquipmentSlot.values()) {
            // Applies to every slot, including empty ones, and overwrites any drop chance set
            // earlier during spawning.
            mob.m_21409_(slot, 0.01f);
        }

        // Tier 3 では確率で装備にエンチャントを付与
        if (tier >= 3 && random.m_188501_() < 0.3f) {
            enchantEquipment(mob, tier, random);
        }
    }

    private static ItemStack getWeapon(int tier, boolean isSkeleton, RandomSource random) {
        // Skeletons get the same item at every tier, whatever tier or random hold.
        if (isSkeleton) return new ItemStack(Items.f_42411_);

        return switch (tier) {
            case 0 -> new ItemStack(Items.f_42420_);
            // Tier 1 chooses between two items on a single random flag.
            case 1 -> random.m_188499_() ? new ItemStack(Items.f_42425_) : new ItemStack(Items.f_42383_);
            case 2 -> new ItemStack(Items.f_42383_);
            case 3 -> new ItemStack(Items.f_42388_);
            // getEquipmentTier only yields 0 to 3, so default is not reached from here; it returns
            // the tier-0 item.
            default -> new ItemStack(Items.f_42420_);
        };
    }

    private static ItemStack getHelmet(int tier, RandomSource random) {
        // Each tier maps to exactly one item, and the same pattern holds in the other three armor
        // getters.
        return switch (tier) {
            case 0 -> new ItemStack(Items.f_42407_);
            case 1 -> new ItemStack(Items.f_42464_);
            case 2 -> new ItemStack(Items.f_42468_);
            case 3 -> new ItemStack(Items.f_42472_);
            default -> new ItemStack(Items.f_42407_);
        };
    }

    private static ItemStack getChestplate(int tier, RandomSource random) {
        return switch (tier) {
            case 0 -> new ItemStack(Items.f_42408_);
            case 1 -> new ItemStack(Items.f_42465_);
            case 2 -> new ItemStack(Items.f_42469_);
            case 3 -> new ItemStack(Items.f_42473_);
            default -> new ItemStack(Items.f_42408_);
        };
    }

    private static ItemStack getLeggings(int tier, RandomSource random) {
        return switch (tier) {
            case 0 -> new ItemStack(Items.f_42462_);
            case 1 -> new ItemStack(Items.f_42466_);
            case 2 -> new ItemStack(Items.f_42470_);
            case 3 -> new ItemStack(Items.f_42474_);
            default -> new ItemStack(Items.f_42462_);
        };
    }

    private static ItemStack getBoots(int tier, RandomSource random) {
        return switch (tier) {
            case 0 -> new ItemStack(Items.f_42463_);
            case 1 -> new ItemStack(Items.f_42467_);
            case 2 -> new ItemStack(Items.f_42471_);
            case 3 -> new ItemStack(Items.f_42475_);
            default -> new ItemStack(Items.f_42463_);
        };
    }

    private static void enchantEquipment(Mob mob, int tier, RandomSource random) {
        // 未エンチャントの装備にエンチャントを付与する
        int enchantLevel = 5 + random.m_188503_(11); // 5~15

        for (EquipmentSlot slot : EquipmentSlot.values()) {
            ItemStack stack = mob.m_6844_(slot);
            // Empty stacks and stacks that fail the second check are skipped, so items that are
            // already enchanted keep their existing enchantments.
            if (!stack.m_41619_() && !stack.m_41793_()) {
                EnchantmentHelper.m_220292_(random, stack, enchantLevel, false);
            }
        }
    }
}
