// Stand-in for Forge's ComputeFovModifierEvent: the view's modifier, which handlers may change.
package net.minecraftforge.client.event;

public class ComputeFovModifierEvent {
    private float newFovModifier;

    public ComputeFovModifierEvent(float fovModifier) {
        newFovModifier = fovModifier;
    }

    public float getNewFovModifier() {
        return newFovModifier;
    }

    public void setNewFovModifier(float newFovModifier) {
        this.newFovModifier = newFovModifier;
    }
}
