/*
 * Collects track model parts into a map keyed "p1", "p2" and so on, each value a pair of model and
 * transform state. Keys come from the current map size, both in put and in the two spacer rail
 * methods, so the order of calls sets the key order. Most helpers select one fixed model from
 * ModelsTrack, and sleeper picks one by length. The spacer rail methods add a rail butt, then a
 * run of short rail pieces that make up a fractional block length.
 */
package net.valnelix.row.track.client.util;

import java.util.Map;

import net.minecraftforge.client.model.IModel;
import net.minecraftforge.common.model.IModelState;
import net.valnelix.row.track.client.ModelsTrack;
import net.valnelix.row.track.enumeration.EnumRailway;

import org.apache.commons.lang3.tuple.Pair;

public class UtilTrackRender
{
	/**
	 * Appends one part under "p" plus the map size plus one, so with two entries already present
	 * the new key is "p3". If the map already holds that key because it was filled some other way,
	 * Map.put replaces the old entry.
	 */
	public static void put(final Map<String, Pair<IModel, IModelState>> map, final IModel model, final IModelState state)
	{
		map.put("p" + (map.size() + 1), Pair.<IModel, IModelState>of(model, state));
	}

	public static void gag(final Map<String, Pair<IModel, IModelState>> map, final IModelState state)
	{
		UtilTrackRender.put(map, ModelsTrack.trackGag, state);
	}

	public static void marker(final Map<String, Pair<IModel, IModelState>> map, final IModelState state)
	{
		UtilTrackRender.put(map, ModelsTrack.trackMarker, state);
	}

	public static void sleeper24(final Map<String, Pair<IModel, IModelState>> map, final IModelState state)
	{
		UtilTrackRender.put(map, ModelsTrack.sleeper24vx, state);
	}

	/**
	 * Maps an even length from 20 to 48, or 64, to the matching sleeper model. Any other value,
	 * including odd lengths such as 25, falls back to the 24 model, the same one sleeper24 adds.
	 */
	public static void sleeper(final Map<String, Pair<IModel, IModelState>> map, final IModelState state, final int l)
	{
		switch (l)
		{
		case 20:
			UtilTrackRender.put(map, ModelsTrack.sleeper20vx, state);
			break;
		case 22:
			UtilTrackRender.put(map, ModelsTrack.sleeper22vx, state);
			break;
		case 24:
			UtilTrackRender.put(map, ModelsTrack.sleeper24vx, state);
			break;
		case 26:
			UtilTrackRender.put(map, ModelsTrack.sleeper26vx, state);
			break;
		case 28:
			UtilTrackRender.put(map, ModelsTrack.sleeper28vx, state);
			break;
		case 30:
			UtilTrackRender.put(map, ModelsTrack.sleeper30vx, state);
			break;
		case 32:
			UtilTrackRender.put(map, ModelsTrack.sleeper32vx, state);
			break;
		case 34:
			UtilTrackRender.put(map, ModelsTrack.sleeper34vx, state);
			break;
		case 36:
			UtilTrackRender.put(map, ModelsTrack.sleeper36vx, state);
			break;
		case 38:
			UtilTrackRender.put(map, ModelsTrack.sleeper38vx, state);
			break;
		case 40:
			UtilTrackRender.put(map, ModelsTrack.sleeper40vx, state);
			break;
		case 42:
			UtilTrackRender.put(map, ModelsTrack.sleeper42vx, state);
			break;
		case 44:
			UtilTrackRender.put(map, ModelsTrack.sleeper44vx, state);
			break;
		case 46:
			UtilTrackRender.put(map, ModelsTrack.sleeper46vx, state);
			break;
		case 48:
			UtilTrackRender.put(map, ModelsTrack.sleeper48vx, state);
			break;
		case 64:
			UtilTrackRender.put(map, ModelsTrack.sleeper64vx, state);
			break;
		default:
			UtilTrackRender.put(map, ModelsTrack.sleeper24vx, state);
			break;
		}
	}

	public static void spike(final Map<String, Pair<IModel, IModelState>> map, final IModelState state)
	{
		UtilTrackRender.put(map, ModelsTrack.spike, state);
	}

	public static void spikesPair(final Map<String, Pair<IModel, IModelState>> map, final IModelState state)
	{
		UtilTrackRender.put(map, ModelsTrack.spikes, state);
	}

	/**
	 * Each switch helper from here to plateWye adds one fixed 750 switch part at the given state,
	 * and the left, right and wye variants differ only in the model chosen.
	 */
	public static void counterLeft(final Map<String, Pair<IModel, IModelState>> map, final IModelState state)
	{
		UtilTrackRender.put(map, ModelsTrack.rail750SwitchCounterLeft, state);
	}

	public static void counterRight(final Map<String, Pair<IModel, IModelState>> map, final IModelState state)
	{
		UtilTrackRender.put(map, ModelsTrack.rail750SwitchCounterRight, state);
	}

