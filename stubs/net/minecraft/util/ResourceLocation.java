// Stand-in for Minecraft/Forge written for this project from the mod's callers; not the real class.
package net.minecraft.util;

/**
 * Namespaced id "domain:path"; without a domain it is "minecraft".
 */
public class ResourceLocation {
	private final String domain;
	private final String path;

	public ResourceLocation(String name) {
		int i = name.indexOf(':');
		this.domain = i < 0 ? "minecraft" : name.substring(0, i);
		this.path = i < 0 ? name : name.substring(i + 1);
	}

	public ResourceLocation(String domain, String path) {
		this.domain = domain;
		this.path = path;
	}

	public String getDomain() { return domain; }
	public String getPath() { return path; }

	@Override
	public boolean equals(Object o) {
		return o instanceof ResourceLocation && ((ResourceLocation) o).domain.equals(domain) && ((ResourceLocation) o).path.equals(path);
	}

	@Override
	public int hashCode() {
		return domain.hashCode() * 31 + path.hashCode();
	}

	@Override
	public String toString() {
		return domain + ":" + path;
	}
}
