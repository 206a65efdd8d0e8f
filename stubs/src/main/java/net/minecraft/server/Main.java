// Stand-in for the game's console: loads the mods, starts an integrated server and reads commands from standard input, one a line.
package net.minecraft.server;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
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
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.neoforged.fml.ModLoader;
import net.neoforged.neoforge.client.event.EntityRenderersEvent;
import net.neoforged.neoforge.client.event.RegisterFluidModelsEvent;
import net.neoforged.neoforge.client.event.RegisterMenuScreensEvent;
import net.neoforged.neoforge.client.extensions.common.RegisterClientExtensionsEvent;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.entity.player.PlayerEvent;
import net.neoforged.neoforge.event.server.ServerStoppedEvent;

public class Main {
	private final ModLoader loader;
	private final MinecraftServer server = new MinecraftServer();
	private final PrintStream out;
	private boolean running = true;

	public Main(ModLoader loader, PrintStream out) {
		this.loader = loader;
		this.out = out;
	}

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
		this.out.println("client item_extensions " + this.loader.getFired(RegisterClientExtensionsEvent.class).getItems().size());
		this.out.println("client fluid_models " + this.loader.getFired(RegisterFluidModelsEvent.class).getModels().size());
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
				case "give" -> give(player(a[1]), item(a[2]), a.length > 3 ? Integer.parseInt(a[3]) : 1);
				case "tick" -> tick(a.length > 1 ? Integer.parseInt(a[1]) : 1);
				case "data" -> data(entity(a[1]));
				case "select" -> player(a[1]).getInventory().setSelectedSlot(Integer.parseInt(a[2]));
				case "equip" -> equip(player(a[1]), a[2], item(a[3]));
				case "summon" -> summon(a[1], pos(a, 2));
				case "setblock" -> setblock(pos(a, 1), a[4]);
				case "tp" -> player(a[1]).teleportTo(Double.parseDouble(a[2]), Double.parseDouble(a[3]), Double.parseDouble(a[4]));
				case "look" -> look(player(a[1]), Float.parseFloat(a[2]), Float.parseFloat(a[3]));
				case "sneak" -> player(a[1]).setShiftKeyDown(a[2].equals("on"));
				case "swing" -> player(a[1]).swing(InteractionHand.MAIN_HAND);
				case "use" -> use(player(a[1]), a.length > 2 ? Integer.parseInt(a[2]) : 0);
				case "useon" -> this.out.println("result " + player(a[1]).gameMode.useItemOn(InteractionHand.MAIN_HAND, pos(a, 2)));
				case "attack" -> player(a[1]).attack(entity(a[2]));
				case "break" -> this.out.println("broken " + player(a[1]).gameMode.destroyBlock(pos(a, 2)));
				case "block" -> block(pos(a, 1));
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
		flushPlayerOutput();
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

	private void give(Player player, Item item, int count) {
		ItemStack stack = new ItemStack(item, count);
		player.getInventory().add(stack);
		if (!stack.isEmpty())
			player.drop(stack, false);
		this.out.println("gave " + count + " " + item + " to " + player.getPlainName());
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

	private void look(Player player, float yaw, float pitch) {
		player.setYRot(yaw);
		player.setXRot(pitch);
		this.out.println("looking " + player.getLookAngle() + " from " + player.getEyePosition());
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

	private static BlockPos pos(String[] a, int from) {
		return new BlockPos(Integer.parseInt(a[from]), Integer.parseInt(a[from + 1]), Integer.parseInt(a[from + 2]));
	}

	private void tick(int n) {
		for (int i = 0; i < n; i++)
			this.server.tick();
		this.out.println("time " + this.server.overworld().getGameTime());
	}

	private void stop() {
		for (ServerPlayer player : new ArrayList<>(this.server.getPlayerList().getPlayers()))
			leave(player);
		NeoForge.EVENT_BUS.post(new ServerStoppedEvent(this.server));
		this.running = false;
		this.out.println("stopped");
	}

	private void entities() {
		for (Entity e : this.server.overworld().getAllEntities())
			this.out.println("entity #" + e.getId() + " " + e.getType() + " " + e.position());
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
					this.out.println("slot " + slot.getName() + " " + living.getItemBySlot(slot));
		}
		if (e instanceof Player p) {
			this.out.println("selected " + p.getInventory().getSelectedSlot());
			for (int i = 0; i < p.getInventory().getContainerSize(); i++)
				if (!p.getInventory().getItem(i).isEmpty())
					this.out.println("inventory " + i + " " + p.getInventory().getItem(i));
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
