// Stand-in for the host (Minecraft 1.21.4), written from the mod's callers: not the game's code.
package net.minecraft;

import java.util.ArrayDeque;
import java.util.Queue;

/** The server's task runner: tasks handed to it run on the server's next turn. */
public class MinecraftServer {
    private final Queue<Runnable> tasks = new ArrayDeque<>();

    public void execute(Runnable task) {
        tasks.add(task);
    }

    public void runTasks() {
        for (Runnable task; (task = tasks.poll()) != null; ) {
            task.run();
        }
    }
}
