// Stand-in for FML's mod loader: finds the mod from its mods.toml, builds it on a mod bus, registers its subscribers and fires the loading events in the game's order.
package net.neoforged.fml;

import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.net.URISyntaxException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Consumer;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.locale.Language;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.entity.ai.attributes.DefaultAttributes;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.ItemStack;
import net.neoforged.bus.api.BusBuilder;
import net.neoforged.bus.api.Event;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.fml.common.Mod;
import net.neoforged.fml.event.IModBusEvent;
import net.neoforged.fml.event.lifecycle.FMLCommonSetupEvent;
import net.neoforged.neoforge.capabilities.RegisterCapabilitiesEvent;
import net.neoforged.neoforge.client.event.EntityRenderersEvent;
import net.neoforged.neoforge.client.event.RegisterFluidModelsEvent;
import net.neoforged.neoforge.client.event.RegisterMenuScreensEvent;
import net.neoforged.neoforge.client.extensions.common.RegisterClientExtensionsEvent;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.BuildCreativeModeTabContentsEvent;
import net.neoforged.neoforge.event.ModifyDefaultComponentsEvent;
import net.neoforged.neoforge.event.entity.EntityAttributeCreationEvent;
import net.neoforged.neoforge.registries.NeoForgeRegistries;
import net.neoforged.neoforge.registries.RegisterEvent;

public class ModLoader {
	private static final Pattern MOD_ID = Pattern.compile("modId\\s*=\\s*\"([^\"]+)\"");
	private final IEventBus modBus = BusBuilder.builder().build();
	private final List<String> modIds = new ArrayList<>();
	private final List<Class<?>> subscribers = new ArrayList<>();
	private final List<String> failures = new ArrayList<>();
	private final Map<ResourceKey<CreativeModeTab>, List<ItemStack>> tabContents = new LinkedHashMap<>();
	private final List<Event> fired = new ArrayList<>();

	public List<String> getModIds() {
		return this.modIds;
	}

	public List<Class<?>> getSubscribers() {
		return this.subscribers;
	}

	/**
	 * Subscriber classes or methods that could not be registered, with the reason.
	 */
	public List<String> getFailures() {
		return this.failures;
	}

	public Map<ResourceKey<CreativeModeTab>, List<ItemStack>> getTabContents() {
		return this.tabContents;
	}

	/**
	 * The mod-bus events fired while loading, for the host's later reads (e.g. the client
	 * registrations).
	 */
	@SuppressWarnings("unchecked")
	public <E extends Event> E getFired(Class<E> type) {
		for (Event e : this.fired)
			if (type.isInstance(e))
				return (E) e;
		return null;
	}

	public void load() throws IOException, URISyntaxException, ReflectiveOperationException {
		ClassLoader loader = Thread.currentThread().getContextClassLoader();
		List<Path> roots = new ArrayList<>();
		for (URL url : java.util.Collections.list(loader.getResources("META-INF/neoforge.mods.toml"))) {
			try (InputStream in = url.openStream()) {
				Matcher m = MOD_ID.matcher(new String(in.readAllBytes(), StandardCharsets.UTF_8));
				while (m.find())
					this.modIds.add(m.group(1));
			}
			roots.add(Paths.get(url.toURI()).getParent().getParent());
		}
		for (String modId : this.modIds) {
			URL lang = loader.getResource("assets/" + modId + "/lang/en_us.json");
			if (lang != null)
				try (InputStream in = lang.openStream()) {
					Language.getInstance().load(new String(in.readAllBytes(), StandardCharsets.UTF_8));
				}
		}
		List<Class<?>> modClasses = new ArrayList<>();
		for (Path root : roots)
			for (String name : classNames(root)) {
				Class<?> c = Class.forName(name, false, loader);
				Mod mod = c.getAnnotation(Mod.class);
				if (mod != null && this.modIds.contains(mod.value()))
					modClasses.add(c);
				EventBusSubscriber sub = c.getAnnotation(EventBusSubscriber.class);
				// The annotation's list of sides is not read here, so a client-only subscriber is
				// registered on a server run too, whereas FML registers it only on the sides it
				// lists.
				if (sub != null && (sub.modid().isEmpty() || this.modIds.contains(sub.modid())))
					this.subscribers.add(c);
			}
		bootstrap();
		for (Class<?> c : modClasses)
			c.getConstructor(IEventBus.class).newInstance(this.modBus);
		for (Class<?> c : this.subscribers)
			registerSubscriber(c);
		fireRegistries();
		EntityAttributeCreationEvent attributes = post(new EntityAttributeCreationEvent());
		attributes.getAttributes().forEach(DefaultAttributes::put);
		post(new ModifyDefaultComponentsEvent()).apply();
		post(new RegisterCapabilitiesEvent());
		post(new FMLCommonSetupEvent()).runEnqueuedWork();
		// These client registration events go out on every run here, whereas the game fires them
		// only on the physical client.
		post(new EntityRenderersEvent.RegisterLayerDefinitions());
		post(new EntityRenderersEvent.RegisterRenderers());
		post(new RegisterMenuScreensEvent());
		post(new RegisterClientExtensionsEvent());
		post(new RegisterFluidModelsEvent());
		buildTabContents();
	}

