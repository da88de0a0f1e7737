// Stand-in for the host (Minecraft 1.21.4), written from the mod's callers: not the game's code.
package net.minecraft;

/** The vanilla particle types the mod names: one distinct type each. */
public final class class_2398 {
    /** A particle type. */
    public record Type(String name) {
    }

    public static final Type field_11203 = new Type("field_11203");
    public static final Type field_11204 = new Type("field_11204");
    public static final Type field_11207 = new Type("field_11207");
    public static final Type field_11211 = new Type("field_11211");
    public static final Type field_11214 = new Type("field_11214");
    public static final Type field_11215 = new Type("field_11215");
    public static final Type field_11240 = new Type("field_11240");
    public static final Type field_11248 = new Type("field_11248");
    public static final Type field_28479 = new Type("field_28479");
    public static final Type field_29642 = new Type("field_29642");
    public static final Type field_29644 = new Type("field_29644");
    public static final Type field_38002 = new Type("field_38002");
    public static final Type field_43379 = new Type("field_43379");
}
