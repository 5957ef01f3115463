// Stand-in for net.minecraft.world.inventory.SimpleContainerData: written from how PriviTra calls it.
package net.minecraft.world.inventory;

// ContainerData kept in its own int array (the client side of a menu).
public class SimpleContainerData implements ContainerData {
    private final int[] values;

    public SimpleContainerData(int count) {
        this.values = new int[count];
    }

    @Override
    public int m_6413_(int index) {
        return values[index];
    }

    @Override
    public void m_8050_(int index, int value) {
        values[index] = value;
    }

    @Override
    public int m_6499_() {
        return values.length;
    }
}
