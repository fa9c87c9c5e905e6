// Stand-in for Forge's RegisterEvent: the time to fill one registry.
package net.minecraftforge.registries;

public class RegisterEvent {
    final IForgeRegistry<?> registry;

    public RegisterEvent(IForgeRegistry<?> registry) {
        this.registry = registry;
    }
}
