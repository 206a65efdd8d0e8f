// Stand-in for the game's console: loads the mods, starts an integrated server and reads commands from standard input, one a line.
package net.minecraft.server;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import net.minecraft.client.model.EntityModel;
import net.minecraft.client.model.geom.EntityModelSet;
import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.LivingEntityRenderer;
import net.minecraft.client.renderer.entity.state.EntityRenderState;
import net.minecraft.client.renderer.entity.state.LivingEntityRenderState;
import net.minecraft.client.resources.model.EquipmentClientInfo;
import com.mojang.blaze3d.platform.InputConstants;

import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.client.input.KeyEvent;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.Registry;
import net.minecraft.core.component.DataComponents;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientboundSetActionBarTextPacket;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntitySpawnReason;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.ClickType;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.alchemy.Potion;
import net.minecraft.world.item.component.CustomData;
import net.minecraft.world.item.equipment.Equippable;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.neoforged.fml.ModLoader;
import net.neoforged.neoforge.capabilities.Capabilities;
import net.neoforged.neoforge.client.event.EntityRenderersEvent;
import net.neoforged.neoforge.client.event.RegisterFluidModelsEvent;
import net.neoforged.neoforge.client.event.RegisterMenuScreensEvent;
import net.neoforged.neoforge.client.extensions.common.IClientItemExtensions;
import net.neoforged.neoforge.client.extensions.common.RegisterClientExtensionsEvent;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.entity.player.PlayerEvent;
import net.neoforged.neoforge.event.server.ServerStoppedEvent;
import net.neoforged.neoforge.transfer.ResourceHandler;
import net.neoforged.neoforge.transfer.access.ItemAccess;
import net.neoforged.neoforge.transfer.fluid.FluidResource;
import net.neoforged.neoforge.transfer.item.ItemResource;
import net.neoforged.neoforge.transfer.transaction.Transaction;

public class Main {
	private static final Pattern ITEM_WITH_FLAGS = Pattern.compile("([^\\[]+)(?:\\[custom_data=\\{(\\w+:[01]b(?:,\\w+:[01]b)*)\\}\\])?");
	private final ModLoader loader;
	private final MinecraftServer server = new MinecraftServer();
	private final PrintStream out;
	private boolean running = true;
	private Map<EntityType<?>, EntityRenderer<?, ?>> renderers;

	public Main(ModLoader loader, PrintStream out) {
		this.loader = loader;
		this.out = out;
	}

	/**
	 * Command-line arguments are ignored here and commands are read from standard input, unlike
	 * the game's server entry point, which parses its options and starts a dedicated server.
	 */
	public static void main(String[] args) throws Exception {
		PrintStream out = new PrintStream(System.out, true, StandardCharsets.UTF_8);
		ModLoader loader = new ModLoader();
		loader.load();
		Main console = new Main(loader, out);
		console.printLoad();
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
		String line;
		while (console.running && (line = in.readLine()) != null)
			console.run(line);
		if (console.running)
			console.run("stop");
	}

	public MinecraftServer server() {
		return this.server;
	}

	/**
	 * Prints, for each mod, how many entries it has in each registry, and what failed to register.
	 */
	public void printLoad() {
		for (String modId : this.loader.getModIds()) {
			this.out.println("mod " + modId);
			for (Map.Entry<ResourceKey<?>, Registry<?>> e : BuiltInRegistries.REGISTRIES.entrySet())
				this.out.println("registry " + e.getKey().location().getPath() + " " + count(e.getValue(), modId));
		}
		this.out.println("subscribers " + this.loader.getSubscribers().size());
		this.out.println("client layer_definitions " + this.loader.getFired(EntityRenderersEvent.RegisterLayerDefinitions.class).getLayerDefinitions().size());
		this.out.println("client renderers " + this.loader.getFired(EntityRenderersEvent.RegisterRenderers.class).getRenderers().size());
		this.out.println("client menu_screens " + this.loader.getFired(RegisterMenuScreensEvent.class).getScreens().size());
		this.out.println("client item_extensions " + this.loader.getFired(RegisterClientExtensionsEvent.class).getItems().values().stream().distinct().count());
		this.out.println("client fluid_models " + this.loader.getFired(RegisterFluidModelsEvent.class).getModels().values().stream().distinct().count());
		for (String failure : this.loader.getFailures())
			this.out.println("failed " + failure);
	}

