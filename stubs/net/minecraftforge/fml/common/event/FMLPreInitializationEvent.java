// Stand-in for Minecraft/Forge written for this project from the mod's callers; not the real class.
package net.minecraftforge.fml.common.event;

import java.io.File;
import net.minecraftforge.fml.common.ModMetadata;
import org.apache.logging.log4j.Logger;

/**
 * First lifecycle event: the mod's metadata, its log and the config folder.
 */
public class FMLPreInitializationEvent {
	private final ModMetadata metadata;
	private final Logger log;
	private final File configDir;

	public FMLPreInitializationEvent(ModMetadata metadata, Logger log, File configDir) {
		this.metadata = metadata;
		this.log = log;
		this.configDir = configDir;
	}

	public ModMetadata getModMetadata() { return metadata; }
	public Logger getModLog() { return log; }
	public File getModConfigurationDirectory() { return configDir; }
}
