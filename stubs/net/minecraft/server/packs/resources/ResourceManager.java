// Stand-in for Minecraft's resource manager: reads the JSON data and assets of the mods on the class path.
package net.minecraft.server.packs.resources;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.net.URISyntaxException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Enumeration;
import java.util.Map;
import java.util.TreeMap;
import java.util.stream.Stream;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import net.minecraft.resources.ResourceLocation;

public final class ResourceManager {
	private ResourceManager() {
	}

	/** The JSON file at {@code <root>/<ns>/<folder>/<path>.json}, or null if there is none. */
	public static JsonElement read(String root, ResourceLocation id, String folder) {
		String name = root + "/" + id.getNamespace() + "/" + folder + "/" + id.getPath() + ".json";
		try (InputStream in = ResourceManager.class.getClassLoader().getResourceAsStream(name)) {
			return in == null ? null : JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8));
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}

	/** Every JSON file under {@code <root>/<ns>/<folder>/}, by id {@code ns:path} (path without ".json"). */
	public static Map<ResourceLocation, JsonElement> list(String root, String folder) {
		Map<ResourceLocation, JsonElement> found = new TreeMap<>();
		try {
			Enumeration<URL> roots = ResourceManager.class.getClassLoader().getResources(root);
			while (roots.hasMoreElements()) {
				URL url = roots.nextElement();
				// Only directory roots on the class path are scanned; resources inside jars are
				// skipped.
				if (!"file".equals(url.getProtocol()))
					continue;
				try (Stream<Path> namespaces = Files.list(Path.of(url.toURI()))) {
					for (Path ns : namespaces.toList()) {
						Path dir = ns.resolve(folder);
						if (!Files.isDirectory(dir))
							continue;
						try (Stream<Path> files = Files.walk(dir)) {
							for (Path file : files.filter(f -> f.toString().endsWith(".json")).toList()) {
								String path = dir.relativize(file).toString().replace(file.getFileSystem().getSeparator(), "/").replaceAll("\\.json$", "");
								found.put(ResourceLocation.fromNamespaceAndPath(ns.getFileName().toString(), path), JsonParser.parseString(Files.readString(file)));
							}
						}
					}
				}
			}
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		} catch (URISyntaxException e) {
			throw new IllegalStateException(e);
		}
		return found;
	}
}