	public static long count(Registry<?> registry, String namespace) {
		return registry.keySet().stream().filter(id -> id.getNamespace().equals(namespace)).count();
	}

	/**
	 * Runs one command line; a mistake is answered with a message, never a stack trace.
	 */
	public void run(String line) {
		String[] a = line.trim().split("\\s+");
		if (a[0].isEmpty() || a[0].startsWith("#"))
			return;
		this.out.println("> " + line.trim());
		try {
			switch (a[0]) {
				case "join" -> join(a[1]);
				case "leave" -> leave(player(a[1]));
				case "give" -> give(player(a[1]), a[2], a.length > 3 ? Integer.parseInt(a[3]) : 1);
				case "gamemode" -> gamemode(player(a[1]), a[2]);
				case "food" -> player(a[1]).getFoodData().setFoodLevel(Integer.parseInt(a[2]));
				case "tick" -> tick(a.length > 1 ? Integer.parseInt(a[1]) : 1);
				case "data" -> data(entity(a[1]));
				case "select" -> player(a[1]).getInventory().setSelectedSlot(Integer.parseInt(a[2]));
				case "equip" -> equip(player(a[1]), a[2], item(a[3]));
				case "summon" -> summon(a[1], pos(a, 2));
				case "setblock" -> setblock(pos(a, 1), a[4]);
				case "tp" -> player(a[1]).teleportTo(Double.parseDouble(a[2]), Double.parseDouble(a[3]), Double.parseDouble(a[4]));
				case "look" -> look(entity(a[1]), Float.parseFloat(a[2]), Float.parseFloat(a[3]));
				case "sneak" -> player(a[1]).setShiftKeyDown(a[2].equals("on"));
				case "swing" -> player(a[1]).swing(InteractionHand.MAIN_HAND);
				case "use" -> use(player(a[1]), a.length > 2 ? Integer.parseInt(a[2]) : 0);
				case "useon" -> this.out.println("result " + player(a[1]).gameMode.useItemOn(InteractionHand.MAIN_HAND, pos(a, 2)));
				case "attack" -> player(a[1]).attack(entity(a[2]));
				case "break" -> breakBlock(player(a[1]), pos(a, 2));
				case "block" -> block(pos(a, 1));
				case "tabs" -> tabs();
				case "fire" -> fire(entity(a[1]), Float.parseFloat(a[2]));
				case "render" -> render(entity(a[1]));
				case "drop" -> this.out.println("dropped " + player(a[1]).drop(a.length > 2 && a[2].equals("all")));
				case "fly" -> fly(player(a[1]), a[2].equals("on"));
				case "sprint" -> player(a[1]).setSprinting(a[2].equals("on"));
				case "damage" -> damage(entity(a[1]), Float.parseFloat(a[2]), a.length > 3 ? a[3] : "generic");
				case "move" -> move(player(a[1]), Float.parseFloat(a[2]), Float.parseFloat(a[3]));
				case "drink" -> drink(player(a[1]), a[2]);
				case "screen" -> screen(player(a[1]));
				case "press" -> press(player(a[1]), line.trim().split("\\s+", 3)[2]);
				case "click" -> click(player(a[1]), Integer.parseInt(a[2]), ClickType.PICKUP);
				case "shift" -> click(player(a[1]), Integer.parseInt(a[2]), ClickType.QUICK_MOVE);
				case "close" -> close(player(a[1]));
				case "kill" -> kill(entity(a[1]));
				case "insert" -> insert(pos(a, 1), item(a[4]), a.length > 5 ? Integer.parseInt(a[5]) : 1);
				case "drain" -> drain(player(a[1]));
				case "entities" -> entities();
				case "stop" -> stop();
				default -> this.out.println("error unknown command " + a[0]);
			}
		} catch (ArrayIndexOutOfBoundsException e) {
			this.out.println("error missing argument for " + a[0]);
		} catch (NumberFormatException e) {
			this.out.println("error not a number: " + e.getMessage());
		} catch (IllegalArgumentException | IllegalStateException e) {
			this.out.println("error " + e.getMessage());
		}
		syncMenus();
		flushPlayerOutput();
	}

