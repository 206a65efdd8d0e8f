// Stand-in for Minecraft's font: text is only recorded here, so it carries just the line height.
package net.minecraft.client.gui;

public class Font {
	public final int lineHeight = 9;
}
