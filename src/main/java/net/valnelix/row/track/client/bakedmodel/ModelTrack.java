package net.valnelix.row.track.client.bakedmodel;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.Nullable;

import net.minecraft.block.state.IBlockState;
import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.block.model.BakedQuad;
import net.minecraft.client.renderer.block.model.IBakedModel;
import net.minecraft.client.renderer.block.model.ItemOverrideList;
import net.minecraft.client.renderer.block.model.ModelResourceLocation;
import net.minecraft.client.renderer.texture.TextureAtlasSprite;
import net.minecraft.client.renderer.vertex.DefaultVertexFormats;
import net.minecraft.util.EnumFacing;
import net.minecraftforge.client.model.IModel;
import net.minecraftforge.client.model.ModelLoader;
import net.minecraftforge.client.model.MultiModel;
import net.minecraftforge.common.model.IModelState;
import net.minecraftforge.common.property.IExtendedBlockState;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;
import net.valnelix.row.common.enumerate.EnumDirectionSWNE;
import net.valnelix.row.common.math.RotationHelper;
import net.valnelix.row.track.block.BlockTrackBase;
import net.valnelix.row.track.client.ModelsTrack;
import net.valnelix.row.track.client.util.UtilModelTRSR;
import net.valnelix.row.track.client.util.UtilTrackRender;
import net.valnelix.row.track.enumeration.EnumDiagonal;
import net.valnelix.row.track.enumeration.EnumRailway;
import net.valnelix.row.track.util.TrackModelPart;
import net.valnelix.row.track.util.UtilTrackGeometry;

import org.apache.commons.lang3.tuple.Pair;

/**
 * Builds the quads of a piece's origin cell: its own sleepers and rails, with ModelTrackGag's code
 * for the other cells, plus the fixed parts only the origin draws (switch counters, frogs and
 * plates, diamond crossings, the turntable base). Moving parts are left to RenderTrack.
 */
@SideOnly(Side.CLIENT)
public class ModelTrack implements IBakedModel{

	public static final ModelResourceLocation modelResourceLocation = new ModelResourceLocation("row:blockTrack");