	/**
	 * The server menus send their state to the client menus, as the game does each tick.
	 */
	private void syncMenus() {
		for (ServerPlayer player : this.server.getPlayerList().getPlayers())
			if (player.containerMenu != null)
				player.containerMenu.broadcastFullState();
	}

	private void join(String name) {
		if (this.server.getPlayerList().getPlayerByName(name) != null)
			throw new IllegalArgumentException(name + " is already here");
		ServerPlayer player = this.server.getPlayerList().placeNewPlayer(name);
		this.out.println("joined " + name + " #" + player.getId());
	}

	private void leave(ServerPlayer player) {
		NeoForge.EVENT_BUS.post(new PlayerEvent.PlayerLoggedOutEvent(player));
		this.server.getPlayerList().remove(player);
		this.out.println("left " + player.getPlainName());
	}

	/**
	 * Gives the item, in the game's form with its components: only custom data of boolean flags,
	 * <item>[custom_data={Key:1b,...}].
	 */
	private void give(Player player, String id, int count) {
		Matcher m = ITEM_WITH_FLAGS.matcher(id);
		if (!m.matches())
			throw new IllegalArgumentException("not an item with flags " + id);
		Item item = item(m.group(1));
		ItemStack stack = new ItemStack(item, count);
		if (m.group(2) != null) {
			CompoundTag tag = new CompoundTag();
			for (String flag : m.group(2).split(","))
				tag.putBoolean(flag.substring(0, flag.indexOf(':')), flag.endsWith("1b"));
			stack.set(DataComponents.CUSTOM_DATA, CustomData.of(tag));
		}
		player.getInventory().add(stack);
		if (!stack.isEmpty())
			player.drop(stack, false);
		this.out.println("gave " + count + " " + item + " to " + player.getPlainName());
	}

	private void gamemode(ServerPlayer player, String mode) {
		// Spectator is refused here, unlike the game's gamemode command, which accepts it as a
		// fourth mode.
		if (!mode.equals("survival") && !mode.equals("creative") && !mode.equals("adventure"))
			throw new IllegalArgumentException("unknown game mode " + mode);
		player.setCreative(mode.equals("creative"));
		player.getAbilities().mayBuild = !mode.equals("adventure");
		this.out.println("gamemode " + player.getPlainName() + " " + mode);
	}

	private void equip(Player player, String slot, Item item) {
		player.setItemSlot(EquipmentSlot.byName(slot), new ItemStack(item));
		this.out.println("equipped " + item + " " + slot);
	}

	private void summon(String id, BlockPos pos) {
		EntityType<?> type = BuiltInRegistries.ENTITY_TYPE.getValue(Identifier.parse(id));
		if (type == null)
			throw new IllegalArgumentException("unknown entity type " + id);
		Entity e = type.spawn(this.server.overworld(), pos, EntitySpawnReason.COMMAND);
		this.out.println("summoned " + type + " #" + e.getId());
	}

	private void setblock(BlockPos pos, String id) {
		Block block = BuiltInRegistries.BLOCK.getValue(Identifier.parse(id));
		if (block == null)
			throw new IllegalArgumentException("unknown block " + id);
		this.server.overworld().setBlockAndUpdate(pos, block.defaultBlockState());
		this.out.println("set " + pos + " " + block);
	}

