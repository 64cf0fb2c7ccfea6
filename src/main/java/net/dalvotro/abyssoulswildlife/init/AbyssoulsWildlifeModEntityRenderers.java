/*
 * Maps each of the mod's entity types to a renderer, on the client only. When the mod bus fires
 * the renderer registration event, the single handler resolves each entity type from
 * AbyssoulsWildlifeModEntities and pairs it with a renderer constructor reference. Nothing is
 * drawn here: the event keeps the references as providers, and the client calls them later with a
 * renderer context to build the actual renderers. No type appears twice, so the order of the calls
 * does not change the result.
 */
package net.dalvotro.abyssoulswildlife.init;

import net.dalvotro.abyssoulswildlife.client.renderer.AfricanBuffaloRenderer;
import net.dalvotro.abyssoulswildlife.client.renderer.AfricanLionRenderer;
import net.dalvotro.abyssoulswildlife.client.renderer.AligatorGarRenderer;
import net.dalvotro.abyssoulswildlife.client.renderer.AncientLeshenRenderer;
import net.dalvotro.abyssoulswildlife.client.renderer.AnglerFishRenderer;
import net.dalvotro.abyssoulswildlife.client.renderer.AntarcticSleeperSharkRenderer;
import net.dalvotro.abyssoulswildlife.client.renderer.ArapaimaRenderer;
import net.dalvotro.abyssoulswildlife.client.renderer.AsiaticBlackBearRenderer;
import net.dalvotro.abyssoulswildlife.client.renderer.BaldEagleRenderer;
import net.dalvotro.abyssoulswildlife.client.renderer.BelugaWhaleRenderer;
import net.dalvotro.abyssoulswildlife.client.renderer.BlackMambaRenderer;
import net.dalvotro.abyssoulswildlife.client.renderer.BrownBearRenderer;
import net.dalvotro.abyssoulswildlife.client.renderer.ColossalPolarBearRenderer;
import net.dalvotro.abyssoulswildlife.client.renderer.ColossalSquidRenderer;
import net.dalvotro.abyssoulswildlife.client.renderer.CondorRenderer;
import net.dalvotro.abyssoulswildlife.client.renderer.CrowRenderer;
import net.dalvotro.abyssoulswildlife.client.renderer.DumboOctopusRenderer;
import net.dalvotro.abyssoulswildlife.client.renderer.ElephantRenderer;
import net.dalvotro.abyssoulswildlife.client.renderer.ElephantSealRenderer;
import net.dalvotro.abyssoulswildlife.client.renderer.EndscourgeFlameRenderer;
import net.dalvotro.abyssoulswildlife.client.renderer.EndscourgeLaserSkullRenderer;
import net.dalvotro.abyssoulswildlife.client.renderer.EndscourgePliosaurusRenderer;
import net.dalvotro.abyssoulswildlife.client.renderer.EndscourgeSkullRenderer;
import net.dalvotro.abyssoulswildlife.client.renderer.FinlessPorpoiseRenderer;
import net.dalvotro.abyssoulswildlife.client.renderer.GiantGrouperRenderer;
import net.dalvotro.abyssoulswildlife.client.renderer.GoldenEagleRenderer;
import net.dalvotro.abyssoulswildlife.client.renderer.GoldenTakinRenderer;
import net.dalvotro.abyssoulswildlife.client.renderer.GreatVortexRenderer;
import net.dalvotro.abyssoulswildlife.client.renderer.GreatWhiteRenderer;
import net.dalvotro.abyssoulswildlife.client.renderer.HerculodonRenderer;
import net.dalvotro.abyssoulswildlife.client.renderer.HoneyBadgerRenderer;
import net.dalvotro.abyssoulswildlife.client.renderer.HumpbackWhaleRenderer;
import net.dalvotro.abyssoulswildlife.client.renderer.IcefishRenderer;
import net.dalvotro.abyssoulswildlife.client.renderer.JaguarRenderer;
import net.dalvotro.abyssoulswildlife.client.renderer.MultiSlashRenderer;
import net.dalvotro.abyssoulswildlife.client.renderer.OrcaRenderer;
import net.dalvotro.abyssoulswildlife.client.renderer.ReindeerRenderer;
import net.dalvotro.abyssoulswildlife.client.renderer.RhinoRenderer;
import net.dalvotro.abyssoulswildlife.client.renderer.SailfishRenderer;
import net.dalvotro.abyssoulswildlife.client.renderer.SaltwaterCrocodileRenderer;
import net.dalvotro.abyssoulswildlife.client.renderer.SeablueGuardianRenderer;
import net.dalvotro.abyssoulswildlife.client.renderer.SiberianTigerRenderer;
import net.dalvotro.abyssoulswildlife.client.renderer.SpermWhaleRenderer;
import net.dalvotro.abyssoulswildlife.client.renderer.SpermWhaleSonicBoomRenderer;
import net.dalvotro.abyssoulswildlife.client.renderer.SummonedThornRenderer;
import net.dalvotro.abyssoulswildlife.client.renderer.TigerSharkRenderer;
import net.dalvotro.abyssoulswildlife.client.renderer.VortexBulletRenderer;
import net.dalvotro.abyssoulswildlife.client.renderer.WhitetipReefSharkRenderer;
import net.dalvotro.abyssoulswildlife.client.renderer.WildboarRenderer;
import net.dalvotro.abyssoulswildlife.client.renderer.YellowfinTunaRenderer;
import net.dalvotro.abyssoulswildlife.client.renderer.ZebraRenderer;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.client.event.EntityRenderersEvent;

