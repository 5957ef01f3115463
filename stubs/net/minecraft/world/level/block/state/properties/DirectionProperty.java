// Stand-in for net.minecraft.world.level.block.state.properties.DirectionProperty: a facing property.
package net.minecraft.world.level.block.state.properties;

import java.util.Arrays;
import java.util.Collection;
import net.minecraft.core.Direction;

public class DirectionProperty extends EnumProperty<Direction> {
    protected DirectionProperty(String name, Collection<Direction> values) {
        super(name, Direction.class, values);
    }

    /** All six directions. */
    public static DirectionProperty create(String name) {
        return new DirectionProperty(name, Arrays.asList(Direction.values()));
    }

    /** Only the four horizontal directions (no vertical step). */
    public static DirectionProperty horizontal(String name) {
        return new DirectionProperty(name, Arrays.stream(Direction.values()).filter(d -> d.m_122430_() == 0).toList());
    }
}
