// Stand-in for FML's FMLClientSetupEvent: client setup; its work runs at once on this one thread.
package net.minecraftforge.fml.event.lifecycle;

public class FMLClientSetupEvent {
    public void enqueueWork(Runnable work) {
        work.run();
    }
}
