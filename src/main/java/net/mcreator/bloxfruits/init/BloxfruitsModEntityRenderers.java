/*
 * Binds each mod entity type to the renderer that draws it, on the client only. When the
 * renderer-registration event fires, the handler reads every entity type from the entity
 * register's holders and pairs it with a renderer constructor reference. The game calls that
 * constructor later with a renderer context, not during this event. The entity types must already
 * be registered by then, because get on an unbound holder fails.
 */
package net.mcreator.bloxfruits.init;

import net.mcreator.bloxfruits.client.renderer.AAAAAARenderer;
import net.mcreator.bloxfruits.client.renderer.AAAAABRenderer;
import net.mcreator.bloxfruits.client.renderer.AborigineRenderer;
import net.mcreator.bloxfruits.client.renderer.BOSSpiratRenderer;
import net.mcreator.bloxfruits.client.renderer.BasicBoatRenderer;
import net.mcreator.bloxfruits.client.renderer.BrlamyRenderer;
import net.mcreator.bloxfruits.client.renderer.CharlotteKatakuriRenderer;
import net.mcreator.bloxfruits.client.renderer.Criminal2Renderer;
import net.mcreator.bloxfruits.client.renderer.CriminalRenderer;
import net.mcreator.bloxfruits.client.renderer.DarkBardRenderer;
import net.mcreator.bloxfruits.client.renderer.DmRenderer;
import net.mcreator.bloxfruits.client.renderer.GOFMOLNEYARenderer;
import net.mcreator.bloxfruits.client.renderer.GoldHunterRenderer;
import net.mcreator.bloxfruits.client.renderer.GuborgRenderer;
import net.mcreator.bloxfruits.client.renderer.KingGorrillRenderer;
import net.mcreator.bloxfruits.client.renderer.MarineRenderer;
import net.mcreator.bloxfruits.client.renderer.MemeCRenderer;
import net.mcreator.bloxfruits.client.renderer.MonkeyRenderer;
import net.mcreator.bloxfruits.client.renderer.NadzorRenderer;
import net.mcreator.bloxfruits.client.renderer.PiratRenderer;
import net.mcreator.bloxfruits.client.renderer.RipZiolesRenderer;
import net.mcreator.bloxfruits.client.renderer.RipindraRenderer;
import net.mcreator.bloxfruits.client.renderer.SKYGOLEMRenderer;
import net.mcreator.bloxfruits.client.renderer.SKYWARDENRenderer;
import net.mcreator.bloxfruits.client.renderer.SendManRenderer;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.client.event.EntityRenderersEvent;

/**
 * Dist.CLIENT stops this class from being subscribed on a dedicated server, where the renderer
 * classes and this client event are absent. Without it, the server would try to load client-only
 * types.
 */
@EventBusSubscriber(Dist.CLIENT)
public class BloxfruitsModEntityRenderers {
	/**
	 * Each registerEntityRenderer call maps one entity type to one renderer factory. An entity
	 * type that has no line here has no renderer on the client.
	 */
	@SubscribeEvent
	public static void registerEntityRenderers(EntityRenderersEvent.RegisterRenderers event) {
		// A constructor reference here satisfies EntityRendererProvider, whose single method takes
		// an EntityRendererProvider.Context. Each renderer class therefore needs a constructor
		// that accepts that context.
		event.registerEntityRenderer(BloxfruitsModEntities.MONKEY.get(), MonkeyRenderer::new);
		event.registerEntityRenderer(BloxfruitsModEntities.PIRAT.get(), PiratRenderer::new);
		event.registerEntityRenderer(BloxfruitsModEntities.BOS_SPIRAT.get(), BOSSpiratRenderer::new);
		event.registerEntityRenderer(BloxfruitsModEntities.KING_GORRILL.get(), KingGorrillRenderer::new);
		event.registerEntityRenderer(BloxfruitsModEntities.CRIMINAL.get(), CriminalRenderer::new);
		event.registerEntityRenderer(BloxfruitsModEntities.CRIMINAL_2.get(), Criminal2Renderer::new);
		event.registerEntityRenderer(BloxfruitsModEntities.NADZOR.get(), NadzorRenderer::new);
		event.registerEntityRenderer(BloxfruitsModEntities.SEND_MAN.get(), SendManRenderer::new);
		event.registerEntityRenderer(BloxfruitsModEntities.GOLD_HUNTER.get(), GoldHunterRenderer::new);
		event.registerEntityRenderer(BloxfruitsModEntities.SKYGOLEM.get(), SKYGOLEMRenderer::new);
		event.registerEntityRenderer(BloxfruitsModEntities.SKYWARDEN.get(), SKYWARDENRenderer::new);
		event.registerEntityRenderer(BloxfruitsModEntities.GOFMOLNEYA.get(), GOFMOLNEYARenderer::new);
		// The generic signature of registerEntityRenderer makes the compiler check that the
		// renderer's entity type matches the entity class of the type it is paired with. A
		// mismatched pairing does not compile.
		event.registerEntityRenderer(BloxfruitsModEntities.AAAAAA.get(), AAAAAARenderer::new);
		event.registerEntityRenderer(BloxfruitsModEntities.AAAAAB.get(), AAAAABRenderer::new);
		event.registerEntityRenderer(BloxfruitsModEntities.GUBORG.get(), GuborgRenderer::new);
		event.registerEntityRenderer(BloxfruitsModEntities.DM.get(), DmRenderer::new);
		event.registerEntityRenderer(BloxfruitsModEntities.ABORIGINE.get(), AborigineRenderer::new);
		event.registerEntityRenderer(BloxfruitsModEntities.DARK_BARD.get(), DarkBardRenderer::new);
		event.registerEntityRenderer(BloxfruitsModEntities.RIP_ZIOLES.get(), RipZiolesRenderer::new);
		event.registerEntityRenderer(BloxfruitsModEntities.RIPINDRA.get(), RipindraRenderer::new);
		event.registerEntityRenderer(BloxfruitsModEntities.MARINE.get(), MarineRenderer::new);
		event.registerEntityRenderer(BloxfruitsModEntities.BRLAMY.get(), BrlamyRenderer::new);
		event.registerEntityRenderer(BloxfruitsModEntities.CHARLOTTE_KATAKURI.get(), CharlotteKatakuriRenderer::new);
		event.registerEntityRenderer(BloxfruitsModEntities.MEME_C.get(), MemeCRenderer::new);
		event.registerEntityRenderer(BloxfruitsModEntities.BASIC_BOAT.get(), BasicBoatRenderer::new);
	}
}
