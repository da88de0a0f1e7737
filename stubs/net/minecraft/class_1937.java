// Stand-in for the host (Minecraft 1.21.4), written from the mod's callers: not the game's code.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

/** A world with a flat floor: it keeps and ticks its entities and records sounds, particles and drops. */
public class class_1937 {
    /** A sound played in the world. */
    public record Sound(class_1657 player, double x, double y, double z, class_3414 event, class_3419 category, float volume, float pitch) {
    }

    /** A particle added to the world. */
    public record Particle(class_2398.Type type, double x, double y, double z, double velocityX, double velocityY, double velocityZ) {
    }

    public Random field_9229 = new Random();
    public final double floorY;
    private final boolean client;
    public final List<class_1297> entities = new ArrayList<>();
    public final List<Sound> sounds = new ArrayList<>();
    public final List<Particle> particles = new ArrayList<>();
    public final List<class_1799> drops = new ArrayList<>();

    public class_1937(boolean client, double floorY) {
        this.client = client;
        this.floorY = floorY;
    }

    public boolean method_8608() {
        return client;
    }

    public void method_43128(class_1657 player, double x, double y, double z, class_3414 event, class_3419 category, float volume, float pitch) {
        sounds.add(new Sound(player, x, y, z, event, category, volume, pitch));
    }

    /** A ray that crosses the floor from above hits it there; any other ray misses. */
    public class_3965 method_17742(class_3959 context) {
        class_243 start = context.start;
        class_243 end = context.end;
        if (start.field_1351 < floorY || end.field_1351 > floorY) {
            return new class_3965(class_239.class_240.MISS, end);
        }
        double t = start.field_1351 == end.field_1351 ? 0 : (start.field_1351 - floorY) / (start.field_1351 - end.field_1351);
        return new class_3965(class_239.class_240.field_1332, new class_243(
                start.field_1352 + (end.field_1352 - start.field_1352) * t, floorY, start.field_1350 + (end.field_1350 - start.field_1350) * t));
    }

    public boolean method_8649(class_1297 entity) {
        return entities.add(entity);
    }

    public <T extends class_1297> List<T> method_8390(Class<T> type, Box box, Predicate<? super T> predicate) {
        List<T> found = new ArrayList<>();
        for (class_1297 entity : entities) {
            if (type.isInstance(entity) && entity.method_5829().intersects(box) && predicate.test(type.cast(entity))) {
                found.add(type.cast(entity));
            }
        }
        return found;
    }

    public void method_8406(class_2398.Type type, double x, double y, double z, double velocityX, double velocityY, double velocityZ) {
        particles.add(new Particle(type, x, y, z, velocityX, velocityY, velocityZ));
    }

    /** The host ticks the world: each vehicle ticks, then places its passengers; removed entities leave. */
    public void tick() {
        for (class_1297 entity : new ArrayList<>(entities)) {
            if (entity.method_31481() || entity.method_5854() != null) continue;
            entity.method_5773();
            for (class_1297 passenger : entity.method_5685()) {
                entity.method_5865(passenger, class_1297::method_5814);
            }
        }
        entities.removeIf(class_1297::method_31481);
    }
}
