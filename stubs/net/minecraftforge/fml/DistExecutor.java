// Stand-in for FML's DistExecutor: picks a value for the side that the loader runs.
package net.minecraftforge.fml;

import java.util.function.Supplier;

import net.minecraftforge.api.distmarker.Dist;

public class DistExecutor {
    public static <T> T safeRunForDist(Supplier<Supplier<T>> clientTarget, Supplier<Supplier<T>> serverTarget) {
        return (ModLoader.dist == Dist.CLIENT ? clientTarget : serverTarget).get().get();
    }
}
