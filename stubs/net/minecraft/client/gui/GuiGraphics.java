// Stand-in for Minecraft's GuiGraphics: keeps each string drawn with its place and colour.
package net.minecraft.client.gui;

import java.util.ArrayList;
import java.util.List;

public class GuiGraphics {
    public record Text(String text, int x, int y, int colour) {
    }

    public final List<Text> drawn = new ArrayList<>();

    public void m_280056_(Font font, String text, int x, int y, int colour, boolean shadow) {
        drawn.add(new Text(text, x, y, colour));
    }
}
