/*
 * Block with a container block entity that also works as a boss altar. Using it while holding
 * DARK_KULACK in the main hand makes the server spawn one persistent DarkBardEntity on top, unless
 * one is already in the 16-block search box. The summon also plays sounds, sends particles and
 * shows an action-bar message. Any other use opens DarfFrMenu for this position. getMenuProvider,
 * triggerEvent and the comparator signal each fetch the block entity by position and fall back to
 * null, false or 0 when it is absent or of another type.
 */
package net.mcreator.bloxfruits.block;

import io.netty.buffer.Unpooled;

import net.mcreator.bloxfruits.block.entity.DarkFistBlockBlockEntity;
import net.mcreator.bloxfruits.entity.DarkBardEntity;
import net.mcreator.bloxfruits.init.BloxfruitsModEntities;
import net.mcreator.bloxfruits.init.BloxfruitsModItems;
import net.mcreator.bloxfruits.world.inventory.DarfFrMenu;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.particles.DustParticleOptions;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.network.protocol.game.ClientboundSetActionBarTextPacket;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.Containers;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.entity.EntitySpawnReason;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.NoteBlockInstrument;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.BlockHitResult;

public class DarkFistBlockBlock extends Block implements EntityBlock {

    // цвета частиц
    private static final int COLOR_VOID         = 0x050008;
    private static final int COLOR_BLACK        = 0x0D0D18;
    private static final int COLOR_DEEP_PURPLE  = 0x2E005C;
    private static final int COLOR_PURPLE       = 0x6A0DAD;
    private static final int COLOR_PURPLE_LIGHT = 0x9D4EDD;
    private static final int COLOR_WHITE        = 0xFFFFFF;

    /**
     * Inflate adds 16 on every side of the one-block box at pos, so the boss check covers a
     * 33×33×33 cube centred on this block.
     */
    private static final double BOSS_CHECK_RADIUS = 16.0;

    public DarkFistBlockBlock(BlockBehaviour.Properties properties) {
        super(properties.sound(SoundType.GRAVEL).strength(1f, 10f).instrument(NoteBlockInstrument.BASEDRUM));
    }