	/**
	 * Breaks the block as the player, first saying how fast the held item mines it and how many
	 * ticks of holding the button that takes (instant when one tick's progress is the whole block).
	 */
	private void breakBlock(ServerPlayer player, BlockPos pos) {
		BlockState state = this.server.overworld().getBlockState(pos);
		if (!state.isAir()) {
			float progress = state.getDestroyProgress(player, this.server.overworld(), pos);
			String time = progress >= 1.0F ? "instant" : progress <= 0.0F ? "never" : (int) Math.ceil(1.0F / progress) + " ticks";
			this.out.println(String.format(Locale.ROOT, "mining speed %.1f time %s", player.getDestroySpeed(state), time));
		}
		this.out.println("broken " + player.gameMode.destroyBlock(pos));
	}

	private void block(BlockPos pos) {
		BlockState state = this.server.overworld().getBlockState(pos);
		BlockBehaviour.Properties p = state.getBlock().properties();
		this.out.println("block " + pos + " " + state.getBlock());
		this.out.println(String.format(Locale.ROOT, "strength %.1f %.1f instrument %s", p.destroyTime(), p.explosionResistance(), p.instrument().name().toLowerCase(Locale.ROOT)));
		SoundType sound = state.getSoundType();
		this.out.println("sounds break " + sound.getBreakSound() + " place " + sound.getPlaceSound() + " step " + sound.getStepSound());
		if (state.getBlock().hasAnalogOutputSignal(state))
			this.out.println("comparator " + state.getBlock().getAnalogOutputSignal(state, this.server.overworld(), pos, Direction.UP));
	}

	/**
	 * The flight toggle (a double jump) as the client sends it: the server lets the player fly only
	 * when its abilities say it may.
	 */
	private void fly(Player player, boolean on) {
		player.getAbilities().flying = on && player.getAbilities().mayfly;
		this.out.println("flying " + player.getAbilities().flying);
	}

	/**
	 * The movement keys the client holds, as the server reads them: forward (negative back) and
	 * strafe (positive left), each -1 to 1; they stay held until changed.
	 */
	private void move(Player player, float forward, float strafe) {
		player.zza = forward;
		player.xxa = strafe;
		this.out.println("moving forward " + forward + " strafe " + strafe);
	}

	private void look(Entity e, float yaw, float pitch) {
		e.setYRot(yaw);
		e.setXRot(pitch);
		this.out.println("looking " + e.getLookAngle() + " from " + e.getEyePosition());
	}

	/**
	 * Right-click in the air, then hold the button for the given ticks; letting go releases an item
	 * still in use.
	 */
	private void use(ServerPlayer player, int ticks) {
		this.out.println("result " + player.gameMode.useItem(InteractionHand.MAIN_HAND));
		for (int i = 0; i < ticks && player.isUsingItem(); i++)
			this.server.tick();
		if (player.isUsingItem())
			player.releaseUsingItem();
	}

	/**
	 * Drinks a potion as the game's potion contents apply to the drinker: instant effects act at
	 * once (with the drinker as their source), the others are added.
	 */
	private void drink(ServerPlayer player, String id) {
		Potion potion = BuiltInRegistries.POTION.getValue(Identifier.parse(id));
		if (potion == null)
			throw new IllegalArgumentException("unknown potion " + id);
		for (MobEffectInstance effect : potion.getEffects())
			if (effect.getEffect().value().isInstantenous())
				effect.getEffect().value().applyInstantenousEffect(this.server.overworld(), player, player, player, effect.getAmplifier(), 1.0);
			else
				player.addEffect(new MobEffectInstance(effect));
		this.out.println("drank " + id + " " + player.getPlainName());
	}

	private static BlockPos pos(String[] a, int from) {
		return new BlockPos(Integer.parseInt(a[from]), Integer.parseInt(a[from + 1]), Integer.parseInt(a[from + 2]));
	}

	private void tick(int n) {
		for (int i = 0; i < n; i++)
			this.server.tick();
		this.out.println("time " + this.server.overworld().getGameTime());
	}

	private AbstractContainerScreen<?> openScreen(ServerPlayer player) {
		AbstractContainerScreen<?> screen = player.connection.client.getMinecraft().screen;
		if (screen == null)
			throw new IllegalStateException(player.getPlainName() + " has no screen open");
		return screen;
	}

