package net.valnelix.row.stock.core.auxiliary;

import java.util.List;

import net.minecraft.entity.Entity;
import net.minecraftforge.fml.client.FMLClientHandler;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;
import net.valnelix.row.common.math.rota.RotaVec;
import net.valnelix.row.stock.client.particle.ParticleSmoke;

@SideOnly(Side.CLIENT)
public class AuxSmoker {

	private Entity carrier;
	private RotaVec exhaustPos, exhaustDir;
	private int intensity;
	private float heightRange, chance, forceMedian, forceRange, forceJetChance, forceJetMedian, forceJetRange, drag, scale;
	private SmokerMaxAge maxAge;
	private SmokerAgingRate agingRate;

	public AuxSmoker(Entity carrier, RotaVec exhaustPos, RotaVec exhaustDir, int intensity, float heightRange, float chance,
					 float forceMedian, float forceRange, float forceJetChance, float forceJetMedian, float forceJetRange,
					 float drag, float scale, SmokerMaxAge maxAgeIn, SmokerAgingRate agingRateIn) {
		this.carrier = carrier;
		this.exhaustPos = exhaustPos;
		this.exhaustDir = exhaustDir;
		this.intensity = intensity;
		this.heightRange = heightRange;
		this.chance = chance;
		this.forceMedian = forceMedian;
		this.forceRange = forceRange;
		this.forceJetChance = forceJetChance;
		this.forceJetMedian = forceJetMedian;
		this.forceJetRange = forceJetRange;
		this.drag = drag;
		this.scale = scale;
		this.maxAge = maxAgeIn;
		this.agingRate = agingRateIn;
	}

	public void doSmoke() {
		// Both vectors are updated before any of their values are read below.
		this.exhaustPos.onUpdate();
		this.exhaustDir.onUpdate();
		// On average, intensity * chance particles appear per call, e.g. 4 * 0.5 = 2.
		for (int j = 0; j < intensity; ++j) {
			if (Math.random() < chance) {
				// Force is forceMedian plus up to forceRange, plus a jet burst of forceJetMedian
				// plus up to forceJetRange with probability forceJetChance. For example, 0.1 + 0.5
				// * 0.05 = 0.125, or 0.325 with a jet of 0.2 + 0 * 0.1.
				float force = forceMedian + (float) Math.random() * forceRange + (Math.random() < forceJetChance ? forceJetMedian + (float) Math.random() * forceJetRange : 0);
				// The spawn point is raised by a random amount in [0, heightRange). Velocity is
				// the carrier's velocity times (1 - drag) plus the exhaust direction times force,
				// so drag 0 keeps all of the carrier's motion and drag 1 keeps none.
				ParticleSmoke fx = new ParticleSmoke(this.carrier.field_70170_p, this.exhaustPos.getX(), this.exhaustPos.getY() +
						Math.random() * heightRange, this.exhaustPos.getZ(),
						(1 - drag) * this.carrier.field_70159_w + this.exhaustDir.getRelXOut() * force, (1 - drag) * this.carrier.field_70181_x +
						this.exhaustDir.getRelYOut() * force, (1 - drag) * this.carrier.field_70179_y + this.exhaustDir.getRelZOut() * force,
						this.scale, this.maxAge.get(force), this.agingRate.get(force));
				FMLClientHandler.instance().getClient().field_71452_i.func_78873_a(fx);
			}
		}
	}

	public interface I {
		List<AuxSmoker> getSmokerList();
	}

	public interface SmokerMaxAge {
		int get(float force);
	}

	public interface SmokerAgingRate {
		float get(float force);
	}

}
