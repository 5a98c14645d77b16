// Stand-in for Mixin's transformer, run by the build: each mixin's interfaces, fields and methods (no constructor)
// join its target, and @Inject handlers run at the head of their target methods.
package host;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import org.objectweb.asm.ClassReader;
import org.objectweb.asm.ClassWriter;
import org.objectweb.asm.Label;
import org.objectweb.asm.Opcodes;
import org.objectweb.asm.Type;
import org.objectweb.asm.commons.ClassRemapper;
import org.objectweb.asm.commons.GeneratorAdapter;
import org.objectweb.asm.commons.Method;
import org.objectweb.asm.commons.SimpleRemapper;
import org.objectweb.asm.tree.ClassNode;
import org.objectweb.asm.tree.MethodNode;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.util.Annotations;

public class Weaver implements Opcodes {
    private static final Type CALLBACK = Type.getObjectType("org/spongepowered/asm/mixin/injection/callback/CallbackInfoReturnable");

    public static void main(String[] args) throws IOException {
        JsonObject config = JsonParser.parseString(Files.readString(Path.of(args[0], args[1]))).getAsJsonObject();
        for (JsonElement name : config.getAsJsonArray("mixins")) {
            ClassNode mixin = read(Path.of(args[0], (config.get("package").getAsString() + "." + name.getAsString()).replace('.', '/') + ".class"));
            Path file = Path.of(args[0], Annotations.<List<Type>>getValue(Annotations.getInvisible(mixin, Mixin.class), "value").get(0).getInternalName() + ".class");
            ClassNode target = read(file), woven = new ClassNode();
            mixin.accept(new ClassRemapper(woven, new SimpleRemapper(mixin.name, target.name)));
            woven.methods.removeIf(method -> method.name.equals("<init>"));
            if (target.methods.stream().anyMatch(method -> method.name.equals(woven.methods.get(0).name))) continue;
            target.interfaces.addAll(woven.interfaces);
            target.fields.addAll(woven.fields);
            // Handlers keep their own names in the target; Mixin renames injector handlers with a
            // unique prefix.
            target.methods.addAll(woven.methods);
            for (MethodNode handler : woven.methods) {
                List<String> selectors = Annotations.getValue(Annotations.getVisible(handler, Inject.class), "method", List.of());
                for (MethodNode method : target.methods) {
                    if (selectors.contains(method.name) || selectors.contains(method.name + method.desc)) head(target.name, method, handler);
                }
            }
            ClassWriter writer = new ClassWriter(ClassWriter.COMPUTE_FRAMES);
            target.accept(writer);
            Files.write(file, writer.toByteArray());
        }
    }

    private static ClassNode read(Path file) throws IOException {
        ClassNode node = new ClassNode();
        new ClassReader(Files.readAllBytes(file)).accept(node, ClassReader.SKIP_FRAMES);
        return node;
    }

    // handler([this,] args..., callback); if the callback is cancelled, return its value.
    private static void head(String owner, MethodNode method, MethodNode handler) {
        MethodNode code = new MethodNode();
        GeneratorAdapter generator = new GeneratorAdapter(code, method.access, method.name, method.desc);
        generator.newInstance(CALLBACK);
        generator.dup();
        generator.push(method.name);
        // The callback is always created cancellable, whatever @Inject says. Mixin makes it
        // non-cancellable unless asked, and then cancelling throws.
        generator.push(true);
        generator.invokeConstructor(CALLBACK, Method.getMethod("void <init> (String, boolean)"));
        code.visitVarInsn(ASTORE, method.maxLocals);
        if ((method.access & ACC_STATIC) == 0) generator.loadThis();
        generator.loadArgs();
        code.visitVarInsn(ALOAD, method.maxLocals);
        code.visitMethodInsn((handler.access & ACC_STATIC) == 0 ? INVOKESPECIAL : INVOKESTATIC, owner, handler.name, handler.desc, false);
        code.visitVarInsn(ALOAD, method.maxLocals);
        generator.invokeVirtual(CALLBACK, Method.getMethod("boolean isCancelled ()"));
        Label proceed = generator.newLabel();
        generator.ifZCmp(GeneratorAdapter.EQ, proceed);
        code.visitVarInsn(ALOAD, method.maxLocals);
        generator.invokeVirtual(CALLBACK, Method.getMethod("Object getReturnValue ()"));
        generator.unbox(Type.getReturnType(method.desc));
        generator.returnValue();
        generator.mark(proceed);
        method.instructions.insert(code.instructions);
    }
}
