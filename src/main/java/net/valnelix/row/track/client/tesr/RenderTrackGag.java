/*
 * Draws only the optional debug box for gag tiles: it binds the block texture atlas and, when the
 * config flag is set, draws the shared track box in white.
 */
package net.valnelix.row.track.client.tesr;

import net.minecraft.client.renderer.texture.TextureMap;
import net.minecraft.client.renderer.tileentity.TileEntitySpecialRenderer;
import net.valnelix.row.common.Config;
import net.valnelix.row.track.tileentity.TileTrackGag;

public class RenderTrackGag extends TileEntitySpecialRenderer<TileTrackGag>
{
	@Override
	public void func_192841_a(TileTrackGag tile, double dx, double dy, double dz, float partialTicks, int destroyStage, float alpha)
	{
		func_147499_a(TextureMap.field_110575_b);
		if (Config.renderTrackBoxes) RenderTrack.renderTrackBox(dx, dy, dz, 0xFFFFFFFF);
	}
}
