// Stand-in for net.minecraft.client.model.HumanoidModel: written from how PriviTra calls it.
package net.minecraft.client.model;

public class HumanoidModel {
}
