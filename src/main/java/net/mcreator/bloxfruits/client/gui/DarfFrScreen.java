/*
 * Client screen for DarfFrMenu, showing a single 176 by 166 background texture and the menu title.
 * It copies the menu's world, coordinates and player when built. Escape closes the container on
 * its own, and all other keys fall through to the standard container screen. updateMenuState
 * satisfies BloxfruitsModScreens.ScreenAccessor.
 */
package net.mcreator.bloxfruits.client.gui;

import com.mojang.blaze3d.platform.InputConstants;

import net.mcreator.bloxfruits.init.BloxfruitsModScreens;
import net.mcreator.bloxfruits.world.inventory.DarfFrMenu;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.client.input.KeyEvent;
import net.minecraft.client.renderer.RenderPipelines;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.Identifier;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public class DarfFrScreen extends AbstractContainerScreen<DarfFrMenu> implements BloxfruitsModScreens.ScreenAccessor {
	private final Level world;
	private final int x, y, z;
	private final Player entity;
	private boolean menuStateUpdateActive = false;

	private static final Identifier BACKGROUND = Identifier.parse("bloxfruits:textures/screens/darf_fr.png");

	public DarfFrScreen(DarfFrMenu container, Inventory inventory, Component text) {
		// These sizes become imageWidth and imageHeight, which the base class uses to centre the
		// window and set leftPos and topPos.
		super(container, inventory, text, 176, 166);
		this.world = container.world;
		this.x = container.x;
		this.y = container.y;
		this.z = container.z;
		this.entity = container.entity;
	}

	@Override
	public void updateMenuState(int elementType, String name, Object elementState) {
		menuStateUpdateActive = true;
		
		menuStateUpdateActive = false;
	}

	@Override
	public void extractRenderState(GuiGraphicsExtractor guiGraphics, int mouseX, int mouseY, float partialTicks) {
		super.extractRenderState(guiGraphics, mouseX, mouseY, partialTicks);

	}

	@Override
	public void extractBackground(GuiGraphicsExtractor guiGraphics, int mouseX, int mouseY, float partialTicks) {
		super.extractBackground(guiGraphics, mouseX, mouseY, partialTicks);
		// With texture size equal to image size, the texture maps exactly once onto the GUI area
		// starting at leftPos and topPos.
		guiGraphics.blit(RenderPipelines.GUI_TEXTURED, BACKGROUND, this.leftPos, this.topPos, 0, 0, this.imageWidth, this.imageHeight, this.imageWidth, this.imageHeight);
	}

	@Override
	public boolean keyPressed(KeyEvent event) {
		int key = InputConstants.getKey(event).getValue();
		if (key == InputConstants.KEY_ESCAPE) {
			// Closing via the player notifies the server as well. Returning true marks the key as
			// handled.
			this.minecraft.player.closeContainer();
			return true;
		} else {
			return super.keyPressed(event);
		}
	}

	@Override
	protected void extractLabels(GuiGraphicsExtractor guiGraphics, int mouseX, int mouseY) {
		// Only the title is drawn, because the base labels are replaced, so there is no player
		// inventory label. It is placed 8 and 6 in from the corner, with a packed colour and no
		// drop shadow.
		guiGraphics.text(this.font, this.title, 8, 6, -12829636, false);
	}

	@Override
	public void init() {
		super.init();
	}
}
