/*
 * Runs two-player item trades tied to a block position. join creates a session in a static map
 * keyed by GlobalPos, or fills its second seat. Each side puts up to nine stacks into a shared
 * 18-slot container, and any change there resets both acceptances. Once both players accept,
 * complete swaps the two halves into the partners' inventories; cancel instead returns each half
 * to its owner. Both paths mark the session finished, remove it from the map and close the
 * players' trading menus.
 */
package net.mcreator.bloxfruits.trade;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import net.mcreator.bloxfruits.world.inventory.TradingMenu;
import net.minecraft.core.GlobalPos;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.SimpleContainer;
import net.minecraft.world.item.ItemStack;

public class TradeSession {
    /** Активные сессии по GlobalPos блока. */
    private static final Map<GlobalPos, TradeSession> SESSIONS = new HashMap<>();

    public final GlobalPos key;
    /**
     * Slots 0..8 hold a's offer and 9..17 hold b's, matching the indexing in complete and
     * giveBack.
     */
    public final SimpleContainer offers = new SimpleContainer(18) {
        @Override
        public void setChanged() {
            super.setChanged();
            if (!finished && !busy) { // сбрасываем согласие при изменении
                acceptA = false;
                acceptB = false;
            }
        }
    };

    public ServerPlayer a, b;
    public boolean acceptA, acceptB;
    public boolean finished;
    private boolean busy; // не сбрасывать согласие во время раздачи предметов

    /**
     * Private, so sessions come only from join, which also registers them in SESSIONS.
     */
    private TradeSession(GlobalPos key, ServerPlayer first) {
        this.key = key;
        this.a = first;
    }

    /** Зайти в обмен у блока. Отменит зависшую сессию, если хотя бы один игрок не валиден или игрок уже в ней. */
    public static TradeSession join(ServerPlayer p, GlobalPos key) {
        TradeSession s = SESSIONS.get(key);
        if (s != null) {
            // A session is torn down when a's menu no longer shows this session, when b is present
            // but gone, or when p already sits in it. For example, a player who rejoins their own
            // open session gets their items back and starts a fresh one.
            boolean broken =
                    !s.isStillTrading(s.a) ||
                    (s.b != null && !s.isStillTrading(s.b)) ||
                    (s.a == p || s.b == p);
            if (broken) {
                s.cancel(null); // разбираем залоченную сессию
                s = null;
            }
        }
        if (s == null) {
            s = new TradeSession(key, p);
            SESSIONS.put(key, s);
            return s;
        }
        if (s.b == null) {
            s.b = p;
            // Prevents an acceptance given before the partner arrived from counting for the new
            // partner.
            s.acceptA = s.acceptB = false;
            return s;
        }
        return null; // две стороны уже есть
    }

    private boolean isStillTrading(ServerPlayer p) {
        return p != null &&
                p.isAlive() && !p.isRemoved() &&
                p.containerMenu instanceof TradingMenu m && m.session == this;
    }

    public void accept(ServerPlayer p) {
        // Accepting does nothing until a second player has joined, or after the session has ended.
        if (finished || b == null) return;
        if (p == a) acceptA = true;
        else if (p == b) acceptB = true;
        else return;
        if (acceptA && acceptB) complete();
    }

    private void complete() {
        finished = true;
        busy = true;
        // The two-argument remove only deletes the entry if the key still maps to this session, so
        // a newer session at the same block survives.
        SESSIONS.remove(key, this);

        // слот 0..8 — от A -> B, слот 9..17 — от B -> A
        for (int i = 0; i < 9; i++) {
            ItemStack fromA = offers.getItem(i);
            ItemStack fromB = offers.getItem(9 + i);
            // setItem fires setChanged; busy keeps that from touching the acceptance flags while
            // the stacks are moved.
            offers.setItem(i, ItemStack.EMPTY);
            offers.setItem(9 + i, ItemStack.EMPTY);
            if (!fromA.isEmpty()) b.getInventory().placeItemBackInInventory(fromA);
            if (!fromB.isEmpty()) a.getInventory().placeItemBackInInventory(fromB);
        }

        a.sendSystemMessage(Component.literal("Обмен завершён!"));
        b.sendSystemMessage(Component.literal("Обмен завершён!"));
        closeFor(a, null);
        closeFor(b, null);
    }

    /**
     * The except player gets no message and their menu is left open; cancelFor and join pass null,
     * so both sides are handled.
     */
    public void cancel(ServerPlayer except) {
        if (finished) return;
        finished = true;
        busy = true;
        SESSIONS.remove(key, this);

        giveBack(a, 0);
        // b is null if nobody joined; slots 9..17 are still emptied, but nothing is handed out.
        giveBack(b, 9);

        if (a != null && a != except)
            a.sendSystemMessage(Component.literal("Обмен отменён."));
        if (b != null && b != except)
            b.sendSystemMessage(Component.literal("Обмен отменён."));

        closeFor(a, except);
        closeFor(b, except);
    }

    private void giveBack(ServerPlayer p, int from) {
        for (int i = 0; i < 9; i++) {
            ItemStack st = offers.getItem(from + i);
            offers.setItem(from + i, ItemStack.EMPTY);
            if (p != null && !st.isEmpty())
                p.getInventory().placeItemBackInInventory(st);
        }
    }

    private void closeFor(ServerPlayer p, ServerPlayer except) {
        // Closes the menu only if the player still has this session's menu open, so a player who
        // has moved to another menu is left alone.
        if (p != null && p != except && p.containerMenu instanceof TradingMenu m && m.session == this) {
            p.closeContainer(); // безопасно: finished=true, повторной отмены не будет
        }
    }

    // === статики для событий ===
    public static void cancelFor(ServerPlayer p) {
        // Iterates over a copy because cancel removes entries from SESSIONS, which would break a
        // live iteration.
        for (TradeSession s : new ArrayList<>(SESSIONS.values()))
            if (s.a == p || s.b == p) s.cancel(null);
    }

    public static void clearAll() {
        SESSIONS.clear();
    }
}
