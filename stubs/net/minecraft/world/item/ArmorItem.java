// Stand-in for net.minecraft.world.item.ArmorItem: written from how PriviTra calls it.
package net.minecraft.world.item;

import net.minecraft.world.entity.EquipmentSlot;

// Armour of a material for one body slot; its durability comes from the material unless set.
public class ArmorItem extends Item {
    private final ArmorMaterial material;
    private final Type type;

    /**
     * No armour attribute modifiers are built here, unlike the game's ArmorItem.
     */
    public ArmorItem(ArmorMaterial material, Type type, Item.Properties props) {
        super(props.defaultDurability(material.m_266425_(type)));
        this.material = material;
        this.type = type;
    }

    // getType
    public Type m_266204_() { return type; }

    public enum Type {
        HELMET(EquipmentSlot.HEAD, "helmet"),
        CHESTPLATE(EquipmentSlot.CHEST, "chestplate"),
        LEGGINGS(EquipmentSlot.LEGS, "leggings"),
        BOOTS(EquipmentSlot.FEET, "boots");

        private final EquipmentSlot slot;
        private final String name;

        Type(EquipmentSlot slot, String name) {
            this.slot = slot;
            this.name = name;
        }

        // getSlot
        public EquipmentSlot m_266308_() { return slot; }
    }
}