	@Override
	public List<BakedQuad> func_188616_a(@Nullable IBlockState state, @Nullable EnumFacing side, long rand) {
		if(state == null)									return Collections.<BakedQuad>emptyList();
		if(side != null)									return Collections.<BakedQuad>emptyList();

		IExtendedBlockState extendedState = (IExtendedBlockState)state;
		TrackModelPart part = extendedState.getValue(BlockTrackBase.part);
		// Without a tile entity no part is set, and nothing is drawn.
		if(part == null) return Collections.<BakedQuad>emptyList();
		EnumDirectionSWNE d = part.direction;

		Map<String, Pair<IModel, IModelState>> map = new HashMap<String, Pair<IModel, IModelState>>();

		ModelTrackGag.putSleepersAndRails(map, part);

		// The fixed parts are placed in the piece's own frame: x across, z along from the start
		// edge at -0.5, the curve of an unmirrored switch bending to -x with its "right" parts.
		EnumRailway railway = extendedState.getValue(BlockTrackBase.railway);
		boolean mirrored = extendedState.getValue(BlockTrackBase.mirrored);
		float s = extendedState.getValue(BlockTrackBase.scalarA) + 0.5f;
		float radian = EnumDiagonal.byOrdinal(extendedState.getValue(BlockTrackBase.scalarB)).getRadian();
		float R = UtilTrackGeometry.getCircularRadius(s, radian);
		float z0 = -0.5f + UtilTrackGeometry.getCircularGap(s, radian);
		float G = railway.getGauge().getWidth() / 2f;
		// Radius of the counter rails, just inside the outer rail of the curve.
		float rc = R + G - 0.0625f;

		switch (extendedState.getValue(BlockTrackBase.shape)) {
		case SWITCH_CIRCULAR:
			// The frog and its plate sit where the curve crosses the straight rail on its side;
			// the counters guard the straight rail opposite and the curve at the blade pivot.
			float x = mirrored ? G : -G;
			float frog = z0 + UtilTrackGeometry.getSwitchCrossRailHeight2(railway, s, radian);
			float plate = z0 + UtilTrackGeometry.getSwitchCrossRailHeight3(railway, s, radian);
			float a = UtilTrackGeometry.getSwitchCounterAngle(railway, s, radian);
			float cx = (mirrored ? 1 : -1) * (R - rc * (float) Math.cos(a));
			float ca = (mirrored ? -1 : 1) * (float) Math.toDegrees(a);
			if(mirrored) {
				UtilTrackRender.frogLeft(map, at(d, x, frog, 0, 1));
				UtilTrackRender.plateLeft(map, at(d, x, plate, 0, 1));
				UtilTrackRender.counterLeft(map, at(d, cx, z0 + rc * (float) Math.sin(a), ca, 1));
				UtilTrackRender.counterInLeft(map, at(d, -x + 0.0625f, frog, 0, 1));
			} else {
				UtilTrackRender.frogRight(map, at(d, x, frog, 0, 1));
				UtilTrackRender.plateRight(map, at(d, x, plate, 0, 1));
				UtilTrackRender.counterRight(map, at(d, cx, z0 + rc * (float) Math.sin(a), ca, 1));
				UtilTrackRender.counterInRight(map, at(d, -x - 0.0625f, frog, 0, 1));
			}
			break;
		case SWITCH_WYE:
			// Frog and plate on the centre line, stretched across to their widths; each branch
			// has its outer and inner counter.
			float frogWye = z0 + UtilTrackGeometry.getSwitchWyeCrossRailHeight(railway, s, radian);
			UtilTrackRender.frogWye(map, at(d, 0, frogWye, 0, UtilTrackGeometry.getSwitchWyeFrogWidth(railway, s, radian)));
			UtilTrackRender.plateWye(map, at(d, 0, frogWye, 0, UtilTrackGeometry.getSwitchWyePlateWidth(railway, s, radian)));
			float o = UtilTrackGeometry.getSwitchWyeCounterAngle(railway, s, radian);
			float i = UtilTrackGeometry.getSwitchWyeCounterInAngle(railway, s, radian);
			float ox = R - rc * (float) Math.cos(o), oz = z0 + rc * (float) Math.sin(o);
			float ix = R - rc * (float) Math.cos(i), iz = z0 + rc * (float) Math.sin(i);
			UtilTrackRender.counterRight(map, at(d, -ox, oz, (float) Math.toDegrees(o), 1));
			UtilTrackRender.counterLeft(map, at(d, ox, oz, -(float) Math.toDegrees(o), 1));
			UtilTrackRender.counterInRight(map, at(d, -ix, iz, (float) Math.toDegrees(i), 1));
			UtilTrackRender.counterInLeft(map, at(d, ix, iz, -(float) Math.toDegrees(i), 1));
			break;
		case DIAMOND_STRAIGHT:
			UtilTrackRender.put(map, ModelsTrack.diamondStraight, at(d, 0, 0, 0, 1));
			break;
		case DIAMOND_DIAGONAL:
			UtilTrackRender.put(map, ModelsTrack.diamondDiagonal, at(d, 0, 0, 0, 1));
			break;
		case DIAMOND_SHARP:
			// A mirrored sharp diamond crosses towards +x, the left side.
			UtilTrackRender.put(map, mirrored ? ModelsTrack.diamondSharpLeft : ModelsTrack.diamondSharpRight, at(d, 0, 0, 0, 1));
			break;
		case TURNTABLE:
			// The pit and its fixed rails; the plate and lock turn in RenderTrack.
			UtilTrackRender.put(map, ModelsTrack.ttBase, at(d, 0, 0, 0, 1));
			UtilTrackRender.put(map, ModelsTrack.ttRailsFixed, at(d, 0, 0, 0, 1));
			break;
		default:
			break;
		}

		if(!map.isEmpty()) {
			IModelState modelStateBase = UtilModelTRSR.stateT(UtilModelTRSR.tern(0.5f, 0.001f, 0.5f));
			IBakedModel modelBaked = new MultiModel(null, null, null, map).bake(modelStateBase, DefaultVertexFormats.field_176599_b, ModelLoader.defaultTextureGetter());
			return modelBaked.func_188616_a(null, null, rand);
		}

		return Collections.<BakedQuad>emptyList();
	}

	/**
	 * State of a fixed part at x, z of the piece's frame, turned by azimuth (degrees) and stretched
	 * across by scaleX, then turned with the piece's direction as the part's pieces are.
	 */
	private static IModelState at(EnumDirectionSWNE direction, float x, float z, float azimuth, float scaleX) {
		float[] rotated = RotationHelper.rotateByDir(x, z, direction);
		return UtilModelTRSR.stateTRS(
				UtilModelTRSR.tern(rotated[0], 0.0f, rotated[1]),
				UtilModelTRSR.rotAPR(direction.getAzimuth() + azimuth, 0.0f, 0.0f),
				UtilModelTRSR.tern(scaleX, 1.0f, 1.0f));
	}

	@Override
	public boolean func_177555_b() {
		return false;
	}

	@Override
	public boolean func_177556_c() {
		return false;
	}

	@Override
	public boolean func_188618_c() {
		return false;
	}

	@Override
	public TextureAtlasSprite func_177554_e() {
		return Minecraft.func_71410_x().func_147117_R().func_110572_b("row:block/blocktrackdamagesprite");
	}

	@Override
	public ItemOverrideList func_188617_f() {
		return null;
	}
}
