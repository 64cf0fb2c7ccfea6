/*
 * Client-side hooks that carry out camera shake and custom boss-bar drawing. A level-tick handler
 * counts down the shake state in ScreenShakeHandler. The camera handler reads that state each
 * frame and adds an oscillating offset to pitch, roll and yaw. The offset shrinks with the
 * player's distance from the shake origin. The boss-bar handler replaces the default bar only when
 * the bar's id maps to a registered CustomBossBar renderer.
 */
package net.dalvotro.abyssoulswildlife.client;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import net.dalvotro.abyssoulswildlife.configuration.AbyssoulsWildlifeConfigConfiguration;
import net.minecraft.client.Minecraft;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.phys.Vec3;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.EventPriority;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.client.event.CustomizeGuiOverlayEvent;
import net.neoforged.neoforge.client.event.ViewportEvent;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.tick.LevelTickEvent;

@EventBusSubscriber(value = Dist.CLIENT)
public class ClientEvents {
    /**
     * Maps a boss event's UUID to a render-type key, which is looked up in
     * CustomBossBar.customBossBars when the bar is drawn.
     */
    public static final Map<UUID, Integer> bossBarRenderTypes = new HashMap<>();

    public ClientEvents() {
        NeoForge.EVENT_BUS.addListener(ClientEvents::onCameraSetup);
        NeoForge.EVENT_BUS.addListener(ClientEvents::onLevelTickPost);
        NeoForge.EVENT_BUS.addListener(ClientEvents::onRenderBossBar);
    }

    @SubscribeEvent
    public static void onCameraSetup(ViewportEvent.ComputeCameraAngles event) {
        Player player = Minecraft.getInstance().player;
        // The vector from the shake origin to the player; its length sets the distance falloff.
        Vec3 playerpos = new Vec3(player.getX() - ScreenShakeHandler.x, player.getY() - ScreenShakeHandler.y, player.getZ() - ScreenShakeHandler.z);
        double distance = playerpos.length();
        float delta = Minecraft.getInstance().getTimer().getGameTimeDeltaPartialTick(true);
        // Adding the partial tick makes the cosine phase advance smoothly between ticks rather
        // than in whole-tick steps.
        float ticksExistedDelta = player.tickCount + delta;
        // Shake only applies while the timer runs, the config enables it, and the player is
        // strictly inside the radius, which keeps the falloff factor positive.
        if (ScreenShakeHandler.isShaking() && AbyssoulsWildlifeConfigConfiguration.ENABLE_SCREENSHAKE.get() && distance<ScreenShakeHandler.maxdistance) {
            double offset = ScreenShakeHandler.getShakeOffset();
            // The intensity setting is a percentage: 100 leaves the offset unchanged, 50 halves
            // it. The falloff is linear, so at distance 5 within a radius of 20 the factor is
            // 0.75. Each axis uses a different cosine frequency and phase so the three rotations
            // do not move in step.
            event.setPitch(event.getPitch() + (float) (offset * AbyssoulsWildlifeConfigConfiguration.SCREENSHAKE_INTENSITY.get()/100 * Math.cos(ticksExistedDelta * 3.0F + 2.0F)) * (float) (1 - distance / ScreenShakeHandler.maxdistance));
            event.setRoll(event.getRoll() + (float) (offset * AbyssoulsWildlifeConfigConfiguration.SCREENSHAKE_INTENSITY.get()/100 * Math.cos(ticksExistedDelta * 4.0F)) * (float) (1 - distance / ScreenShakeHandler.maxdistance));
            event.setYaw(event.getYaw() + (float) (offset * AbyssoulsWildlifeConfigConfiguration.SCREENSHAKE_INTENSITY.get()/100 * Math.cos(ticksExistedDelta * 5.0F + 1.0F)) * (float) (1 - distance / ScreenShakeHandler.maxdistance));
        }
    }
    
    @SubscribeEvent
    public static void onLevelTickPost(LevelTickEvent.Post event) {
        if (event.getLevel().isClientSide()) {
            // Runs once per client level tick, so the shake duration is counted in ticks.
            ScreenShakeHandler.tick();
        }
    }
    
    /**
     * Highest priority lets this handler cancel the default bar before other listeners see the
     * event.
     */
    @SubscribeEvent(priority = EventPriority.HIGHEST)
    public static void onRenderBossBar(CustomizeGuiOverlayEvent.BossEventProgress event) {
        if(bossBarRenderTypes.containsKey(event.getBossEvent().getId())) {
            int renderTypeFor = bossBarRenderTypes.get(event.getBossEvent().getId());
            CustomBossBar customBossBar = CustomBossBar.customBossBars.getOrDefault(renderTypeFor, null);
            // With no renderer registered for that key, the event is left uncancelled and the
            // default bar is drawn.
            if(customBossBar==null)return;
            event.setCanceled(true);
            customBossBar.renderBossBar(event);
        }
    }
}
