/*
 * Groups rolling-stock cars into a train keyed by each car's UUID string, keeping a running mass
 * total that addCar and removeCar adjust and updateMass recomputes from scratch. Saving stores
 * only the UUIDs, so readFromNBT rebuilds the train by matching them against RollingStock entities
 * already present in the world's entity list. sync recomputes the mass, then pushes every car to
 * clients.
 */
package net.valnelix.row.stock.core;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.entity.Entity;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.world.World;

public class Train {

	private Map<String, RollingStock> cars = new HashMap<String, RollingStock>();

	float mass = 0;

	public Train(RollingStock car) {
		addCar(car);
	}

	public void addCar(RollingStock car) {
		cars.put(car.UUID, car);
		this.mass += car.getMassSelf();
	}

	public void removeCar(RollingStock car) {
		this.cars.remove(car.UUID);
		this.mass -= car.getMassSelf();
	}

	public void appendTrain(Train otherTrain) {
		for (Map.Entry<String, RollingStock> car : otherTrain.getCars().entrySet()) {
			// Cars already in this train are skipped, so shared cars do not have their mass
			// counted twice.
			if (!this.cars.containsKey(car.getKey()))
				this.addCar(car.getValue());
		}
	}

	public Map<String, RollingStock> getCars() {
		return cars;
	}

	public List<String> getUUIDs() {
		return new ArrayList<String>(cars.keySet());
	}

	public float getMass() {
		return mass;
	}

	public float updateMass() {
		this.mass = 0;
		for (Map.Entry<String, RollingStock> car : cars.entrySet()) {
			this.mass += car.getValue().getMassSelf();
		}
		return this.mass;
	}

	/** 변화 상태를 클라이언트에 복사 */
	public void sync() {
		// Recomputed first because callers can change the live map from getCars without touching
		// the running total.
		this.updateMass();
		for (Map.Entry<String, RollingStock> car : cars.entrySet()) {
			car.getValue().sendUpdateToClient();
		}
	}

	//////////////////////
	// Round Tripping
	/////////////////////

	protected void readFromNBT(NBTTagCompound tag, World world) {

		if (tag == null)
			return;
		if (world == null)
			return;

		// Reset cars
		cars = new HashMap<String, RollingStock>();
		// Zeroed along with the map so addCar rebuilds the total only from matched cars.
		mass = 0;

		// Load CARS
		NBTTagCompound subtag = tag.func_74775_l("uuids");
		for (int i = 0; i < world.field_72996_f.size(); i++) {
			Entity e = world.field_72996_f.get(i);
			if (e instanceof RollingStock) {
				RollingStock car = (RollingStock) world.field_72996_f.get(i);
				// Each world car is checked against every stored key "_0", "_1" and so on, and is
				// added when one matches.
				for (int a = 0; a < subtag.func_186856_d(); a++) {
					if (car.UUID.equals(subtag.func_74779_i("_" + a)))
						addCar(car);
				}
			} // if RollingStock
		} // for entityList
	}// end readFromNBT

	protected void writeToNBT(NBTTagCompound tag) {

		if (tag == null)
			return;

		NBTTagCompound subtag = new NBTTagCompound();
		for (int i = 0; i < getUUIDs().size(); i++) {
			// Keys follow the same "_" + index scheme readFromNBT checks; two cars give "_0" and
			// "_1".
			subtag.func_74778_a("_" + i, getUUIDs().get(i));
		}
		tag.func_74782_a("uuids", subtag);
		tag.func_74768_a("count", subtag.func_186856_d());

	}// End writeToNBT

}// End Class Train
