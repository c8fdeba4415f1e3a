// Stand-in for Fabric Loader's launcher (Knot), with its class loader and Mixin service.
package net.fabricmc.loader.impl.launch.knot;

import com.google.gson.*;

import java.io.*;
import java.lang.reflect.Method;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.*;

import net.fabricmc.api.ClientModInitializer;

import org.objectweb.asm.ClassReader;
import org.objectweb.asm.tree.ClassNode;
import org.spongepowered.asm.launch.MixinBootstrap;
import org.spongepowered.asm.launch.platform.container.*;
import org.spongepowered.asm.mixin.*;
import org.spongepowered.asm.mixin.transformer.*;
import org.spongepowered.asm.service.*;

public final class KnotClient {

    private static final List<String> PARENT_FIRST = List.of("java.", "org.spongepowered.", "org.slf4j.",
            "net.fabricmc.api.", "net.fabricmc.loader.");
    private static IMixinTransformer transformer;

    private KnotClient() {
    }

    // Mixin boots once a JVM; each start gets a game loader of its own.
    public static void main(String[] args) throws Exception {

        System.setProperty("org.slf4j.simpleLogger.defaultLogLevel", "info"); // mvn -q sets it to error
        List<JsonObject> mods = new ArrayList<>();

        for (URL url : Collections.list(KnotClient.class.getClassLoader().getResources("fabric.mod.json"))) {

            try (Reader reader = new InputStreamReader(url.openStream(), StandardCharsets.UTF_8)) {
                mods.add(new JsonParser().parse(reader).getAsJsonObject());
            }
        }

        if (transformer == null) {
            System.setProperty("mixin.service", MixinServiceKnot.class.getName());
            MixinBootstrap.init();
            MixinEnvironment.getDefaultEnvironment().setSide(MixinEnvironment.Side.CLIENT);
            // Each mixins entry is read as a plain config name; Fabric Loader also accepts an
            // object giving the config and the side it applies to.
            mods.forEach(mod -> mod.getAsJsonArray("mixins").forEach(config -> Mixins.addConfiguration(config.getAsString())));
            Method gotoPhase = MixinEnvironment.class.getDeclaredMethod("gotoPhase", MixinEnvironment.Phase.class);
            gotoPhase.setAccessible(true);
            gotoPhase.invoke(null, MixinEnvironment.Phase.INIT);
            gotoPhase.invoke(null, MixinEnvironment.Phase.DEFAULT);
            transformer = ((MixinServiceKnot) MixinService.getService()).createTransformer();
        }

        ClassLoader gameLoader = new ClassLoader(KnotClient.class.getClassLoader()) {

            @Override
            protected Class<?> loadClass(String name, boolean resolve) throws ClassNotFoundException {

                if (PARENT_FIRST.stream().anyMatch(name::startsWith) || findLoadedClass(name) != null) {
                    return super.loadClass(name, resolve);
                }

                try {
                    byte[] bytes = transformer.transformClassBytes(name, name, classBytes(name));
                    return defineClass(name, bytes, 0, bytes.length);
                } catch (IOException exception) {
                    throw new ClassNotFoundException(name, exception);
                }
            }
        };

        // Every client entrypoint runs here, before the game's main starts. Fabric Loader instead
        // calls them from within the client's own start-up, and it also accepts entrypoint objects
        // naming a language adapter, which this loop does not read.
        for (JsonObject mod : mods) {

            for (JsonElement entrypoint : mod.getAsJsonObject("entrypoints").getAsJsonArray("client")) {
                ((ClientModInitializer) gameLoader.loadClass(entrypoint.getAsString()).getConstructor().newInstance()).onInitializeClient();
            }
        }

        gameLoader.loadClass("net.minecraft.client.main.Main").getMethod("main", String[].class).invoke(null, (Object) args);
    }

    private static byte[] classBytes(String name) throws IOException, ClassNotFoundException {

        try (InputStream in = KnotClient.class.getClassLoader().getResourceAsStream(name.replace('.', '/') + ".class")) {

            if (in == null) {
                throw new ClassNotFoundException(name);
            }

            return in.readAllBytes();
        }
    }

    public static final class MixinServiceKnot extends MixinServiceAbstract
            implements IClassBytecodeProvider, IGlobalPropertyService {

        private final Map<IPropertyKey, Object> properties = new HashMap<>();

        IMixinTransformer createTransformer() {

            return (IMixinTransformer) getInternal(IMixinTransformerFactory.class).createTransformer();
        }

        public String getName() {

            return "Knot";
        }

        public boolean isValid() {

            return true;
        }

        public IClassProvider getClassProvider() {

            // Mixin reads this mod's classes as bytecode only.
            return null;
        }

        public IClassBytecodeProvider getBytecodeProvider() {

            return this;
        }

        public ITransformerProvider getTransformerProvider() {

            return null;
        }

        public IClassTracker getClassTracker() {

            return null;
        }

        public IMixinAuditTrail getAuditTrail() {

            return null;
        }

        public Collection<String> getPlatformAgents() {

            return List.of();
        }

        public IContainerHandle getPrimaryContainer() {

            return new ContainerHandleVirtual(getName());
        }

        public InputStream getResourceAsStream(String name) {

            return KnotClient.class.getClassLoader().getResourceAsStream(name);
        }

        public ClassNode getClassNode(String name) throws ClassNotFoundException, IOException {

            return getClassNode(name, true);
        }

        public ClassNode getClassNode(String name, boolean runTransformers) throws ClassNotFoundException, IOException {

            return getClassNode(name, runTransformers, ClassReader.EXPAND_FRAMES);
        }

        public ClassNode getClassNode(String name, boolean runTransformers, int readerFlags)
                throws ClassNotFoundException, IOException {

            ClassNode node = new ClassNode();
            new ClassReader(classBytes(name)).accept(node, readerFlags);
            return node;
        }

        public IPropertyKey resolveKey(String name) {

            return new Key(name);
        }

        public <T> T getProperty(IPropertyKey key) {

            return (T) properties.get(key);
        }

        public void setProperty(IPropertyKey key, Object value) {

            properties.put(key, value);
        }

        public <T> T getProperty(IPropertyKey key, T defaultValue) {

            return (T) properties.getOrDefault(key, defaultValue);
        }

        public String getPropertyString(IPropertyKey key, String defaultValue) {

            return Objects.toString(properties.getOrDefault(key, defaultValue), null);
        }

        private record Key(String name) implements IPropertyKey {
        }
    }
}
