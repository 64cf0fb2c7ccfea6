// Stand-in for NeoForge's mod loader: constructs the mod's @Mod classes with the mod bus, registers its @EventBusSubscriber classes, posts the loading events in the game's order, then starts a server with one player.
package net.neoforged.fml;

import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Constructor;
import java.net.URISyntaxException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;

import com.mojang.authlib.GameProfile;

import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.Bootstrap;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.server.packs.resources.ResourceManager;
import net.minecraft.tags.TagLoader;
import net.minecraft.core.Holder;
import net.minecraft.world.level.biome.Biome;
import net.neoforged.fml.config.ModConfig;
import net.neoforged.neoforge.common.ModConfigSpec;
import net.neoforged.neoforge.common.world.BiomeModifier;
import net.neoforged.neoforge.registries.NeoForgeRegistries;
import com.mojang.serialization.MapCodec;
import com.electronwill.nightconfig.core.Config;
import com.electronwill.nightconfig.core.file.FileNotFoundAction;
import com.electronwill.nightconfig.toml.TomlParser;
import java.util.Locale;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.ai.attributes.DefaultAttributes;
import net.neoforged.bus.api.BusBuilder;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.fml.common.Mod;
import net.neoforged.fml.event.IModBusEvent;
import net.neoforged.fml.event.lifecycle.FMLClientSetupEvent;
import net.neoforged.neoforge.capabilities.RegisterCapabilitiesEvent;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.network.event.RegisterPayloadHandlersEvent;
import net.neoforged.neoforge.event.entity.EntityAttributeCreationEvent;
import net.neoforged.neoforge.event.entity.EntityAttributeModificationEvent;
import net.neoforged.neoforge.event.entity.RegisterSpawnPlacementsEvent;
import net.neoforged.neoforge.registries.RegisterEvent;

public final class ModLoader {
	private static final String METADATA = "META-INF/neoforge.mods.toml";
	private static MinecraftServer server;
	private static ModContainer container;

	private ModLoader() {
	}

	/** Loads the mod once per process and returns the running server. */
	public static synchronized MinecraftServer load() {
		if (server != null)
			return server;
		Bootstrap.bootStrap();
		String modId = readModId();
		IEventBus modBus = BusBuilder.builder().markerType(IModBusEvent.class).build();
		container = new ModContainer(modId, modBus);
		List<Class<?>> classes = modClasses();
		for (Class<?> clazz : classes) {
			Mod mod = clazz.getAnnotation(Mod.class);
			if (mod != null && mod.value().equals(modId))
				construct(clazz, modBus);
		}
		for (Class<?> clazz : classes) {
			EventBusSubscriber subscriber = clazz.getAnnotation(EventBusSubscriber.class);
			// Every subscriber class is registered, whatever its modid or sides; NeoForge skips
			// those for another mod or for the other physical side.
			if (subscriber != null)
				(subscriber.bus() == EventBusSubscriber.Bus.MOD ? modBus : NeoForge.EVENT_BUS).register(clazz);
		}
		loadConfigs();
		for (Registry<?> registry : BuiltInRegistries.REGISTRY)
			modBus.post(new RegisterEvent(registry));
		for (Registry<?> registry : BuiltInRegistries.REGISTRY)
			TagLoader.loadTags(registry);
		modBus.post(new EntityAttributeCreationEvent(DefaultAttributes.suppliers()));
		modBus.post(new EntityAttributeModificationEvent(DefaultAttributes.suppliers()));
		modBus.post(new RegisterSpawnPlacementsEvent());
		modBus.post(new RegisterCapabilitiesEvent());
		modBus.post(new RegisterPayloadHandlersEvent());
		// Only the client setup event is posted, with no common setup event before it, and client
		// and server run in one process.
		modBus.post(new FMLClientSetupEvent());
		Minecraft.getInstance().loadClientResources(modBus);
		return startServer();
	}

	/** Starts a new server, as opening a world does: the biome modifiers are applied anew, then the overworld gets one player. */
	public static synchronized MinecraftServer startServer() {
		List<BiomeModifier> modifiers = new ArrayList<>();
		ResourceManager.list("data", "neoforge/biome_modifier").forEach((id, json) -> {
			MapCodec<? extends BiomeModifier> codec = NeoForgeRegistries.BIOME_MODIFIER_SERIALIZERS.get(ResourceLocation.parse(json.getAsJsonObject().get("type").getAsString()));
			if (codec == null)
				throw new IllegalStateException("Unknown biome modifier type in " + id);
			modifiers.add(codec.decode(json));
		});
		for (ResourceLocation id : BuiltInRegistries.BIOME.keySet()) {
			Holder<Biome> biome = BuiltInRegistries.BIOME.getHolder(id).orElseThrow();
			biome.value().modifiableBiomeInfo().applyBiomeModifiers(biome, modifiers);
		}
		server = new MinecraftServer();
		Minecraft.getInstance().setSingleplayerServer(server);
		server.executeBlocking(() -> server.overworld().addFreshEntity(new ServerPlayer(server, server.overworld(), new GameProfile(UUID.randomUUID(), "Dev"))));
		// The client's copy of the world and its own player, with the server player's profile.
		Minecraft minecraft = Minecraft.getInstance();
		minecraft.level = new ClientLevel();
		minecraft.player = new LocalPlayer(minecraft.level, server.getPlayers().get(0).getGameProfile());
		minecraft.level.addFreshEntity(minecraft.player);
		minecraft.particleEngine.setLevel(minecraft.level);
		return server;
	}