	/**
	 * Draws the player's open screen as the client does each frame and prints what it drew: the
	 * textures blitted, the text with its place, the buttons with their labels, then the stacks
	 * the client menu shows in its slots and on the cursor.
	 */
	private void screen(ServerPlayer player) {
		AbstractContainerScreen<?> screen = openScreen(player);
		GuiGraphicsExtractor graphics = new GuiGraphicsExtractor();
		screen.extractRenderState(graphics, 0, 0, 0.0F);
		AbstractContainerMenu menu = screen.getMenu();
		this.out.println("screen " + screen.getClass().getSimpleName() + " menu " + BuiltInRegistries.MENU.getKey(menu.getType()) + " title " + screen.getTitle().getString());
		for (Identifier texture : graphics.getBlits())
			this.out.println("blit " + texture(texture));
		for (GuiGraphicsExtractor.DrawnText text : graphics.getTexts())
			this.out.println("text " + text.x() + " " + text.y() + " " + text.text());
		for (int i = 0; i < screen.getRenderables().size(); i++)
			this.out.println("button " + i + " " + screen.getRenderables().get(i).getMessage().getString());
		for (Slot slot : menu.slots)
			if (slot.hasItem())
				this.out.println("slot " + slot.index + " " + slot.getItem());
		if (!menu.getCarried().isEmpty())
			this.out.println("carried " + menu.getCarried());
	}

	/**
	 * Presses a button of the open screen, named by its number or its label: the screen's own
	 * handler runs.
	 */
	private void press(ServerPlayer player, String name) {
		List<Button> buttons = openScreen(player).getRenderables();
		for (int i = 0; i < buttons.size(); i++)
			if (name.equals(String.valueOf(i)) || name.equalsIgnoreCase(buttons.get(i).getMessage().getString())) {
				this.out.println("pressed " + buttons.get(i).getMessage().getString());
				buttons.get(i).onPress();
				return;
			}
		throw new IllegalArgumentException("no button " + name);
	}

	/**
	 * A left click or a shift-click on a slot of the open screen, as the client sends it to the
	 * server's menu; then what the server's menu holds there and on the cursor.
	 */
	private void click(ServerPlayer player, int slot, ClickType type) {
		AbstractContainerMenu menu = openScreen(player).getMenu();
		if (slot < 0 || slot >= menu.slots.size())
			throw new IllegalArgumentException("no slot " + slot);
		player.connection.handleContainerClick(menu.containerId, slot, 0, type);
		if (player.containerMenu == null)
			this.out.println("menu closed");
		else
			this.out.println("slot " + slot + " " + player.containerMenu.slots.get(slot).getItem() + " carried " + player.containerMenu.getCarried());
	}

	/**
	 * Escape on the open screen: its own key handler closes the menu, telling the server.
	 */
	private void close(ServerPlayer player) {
		openScreen(player).keyPressed(new KeyEvent(InputConstants.KEY_ESCAPE, 0, 0));
		this.out.println("closed " + player.getPlainName() + " menu " + (player.containerMenu == null ? "none" : "open"));
	}

	private void kill(Entity e) {
		e.kill();
		this.out.println("killed #" + e.getId() + " alive " + e.isAlive());
	}

	/**
	 * Pushes items into the block from above as a hopper does: through the block's item capability
	 * on its top face, onto matching stacks first, then into empty slots.
	 */
	private void insert(BlockPos pos, Item item, int count) {
		ResourceHandler<ItemResource> handler = Capabilities.Item.BLOCK.getCapability(this.server.overworld(), pos, Direction.UP);
		if (handler == null)
			throw new IllegalArgumentException("no item handler at " + pos);
		ItemResource resource = ItemResource.of(new ItemStack(item));
		int inserted = 0;
		try (Transaction transaction = Transaction.open(null)) {
			for (int pass = 0; pass < 2; pass++)
				for (int i = 0; i < handler.size() && inserted < count; i++)
					if (pass == 1 || handler.getResource(i).equals(resource))
						inserted += handler.insert(i, resource, count - inserted, transaction);
			transaction.commit();
		}
		this.out.println("inserted " + inserted + " " + item + " left " + (count - inserted));
	}

