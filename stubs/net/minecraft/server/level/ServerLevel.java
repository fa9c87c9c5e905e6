// Stand-in for Minecraft's ServerLevel: the server's world. The particles it sends are drawn by the clients' renderer, which is not here.
package net.minecraft.server.level;

import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.world.level.Level;

public class ServerLevel extends Level {
    public ServerLevel() {
        super(false);
    }

    // Returns how many players the particles were sent to.
    public <T extends ParticleOptions> int m_8767_(T particle, double x, double y, double z, int count, double dx, double dy, double dz, double speed) {
        return (int) entities.stream().filter(ServerPlayer.class::isInstance).count();
    }
}