	/** Reads each registered config from {@code <configDir>/<modid>-<type>.toml} (system property neoforge.configDir, default "config"); values the file lacks keep their defaults. */
	public static synchronized void loadConfigs() {
		Path dir = Path.of(System.getProperty("neoforge.configDir", "config"));
		for (ModConfig.Type type : ModConfig.Type.values()) {
			ModConfigSpec spec = container.getConfig(type);
			if (spec == null)
				continue;
			// All config types come from one folder, and a missing file is not written back;
			// NeoForge keeps server configs with the world and creates missing files with
			// defaults.
			Path file = dir.resolve(container.getModId() + "-" + type.name().toLowerCase(Locale.ROOT) + ".toml");
			Config config = Files.isRegularFile(file) ? new TomlParser().parse(file, FileNotFoundAction.THROW_ERROR) : Config.inMemory();
			for (ModConfigSpec.ConfigValue<?> value : spec.getValues().values())
				set(value, config.get(value.getPath()));
		}
	}

	@SuppressWarnings("unchecked")
	private static <T> void set(ModConfigSpec.ConfigValue<T> value, Object read) {
		if (read instanceof Number n && value.getDefault() instanceof Double)
			read = n.doubleValue();
		value.set(read != null && value.getDefault().getClass().isInstance(read) ? (T) read : value.getDefault());
	}

	public static ModContainer getContainer() {
		return container;
	}

	private static void construct(Class<?> clazz, IEventBus modBus) {
		try {
			Constructor<?> constructor = clazz.getDeclaredConstructors()[0];
			Class<?>[] types = constructor.getParameterTypes();
			Object[] args = new Object[types.length];
			// Only the mod bus and container are injected; any other parameter, such as the Dist
			// that NeoForge also passes, gets null.
			for (int i = 0; i < types.length; i++)
				args[i] = types[i] == IEventBus.class ? modBus : types[i] == ModContainer.class ? container : null;
			constructor.newInstance(args);
		} catch (ReflectiveOperationException e) {
			throw new IllegalStateException("Cannot construct " + clazz.getName(), e);
		}
	}

	private static String readModId() {
		try (InputStream in = ModLoader.class.getClassLoader().getResourceAsStream(METADATA)) {
			if (in == null)
				throw new IllegalStateException("No " + METADATA + " on the class path");
			// Takes the first modId by pattern, so only one mod loads; NeoForge parses the file
			// and loads every mod it lists.
			Matcher m = Pattern.compile("modId\\s*=\\s*\"([^\"]+)\"").matcher(new String(in.readAllBytes(), StandardCharsets.UTF_8));
			if (!m.find())
				throw new IllegalStateException("No modId in " + METADATA);
			return m.group(1);
		} catch (IOException e) {
			throw new IllegalStateException(e);
		}
	}

	/** The compiled classes beside the mod's metadata, less the host's own packages. */
	private static List<Class<?>> modClasses() {
		URL metadata = ModLoader.class.getClassLoader().getResource(METADATA);
		List<Class<?>> classes = new ArrayList<>();
		try {
			Path root = Path.of(metadata.toURI()).getParent().getParent();
			try (Stream<Path> files = Files.walk(root)) {
				for (Path file : files.filter(f -> f.toString().endsWith(".class")).sorted().toList()) {
					String name = root.relativize(file).toString().replace(file.getFileSystem().getSeparator(), ".").replaceAll("\\.class$", "");
					if (!name.startsWith("net.minecraft.") && !name.startsWith("net.neoforged.") && !name.startsWith("com.mojang."))
						classes.add(Class.forName(name, false, ModLoader.class.getClassLoader()));
				}
			}
		} catch (IOException | URISyntaxException | ClassNotFoundException e) {
			throw new IllegalStateException("Cannot scan the mod's classes", e);
		}
		return classes;
	}

	public static void main(String[] args) {
		int ticks = args.length > 0 ? Integer.parseInt(args[0]) : 200;
		MinecraftServer server = load();
		for (int i = 0; i < ticks; i++) {
			server.tickServer(() -> true);
			Minecraft.getInstance().tick();
		}
		for (Registry<?> registry : BuiltInRegistries.REGISTRY) {
			long mine = registry.keySet().stream().filter(id -> id.getNamespace().equals(container.getModId())).count();
			System.out.println(BuiltInRegistries.REGISTRY.getKey(registry) + ": " + mine + " " + container.getModId() + " entries, " + registry.size() + " in all");
		}
		Map<ResourceLocation, Integer> living = new TreeMap<>();
		for (Entity entity : server.overworld().getAllEntities())
			if (entity.isAlive())
				living.merge(BuiltInRegistries.ENTITY_TYPE.getKey(entity.getType()), 1, Integer::sum);
		System.out.println("After " + server.getTickCount() + " ticks, living entities by type: " + living);
	}
}
