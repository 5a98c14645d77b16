// Stand-in for Mojang's pack output. write serves the data providers.
package net.minecraft.data;

import com.google.gson.JsonElement;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;

import net.minecraft.resources.ResourceLocation;

public record PackOutput(Path m_245114_) {
    public void write(ResourceLocation id, String folder, JsonElement json) throws IOException {
        Path file = m_245114_.resolve("data/" + id.m_135827_() + "/" + folder + "/" + id.m_135815_() + ".json");
        Files.createDirectories(file.getParent());
        // Writes compact JSON directly, without Minecraft's cache or pretty printing.
        Files.writeString(file, json.toString());
    }
}
