// Stand-in for Minecraft's font: text is only recorded here, so it carries nothing.
package net.minecraft.client.gui;

public class Font {
}
