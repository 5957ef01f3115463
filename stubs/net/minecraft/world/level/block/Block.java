// Stand-in for net.minecraft.world.level.block.Block: written from how PriviTra calls it.
package net.minecraft.world.level.block;

import java.util.IdentityHashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.Property;

/**
 * A block type. Holds its Properties and a default BlockState; subclasses add state properties
 * with addProperty(property, defaultValue) in their constructor.
 */
public class Block extends BlockBehaviour implements ItemLike {
    /**
     * Block -> its BlockItem. Group B's BlockItem constructor fills this
     * (Block.BY_ITEM.put(block, this)); m_5456_ reads it.
     */
    public static final Map<Block, Item> BY_ITEM = new IdentityHashMap<>();

    private BlockState defaultState;
    private String name;

    public Block(BlockBehaviour.Properties properties) {
        super(properties);
        this.defaultState = new BlockState(this, Map.of());
    }

    /** defaultBlockState. */
    public BlockState m_49966_() {
        return defaultState;
    }

    /** Adds a state property with its default value (used by subclasses and Blocks). */
    protected final <T extends Comparable<T>> void addProperty(Property<T> property, T defaultValue) {
        Map<Property<?>, Comparable<?>> values = new LinkedHashMap<>(defaultState.getValues());
        values.put(property, defaultValue);
        this.defaultState = new BlockState(this, values);
    }

    /** asItem: the BlockItem registered for this block, or null when none was registered. */
    @Override
    public Item m_5456_() {
        // Gives null when no item was registered; the game gives the air item instead.
        return BY_ITEM.get(this);
    }

    /** Name shown by toString (Blocks sets the SRG field name for the vanilla constants). */
    public Block named(String name) {
        this.name = name;
        return this;
    }

    @Override
    public String toString() {
        return name != null ? name : getClass().getSimpleName() + "@" + Integer.toHexString(System.identityHashCode(this));
    }
}
