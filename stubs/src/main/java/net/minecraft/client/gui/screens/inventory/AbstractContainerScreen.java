// Stand-in for Minecraft's container screen: a panel centred in the window over a menu.
package net.minecraft.client.gui.screens.inventory;

import java.util.ArrayList;
import java.util.List;

import com.mojang.blaze3d.platform.InputConstants;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.input.KeyEvent;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.AbstractContainerMenu;

public abstract class AbstractContainerScreen<T extends AbstractContainerMenu> {
	protected final T menu;
	protected final Component title;
	protected int imageWidth, imageHeight;
	protected int leftPos, topPos;
	public int width, height;
	protected Minecraft minecraft;
	protected Font font;
	private final List<Button> renderables = new ArrayList<>();

	protected AbstractContainerScreen(T menu, Inventory inventory, Component title, int imageWidth, int imageHeight) {
		this.menu = menu;
		this.title = title;
		this.imageWidth = imageWidth;
		this.imageHeight = imageHeight;
	}

	/**
	 * Opens the screen in a window of the given size (the host uses 320 by 240).
	 */
	public final void init(Minecraft minecraft, int width, int height) {
		this.minecraft = minecraft;
		this.font = new Font();
		this.width = width;
		this.height = height;
		this.renderables.clear();
		init();
	}

	protected void init() {
		this.leftPos = (this.width - this.imageWidth) / 2;
		this.topPos = (this.height - this.imageHeight) / 2;
	}

	protected <W extends Button> W addRenderableWidget(W widget) {
		this.renderables.add(widget);
		return widget;
	}

	public List<Button> getRenderables() {
		return this.renderables;
	}

	public T getMenu() {
		return this.menu;
	}

	public Component getTitle() {
		return this.title;
	}

	/**
	 * Draws the background, then the labels relative to the panel's top-left corner.
	 */
	public void extractRenderState(GuiGraphicsExtractor guiGraphics, int mouseX, int mouseY, float partialTicks) {
		extractBackground(guiGraphics, mouseX, mouseY, partialTicks);
		guiGraphics.translate(this.leftPos, this.topPos);
		extractLabels(guiGraphics, mouseX, mouseY);
		guiGraphics.translate(-this.leftPos, -this.topPos);
	}

	public void extractBackground(GuiGraphicsExtractor guiGraphics, int mouseX, int mouseY, float partialTicks) {
	}

	protected void extractLabels(GuiGraphicsExtractor guiGraphics, int mouseX, int mouseY) {
	}

	public boolean keyPressed(KeyEvent event) {
		// This stub handles only Escape; the game's container screen also closes on the inventory
		// key.
		if (InputConstants.getKey(event).getValue() == InputConstants.KEY_ESCAPE) {
			onClose();
			return true;
		}
		return false;
	}

	public void onClose() {
		// This stub closes the player's container but leaves the screen set, whereas the game's
		// onClose also clears the client's screen.
		this.minecraft.player.closeContainer();
	}
}
