/*
 * Gives the client the geometry for each of the mod's custom models by pairing each model class's
 * layer location with its body-layer factory. The game calls the single listener once while
 * setting up entity rendering. Later, renderers look a layer up by that same location and bake it
 * into a model part, so every model a renderer uses has to be listed here. No state is kept, and
 * order doesn't matter because each entry is keyed by its own location.
 */
package net.dalvotro.abyssoulswildlife.init;

import net.dalvotro.abyssoulswildlife.client.model.ModelAfricanBuffalo;
import net.dalvotro.abyssoulswildlife.client.model.ModelAligatorGar;
import net.dalvotro.abyssoulswildlife.client.model.ModelAncientLeshen;
import net.dalvotro.abyssoulswildlife.client.model.ModelAnglerFish;
import net.dalvotro.abyssoulswildlife.client.model.ModelAntarcticSleeperShark;
import net.dalvotro.abyssoulswildlife.client.model.ModelArapaima;
import net.dalvotro.abyssoulswildlife.client.model.ModelAsiaticBlackBear;
import net.dalvotro.abyssoulswildlife.client.model.ModelBaldEagle;
import net.dalvotro.abyssoulswildlife.client.model.ModelBelugaWhale;
import net.dalvotro.abyssoulswildlife.client.model.ModelBlackMamba;
import net.dalvotro.abyssoulswildlife.client.model.ModelBuffaloHorn;
import net.dalvotro.abyssoulswildlife.client.model.ModelColossalSquid;
import net.dalvotro.abyssoulswildlife.client.model.ModelCondor;
import net.dalvotro.abyssoulswildlife.client.model.ModelDumboOctopus;
import net.dalvotro.abyssoulswildlife.client.model.ModelElephantSeal;
import net.dalvotro.abyssoulswildlife.client.model.ModelEndscourgeHornedHelm;
import net.dalvotro.abyssoulswildlife.client.model.ModelEndscourgePliosaurus;
import net.dalvotro.abyssoulswildlife.client.model.ModelEndscourgeSkull;
import net.dalvotro.abyssoulswildlife.client.model.ModelFinlessPorpoise;
import net.dalvotro.abyssoulswildlife.client.model.ModelGiantGrouper;
import net.dalvotro.abyssoulswildlife.client.model.ModelGoldenTakin;
import net.dalvotro.abyssoulswildlife.client.model.ModelGoldeneagle;
import net.dalvotro.abyssoulswildlife.client.model.ModelGreatWhite;
import net.dalvotro.abyssoulswildlife.client.model.ModelGrizzlyBear;
import net.dalvotro.abyssoulswildlife.client.model.ModelHerculodon;
import net.dalvotro.abyssoulswildlife.client.model.ModelHerculodonProjectile;
import net.dalvotro.abyssoulswildlife.client.model.ModelHoneyBadger;
import net.dalvotro.abyssoulswildlife.client.model.ModelHornedNetheriteHelm;
import net.dalvotro.abyssoulswildlife.client.model.ModelHumpbackWhale;
import net.dalvotro.abyssoulswildlife.client.model.ModelIcefish;
import net.dalvotro.abyssoulswildlife.client.model.ModelJaguar;
import net.dalvotro.abyssoulswildlife.client.model.ModelLeshenAltar;
import net.dalvotro.abyssoulswildlife.client.model.ModelLeshenHead;
import net.dalvotro.abyssoulswildlife.client.model.ModelLion;
import net.dalvotro.abyssoulswildlife.client.model.ModelPolarBear;
import net.dalvotro.abyssoulswildlife.client.model.ModelReindeer;
import net.dalvotro.abyssoulswildlife.client.model.ModelRhino;
import net.dalvotro.abyssoulswildlife.client.model.ModelSailfish;
import net.dalvotro.abyssoulswildlife.client.model.ModelSaltwaterCrocodile;
import net.dalvotro.abyssoulswildlife.client.model.ModelSeablueArmor;
import net.dalvotro.abyssoulswildlife.client.model.ModelSeablueGuardian;
import net.dalvotro.abyssoulswildlife.client.model.ModelSiberianTiger;
import net.dalvotro.abyssoulswildlife.client.model.ModelSpermWhale;
import net.dalvotro.abyssoulswildlife.client.model.ModelSpermwhaleSonicBoom;
import net.dalvotro.abyssoulswildlife.client.model.ModelSummonedThron;
import net.dalvotro.abyssoulswildlife.client.model.ModelTigerShark;
import net.dalvotro.abyssoulswildlife.client.model.ModelWhitetipReefShark;
import net.dalvotro.abyssoulswildlife.client.model.ModelWildboar;
import net.dalvotro.abyssoulswildlife.client.model.ModelYellowfinTuna;
import net.dalvotro.abyssoulswildlife.client.model.ModelZebra;
import net.dalvotro.abyssoulswildlife.client.model.Modelcrow;
import net.dalvotro.abyssoulswildlife.client.model.Modelelephant;
import net.dalvotro.abyssoulswildlife.client.model.Modelorca;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.client.event.EntityRenderersEvent;