	/**
	 * Drains the held stack through its fluid item capability, as a tank would: all of the fluid
	 * it holds.
	 */
	private void drain(ServerPlayer player) {
		ResourceHandler<FluidResource> handler = player.getMainHandItem().getCapability(Capabilities.Fluid.ITEM, ItemAccess.forPlayerInteraction(player, InteractionHand.MAIN_HAND));
		if (handler == null)
			throw new IllegalArgumentException(player.getMainHandItem() + " has no fluid handler");
		FluidResource fluid = handler.getResource(0);
		int drained;
		try (Transaction transaction = Transaction.open(null)) {
			drained = handler.extract(0, fluid, handler.getAmountAsInt(0), transaction);
			transaction.commit();
		}
		this.out.println("drained " + fluid.getFluid() + " " + drained + " held " + player.getMainHandItem());
	}

	private void stop() {
		for (ServerPlayer player : new ArrayList<>(this.server.getPlayerList().getPlayers()))
			leave(player);
		NeoForge.EVENT_BUS.post(new ServerStoppedEvent());
		this.running = false;
		this.out.println("stopped");
	}

	/**
	 * Prints each creative tab as the loader built it: title key, icon and items in order.
	 */
	private void tabs() {
		for (Map.Entry<ResourceKey<CreativeModeTab>, List<ItemStack>> e : this.loader.getTabContents().entrySet()) {
			CreativeModeTab tab = BuiltInRegistries.CREATIVE_MODE_TAB.getValue(e.getKey().location());
			this.out.println("tab " + e.getKey().location() + " title " + tab.getDisplayName().getKey() + " icon " + tab.getIconItem().getItem() + " count " + e.getValue().size());
			StringBuilder sb = new StringBuilder("items");
			for (ItemStack stack : e.getValue())
				sb.append(' ').append(stack.getItem());
			this.out.println(sb);
		}
	}

	private void entities() {
		for (Entity e : this.server.overworld().getAllEntities())
			this.out.println("entity #" + e.getId() + " " + e.getType() + " " + e.position());
	}

	/**
	 * The game's damage command: hurts the entity with a source of the given damage type (generic
	 * when none is named), and says whether the hurt went through.
	 */
	private void damage(Entity e, float amount, String type) {
		boolean hurt = e.hurt(e.damageSources().source(ResourceKey.create(Registries.DAMAGE_TYPE, Identifier.parse(type))), amount);
		this.out.println("damaged #" + e.getId() + " " + hurt);
	}

	/**
	 * Sets the entity on fire for the given seconds; the fire hurts it each second unless it is fire
	 * immune.
	 */
	private void fire(Entity e, float seconds) {
		e.igniteForSeconds(seconds);
		this.out.println("fire #" + e.getId() + " " + e.getRemainingFireTicks());
	}

	/**
	 * Builds every registered renderer once, as the client does when it loads its resources: each
	 * bakes its model layers from the registered layer definitions joined with the game's own.
	 */
	private Map<EntityType<?>, EntityRenderer<?, ?>> renderers() {
		if (this.renderers == null) {
			Map<ModelLayerLocation, LayerDefinition> layers = new LinkedHashMap<>();
			this.loader.getFired(EntityRenderersEvent.RegisterLayerDefinitions.class).getLayerDefinitions().forEach((location, definition) -> layers.put(location, definition.get()));
			EntityRendererProvider.Context context = new EntityRendererProvider.Context(EntityModelSet.withVanilla(layers));
			Map<EntityType<?>, EntityRenderer<?, ?>> built = new LinkedHashMap<>();
			this.loader.getFired(EntityRenderersEvent.RegisterRenderers.class).getRenderers().forEach((type, provider) -> {
				try {
					built.put(type, provider.create(context));
				} catch (RuntimeException e) {
					throw new IllegalStateException("Failed to create renderer for " + type + ": " + e.getMessage(), e);
				}
			});
			this.renderers = built;
		}
		return this.renderers;
	}

