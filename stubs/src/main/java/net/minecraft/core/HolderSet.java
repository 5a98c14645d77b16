// Stand-in for Mojang's holder set.
package net.minecraft.core;

import java.util.List;

public record HolderSet<T>(List<Holder<T>> holders) {
    public static <T> HolderSet<T> m_205800_(List<? extends Holder<T>> holders) { return new HolderSet<>(List.copyOf(holders)); }

    public boolean m_203333_(Holder<T> holder) { return holders.contains(holder); }
}
