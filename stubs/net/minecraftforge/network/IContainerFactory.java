// Stand-in for net.minecraftforge.network.IContainerFactory: builds a client menu from the extra data NetworkHooks wrote.
package net.minecraftforge.network;
