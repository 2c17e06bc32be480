/*
 * Three RotaVec axes that start as unit x, y and z and are all built on the same source, so they
 * turn together. onUpdate and bufferValues simply forward to each axis, and until the first
 * onUpdate every axis output reads zero. With the no-argument constructor no source is set, so the
 * axes turn by zero angles and keep their unit values.
 */
package net.valnelix.row.common.math.rota;

import net.minecraft.entity.Entity;

public class RotaCord extends RotaBase {
    public RotaVec left, up, forward;

    public RotaCord(){
        left = new RotaVec(1, 0, 0);
        up = new RotaVec(0, 1, 0);
        forward = new RotaVec(0, 0, 1);
    }

    public <T extends IRotaOrigin & IRotaAngles> RotaCord(T org){
        left = new RotaVec(org, 1, 0, 0);
        up = new RotaVec(org, 0, 1, 0);
        forward = new RotaVec(org, 0, 0, 1);
    }

    public RotaCord(Entity org){
        left = new RotaVec(org, 1, 0, 0);
        up = new RotaVec(org, 0, 1, 0);
        forward = new RotaVec(org, 0, 0, 1);
    }

    public RotaCord disableOrigin(){
        // Applied to each axis as well, since every axis reads its own flag when it updates.
        this.ignoreOrigin = true;
        left.disableOrigin();
        up.disableOrigin();
        forward.disableOrigin();
        return this;
    }

    @Override
    public void onUpdate() {
        left.onUpdate();
        up.onUpdate();
        forward.onUpdate();
    }

    @Override
    void bufferValues() {
        left.bufferValues();
        up.bufferValues();
        forward.bufferValues();
    }
}
