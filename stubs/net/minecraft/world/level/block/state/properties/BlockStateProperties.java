// Stand-in for net.minecraft.world.level.block.state.properties.BlockStateProperties: written from how PriviTra calls it.
package net.minecraft.world.level.block.state.properties;

public class BlockStateProperties {
    // The four horizontal connection flags (iron bars: pairs set together for one axis).
    public static final BooleanProperty f_61368_ = BooleanProperty.create("north");
    public static final BooleanProperty f_61369_ = BooleanProperty.create("east");
    public static final BooleanProperty f_61370_ = BooleanProperty.create("south");
    public static final BooleanProperty f_61371_ = BooleanProperty.create("west");
    /** Horizontal facing (ladder, chest, furnace, stairs, ...). */
    public static final DirectionProperty f_61374_ = DirectionProperty.horizontal("facing");
    /** Facing in all six directions (dispenser, amethyst cluster). */
    public static final DirectionProperty FACING = DirectionProperty.create("facing");
    // Multiface attachment flags, one per direction (see MultifaceBlock.m_153933_).
    public static final BooleanProperty UP = BooleanProperty.create("up");
    public static final BooleanProperty DOWN = BooleanProperty.create("down");
    public static final BooleanProperty HANGING = BooleanProperty.create("hanging");
    public static final BooleanProperty HAS_BOOK = BooleanProperty.create("has_book");
    public static final BooleanProperty EYE = BooleanProperty.create("eye");
    public static final BooleanProperty SHRIEKING = BooleanProperty.create("shrieking");
    public static final BooleanProperty CAN_SUMMON = BooleanProperty.create("can_summon");
    public static final EnumProperty<BedPart> BED_PART = EnumProperty.create("part", BedPart.class);
    public static final IntegerProperty AGE_3 = IntegerProperty.create("age", 0, 3);
    public static final IntegerProperty LEVEL = IntegerProperty.create("level", 0, 15);
}