	/**
	 * What the client draws for an entity: its renderer's state (posing the model through its
	 * setupAnim), texture and model parts, and the texture of each armour piece it wears.
	 */
	private void render(Entity e) {
		EntityRenderer<?, ?> renderer = renderers().get(e.getType());
		if (renderer == null)
			this.out.println("renderer none for " + e.getType());
		else
			render(renderer, e);
		if (e instanceof LivingEntity living)
			for (EquipmentSlot slot : EquipmentSlot.values())
				armor(living.getItemBySlot(slot), slot);
	}

	@SuppressWarnings({ "unchecked", "rawtypes" })
	private <T extends Entity, S extends EntityRenderState> void render(EntityRenderer<T, S> renderer, Entity e) {
		S state = renderer.prepare((T) e, 0.0F);
		this.out.println(String.format(Locale.ROOT, "renderer %s shadow %.2f", renderer.getClass().getSimpleName(), renderer.getShadowRadius()));
		this.out.println(String.format(Locale.ROOT, "state %s pos %.2f %.2f %.2f age %.1f", state.getClass().getSimpleName(), state.x, state.y, state.z, state.ageInTicks));
		if (state instanceof LivingEntityRenderState living)
			this.out.println(String.format(Locale.ROOT, "state yRot %.1f xRot %.1f walk %.2f speed %.2f", living.yRot, living.xRot, living.walkAnimationPos, living.walkAnimationSpeed));
		if (renderer instanceof LivingEntityRenderer<?, ?, ?> living) {
			this.out.println("texture " + texture(((LivingEntityRenderer) living).getTextureLocation((LivingEntityRenderState) state)));
			EntityModel<?> model = living.getModel();
			this.out.println("model " + model.getClass().getSimpleName());
			parts(model.root(), "");
		}
	}

	private void parts(ModelPart part, String path) {
		for (String name : part.getChildNames()) {
			ModelPart child = part.getChild(name);
			this.out.println(String.format(Locale.ROOT, "part %s%s rot %.2f %.2f %.2f", path, name, child.xRot + 0.0F, child.yRot + 0.0F, child.zRot + 0.0F));
			parts(child, path + name + "/");
		}
	}

	/**
	 * The texture a worn armour piece is drawn with: its equipment asset's texture for the layer,
	 * unless the item's client extension returns another.
	 */
	private void armor(ItemStack stack, EquipmentSlot slot) {
		Equippable equippable = stack.get(DataComponents.EQUIPPABLE);
		if (equippable == null || equippable.slot() != slot || equippable.assetId().isEmpty())
			return;
		EquipmentClientInfo.LayerType type = slot == EquipmentSlot.LEGS ? EquipmentClientInfo.LayerType.HUMANOID_LEGGINGS : EquipmentClientInfo.LayerType.HUMANOID;
		Identifier asset = equippable.assetId().get().location();
		Identifier defaultTexture = Identifier.fromNamespaceAndPath(asset.getNamespace(), "textures/entity/equipment/" + type.getSerializedName() + "/" + asset.getPath() + ".png");
		IClientItemExtensions extensions = this.loader.getFired(RegisterClientExtensionsEvent.class).getItems().get(stack.getItem());
		Identifier texture = extensions == null ? defaultTexture : extensions.getArmorTexture(stack, type, new EquipmentClientInfo.Layer(asset), defaultTexture);
		this.out.println("armor " + slot.getName() + " " + stack.getItem() + " texture " + texture(texture));
	}

	/**
	 * A texture id with whether the resources hold it (the game draws a missing one as a checkerboard).
	 */
	private static String texture(Identifier id) {
		return id + (Main.class.getResource("/assets/" + id.getNamespace() + "/" + id.getPath()) != null ? " found" : " missing");
	}