	public static void counterInLeft(final Map<String, Pair<IModel, IModelState>> map, final IModelState state)
	{
		UtilTrackRender.put(map, ModelsTrack.rail750SwitchCounterInLeft, state);
	}

	public static void counterInRight(final Map<String, Pair<IModel, IModelState>> map, final IModelState state)
	{
		UtilTrackRender.put(map, ModelsTrack.rail750SwitchCounterInRight, state);
	}

	public static void frogLeft(final Map<String, Pair<IModel, IModelState>> map, final IModelState state)
	{
		UtilTrackRender.put(map, ModelsTrack.rail750SwitchFrogLeft, state);
	}

	public static void frogRight(final Map<String, Pair<IModel, IModelState>> map, final IModelState state)
	{
		UtilTrackRender.put(map, ModelsTrack.rail750SwitchFrogRight, state);
	}

	public static void frogWye(final Map<String, Pair<IModel, IModelState>> map, final IModelState state)
	{
		UtilTrackRender.put(map, ModelsTrack.rail750SwitchFrogWye, state);
	}

	public static void plateLeft(final Map<String, Pair<IModel, IModelState>> map, final IModelState state)
	{
		UtilTrackRender.put(map, ModelsTrack.rail750SwitchPlateLeft, state);
	}

	public static void plateRight(final Map<String, Pair<IModel, IModelState>> map, final IModelState state)
	{
		UtilTrackRender.put(map, ModelsTrack.rail750SwitchPlateRight, state);
	}

	public static void plateWye(final Map<String, Pair<IModel, IModelState>> map, final IModelState state)
	{
		UtilTrackRender.put(map, ModelsTrack.rail750SwitchPlateWye, state);
	}

	/**
	 * Adds the eight-sixteenths rail piece directly, the same left model that spacerRailLeft uses
	 * for bit 8 of its length.
	 */
	public static void rail8vxLeft(final Map<String, Pair<IModel, IModelState>> map, final IModelState state)
	{
		UtilTrackRender.put(map, ModelsTrack.rail8vxLeft, state);
	}

	public static void rail8vxRight(final Map<String, Pair<IModel, IModelState>> map, final IModelState state)
	{
		UtilTrackRender.put(map, ModelsTrack.rail8vxRight, state);
	}

	public static void railButt(final Map<String, Pair<IModel, IModelState>> map, final IModelState state)
	{
		UtilTrackRender.put(map, ModelsTrack.railButt, state);
	}

	/**
	 * Does nothing for a zero length. Otherwise it adds a rail butt at the block edge z = -0.5,
	 * offset sideways by Gr, then covers the fractional part of lengthF with rail pieces.
	 */
	public static void spacerRailLeft(final Map<String, Pair<IModel, IModelState>> map, final EnumRailway railway, float lengthF)
	{
		if(lengthF == 0.0f) return;
		// Gr is half of the gauge width plus the rail head width. It is the sideways x offset for
		// every piece: +Gr here and -Gr in spacerRailRight.
		final float Gr	= (railway.getGauge().getWidth() + railway.getRailProfile().getHeadWidth())/2.0f;
		/** Draws the rail butt, then fills the fractional length in sixteenths of a block */
		UtilTrackRender.railButt(map, UtilModelTRSR.stateT(UtilModelTRSR.tern(Gr, 0.0f, -0.5f)));
		if(lengthF == 0.0f) return;

		// Only the fractional part is filled, so a whole length such as 2.0 becomes 0 here.
		// lengthI is then 0 and no pieces follow the butt.
		lengthF				%= 1.0f;
		// Rounds to sixteenths, so for lengths from 0 up to just under 1, lengthI runs from 0 to
		// 16. For example, 0.97 gives 15.52, which rounds to 16.
		final int lengthI	= Math.round(lengthF*16.0f);
		// Stretches the rounded pieces back to the true fraction plus 1%. For 0.4, 6.4 sixteenths
		// round to 6 and scale is 1.01*6.4/6, about 1.077.
		final float scale	= 1.01f*(lengthF*16.0f) / lengthI;

		// lengthF is reused as the z cursor, starting at the block edge. Each piece advances it by
		// its own scaled length, so the next piece starts where the previous one ends.
		lengthF				= -0.5f;
		// The set bits of lengthI choose pieces of 1, 2, 4, 8 and 16 sixteenths, smallest first.
		// For lengthI 6 that is the 2 piece at z -0.5, then the 4 piece at about z -0.365.
		if((lengthI & 0x1) == 1)
		{
			map.put("p" + (map.size() + 1),
					Pair.<IModel, IModelState>of(ModelsTrack.rail1vxLeft, UtilModelTRSR.stateTS(UtilModelTRSR.tern(Gr, 0.0f, lengthF), UtilModelTRSR.tern(1.0f, 1.0f, scale))));
			lengthF		+= scale*1.0f/16.0f;
		}
		if((lengthI & 0x2) == 2)
		{
			map.put("p" + (map.size() + 1),
					Pair.<IModel, IModelState>of(ModelsTrack.rail2vxLeft, UtilModelTRSR.stateTS(UtilModelTRSR.tern(Gr, 0.0f, lengthF), UtilModelTRSR.tern(1.0f, 1.0f, scale))));
			lengthF		+= scale*2.0f/16.0f;
		}
		if((lengthI & 0x4) == 4)
		{
			map.put("p" + (map.size() + 1),
					Pair.<IModel, IModelState>of(ModelsTrack.rail4vxLeft, UtilModelTRSR.stateTS(UtilModelTRSR.tern(Gr, 0.0f, lengthF), UtilModelTRSR.tern(1.0f, 1.0f, scale))));
			lengthF		+= scale*4.0f/16.0f;
		}
		if((lengthI & 0x8) == 8)
		{
			map.put("p" + (map.size() + 1),
					Pair.<IModel, IModelState>of(ModelsTrack.rail8vxLeft, UtilModelTRSR.stateTS(UtilModelTRSR.tern(Gr, 0.0f, lengthF), UtilModelTRSR.tern(1.0f, 1.0f, scale))));
			lengthF		+= scale*8.0f/16.0f;
		}
		// Bit 16 is set only when lengthI is exactly 16, and then no smaller bit is set, so the
		// cursor needs no further advance.
		if((lengthI & 0x10) == 16)
		{
			map.put("p" + (map.size() + 1),
					Pair.<IModel, IModelState>of(ModelsTrack.rail16vxLeft, UtilModelTRSR.stateTS(UtilModelTRSR.tern(Gr, 0.0f, lengthF), UtilModelTRSR.tern(1.0f, 1.0f, scale))));
		}
	}

