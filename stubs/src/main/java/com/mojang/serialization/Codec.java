// Stand-in for Mojang's codec: a Gson JSON element decoded into a value and encoded back; bad input throws.
package com.mojang.serialization;

import com.google.gson.Gson;
import com.google.gson.JsonElement;

import java.util.List;
import java.util.function.Function;

public record Codec<A>(Function<JsonElement, A> decoder, Function<A, JsonElement> encoder) {
    public Codec<List<A>> listOf() {
        return new Codec<>(json -> json.getAsJsonArray().asList().stream().map(decoder).toList(), list -> new Gson().toJsonTree(list.stream().map(encoder).toList()));
    }

    public MapCodec<A> fieldOf(String name) { return new MapCodec<>(name, this, null); }

    public MapCodec<A> optionalFieldOf(String name, A orElse) { return new MapCodec<>(name, this, orElse); }
}