    /**
     * Only the main-hand stack is checked, whichever hand triggered the use. Every branch returns
     * SUCCESS, and the spawning work runs only on the server.
     */
    @Override
    public InteractionResult useWithoutItem(BlockState blockstate, Level world, BlockPos pos, Player entity, BlockHitResult hit) {
        ItemStack held = entity.getItemInHand(InteractionHand.MAIN_HAND);
        if (held.is(BloxfruitsModItems.DARK_KULACK.get())) {
            // призыв, звуки и уведомление — только на сервере
            if (world instanceof ServerLevel server) {
                // проверка если блок для призыва боса а бос уже есть рядом
                boolean bossAlreadyNear = !server.getEntitiesOfClass(
                        DarkBardEntity.class,
                        new AABB(pos).inflate(BOSS_CHECK_RADIUS)
                ).isEmpty();
                // An existing boss blocks the summon: only a low bass note plays and the item is
                // kept, so repeated uses cannot stack bosses.
                if (bossAlreadyNear) {
                    server.playSound(null, pos, SoundEvents.NOTE_BLOCK_BASS.value(),
                            SoundSource.BLOCKS, 0.8f, 0.6f);
                    return InteractionResult.SUCCESS;
                }
                // Спавним!
                DarkBardEntity boss = BloxfruitsModEntities.DARK_BARD.get()
                        .create(server, EntitySpawnReason.TRIGGERED);
                // create can yield null, and then no boss, particles or sounds appear.
                if (boss != null) {
                    // Spawn point is the centre of the block's top face: for a block at (10, 64,
                    // -3) the boss appears at (10.5, 65.0, -2.5).
                    double sx = pos.getX() + 0.5;
                    double sy = pos.getY() + 1.0;
                    double sz = pos.getZ() + 0.5;
                    // A random yaw in [0, 360) goes to both body and head so they agree, and pitch
                    // is levelled to 0.
                    float yaw = server.getRandom().nextFloat() * 360f;
                    boss.setPos(sx, sy, sz);
                    boss.setYRot(yaw);
                    boss.setXRot(0f);
                    boss.setYHeadRot(yaw);
                    boss.setPersistenceRequired(); // не деспавнится
                    // Position and rotation are set before addFreshEntity, so the entity joins the
                    // level already placed.
                    server.addFreshEntity(boss);
                    spawnSummonParticles(server, sx, sy, sz);
                    // With a null player, playSound excludes nobody, so the summoner hears these
                    // sounds too.
                    server.playSound(null, sx, sy, sz, SoundEvents.ENDER_DRAGON_GROWL, SoundSource.HOSTILE, 1.2f, 0.7f);
                    server.playSound(null, sx, sy, sz, SoundEvents.SCULK_SHRIEKER_SHRIEK, SoundSource.HOSTILE, 1.0f, 0.5f);
                    server.playSound(null, sx, sy, sz, SoundEvents.WITHER_SPAWN, SoundSource.HOSTILE, 0.6f, 1.4f);
                }
                // One summoning item is used per summon attempt, except in creative mode; the
                // near-boss branch returns before this line.
                if (!entity.isCreative()) held.shrink(1);
                // уведомление
                if (entity instanceof ServerPlayer sp) {
                    // The packet goes straight to this player's connection, so only the summoner
                    // sees the message.
                    sp.connection.send(new ClientboundSetActionBarTextPacket(
                            Component.literal("§5◆ Чёрная Борода пробудился ◆")));
                }
            }
            return InteractionResult.SUCCESS;
        } else {
            // Without the summoning item the block acts as a container. Only a server player opens
            // the menu, and openMenu's pos argument sends the block position to the client.
            if (entity instanceof ServerPlayer player) {
                player.openMenu(new MenuProvider() {
                    public Component getDisplayName() {
                        return Component.literal("Dark Fist Block");
                    }

                    public AbstractContainerMenu createMenu(int id, Inventory inventory, Player player) {
                        // The server-side DarfFrMenu gets a fresh unpooled buffer holding only the
                        // block position.
                        return new DarfFrMenu(id, inventory, new FriendlyByteBuf(Unpooled.buffer()).writeBlockPos(pos));
                    }
                }, pos);
            }
            return InteractionResult.SUCCESS;
        }
    }

