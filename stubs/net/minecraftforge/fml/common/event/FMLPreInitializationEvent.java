// Stand-in for Minecraft/Forge written for this project from the mod's callers; not the real class.
package net.minecraftforge.fml.common.event;

import java.io.File;
import net.minecraftforge.fml.common.ModMetadata;
import org.apache.logging.log4j.Logger;

public class FMLPreInitializationEvent {
	public ModMetadata getModMetadata() { return null; }
	public Logger getModLog() { return null; }
	public File getModConfigurationDirectory() { return null; }
}
