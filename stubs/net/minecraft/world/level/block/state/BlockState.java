// Stand-in for net.minecraft.world.level.block.state.BlockState: written from how PriviTra calls it.
package net.minecraft.world.level.block.state;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.LiquidBlock;
import net.minecraft.world.level.block.state.properties.Property;

/** A block plus its property values. Immutable; equal when block and values are equal. */
public final class BlockState {
    private final Block block;
    private final Map<Property<?>, Comparable<?>> values;

    public BlockState(Block block, Map<Property<?>, Comparable<?>> values) {
        this.block = block;
        this.values = Collections.unmodifiableMap(new LinkedHashMap<>(values));
    }

    /** getBlock. */
    public Block m_60734_() { return block; }

    /** is(block). */
    public boolean m_60713_(Block other) { return block == other; }

    /** setValue: a state with property set to value; throws if the block lacks the property or value. */
    public <T extends Comparable<T>, V extends T> BlockState m_61124_(Property<T> property, V value) {
        if (!values.containsKey(property))
            throw new IllegalArgumentException("Cannot set property " + property + " as it does not exist in " + block);
        if (!property.isValid(value))
            throw new IllegalArgumentException("Cannot set property " + property + " to " + value + " on " + block);
        if (values.get(property).equals(value)) return this;
        Map<Property<?>, Comparable<?>> copy = new LinkedHashMap<>(values);
        copy.put(property, value);
        // A new instance on each call, unlike the real cached states; compare with equals.
        return new BlockState(block, copy);
    }

    public Map<Property<?>, Comparable<?>> getValues() { return values; }

    /** isAir. */
    public boolean m_60795_() { return block.properties().air; }

    /** liquid: the block is a liquid (water, lava, the mod's fluids). */
    public boolean m_278721_() { return block.properties().liquid || block instanceof LiquidBlock; }

    /** isSolid: has collision and is neither air, liquid nor a plant-like cover. */
    public boolean m_280296_() {
        BlockBehaviour.Properties p = block.properties();
        return !p.air && !m_278721_() && p.hasCollision && !p.notSolid;
    }

    /** isFaceSturdy: full solid cubes are sturdy on every face; nothing else is. */
    public boolean m_60783_(Level level, BlockPos pos, Direction face) {
        // The real check uses the face's collision shape, so a slab's bottom is sturdy; here only
        // full solid cubes count.
        return m_280296_() && block.properties().fullCube;
    }

    @Override
    public boolean equals(Object o) {
        return this == o || (o instanceof BlockState s && s.block == block && s.values.equals(values));
    }

    @Override
    public int hashCode() { return System.identityHashCode(block) * 31 + values.hashCode(); }

    @Override
    public String toString() {
        if (values.isEmpty()) return "Block{" + block + "}";
        StringBuilder sb = new StringBuilder("Block{" + block + "}[");
        boolean first = true;
        for (Map.Entry<Property<?>, Comparable<?>> e : values.entrySet()) {
            if (!first) sb.append(',');
            sb.append(e.getKey().getName()).append('=').append(e.getValue());
            first = false;
        }
        return sb.append(']').toString();
    }
}