    // частицы призыва
    private static void spawnSummonParticles(ServerLevel server, double x, double y, double z) {
        // столб тьмы
        for (int h = 0; h < 20; h++) {
            // The column has 20 layers spaced 0.4 apart, from y up to y + 7.6.
            double py = y + h * 0.4;
            // Dust size starts at 2.5 and shrinks by 0.1 per layer; Math.max holds it at 0.7, so
            // the top layers, about h = 18 and 19, share the minimum size.
            float scale = 2.5f - h * 0.1f;
            server.sendParticles(new DustParticleOptions(COLOR_VOID, Math.max(0.7f, scale)),
                    x, py, z, 4, 0.3, 0.1, 0.3, 0.02);
            server.sendParticles(new DustParticleOptions(COLOR_DEEP_PURPLE, Math.max(0.7f, scale)),
                    x, py, z, 3, 0.3, 0.1, 0.3, 0.02);
        }
        // кольца на земле
        for (int ringR = 1; ringR <= 5; ringR++) {
            // A ring of radius r gets 20 + 8·r points: 28 for r = 1 up to 60 for r = 5, 220 dust
            // particles in all.
            int points = 20 + ringR * 8;
            for (int i = 0; i < points; i++) {
                double angle = 2 * Math.PI * i / points;
                double px = x + Math.cos(angle) * ringR * 1.0;
                double pz = z + Math.sin(angle) * ringR * 1.0;
                // Colours repeat in runs of four around each ring: light purple, purple, deep
                // purple, white.
                int color = (i % 4 == 0) ? COLOR_PURPLE_LIGHT
                        : (i % 4 == 1) ? COLOR_PURPLE
                        : (i % 4 == 2) ? COLOR_DEEP_PURPLE : COLOR_WHITE;
                // Count 1 with zero spread and zero speed places each dust exactly on its ring
                // point, 0.1 above y.
                server.sendParticles(new DustParticleOptions(color, 1.6f),
                        px, y + 0.1, pz, 1, 0, 0, 0, 0);
            }
        }

        // The remaining bursts centre on y + 1, smoke on y + 0.5. The three values after the count
        // are random spreads per axis, and the last is particle speed.
        server.sendParticles(new DustParticleOptions(COLOR_VOID, 2.5f),
                x, y + 1.0, z, 60, 1.2, 1.0, 1.2, 0.15);
        server.sendParticles(new DustParticleOptions(COLOR_BLACK, 2.2f),
                x, y + 1.0, z, 40, 1.0, 0.8, 1.0, 0.12);
        server.sendParticles(new DustParticleOptions(COLOR_DEEP_PURPLE, 2.0f),
                x, y + 1.0, z, 30, 1.0, 1.0, 1.0, 0.10);

        server.sendParticles(ParticleTypes.SCULK_SOUL, x, y + 1.0, z, 25, 1.0, 1.0, 1.0, 0.05);
        server.sendParticles(ParticleTypes.SOUL,       x, y + 1.0, z, 20, 1.0, 1.0, 1.0, 0.05);

        server.sendParticles(ParticleTypes.SMOKE,       x, y + 0.5, z, 30, 1.0, 0.5, 1.0, 0.05);
        server.sendParticles(ParticleTypes.LARGE_SMOKE, x, y + 0.5, z, 15, 0.8, 0.5, 0.8, 0.03);

        server.sendParticles(ParticleTypes.SQUID_INK,   x, y + 1.0, z, 20, 0.8, 0.8, 0.8, 0.1);
        server.sendParticles(ParticleTypes.REVERSE_PORTAL, x, y + 1.0, z, 40, 1.2, 1.2, 1.2, 0.3);
        server.sendParticles(ParticleTypes.PORTAL,         x, y + 1.0, z, 30, 1.2, 1.2, 1.2, 0.3);

        server.sendParticles(ParticleTypes.END_ROD, x, y + 1.0, z, 15, 1.0, 1.0, 1.0, 0.10);

        // A single explosion emitter finishes the effect.
        server.sendParticles(ParticleTypes.EXPLOSION_EMITTER, x, y + 1.0, z, 1, 0, 0, 0, 0);
    }

    @Override
    public MenuProvider getMenuProvider(BlockState state, Level worldIn, BlockPos pos) {
        BlockEntity tileEntity = worldIn.getBlockEntity(pos);
        // Returns the block entity when it provides a menu, otherwise null.
        return tileEntity instanceof MenuProvider menuProvider ? menuProvider : null;
    }

    @Override
    public BlockEntity newBlockEntity(BlockPos pos, BlockState state) {
        return new DarkFistBlockBlockEntity(pos, state);
    }

    @Override
    public boolean triggerEvent(BlockState state, Level world, BlockPos pos, int eventID, int eventParam) {
        // The superclass handles the block event first, then the block entity, whose answer is
        // returned; with no block entity the event counts as unhandled.
        super.triggerEvent(state, world, pos, eventID, eventParam);
        BlockEntity blockEntity = world.getBlockEntity(pos);
        return blockEntity == null ? false : blockEntity.triggerEvent(eventID, eventParam);
    }

    @Override
    protected void affectNeighborsAfterRemoval(BlockState blockstate, ServerLevel world, BlockPos blockpos, boolean flag) {
        // Uses the container helper for the neighbour update after removal, so neighbours such as
        // comparators reading this block are refreshed.
        Containers.updateNeighboursAfterDestroy(blockstate, world, blockpos);
    }

    @Override
    public boolean hasAnalogOutputSignal(BlockState state) {
        // Always true, so comparators query getAnalogOutputSignal below.
        return true;
    }

    @Override
    public int getAnalogOutputSignal(BlockState blockState, Level world, BlockPos pos, Direction direction) {
        BlockEntity tileentity = world.getBlockEntity(pos);
        // Comparator strength follows how full the block entity's container is, through the
        // standard menu helper, and is 0 when the block entity is absent or of another type.
        if (tileentity instanceof DarkFistBlockBlockEntity be)
            return AbstractContainerMenu.getRedstoneSignalFromContainer(be);
        else
            return 0;
    }

}
