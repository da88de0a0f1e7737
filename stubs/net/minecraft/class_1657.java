// Stand-in for the host (Minecraft 1.21.4), written from the mod's callers: not the game's code.
package net.minecraft;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

/** A player: hands, abilities and the messages it was sent. */
public class class_1657 extends class_1309 {
    /** The player's abilities. */
    public static class Abilities {
        public boolean field_7477;
    }

    private final Abilities abilities = new Abilities();
    private final Map<class_1268, class_1799> hands = new EnumMap<>(class_1268.class);
    public final List<class_2561> messages = new ArrayList<>();

    public class_1657(class_1937 world) {
        super(null, world);
    }

    public class_1799 method_5998(class_1268 hand) {
        return hands.getOrDefault(hand, class_1799.EMPTY);
    }

    public void setStackInHand(class_1268 hand, class_1799 stack) {
        hands.put(hand, stack);
    }

    public Abilities method_31549() {
        return abilities;
    }

    public void method_7353(class_2561 message, boolean overlay) {
        messages.add(message);
    }
}
