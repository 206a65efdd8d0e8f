// Stand-in for Minecraft's axe: an item with the tool material's attack damage and speed.
package net.minecraft.world.item;

public class AxeItem extends Item {
	public AxeItem(ToolMaterial material, float attackDamage, float attackSpeed, Properties properties) {
		super(properties.sword(material, attackDamage, attackSpeed));
	}
}
