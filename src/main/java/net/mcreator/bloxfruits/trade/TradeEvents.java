/*
 * Listens on the event bus and tears down trade sessions. When a server player logs out or dies,
 * every session they are part of is cancelled, which returns the offered items. Server shutdown
 * drops all session records.
 */
package net.mcreator.bloxfruits.trade;

import net.minecraft.server.level.ServerPlayer;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.entity.living.LivingDeathEvent;
import net.neoforged.neoforge.event.entity.player.PlayerEvent;
import net.neoforged.neoforge.event.server.ServerStoppedEvent;

@EventBusSubscriber
public class TradeEvents {

    @SubscribeEvent
    public static void onLogout(PlayerEvent.PlayerLoggedOutEvent event) {
        if (event.getEntity() instanceof ServerPlayer p)
            TradeSession.cancelFor(p);
    }

    @SubscribeEvent
    public static void onDeath(LivingDeathEvent event) {
        if (event.getEntity() instanceof ServerPlayer p)
            TradeSession.cancelFor(p);
    }

    @SubscribeEvent
    public static void onServerStopped(ServerStoppedEvent event) {
        // Only empties the map, so no items are handed back and no menus are closed.
        TradeSession.clearAll();
    }
}
