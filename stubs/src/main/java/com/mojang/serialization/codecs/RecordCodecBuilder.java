// Stand-in for Mojang's record codec builder: a record as a JSON object, field by field.
package com.mojang.serialization.codecs;

import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.mojang.serialization.Codec;
import com.mojang.serialization.MapCodec;

import java.util.List;
import java.util.function.BiFunction;
import java.util.function.Function;

public record RecordCodecBuilder<O, F>(MapCodec<F> field, Function<O, F> getter) {
    public static <O> Codec<O> create(Function<Instance<O>, Codec<O>> builder) { return builder.apply(new Instance<>()); }

    private F read(JsonObject json) {
        // A missing field throws here; Mojang's codecs report a failed DataResult instead.
        if (!json.has(field.name()) && field.orElse() == null) throw new JsonParseException("Missing field " + field.name());
        return json.has(field.name()) ? field.codec().decoder().apply(json.get(field.name())) : field.orElse();
    }

    private static <O> Codec<O> codec(Function<JsonObject, O> read, List<RecordCodecBuilder<O, ?>> fields) {
        return new Codec<>(json -> read.apply(json.getAsJsonObject()), value -> {
            JsonObject json = new JsonObject();
            fields.forEach(field -> field.write(value, json));
            return json;
        });
    }

    /**
     * Every field is written, defaults included; Mojang's optionalFieldOf omits a value equal to
     * its default.
     */
    private void write(O value, JsonObject json) { json.add(field.name(), field.codec().encoder().apply(getter.apply(value))); }

    public interface Function3<A, B, C, R> {
        R apply(A a, B b, C c);
    }

    /**
     * Only two- and three-field groups exist here; Mojang's builder takes up to sixteen.
     */
    public static class Instance<O> {
        public <A, B> P2<O, A, B> group(RecordCodecBuilder<O, A> a, RecordCodecBuilder<O, B> b) { return new P2<>(a, b); }

        public <A, B, C> P3<O, A, B, C> group(RecordCodecBuilder<O, A> a, RecordCodecBuilder<O, B> b, RecordCodecBuilder<O, C> c) { return new P3<>(a, b, c); }
    }

    public record P2<O, A, B>(RecordCodecBuilder<O, A> a, RecordCodecBuilder<O, B> b) {
        public Codec<O> apply(Instance<O> instance, BiFunction<A, B, O> function) { return codec(json -> function.apply(a.read(json), b.read(json)), List.of(a, b)); }
    }

    public record P3<O, A, B, C>(RecordCodecBuilder<O, A> a, RecordCodecBuilder<O, B> b, RecordCodecBuilder<O, C> c) {
        public Codec<O> apply(Instance<O> instance, Function3<A, B, C, O> function) {
            return codec(json -> function.apply(a.read(json), b.read(json), c.read(json)), List.of(a, b, c));
        }
    }
}
