// Stand-in for net.minecraft.world.inventory.ContainerData: written from how PriviTra calls it.
package net.minecraft.world.inventory;

// A few ints a menu keeps in sync between server and client (progress, charge...).
public interface ContainerData {
    // get
    int m_6413_(int index);

    // set
    void m_8050_(int index, int value);

    // getCount
    int m_6499_();
}