	/**
	 * Mirrors spacerRailLeft on the other side, using -Gr and the Right piece models. The
	 * rounding, scaling and placement are the same.
	 */
	public static void spacerRailRight(final Map<String, Pair<IModel, IModelState>> map, final EnumRailway railway, float lengthF)
	{
		if(lengthF == 0.0f) return;
		final float Gr	= (railway.getGauge().getWidth() + railway.getRailProfile().getHeadWidth())/2.0f;
		/** Draws the rail butt, then fills the fractional length in sixteenths of a block */
		UtilTrackRender.railButt(map, UtilModelTRSR.stateT(UtilModelTRSR.tern(-Gr, 0.0f, -0.5f)));
		if(lengthF == 0.0f) return;

		// Example: 1.5 keeps 0.5, so lengthI is 8 and scale is 1.01. That gives a single 8 piece
		// at z -0.5, stretched along z by 1.01.
		lengthF				%= 1.0f;
		final int lengthI	= Math.round(lengthF*16.0f);
		final float scale	= 1.01f*(lengthF*16.0f) / lengthI;

		lengthF				= -0.5f;
		if((lengthI & 0x1) == 1)
		{
			map.put("p" + (map.size() + 1), Pair.<IModel, IModelState>of(ModelsTrack.rail1vxRight,
					UtilModelTRSR.stateTS(UtilModelTRSR.tern(-Gr, 0.0f, lengthF), UtilModelTRSR.tern(1.0f, 1.0f, scale))));
			lengthF		+= scale*1.0f/16.0f;
		}
		if((lengthI & 0x2) == 2)
		{
			map.put("p" + (map.size() + 1), Pair.<IModel, IModelState>of(ModelsTrack.rail2vxRight,
					UtilModelTRSR.stateTS(UtilModelTRSR.tern(-Gr, 0.0f, lengthF), UtilModelTRSR.tern(1.0f, 1.0f, scale))));
			lengthF		+= scale*2.0f/16.0f;
		}
		if((lengthI & 0x4) == 4)
		{
			map.put("p" + (map.size() + 1), Pair.<IModel, IModelState>of(ModelsTrack.rail4vxRight,
					UtilModelTRSR.stateTS(UtilModelTRSR.tern(-Gr, 0.0f, lengthF), UtilModelTRSR.tern(1.0f, 1.0f, scale))));
			lengthF		+= scale*4.0f/16.0f;
		}
		if((lengthI & 0x8) == 8)
		{
			map.put("p" + (map.size() + 1), Pair.<IModel, IModelState>of(ModelsTrack.rail8vxRight,
					UtilModelTRSR.stateTS(UtilModelTRSR.tern(-Gr, 0.0f, lengthF), UtilModelTRSR.tern(1.0f, 1.0f, scale))));
			lengthF		+= scale*8.0f/16.0f;
		}
		if((lengthI & 0x10) == 16)
		{
			map.put("p" + (map.size() + 1), Pair.<IModel, IModelState>of(ModelsTrack.rail16vxRight,
					UtilModelTRSR.stateTS(UtilModelTRSR.tern(-Gr, 0.0f, lengthF), UtilModelTRSR.tern(1.0f, 1.0f, scale))));
		}
	}
}
