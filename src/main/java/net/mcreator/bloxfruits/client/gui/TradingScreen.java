/*
 * Draws the client side of a two-player trading menu and forwards the player's choices to the
 * server. The background methods blit a 176 by 166 panel plus a small image, and the label method
 * asks the menu about this player's side, the partner and both acceptances. The accept and cancel
 * buttons only send button ids 0 and 1, so the menu on the server decides what they do.
 */
package net.mcreator.bloxfruits.client.gui;

import com.mojang.blaze3d.platform.InputConstants;

import net.mcreator.bloxfruits.init.BloxfruitsModScreens;
import net.mcreator.bloxfruits.world.inventory.TradingMenu;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.client.input.KeyEvent;
import net.minecraft.client.renderer.RenderPipelines;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.Identifier;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public class TradingScreen extends AbstractContainerScreen<TradingMenu> implements BloxfruitsModScreens.ScreenAccessor {
	private final Level world;
	private final int x, y, z;
	private final Player entity;
	private boolean menuStateUpdateActive = false;
	private Button button_accept;
	private Button button_cancel;

	private static final Identifier BACKGROUND = Identifier.parse("bloxfruits:textures/screens/trading.png");

	private static final Identifier IMAGE_0 = Identifier.parse("bloxfruits:textures/screens/zushtietsoshchushkpt.png");
	
	public TradingScreen(TradingMenu container, Inventory inventory, Component text) {
		// The 176 by 166 size sets imageWidth and imageHeight, which the parent uses to centre the
		// panel into leftPos and topPos.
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
		// Draws the whole background texture one to one at the panel origin first, so the image
		// drawn next lands on top of it.
		guiGraphics.blit(RenderPipelines.GUI_TEXTURED, BACKGROUND, this.leftPos, this.topPos, 0, 0, this.imageWidth, this.imageHeight, this.imageWidth, this.imageHeight);
		// The 29 by 20 image sits 73 pixels right and 33 pixels down from the panel corner.
		guiGraphics.blit(RenderPipelines.GUI_TEXTURED, IMAGE_0, this.leftPos + 73, this.topPos + 33, 0, 0, 29, 20, 29, 20);
	}

	@Override
	public boolean keyPressed(KeyEvent event) {
		int key = InputConstants.getKey(event).getValue();
		// Closing through the player also tells the server that the container closed.
		if (key == InputConstants.KEY_ESCAPE) { //выход на ESC
			this.minecraft.player.closeContainer();
			return true;
		} else {
			return super.keyPressed(event);
		}
	}

	@Override
	protected void extractLabels(GuiGraphicsExtractor guiGraphics, int mouseX, int mouseY) {
		guiGraphics.text(this.font, (Component.translatable("gui.bloxfruits.trading.label_trade")), 73, 5, -12829636, false);
		guiGraphics.text(this.font, (Component.translatable("gui.bloxfruits.trading.label_your_enventary")), 7, 71, -12829636, false);
		
		// Label coordinates are relative to the panel, so x -66 puts the status left of it, in the
		// button column; an occupied table is checked first, then a missing partner, and only then
		// both acceptance flags.
		if (this.menu.getSide() > 1) {
			guiGraphics.text(this.font, Component.literal("Стол занят"), -66, 60, -1, true);
		} else if (!this.menu.hasPartner()) {
			guiGraphics.text(this.font, Component.literal("Ждём игрока..."), -66, 60, -1, true);
		} else {
			// Показываем статус
			guiGraphics.text(this.font, Component.literal("Ты: " + (this.menu.isMineAccepted() ? "OK" : "...")), -66, 60, -1, true);
			guiGraphics.text(this.font, Component.literal("Он: " + (this.menu.isTheirsAccepted() ? "OK" : "...")), -66, 72, -1, true);
		}
	}

	@Override
	public void init() {
		// init runs again on each resize, so both buttons are rebuilt from the recomputed leftPos
		// and topPos.
		super.init();
		
		
		
		// Кнопка "Принять"
		this.button_accept = Button.builder(Component.translatable("gui.bloxfruits.trading.button_accept"), e -> {
				// Sends button id 0 for this container to the server, which hands it to the open
				// menu; the screen changes no trade state itself.
				this.minecraft.gameMode.handleInventoryButtonClick(this.menu.containerId, 0);})
			.bounds(this.leftPos - 66, this.topPos + 7, 56, 20).build();
		this.addRenderableWidget(this.button_accept);

		// Кнопка "Отмена"
		this.button_cancel = Button.builder(Component.translatable("gui.bloxfruits.trading.button_cancel"), e -> {
				// Same path as accept, with button id 1.
				this.minecraft.gameMode.handleInventoryButtonClick(this.menu.containerId, 1);})
			.bounds(this.leftPos - 66, this.topPos + 34, 56, 20).build();
		this.addRenderableWidget(this.button_cancel);
	}
}
