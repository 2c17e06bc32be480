// Stand-in for the Minecraft/Forge host, written for this project: draws one frame, plainly.
package standin;

public final class Frame {
	/** The client model events: model registry, texture stitch, model bake. */
	public static void loadModels(Game game) {}

	/** Draws one frame of the client world. */
	public static void draw(Game game) {}
}
