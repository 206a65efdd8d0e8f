/*
 * Entry point that NeoForge constructs once when the mod loads, handing it the mod event bus. The
 * constructor attaches each of the mod's deferred registries to that bus, so sounds, blocks,
 * items, entities, menus, fluids and the rest are created when the loader fires its registration
 * events, not here. The id bloxfruits is also the namespace of the texture identifiers used by the
 * screens and renderers.
 */
package net.mcreator.bloxfruits;

import net.mcreator.bloxfruits.init.BloxfruitsModBlockEntities;
import net.mcreator.bloxfruits.init.BloxfruitsModBlocks;
import net.mcreator.bloxfruits.init.BloxfruitsModEntities;
import net.mcreator.bloxfruits.init.BloxfruitsModFluidTypes;
import net.mcreator.bloxfruits.init.BloxfruitsModFluids;
import net.mcreator.bloxfruits.init.BloxfruitsModItems;
import net.mcreator.bloxfruits.init.BloxfruitsModMenus;
import net.mcreator.bloxfruits.init.BloxfruitsModMobEffects;
import net.mcreator.bloxfruits.init.BloxfruitsModPotions;
import net.mcreator.bloxfruits.init.BloxfruitsModSounds;
import net.mcreator.bloxfruits.init.BloxfruitsModTabs;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.common.Mod;

@Mod("bloxfruits")
public class BloxfruitsMod {
	public BloxfruitsMod(IEventBus modEventBus) {
		BloxfruitsModSounds.REGISTRY.register(modEventBus);
		BloxfruitsModBlocks.REGISTRY.register(modEventBus);
		BloxfruitsModBlockEntities.REGISTRY.register(modEventBus);
		BloxfruitsModItems.REGISTRY.register(modEventBus);
		BloxfruitsModEntities.REGISTRY.register(modEventBus);
		BloxfruitsModTabs.REGISTRY.register(modEventBus);
		BloxfruitsModMobEffects.REGISTRY.register(modEventBus);
		BloxfruitsModPotions.REGISTRY.register(modEventBus);
		BloxfruitsModMenus.REGISTRY.register(modEventBus);
		BloxfruitsModFluids.REGISTRY.register(modEventBus);
		BloxfruitsModFluidTypes.REGISTRY.register(modEventBus);
	}
}
