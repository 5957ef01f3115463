// Stand-in for net.minecraftforge.event.entity.living.LivingDropsEvent: written from how PriviTra calls it.
package net.minecraftforge.event.entity.living;

public class LivingDropsEvent {
}