/**
 * Dist.CLIENT keeps this subscriber from loading on a dedicated server, which lacks the client
 * renderer classes and never posts this event.
 */
@EventBusSubscriber(bus = EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public class AbyssoulsWildlifeModEntityRenderers {
    /**
     * The entity holders are bound by the time this event fires, because registries finish before
     * renderers are registered, so each .get() below returns a real EntityType.
     */
    @SubscribeEvent
    public static void registerEntityRenderers(EntityRenderersEvent.RegisterRenderers event) {
        // GreatWhiteRenderer::new is stored as a provider and not called now. The client invokes
        // it with a context whenever it rebuilds its renderers, such as on a resource reload.
        event.registerEntityRenderer(AbyssoulsWildlifeModEntities.GREAT_WHITE.get(), GreatWhiteRenderer::new);
        // Each constructor referenced here must take the single EntityRendererProvider.Context
        // argument, since that is the only parameter the provider supplies.
        event.registerEntityRenderer(AbyssoulsWildlifeModEntities.ORCA.get(), OrcaRenderer::new);
        event.registerEntityRenderer(AbyssoulsWildlifeModEntities.TIGER_SHARK.get(), TigerSharkRenderer::new);
        // The generic signature makes the compiler check that each renderer's entity type
        // parameter accepts the entity class of the type it is paired with, so a mismatched pair
        // will not build.
        event.registerEntityRenderer(AbyssoulsWildlifeModEntities.JAGUAR.get(), JaguarRenderer::new);
        event.registerEntityRenderer(AbyssoulsWildlifeModEntities.SAILFISH.get(), SailfishRenderer::new);
        event.registerEntityRenderer(AbyssoulsWildlifeModEntities.WHITETIP_REEF_SHARK.get(), WhitetipReefSharkRenderer::new);
        event.registerEntityRenderer(AbyssoulsWildlifeModEntities.WILDBOAR.get(), WildboarRenderer::new);
        event.registerEntityRenderer(AbyssoulsWildlifeModEntities.SIBERIAN_TIGER.get(), SiberianTigerRenderer::new);
        event.registerEntityRenderer(AbyssoulsWildlifeModEntities.COLOSSAL_POLAR_BEAR.get(), ColossalPolarBearRenderer::new);
        // Each entity type holds one provider, so registering the same type a second time would
        // replace the earlier renderer rather than add another.
        event.registerEntityRenderer(AbyssoulsWildlifeModEntities.ELEPHANT_SEAL.get(), ElephantSealRenderer::new);
        event.registerEntityRenderer(AbyssoulsWildlifeModEntities.COLOSSAL_SQUID.get(), ColossalSquidRenderer::new);
        event.registerEntityRenderer(AbyssoulsWildlifeModEntities.BLACK_MAMBA.get(), BlackMambaRenderer::new);
        event.registerEntityRenderer(AbyssoulsWildlifeModEntities.HONEY_BADGER.get(), HoneyBadgerRenderer::new);
        event.registerEntityRenderer(AbyssoulsWildlifeModEntities.SPERM_WHALE.get(), SpermWhaleRenderer::new);
        event.registerEntityRenderer(AbyssoulsWildlifeModEntities.HUMPBACK_WHALE.get(), HumpbackWhaleRenderer::new);
        event.registerEntityRenderer(AbyssoulsWildlifeModEntities.YELLOWFIN_TUNA.get(), YellowfinTunaRenderer::new);
        event.registerEntityRenderer(AbyssoulsWildlifeModEntities.ASIATIC_BLACK_BEAR.get(), AsiaticBlackBearRenderer::new);
        // Registration is per EntityType and not per kind of creature: SPERM_WHALE_SONIC_BOOM is a
        // separate type from SPERM_WHALE and needs its own renderer entry.
        event.registerEntityRenderer(AbyssoulsWildlifeModEntities.SPERM_WHALE_SONIC_BOOM.get(), SpermWhaleSonicBoomRenderer::new);
        event.registerEntityRenderer(AbyssoulsWildlifeModEntities.GOLDEN_TAKIN.get(), GoldenTakinRenderer::new);
        event.registerEntityRenderer(AbyssoulsWildlifeModEntities.AFRICAN_LION.get(), AfricanLionRenderer::new);
        event.registerEntityRenderer(AbyssoulsWildlifeModEntities.ZEBRA.get(), ZebraRenderer::new);
        event.registerEntityRenderer(AbyssoulsWildlifeModEntities.SALTWATER_CROCODILE.get(), SaltwaterCrocodileRenderer::new);
        event.registerEntityRenderer(AbyssoulsWildlifeModEntities.ELEPHANT.get(), ElephantRenderer::new);
        event.registerEntityRenderer(AbyssoulsWildlifeModEntities.AFRICAN_BUFFALO.get(), AfricanBuffaloRenderer::new);
        event.registerEntityRenderer(AbyssoulsWildlifeModEntities.RHINO.get(), RhinoRenderer::new);
        event.registerEntityRenderer(AbyssoulsWildlifeModEntities.ALIGATOR_GAR.get(), AligatorGarRenderer::new);
        event.registerEntityRenderer(AbyssoulsWildlifeModEntities.FINLESS_PORPOISE.get(), FinlessPorpoiseRenderer::new);
        event.registerEntityRenderer(AbyssoulsWildlifeModEntities.ARAPAIMA.get(), ArapaimaRenderer::new);
        // Only the arguments tie a renderer to a type: ANGLERFISH is paired with
        // AnglerFishRenderer even though the two names are split differently.
        event.registerEntityRenderer(AbyssoulsWildlifeModEntities.ANGLERFISH.get(), AnglerFishRenderer::new);
        event.registerEntityRenderer(AbyssoulsWildlifeModEntities.DUMBO_OCTOPUS.get(), DumboOctopusRenderer::new);
        event.registerEntityRenderer(AbyssoulsWildlifeModEntities.ICEFISH.get(), IcefishRenderer::new);
        event.registerEntityRenderer(AbyssoulsWildlifeModEntities.ANTARCTIC_SLEEPER_SHARK.get(), AntarcticSleeperSharkRenderer::new);
        event.registerEntityRenderer(AbyssoulsWildlifeModEntities.BELUGA_WHALE.get(), BelugaWhaleRenderer::new);
        event.registerEntityRenderer(AbyssoulsWildlifeModEntities.GIANT_GROUPER.get(), GiantGrouperRenderer::new);
        event.registerEntityRenderer(AbyssoulsWildlifeModEntities.REINDEER.get(), ReindeerRenderer::new);
        event.registerEntityRenderer(AbyssoulsWildlifeModEntities.BROWN_BEAR.get(), BrownBearRenderer::new);
        // CONDOR, GOLDEN_EAGLE and BALD_EAGLE each receive a distinct renderer class even though
        // they are listed together. Grouping in this list carries no meaning to the event.
        event.registerEntityRenderer(AbyssoulsWildlifeModEntities.CONDOR.get(), CondorRenderer::new);
        event.registerEntityRenderer(AbyssoulsWildlifeModEntities.GOLDEN_EAGLE.get(), GoldenEagleRenderer::new);
        event.registerEntityRenderer(AbyssoulsWildlifeModEntities.BALD_EAGLE.get(), BaldEagleRenderer::new);
        // The four ENDSCOURGE types from here to ENDSCOURGE_FLAME are distinct entity types, and
        // each takes its own renderer.
        event.registerEntityRenderer(AbyssoulsWildlifeModEntities.ENDSCOURGE_PLIOSAURUS.get(), EndscourgePliosaurusRenderer::new);
        event.registerEntityRenderer(AbyssoulsWildlifeModEntities.ENDSCOURGE_SKULL.get(), EndscourgeSkullRenderer::new);
        event.registerEntityRenderer(AbyssoulsWildlifeModEntities.ENDSCOURGE_LASER_SKULL.get(), EndscourgeLaserSkullRenderer::new);
        event.registerEntityRenderer(AbyssoulsWildlifeModEntities.ENDSCOURGE_FLAME.get(), EndscourgeFlameRenderer::new);
        // ANCIENT_LESHEN, CROW and SUMMONED_THORN likewise each need their own call. A type left
        // out of this handler has no renderer on the client.
        event.registerEntityRenderer(AbyssoulsWildlifeModEntities.ANCIENT_LESHEN.get(), AncientLeshenRenderer::new);
        event.registerEntityRenderer(AbyssoulsWildlifeModEntities.CROW.get(), CrowRenderer::new);
        event.registerEntityRenderer(AbyssoulsWildlifeModEntities.SUMMONED_THORN.get(), SummonedThornRenderer::new);
        event.registerEntityRenderer(AbyssoulsWildlifeModEntities.HERCULODON.get(), HerculodonRenderer::new);
        // GREAT_VORTEX, MULTI_SLASH and VORTEX_BULLET are registered one by one as well. Each
        // provider builds its own renderer instance, so none of them share one.
        event.registerEntityRenderer(AbyssoulsWildlifeModEntities.GREAT_VORTEX.get(), GreatVortexRenderer::new);
        event.registerEntityRenderer(AbyssoulsWildlifeModEntities.MULTI_SLASH.get(), MultiSlashRenderer::new);
        event.registerEntityRenderer(AbyssoulsWildlifeModEntities.VORTEX_BULLET.get(), VortexBulletRenderer::new);
        // This is the last of the pairings. Any entity type added to AbyssoulsWildlifeModEntities
        // needs a matching call in this handler for the client to draw it.
        event.registerEntityRenderer(AbyssoulsWildlifeModEntities.SEABLUE_GUARDIAN.get(), SeablueGuardianRenderer::new);
    }
}
