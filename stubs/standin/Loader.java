// Stand-in for the Minecraft/Forge host, written for this project: loads the mod as Forge would.
package standin;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.net.JarURLConnection;
import java.net.URISyntaxException;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Enumeration;
import java.util.List;
import java.util.TreeSet;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;
import java.util.stream.Stream;

import net.minecraft.block.Block;
import net.minecraft.init.Blocks;
import net.minecraft.init.SoundEvents;
import net.minecraft.item.Item;
import net.minecraft.item.ItemBlock;
import net.minecraft.util.SoundEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.capabilities.CapabilityInject;
import net.minecraftforge.common.capabilities.CapabilityManager;
import net.minecraftforge.event.RegistryEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.ModMetadata;
import net.minecraftforge.fml.common.SidedProxy;
import net.minecraftforge.fml.common.event.FMLInitializationEvent;
import net.minecraftforge.fml.common.event.FMLPostInitializationEvent;
import net.minecraftforge.fml.common.event.FMLPreInitializationEvent;
import net.minecraftforge.fml.common.event.FMLServerStartingEvent;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.registries.Unnamed_Registry;
import net.minecraftforge.unnamed.Unnamed_EventBus;

import org.apache.logging.log4j.LogManager;

/**
 * Finds the mod on the class path and takes it through its lifecycle. The game is a client with
 * an integrated server: the proxy is the client one and the event subscribers of both sides are
 * registered.
 */
public final class Loader {
	/** Where the mod's classes are looked for. */
	private static final String MOD_PATH = "net/valnelix/row";

	/** The registries, by registry name ("row:prybar"). */
	public static Unnamed_Registry<Block> blocks;
	public static Unnamed_Registry<Item> items;
	public static Unnamed_Registry<SoundEvent> sounds;

	/** The loaded mod's instance. */
	public static Object mod;

	/**
	 * Loads the mod up to post-init. Loading again (a new game in the same process) starts from a
	 * new event bus, new registries and an empty packet queue.
	 */
	public static void load(Game game) {
		MinecraftForge.EVENT_BUS = new Unnamed_EventBus();
		CapabilityManager.INSTANCE = new CapabilityManager();
		Network.clear();

		List<Class<?>> classes = scan();
		Class<?> modClass = null;
		for (Class<?> c : classes) {
			if (c.isAnnotationPresent(Mod.class)) {
				modClass = c;
			}
		}
		mod = create(modClass);
		List<Field> capabilityFields = new ArrayList<>();
		for (Class<?> c : classes) {
			for (Field f : c.getDeclaredFields()) {
				if (f.isAnnotationPresent(Mod.Instance.class)) {
					set(f, mod);
				}
				if (f.isAnnotationPresent(SidedProxy.class)) {
					set(f, create(forName(f.getAnnotation(SidedProxy.class).clientSide())));
				}
				if (f.isAnnotationPresent(CapabilityInject.class)) {
					capabilityFields.add(f);
				}
			}
			// This process is a client, so subscribers for the server alone are not registered.
			if (c.isAnnotationPresent(Mod.EventBusSubscriber.class) && Arrays.asList(c.getAnnotation(Mod.EventBusSubscriber.class).value()).contains(Side.CLIENT)) {
				MinecraftForge.EVENT_BUS.register(c);
			}
		}
		CapabilityManager.INSTANCE.addInjectFields(capabilityFields);

		Mod info = modClass.getAnnotation(Mod.class);
		fire(new FMLPreInitializationEvent(new ModMetadata(), LogManager.getLogger(info.modid()), new File(game.dir, "config")));

		blocks = new Unnamed_Registry<>(Block::getRegistryName);
		items = new Unnamed_Registry<>(Item::getRegistryName);
		sounds = new Unnamed_Registry<>(SoundEvent::getRegistryName);
		MinecraftForge.EVENT_BUS.post(new RegistryEvent.Register<>(Block.class, blocks));
		// The game's own stone, which the player can place too.
		items.register(new ItemBlock(Blocks.floor).setRegistryName("minecraft:stone"));
		MinecraftForge.EVENT_BUS.post(new RegistryEvent.Register<>(Item.class, items));
		// The game's own sound, which the mod plays too.
		sounds.register(SoundEvents.field_187677_b);
		MinecraftForge.EVENT_BUS.post(new RegistryEvent.Register<>(SoundEvent.class, sounds));

		fire(new FMLInitializationEvent());
		Frame.loadModels(game);
		fire(new FMLPostInitializationEvent());
	}

	/** Server start: the mod's commands. */
	public static void serverStarting(Game game) {
		fire(new FMLServerStartingEvent());
	}

	/** Calls the mod's @Mod.EventHandler methods that take this event. */
	private static void fire(Object event) {
		for (Method m : mod.getClass().getMethods()) {
			if (m.isAnnotationPresent(Mod.EventHandler.class) && m.getParameterTypes()[0].isInstance(event)) {
				try {
					m.invoke(mod, event);
				} catch (InvocationTargetException e) {
					throw e.getCause() instanceof RuntimeException ? (RuntimeException) e.getCause() : new RuntimeException(e.getCause());
				} catch (IllegalAccessException e) {
					throw new IllegalStateException(e);
				}
			}
		}
	}

	/** The classes under MOD_PATH, from class folders and jars, by name. */
	private static List<Class<?>> scan() {
		ClassLoader loader = Loader.class.getClassLoader();
		TreeSet<String> names = new TreeSet<>();
		try {
			for (URL url : Collections.list(loader.getResources(MOD_PATH))) {
				if (url.getProtocol().equals("jar")) {
					JarURLConnection connection = (JarURLConnection) url.openConnection();
					connection.setUseCaches(false);
					try (JarFile jar = connection.getJarFile()) {
						for (Enumeration<JarEntry> e = jar.entries(); e.hasMoreElements();) {
							String name = e.nextElement().getName();
							if (name.startsWith(MOD_PATH + "/") && name.endsWith(".class")) {
								names.add(name);
							}
						}
					}
				} else {
					Path root = Paths.get(url.toURI());
					try (Stream<Path> files = Files.walk(root)) {
						files.filter(p -> p.toString().endsWith(".class"))
								.forEach(p -> names.add(MOD_PATH + "/" + root.relativize(p).toString().replace(File.separatorChar, '/')));
					}
				}
			}
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		} catch (URISyntaxException e) {
			throw new IllegalStateException(e);
		}
		List<Class<?>> classes = new ArrayList<>();
		for (String name : names) {
			String className = name.substring(0, name.length() - ".class".length()).replace('/', '.');
			try {
				classes.add(Class.forName(className, false, loader));
			} catch (ClassNotFoundException e) {
				throw new IllegalStateException(e);
			}
		}
		return classes;
	}

	private static Class<?> forName(String name) {
		try {
			return Class.forName(name);
		} catch (ClassNotFoundException e) {
			throw new IllegalStateException(e);
		}
	}

	private static Object create(Class<?> type) {
		try {
			return type.getDeclaredConstructor().newInstance();
		} catch (InvocationTargetException e) {
			throw e.getCause() instanceof RuntimeException ? (RuntimeException) e.getCause() : new RuntimeException(e.getCause());
		} catch (ReflectiveOperationException e) {
			throw new IllegalStateException(e);
		}
	}

	private static void set(Field f, Object value) {
		try {
			f.setAccessible(true);
			f.set(null, value);
		} catch (IllegalAccessException e) {
			throw new IllegalStateException(e);
		}
	}
}
