// Stand-in for the game loading the mod: start loads each class (filling the built-in lists), constructs the @Mod
// class and posts mod bus events; load reads a datapack folder.
package host;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.simibubi.create.content.schematics.requirement.ItemRequirement;

import java.lang.reflect.Method;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CompletableFuture;
import java.util.stream.Stream;

import net.minecraft.core.Holder;
import net.minecraft.core.Registry;
import net.minecraft.core.RegistryAccess;
import net.minecraft.core.registries.Registries;
import net.minecraft.data.DataGenerator;
import net.minecraft.data.PackOutput;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraftforge.common.data.ExistingFileHelper;
import net.minecraftforge.data.event.GatherDataEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.config.ModConfig;
import net.minecraftforge.fml.event.config.ModConfigEvent;
import net.minecraftforge.registries.DataPackRegistryEvent;

import tess.create.createextra.api.schematic.ExtraItemRequirement;

public class Runner {
    private static final List<Method> HANDLERS = new ArrayList<>();

    public static void main(String[] args) throws Exception {
        start();
        if (args[0].equals("datagen")) {
            DataGenerator generator = new DataGenerator(new PackOutput(Path.of(args[1])), new ArrayList<>());
            post(new GatherDataEvent(generator, true, CompletableFuture.completedFuture(RegistryAccess.BUILT_IN), new ExistingFileHelper()));
            generator.m_123917_();
            return;
        }
        Level level = load(Path.of(args[1]));
        for (int i = 2; i < args.length; i++) {
            String[] id = args[i].split("=");
            Holder<Block> block = RegistryAccess.BUILT_IN.<Block>registry(Registries.f_256747_).get(new ResourceLocation(id[0]));
            ItemRequirement requirement = block != null ? ExtraItemRequirement.wrapOf(block.m_203334_().m_49966_(), null, level)
                    : ItemRequirement.of(new Entity(RegistryAccess.BUILT_IN.holder(Registries.f_256939_, id[0]).m_203334_(), level));
            System.out.println(id[0] + " " + ExtraItemRequirement.save(requirement) + requirement.getRequiredItems().stream().map(stack -> " strict="
                    + (stack instanceof ItemRequirement.StrictNbtStackRequirement) + (id.length < 2 ? ""
                    : " accepts=" + stack.matches(new ItemStack(RegistryAccess.BUILT_IN.holder(Registries.f_256913_, id[1]).m_203334_())))).toList());
        }
    }

    private static void start() throws Exception {
        Path classes = Path.of(Runner.class.getProtectionDomain().getCodeSource().getLocation().toURI());
        try (Stream<Path> files = Files.walk(classes)) {
            for (Path file : files.filter(f -> f.toString().endsWith(".class")).toList()) {
                Class<?> type = Class.forName(classes.relativize(file).toString().replace(".class", "").replace('/', '.'));
                if (type.isAnnotationPresent(Mod.class)) type.getConstructor().newInstance();
                for (Method method : type.isAnnotationPresent(Mod.EventBusSubscriber.class) ? type.getDeclaredMethods() : new Method[0]) {
                    if (method.isAnnotationPresent(SubscribeEvent.class) && method.trySetAccessible()) HANDLERS.add(method);
                }
            }
        }
        for (ModConfig config : ModLoadingContext.get().configs()) post(new ModConfigEvent(config));
        post(new DataPackRegistryEvent.NewRegistry());
    }

    private static void post(Object event) throws Exception {
        for (Method handler : HANDLERS) if (handler.getParameterTypes()[0].isInstance(event)) handler.invoke(null, event);
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public static Level load(Path dir) throws Exception {
        Map<String, JsonElement> files = new HashMap<>();
        try (Stream<Path> walk = Files.walk(dir.resolve("data"))) {
            for (Path file : walk.filter(f -> f.toString().endsWith(".json")).toList()) {
                files.put(dir.resolve("data").relativize(file).toString().replaceFirst("/", ":").replace(".json", ""), JsonParser.parseString(Files.readString(file)));
            }
        }
        RegistryAccess access = new RegistryAccess();
        DataPackRegistryEvent.NewRegistry.REGISTRIES.forEach((key, codec) -> in(files, key.m_135782_().toString().replace(':', '/'))
                .forEach((id, json) -> access.register((ResourceKey) key, id.toString(), codec.decoder().apply(json))));
        // Only block and item tags are bound. Other tag folders, such as entity_types, are
        // ignored, whereas the game loads tags for each registry.
        bind(files, "blocks", Registries.f_256747_);
        bind(files, "items", Registries.f_256913_);
        return new Level(access);
    }

    // The files NS:FOLDER/PATH, by their ids NS:PATH.
    private static Map<ResourceLocation, JsonElement> in(Map<String, JsonElement> files, String folder) {
        Map<ResourceLocation, JsonElement> found = new HashMap<>();
        files.forEach((path, json) -> {
            if (path.startsWith(folder + "/", path.indexOf(':') + 1)) found.put(new ResourceLocation(path.replaceFirst(":" + folder + "/", ":")), json);
        });
        return found;
    }

    private static <T> void bind(Map<String, JsonElement> files, String kind, ResourceKey<? extends Registry<T>> key) {
        Map<ResourceLocation, JsonElement> tags = in(files, "tags/" + kind);
        RegistryAccess.BUILT_IN.<T>registry(key).values().forEach(holder -> holder.tags.clear());
        tags.keySet().forEach(tag -> members(tags, tag, key).forEach(holder -> holder.tags.add(TagKey.m_203882_(key, tag))));
    }

    private static <T> Stream<Holder.Reference<T>> members(Map<ResourceLocation, JsonElement> tags, ResourceLocation tag, ResourceKey<? extends Registry<T>> key) {
        // Each tag value must be a plain id string. The game also accepts objects with id and
        // required fields, which getAsString rejects here.
        return tags.get(tag).getAsJsonObject().getAsJsonArray("values").asList().stream().map(JsonElement::getAsString).flatMap(id -> id.startsWith("#")
                ? members(tags, new ResourceLocation(id.substring(1)), key) : Stream.of(RegistryAccess.BUILT_IN.holder(key, id)));
    }
}
