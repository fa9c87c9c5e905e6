// Stand-in for Minecraft's Entity: a 0.6 x 1.8 box in a level, with a look, a velocity and Forge's persistent data.
package net.minecraft.world.entity;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

public class Entity {
    private static int nextId;
    private int id = ++nextId;
    private final Level level;
    private final CompoundTag persistentData = new CompoundTag();
    private Vec3 position = Vec3.ZERO;
    private Vec3 look = new Vec3(0, 0, 1);
    private Vec3 velocity = Vec3.ZERO;
    public boolean f_19864_;

    public Entity(Level level) {
        this.level = level;
        // Building an entity adds it to its level here, while Minecraft adds an entity to a level
        // only in a separate step.
        level.entities.add(this);
    }

    public double m_20185_() {
        return position.f_82479_;
    }

    public double m_20186_() {
        return position.f_82480_;
    }

    public double m_20189_() {
        return position.f_82481_;
    }

    public Vec3 m_20182_() {
        return position;
    }

    public void m_6034_(double x, double y, double z) {
        position = new Vec3(x, y, z);
    }

    public Vec3 m_20154_() {
        return look;
    }

    public void aim(double x, double y, double z) {
        look = new Vec3(x, y, z).m_82541_();
    }

    public Vec3 m_20184_() {
        return velocity;
    }

    public void m_20334_(double x, double y, double z) {
        velocity = new Vec3(x, y, z);
    }

    public void m_20256_(Vec3 velocity) {
        this.velocity = velocity;
    }

    public Level m_9236_() {
        return level;
    }

    public int m_19879_() {
        return id;
    }

    public void m_20234_(int id) {
        this.id = id;
    }

    public float m_20206_() {
        // Height is fixed at 1.8 in this stub, while in Minecraft it comes from the entity's type
        // and pose.
        return 1.8F;
    }

    public boolean m_6084_() {
        return true;
    }

    public CompoundTag getPersistentData() {
        return persistentData;
    }

    public AABB box() {
        return new AABB(m_20185_() - 0.3, m_20186_(), m_20189_() - 0.3, m_20185_() + 0.3, m_20186_() + m_20206_(), m_20189_() + 0.3);
    }
}