	public <E extends Event & IModBusEvent> E post(E event) {
		this.modBus.post(event);
		this.fired.add(event);
		return event;
	}

	/**
	 * Loads the game's own content before any mod registers, as the game's bootstrap does.
	 */
	private static void bootstrap() throws ClassNotFoundException {
		for (String name : new String[] { "net.minecraft.sounds.SoundEvents", "net.minecraft.world.level.material.Fluids", "net.minecraft.world.level.block.Blocks",
				"net.minecraft.world.item.Items", "net.minecraft.world.entity.EntityType", "net.minecraft.world.effect.MobEffects", "net.minecraft.world.entity.ai.attributes.Attributes",
				"net.minecraft.world.item.CreativeModeTabs", "net.neoforged.neoforge.registries.NeoForgeRegistries" })
			Class.forName(name);
	}

	private static List<String> classNames(Path root) throws IOException {
		try (Stream<Path> files = Files.walk(root)) {
			// Class files with $ in their name are skipped, so nested classes are never checked
			// for @Mod or @EventBusSubscriber, unlike FML, whose scan covers them.
			return files.filter(p -> p.toString().endsWith(".class") && !p.getFileName().toString().contains("$")).map(p -> {
				String rel = root.relativize(p).toString();
				return rel.substring(0, rel.length() - ".class".length()).replace('/', '.').replace('\\', '.');
			}).sorted().toList();
		}
	}

	/**
	 * Each static @SubscribeEvent method goes on the mod bus when its event is a mod-bus event,
	 * otherwise on the game bus.
	 */
	@SuppressWarnings({ "unchecked", "rawtypes" })
	private void registerSubscriber(Class<?> c) {
		try {
			for (Method m : c.getDeclaredMethods()) {
				SubscribeEvent annotation = m.getAnnotation(SubscribeEvent.class);
				if (annotation == null)
					continue;
				if (!Modifier.isStatic(m.getModifiers()) || m.getParameterCount() != 1 || !Event.class.isAssignableFrom(m.getParameterTypes()[0])) {
					this.failures.add(c.getName() + "." + m.getName() + ": not a static method with one event parameter");
					continue;
				}
				Class<? extends Event> type = (Class<? extends Event>) m.getParameterTypes()[0];
				IEventBus bus = IModBusEvent.class.isAssignableFrom(type) ? this.modBus : NeoForge.EVENT_BUS;
				m.setAccessible(true);
				Consumer listener = event -> {
					try {
						m.invoke(null, event);
					} catch (java.lang.reflect.InvocationTargetException e) {
						throw e.getCause() instanceof RuntimeException re ? re : new RuntimeException(e.getCause());
					} catch (IllegalAccessException e) {
						throw new IllegalStateException(e);
					}
				};
				bus.addListener(annotation.priority(), annotation.receiveCanceled(), (Class) type, listener);
			}
		} catch (Throwable t) {
			this.failures.add(c.getName() + ": " + t);
		}
	}

	/**
	 * The game's registry order: entity types come before items, whose spawn eggs read them.
	 */
	private void fireRegistries() {
		// RegisterEvent goes out for these eleven registries only, whereas NeoForge fires it once
		// for every registry.
		List<ResourceKey<? extends Registry<?>>> order = List.of(Registries.SOUND_EVENT, Registries.FLUID, NeoForgeRegistries.Keys.FLUID_TYPES, Registries.MOB_EFFECT, Registries.BLOCK,
				Registries.ENTITY_TYPE, Registries.ITEM, Registries.POTION, Registries.BLOCK_ENTITY_TYPE, Registries.MENU, Registries.CREATIVE_MODE_TAB);
		for (ResourceKey<? extends Registry<?>> key : order)
			post(new RegisterEvent(key, BuiltInRegistries.REGISTRIES.get(key)));
	}

	/**
	 * Builds each tab's contents from its display callback, then lets every mod add to it.
	 */
	private void buildTabContents() {
		CreativeModeTab.ItemDisplayParameters parameters = new CreativeModeTab.ItemDisplayParameters(true);
		for (Map.Entry<net.minecraft.resources.Identifier, CreativeModeTab> e : BuiltInRegistries.CREATIVE_MODE_TAB.entries()) {
			ResourceKey<CreativeModeTab> key = ResourceKey.create(Registries.CREATIVE_MODE_TAB, e.getKey());
			List<ItemStack> contents = e.getValue().buildContents(parameters);
			post(new BuildCreativeModeTabContentsEvent(e.getValue(), key, contents));
			this.tabContents.put(key, contents);
		}
	}
}