	private void data(Entity e) {
		this.out.println("entity #" + e.getId() + " " + e.getType() + (e instanceof Player p ? " " + p.getPlainName() : ""));
		this.out.println("pos " + e.position());
		this.out.println("motion " + e.getDeltaMovement());
		if (e instanceof ItemEntity item)
			this.out.println("item " + item.getItem());
		if (e.getRemainingFireTicks() > 0 || e.getTicksFrozen() > 0)
			this.out.println("fire " + e.getRemainingFireTicks() + " frozen " + e.getTicksFrozen());
		if (e instanceof LivingEntity living) {
			this.out.println(String.format(Locale.ROOT, "health %.1f/%.1f absorption %.1f", living.getHealth(), living.getMaxHealth(), living.getAbsorptionAmount()));
			for (MobEffectInstance effect : living.getActiveEffects())
				this.out.println("effect " + effect);
			for (AttributeInstance attribute : living.getAttributes()) {
				StringBuilder sb = new StringBuilder(String.format(Locale.ROOT, "attribute %s %.2f", attribute.getAttribute().unwrapKey().map(k -> k.location().getPath()).orElse("?"), attribute.getValue()));
				for (AttributeModifier m : attribute.getModifiers())
					sb.append(String.format(Locale.ROOT, " [%s %+.2f %s]", m.id(), m.amount(), m.operation().name().toLowerCase(Locale.ROOT)));
				this.out.println(sb);
			}
			for (EquipmentSlot slot : EquipmentSlot.values())
				if (!living.getItemBySlot(slot).isEmpty())
					this.out.println("slot " + slot.getName() + " " + living.getItemBySlot(slot) + (living.getItemBySlot(slot).isFoil() ? " foil" : "")
							+ (living.getItemBySlot(slot).getDamageValue() > 0 ? " damage " + living.getItemBySlot(slot).getDamageValue() : ""));
		}
		if (e instanceof Player p) {
			this.out.println("selected " + p.getInventory().getSelectedSlot());
			for (int i = 0; i < p.getInventory().getContainerSize(); i++)
				if (!p.getInventory().getItem(i).isEmpty())
					this.out.println("inventory " + i + " " + p.getInventory().getItem(i) + (p.getInventory().getItem(i).isFoil() ? " foil" : ""));
			this.out.println("food " + p.getFoodData().getFoodLevel());
			this.out.println("abilities mayfly " + p.getAbilities().mayfly + " flying " + p.getAbilities().flying + " flyingSpeed " + p.getAbilities().getFlyingSpeed());
			p.getCooldowns().remaining().forEach((item, ticks) -> this.out.println("cooldown " + item + " " + ticks));
		}
		List<Level.Effect> near = e.level().takeEffectsNear(e.position(), 16.0);
		e.level().countEffects(near).forEach((what, n) -> this.out.println(what + " " + n));
	}

	/**
	 * Prints the chat and action bar text sent to players since the last command.
	 */
	private void flushPlayerOutput() {
		for (ServerPlayer player : this.server.getPlayerList().getPlayers()) {
			for (String message : player.takeMessages())
				this.out.println("chat " + player.getPlainName() + " " + message);
			for (Packet<?> packet : player.connection.takeSent())
				if (packet instanceof ClientboundSetActionBarTextPacket bar)
					this.out.println("actionbar " + player.getPlainName() + " " + bar.text().getString());
		}
	}

	public ServerPlayer player(String name) {
		ServerPlayer player = this.server.getPlayerList().getPlayerByName(name);
		if (player == null)
			throw new IllegalArgumentException("no player " + name);
		return player;
	}

	public Entity entity(String ref) {
		if (!ref.startsWith("#"))
			return player(ref);
		Entity e = this.server.overworld().getEntity(Integer.parseInt(ref.substring(1)));
		if (e == null)
			throw new IllegalArgumentException("no entity " + ref);
		return e;
	}

	public static Item item(String id) {
		Item item = BuiltInRegistries.ITEM.getValue(Identifier.parse(id));
		if (item == null)
			throw new IllegalArgumentException("unknown item " + id);
		return item;
	}
}
