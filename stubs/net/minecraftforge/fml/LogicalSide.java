// Stand-in for net.minecraftforge.fml.LogicalSide: which side of the in-process game an event runs on.
package net.minecraftforge.fml;

public enum LogicalSide {
    CLIENT, SERVER;
}
