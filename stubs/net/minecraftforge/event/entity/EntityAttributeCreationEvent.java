// Stand-in for net.minecraftforge.event.entity.EntityAttributeCreationEvent: written from how PriviTra calls it.
package net.minecraftforge.event.entity;

public class EntityAttributeCreationEvent {
}