/**
 * Bound to the mod bus because layer registration is a mod-lifecycle event, and limited to the
 * physical client so the client-only model classes referenced below are never loaded on a
 * dedicated server.
 */
@EventBusSubscriber(bus = EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public class AbyssoulsWildlifeModModels {
	/**
	 * Each call stores a factory, not a finished mesh. The method reference is invoked when the
	 * entity model set is built, and vanilla rebuilds that set on resource reload, so a factory
	 * can run more than once and is expected to give the same definition each time.
	 */
	@SubscribeEvent
	public static void registerLayerDefinitions(EntityRenderersEvent.RegisterLayerDefinitions event) {
		// The first argument must be the very location the matching renderer passes when baking. A
		// renderer that asks for a location with nothing registered gets an exception from the
		// model set rather than an empty model.
		event.registerLayerDefinition(ModelGreatWhite.LAYER_LOCATION, ModelGreatWhite::createBodyLayer);
		event.registerLayerDefinition(ModelElephantSeal.LAYER_LOCATION, ModelElephantSeal::createBodyLayer);
		event.registerLayerDefinition(ModelHoneyBadger.LAYER_LOCATION, ModelHoneyBadger::createBodyLayer);
		// Registration treats every model class the same way: only the location and the factory
		// are seen, so nothing here ties a layer to a particular entity type.
		event.registerLayerDefinition(ModelEndscourgeHornedHelm.LAYER_LOCATION, ModelEndscourgeHornedHelm::createBodyLayer);
		event.registerLayerDefinition(ModelHornedNetheriteHelm.LAYER_LOCATION, ModelHornedNetheriteHelm::createBodyLayer);
		// Class names are used exactly as declared, lower-case ones included. The layer's identity
		// comes from the LAYER_LOCATION field, not from the class name.
		event.registerLayerDefinition(Modelcrow.LAYER_LOCATION, Modelcrow::createBodyLayer);
		event.registerLayerDefinition(ModelSeablueArmor.LAYER_LOCATION, ModelSeablueArmor::createBodyLayer);
		event.registerLayerDefinition(ModelAligatorGar.LAYER_LOCATION, ModelAligatorGar::createBodyLayer);
		event.registerLayerDefinition(ModelColossalSquid.LAYER_LOCATION, ModelColossalSquid::createBodyLayer);
		event.registerLayerDefinition(ModelPolarBear.LAYER_LOCATION, ModelPolarBear::createBodyLayer);
		event.registerLayerDefinition(ModelSeablueGuardian.LAYER_LOCATION, ModelSeablueGuardian::createBodyLayer);
		event.registerLayerDefinition(ModelAnglerFish.LAYER_LOCATION, ModelAnglerFish::createBodyLayer);
		event.registerLayerDefinition(ModelSiberianTiger.LAYER_LOCATION, ModelSiberianTiger::createBodyLayer);
		event.registerLayerDefinition(ModelGrizzlyBear.LAYER_LOCATION, ModelGrizzlyBear::createBodyLayer);
		event.registerLayerDefinition(ModelIcefish.LAYER_LOCATION, ModelIcefish::createBodyLayer);
		event.registerLayerDefinition(Modelorca.LAYER_LOCATION, Modelorca::createBodyLayer);
		event.registerLayerDefinition(ModelBlackMamba.LAYER_LOCATION, ModelBlackMamba::createBodyLayer);
		// Adding a model means adding one line in this form. Leaving it out still compiles and
		// fails only when a renderer first bakes the layer.
		event.registerLayerDefinition(ModelSummonedThron.LAYER_LOCATION, ModelSummonedThron::createBodyLayer);
		event.registerLayerDefinition(ModelSpermwhaleSonicBoom.LAYER_LOCATION, ModelSpermwhaleSonicBoom::createBodyLayer);
		event.registerLayerDefinition(ModelTigerShark.LAYER_LOCATION, ModelTigerShark::createBodyLayer);
		event.registerLayerDefinition(ModelBaldEagle.LAYER_LOCATION, ModelBaldEagle::createBodyLayer);
		event.registerLayerDefinition(ModelDumboOctopus.LAYER_LOCATION, ModelDumboOctopus::createBodyLayer);
		event.registerLayerDefinition(ModelLeshenHead.LAYER_LOCATION, ModelLeshenHead::createBodyLayer);
		event.registerLayerDefinition(ModelJaguar.LAYER_LOCATION, ModelJaguar::createBodyLayer);
		event.registerLayerDefinition(ModelZebra.LAYER_LOCATION, ModelZebra::createBodyLayer);
		// Each class contributes only its LAYER_LOCATION. A model class that declared more than
		// one location would need one call per location.
		event.registerLayerDefinition(ModelHerculodon.LAYER_LOCATION, ModelHerculodon::createBodyLayer);
		event.registerLayerDefinition(ModelAsiaticBlackBear.LAYER_LOCATION, ModelAsiaticBlackBear::createBodyLayer);
		event.registerLayerDefinition(ModelAfricanBuffalo.LAYER_LOCATION, ModelAfricanBuffalo::createBodyLayer);
		event.registerLayerDefinition(ModelCondor.LAYER_LOCATION, ModelCondor::createBodyLayer);
		event.registerLayerDefinition(ModelGiantGrouper.LAYER_LOCATION, ModelGiantGrouper::createBodyLayer);
		event.registerLayerDefinition(ModelSailfish.LAYER_LOCATION, ModelSailfish::createBodyLayer);
		// Entries are neither sorted nor grouped, so finding a model means searching by class.
		// Listing the same class twice would pass the same location twice.
		event.registerLayerDefinition(ModelSpermWhale.LAYER_LOCATION, ModelSpermWhale::createBodyLayer);
		event.registerLayerDefinition(ModelAntarcticSleeperShark.LAYER_LOCATION, ModelAntarcticSleeperShark::createBodyLayer);
		event.registerLayerDefinition(ModelLeshenAltar.LAYER_LOCATION, ModelLeshenAltar::createBodyLayer);
		event.registerLayerDefinition(ModelBelugaWhale.LAYER_LOCATION, ModelBelugaWhale::createBodyLayer);
		event.registerLayerDefinition(ModelHumpbackWhale.LAYER_LOCATION, ModelHumpbackWhale::createBodyLayer);
		event.registerLayerDefinition(ModelReindeer.LAYER_LOCATION, ModelReindeer::createBodyLayer);
		event.registerLayerDefinition(ModelBuffaloHorn.LAYER_LOCATION, ModelBuffaloHorn::createBodyLayer);
		event.registerLayerDefinition(ModelWhitetipReefShark.LAYER_LOCATION, ModelWhitetipReefShark::createBodyLayer);
		event.registerLayerDefinition(ModelYellowfinTuna.LAYER_LOCATION, ModelYellowfinTuna::createBodyLayer);
		event.registerLayerDefinition(ModelArapaima.LAYER_LOCATION, ModelArapaima::createBodyLayer);
		event.registerLayerDefinition(ModelGoldenTakin.LAYER_LOCATION, ModelGoldenTakin::createBodyLayer);
		event.registerLayerDefinition(ModelHerculodonProjectile.LAYER_LOCATION, ModelHerculodonProjectile::createBodyLayer);
		event.registerLayerDefinition(ModelRhino.LAYER_LOCATION, ModelRhino::createBodyLayer);
		event.registerLayerDefinition(ModelLion.LAYER_LOCATION, ModelLion::createBodyLayer);
		event.registerLayerDefinition(ModelEndscourgeSkull.LAYER_LOCATION, ModelEndscourgeSkull::createBodyLayer);
		event.registerLayerDefinition(ModelFinlessPorpoise.LAYER_LOCATION, ModelFinlessPorpoise::createBodyLayer);
		event.registerLayerDefinition(ModelEndscourgePliosaurus.LAYER_LOCATION, ModelEndscourgePliosaurus::createBodyLayer);
		event.registerLayerDefinition(ModelGoldeneagle.LAYER_LOCATION, ModelGoldeneagle::createBodyLayer);
		event.registerLayerDefinition(ModelSaltwaterCrocodile.LAYER_LOCATION, ModelSaltwaterCrocodile::createBodyLayer);
		event.registerLayerDefinition(Modelelephant.LAYER_LOCATION, Modelelephant::createBodyLayer);
		event.registerLayerDefinition(ModelAncientLeshen.LAYER_LOCATION, ModelAncientLeshen::createBodyLayer);
		// Nothing is returned or cached here. The event itself collects the pairs, and the
		// listener ends once the last one is handed over.
		event.registerLayerDefinition(ModelWildboar.LAYER_LOCATION, ModelWildboar::createBodyLayer);
	}
}
