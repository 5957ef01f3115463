// Stand-in for net.minecraft.world.entity.EquipmentSlot: written from how PriviTra calls it.
package net.minecraft.world.entity;

/**
 * Hand and armour slots. Armour indices run boots 0, leggings 1, chestplate 2, helmet 3, the order
 * ModArmorMaterials indexes its per-slot arrays by.
 */
public enum EquipmentSlot {
    MAINHAND(Type.HAND, 0),
    OFFHAND(Type.HAND, 1),
    FEET(Type.ARMOR, 0),
    LEGS(Type.ARMOR, 1),
    CHEST(Type.ARMOR, 2),
    HEAD(Type.ARMOR, 3);

    private final Type type;
    private final int index;

    EquipmentSlot(Type type, int index) {
        this.type = type;
        this.index = index;
    }

    /** getType */
    public Type m_20743_() { return type; }
    /** getIndex: within its type */
    public int m_20749_() { return index; }

    public enum Type { HAND, ARMOR }
}
