// Stand-in for the host (Minecraft 1.21.4), written from the mod's callers: not the game's code.
package net.minecraft;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** An entity: position, velocity, rotation, riding, tracked data and the hooks the game calls. */
public abstract class class_1297 {
    /** Places a passenger at a position. */
    @FunctionalInterface
    public interface class_4738 {
        void accept(class_1297 entity, double x, double y, double z);
    }

    protected final class_2945 field_6011;
    public float field_5982;
    public boolean field_5976;
    public int field_6012;
    protected boolean field_23807;

    private final class_1299<?> type;
    private final class_1937 world;
    private class_243 pos = new class_243(0, 0, 0);
    private class_243 velocity = new class_243(0, 0, 0);
    private float yaw;
    private float pitch;
    private final List<class_1297> passengers = new ArrayList<>();
    private class_1297 vehicle;
    private boolean removed;
    private boolean sneaking;
    private boolean invulnerable;

    protected class_1297(class_1299<?> type, class_1937 world) {
        this.type = type;
        this.world = world;
        class_2945.class_9222 builder = new class_2945.class_9222();
        this.method_5693(builder);
        this.field_6011 = builder.build();
    }

    protected void method_5693(class_2945.class_9222 builder) {
    }

    /** The base tick: remembers the yaw and ages the entity. */
    public void method_5773() {
        // Only the previous yaw and the age change here, while the game's base tick also handles
        // fire, water, portals and more.
        this.field_5982 = this.yaw;
        this.field_6012++;
    }

    public class_1937 method_37908() {
        return world;
    }

    public double method_23317() {
        return pos.field_1352;
    }

    public double method_23318() {
        return pos.field_1351;
    }

    public double method_23321() {
        return pos.field_1350;
    }

    public class_243 method_19538() {
        return pos;
    }

    public void method_5814(double x, double y, double z) {
        this.pos = new class_243(x, y, z);
    }

    public class_243 method_18798() {
        return velocity;
    }

    public void method_18800(double x, double y, double z) {
        this.velocity = new class_243(x, y, z);
    }

    /** Moves by the given offset; the world's floor stops a downward move and the fall speed. */
    public void method_5784(class_1313 type, class_243 movement) {
        // Only a flat floor stops the move, while the game collides with block shapes and other
        // entities.
        double y = pos.field_1351 + movement.field_1351;
        if (pos.field_1351 >= world.floorY && y < world.floorY) {
            y = world.floorY;
            this.velocity = new class_243(velocity.field_1352, 0, velocity.field_1350);
        }
        method_5814(pos.field_1352 + movement.field_1352, y, pos.field_1350 + movement.field_1350);
    }

    public float method_36454() {
        return yaw;
    }

    public void method_36456(float yaw) {
        this.yaw = yaw;
    }

    public float method_36455() {
        return pitch;
    }

    public void setPitch(float pitch) {
        this.pitch = pitch;
    }

    public List<class_1297> method_5685() {
        return Collections.unmodifiableList(passengers);
    }

    public class_1297 method_31483() {
        return passengers.isEmpty() ? null : passengers.get(0);
    }

    public class_1309 method_5642() {
        return null;
    }

    public boolean method_5626(class_1297 passenger) {
        return passengers.contains(passenger);
    }

    public boolean method_5782() {
        return !passengers.isEmpty();
    }

    protected boolean method_5818(class_1297 passenger) {
        return passengers.isEmpty();
    }

    protected void method_5865(class_1297 passenger, class_4738 positionUpdater) {
        // Passengers sit exactly at the vehicle's position, while the game adds the vehicle's and
        // the rider's attachment offsets.
        positionUpdater.accept(passenger, method_23317(), method_23318(), method_23321());
    }

    public boolean method_5804(class_1297 vehicle) {
        if (!vehicle.method_5818(this)) return false;
        method_5848();
        this.vehicle = vehicle;
        vehicle.passengers.add(this);
        return true;
    }

    public void method_5848() {
        if (vehicle != null) {
            vehicle.passengers.remove(this);
            vehicle = null;
        }
    }

    public class_1297 method_5854() {
        return vehicle;
    }

    public class_1269 method_5688(class_1657 player, class_1268 hand) {
        return class_1269.field_5811;
    }

    public boolean method_64397(class_3218 world, class_1282 source, float amount) {
        return false;
    }

    public boolean method_5655() {
        return invulnerable;
    }

    public void setInvulnerable(boolean invulnerable) {
        this.invulnerable = invulnerable;
    }

    public boolean method_5747(float fallDistance, float damageMultiplier, class_1282 damageSource) {
        return false;
    }

    protected void method_5623(double heightDifference, boolean onGround, class_2680 state, class_2338 landedPosition) {
    }

    protected void method_5749(class_2487 nbt) {
    }

    protected void method_5652(class_2487 nbt) {
    }

    /** The host saves an entity: its custom data goes into the compound. */
    public class_2487 writeNbt() {
        class_2487 nbt = new class_2487();
        // Only the subclass's custom data is written, while the game's save also holds position,
        // motion, rotation and more.
        method_5652(nbt);
        return nbt;
    }

    /** The host loads an entity from a saved compound. */
    public void readNbt(class_2487 nbt) {
        method_5749(nbt);
    }

    public void method_5775(class_3218 world, class_1799 stack) {
        // The stack is added to a list even when it is empty, while the game skips empty stacks
        // and spawns an item entity.
        world.drops.add(stack);
    }

    /** Removes the entity; its riders get off and it leaves its vehicle. */
    public void method_31472() {
        this.removed = true;
        method_5848();
        new ArrayList<>(passengers).forEach(class_1297::method_5848);
    }

    public boolean method_31481() {
        return removed;
    }

    /** The box of the type's size (a player's without a type), standing on the position. */
    public Box method_5829() {
        double halfWidth = (type == null ? 0.6 : type.width) / 2.0;
        double height = type == null ? 1.8 : type.height;
        return new Box(pos.field_1352 - halfWidth, pos.field_1351, pos.field_1350 - halfWidth,
                pos.field_1352 + halfWidth, pos.field_1351 + height, pos.field_1350 + halfWidth);
    }

    public boolean method_5863() {
        return false;
    }

    public boolean method_30948() {
        return false;
    }

    public boolean method_5810() {
        return false;
    }

    public boolean method_5715() {
        return sneaking;
    }

    public void setSneaking(boolean sneaking) {
        this.sneaking = sneaking;
    }
}
