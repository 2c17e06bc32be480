// Stand-in for Minecraft/Forge written for this project from the mod's callers; not the real class.
package net.minecraft.client.renderer.block.model;

import net.minecraft.util.ResourceLocation;

/**
 * A model location "domain:path#variant"; the domain defaults to minecraft, the variant to normal.
 */
public class ModelResourceLocation {
	public final String domain;
	public final String path;
	public final String variant;

	public ModelResourceLocation(String location) {
		this(location, "normal");
	}

	public ModelResourceLocation(ResourceLocation location, String variant) {
		this(location.getDomain(), location.getPath(), variant);
	}

	public ModelResourceLocation(String location, String variant) {
		this(new ResourceLocation(location), variant);
	}

	private ModelResourceLocation(String domain, String path, String variant) {
		this.domain = domain;
		this.path = path;
		this.variant = variant;
	}

	@Override
	public boolean equals(Object o) {
		return o instanceof ModelResourceLocation && toString().equals(o.toString());
	}

	@Override
	public int hashCode() {
		return toString().hashCode();
	}

	@Override
	public String toString() {
		return domain + ":" + path + "#" + variant;
	}
}
