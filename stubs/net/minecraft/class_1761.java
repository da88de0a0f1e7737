// Stand-in for the host (Minecraft 1.21.4), written from the mod's callers: not the game's code.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

/** A creative tab: icon, title and the stacks its collector lists. */
public class class_1761 {
    /** Where a collector puts its stacks. */
    public interface Entries {
        void method_45420(class_1799 stack);
    }

    /** Lists a tab's stacks. */
    @FunctionalInterface
    public interface EntryCollector {
        void accept(Object displayContext, Entries entries);
    }

    /** Builds a tab. */
    public static class Builder {
        private Supplier<class_1799> icon;
        private class_2561 displayName;
        private EntryCollector entries;

        public Builder method_47320(Supplier<class_1799> icon) {
            this.icon = icon;
            return this;
        }

        public Builder method_47321(class_2561 displayName) {
            this.displayName = displayName;
            return this;
        }

        public Builder method_47317(EntryCollector entries) {
            this.entries = entries;
            return this;
        }

        public class_1761 method_47324() {
            return new class_1761(this);
        }
    }

    private final Supplier<class_1799> icon;
    private final class_2561 displayName;
    private final EntryCollector entries;

    private class_1761(Builder builder) {
        this.icon = builder.icon;
        this.displayName = builder.displayName;
        this.entries = builder.entries;
    }

    public class_1799 getIcon() {
        return icon.get();
    }

    public class_2561 getDisplayName() {
        return displayName;
    }

    public List<class_1799> getDisplayStacks() {
        List<class_1799> stacks = new ArrayList<>();
        entries.accept(null, stacks::add);
        return stacks;
    }
}
