// Stand-in for Minecraft's GUI draw recorder: keeps the text drawn and the textures blitted.
package net.minecraft.client.gui;

import java.util.ArrayList;
import java.util.List;

import com.mojang.blaze3d.pipeline.RenderPipeline;

import net.minecraft.network.chat.Component;
import net.minecraft.resources.Identifier;

public class GuiGraphicsExtractor {
	private final List<DrawnText> texts = new ArrayList<>();
	private final List<Identifier> blits = new ArrayList<>();
	private int offsetX, offsetY;

	/**
	 * Moves the origin of everything drawn after this call.
	 */
	public void translate(int dx, int dy) {
		this.offsetX += dx;
		this.offsetY += dy;
	}

	public void text(Font font, Component text, int x, int y, int color, boolean shadow) {
		text(font, text.getString(), x, y, color, shadow);
	}

	public void text(Font font, String text, int x, int y, int color, boolean shadow) {
		this.texts.add(new DrawnText(text, this.offsetX + x, this.offsetY + y));
	}

	/**
	 * Only the texture is kept; position, UV and sizes are ignored, whereas the game draws that
	 * textured region.
	 */
	public void blit(RenderPipeline pipeline, Identifier texture, int x, int y, float u, float v, int width, int height, int textureWidth, int textureHeight) {
		this.blits.add(texture);
	}

	public List<DrawnText> getTexts() {
		return this.texts;
	}

	public List<Identifier> getBlits() {
		return this.blits;
	}

	public record DrawnText(String text, int x, int y) {
	}
}
