// Stand-in for Minecraft's equipment asset (the look of worn equipment).
package net.minecraft.world.item.equipment;

public interface EquipmentAsset {
}
