// Stand-in for Mojang's NBT tag, with its type id.
package net.minecraft.nbt;

public interface Tag {
    byte m_7060_();
}
