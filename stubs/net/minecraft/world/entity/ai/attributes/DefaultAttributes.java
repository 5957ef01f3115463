// Stand-in for net.minecraft.world.entity.ai.attributes.DefaultAttributes: written from how PriviTra calls it.
package net.minecraft.world.entity.ai.attributes;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.entity.player.Player;

/**
 * Attribute suppliers by entity type: the vanilla living types here, the mod's ones put by the
 * host when it posts EntityAttributeCreationEvent (call put for each event.put).
 */
public class DefaultAttributes {
    private static final Map<EntityType<?>, AttributeSupplier> SUPPLIERS = new HashMap<>();

    static {
        SUPPLIERS.put(EntityType.PLAYER, Player.m_36340_().m_22265_());
        AttributeSupplier monster = Monster.m_33035_().m_22265_();
        SUPPLIERS.put(EntityType.f_20501_, monster);
        SUPPLIERS.put(EntityType.f_20524_, monster);
        SUPPLIERS.put(EntityType.f_20479_, Monster.m_33035_().m_22268_(Attributes.f_22276_, 16.0).m_22268_(Attributes.f_22279_, 0.3).m_22265_());
        SUPPLIERS.put(EntityType.f_20554_, Monster.m_33035_().m_22268_(Attributes.f_22276_, 12.0).m_22265_());
        SUPPLIERS.put(EntityType.f_217015_, Monster.m_33035_().m_22268_(Attributes.f_22276_, 500.0).m_22268_(Attributes.f_22281_, 30.0).m_22265_());
        // Piglins get plain monster attributes here; vanilla gives them their own health, speed
        // and attack damage.
        SUPPLIERS.put(EntityType.ZOMBIFIED_PIGLIN, monster);
        SUPPLIERS.put(EntityType.PIGLIN, monster);
    }

    public static void put(EntityType<? extends LivingEntity> type, AttributeSupplier supplier) {
        SUPPLIERS.put(type, supplier);
    }

    /** getSupplier: fails for a living type no one gave attributes. */
    public static AttributeSupplier m_22297_(EntityType<?> type) {
        AttributeSupplier s = SUPPLIERS.get(type);
        if (s == null) throw new IllegalStateException("No attributes registered for entity type " + type);
        return s;
    }
}
