// Stand-in for Minecraft/Forge written for this project from the mod's callers; not the real class.
package net.minecraftforge.client.event;

/**
 * Time to register state mappers, model locations and tile renderers.
 */
public class ModelRegistryEvent {
}
