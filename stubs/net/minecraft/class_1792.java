// Stand-in for the host (Minecraft 1.21.4), written from the mod's callers: not the game's code.
package net.minecraft;

import java.util.List;

/** An item. */
public class class_1792 {
    /** An item's settings: stack sizes are not rebuilt. */
    public static class class_1793 {
        public class_1793 method_63686(class_5321<class_1792> registryKey) {
            return this;
        }

        public class_1793 method_7889(int maxCount) {
            return this;
        }
    }

    /** What a tooltip is built in. */
    public interface class_9635 {
    }

    public class_1792(class_1793 settings) {
    }

    public class_1269 method_7884(class_1838 context) {
        return class_1269.field_5811;
    }

    public void method_7851(class_1799 stack, class_9635 context, List<class_2561> tooltip, class_1836 type) {
    }
}
