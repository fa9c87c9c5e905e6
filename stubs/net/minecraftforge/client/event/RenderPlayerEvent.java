// Stand-in for Forge's RenderPlayerEvent: a player about to be drawn.
package net.minecraftforge.client.event;

public class RenderPlayerEvent {
    public static class Pre extends RenderPlayerEvent {
    }
}
