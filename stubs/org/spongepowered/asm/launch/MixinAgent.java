// Stand-in for SpongePowered Mixin's launcher: a Java agent that merges the mixins listed in the
// configs that the classpath's manifests name under MixinConfigs into their targets when the
// targets load (see MixinTransformer).
package org.spongepowered.asm.launch;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.instrument.Instrumentation;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.jar.Manifest;

public final class MixinAgent {
    private MixinAgent() {
    }

    public static void premain(String args, Instrumentation inst) throws Exception {
        ClassLoader loader = ClassLoader.getSystemClassLoader();
        List<String> mixins = new ArrayList<>();
        for (URL url : Collections.list(loader.getResources("META-INF/MANIFEST.MF"))) {
            try (InputStream in = url.openStream()) {
                String configs = new Manifest(in).getMainAttributes().getValue("MixinConfigs");
                if (configs == null) continue;
                for (String config : configs.split(",")) mixins.addAll(readConfig(loader, config.trim()));
            }
        }
        MixinTransformer transformer = new MixinTransformer(mixins);
        inst.addTransformer(transformer);
        // Load every target now (without initialising it), so a mixin that cannot be applied
        // stops the start instead of leaving its target silently unchanged.
        for (String target : transformer.targets()) {
            Class.forName(target.replace('/', '.'), false, loader);
        }
        if (!transformer.failures().isEmpty()) {
            throw new IllegalStateException("Mixin apply failed: " + String.join("; ", transformer.failures()));
        }
    }

    /** Mixin class names (internal form) of the common and client lists, in config order. */
    static List<String> readConfig(ClassLoader loader, String name) throws Exception {
        try (InputStream in = loader.getResourceAsStream(name)) {
            if (in == null) throw new IllegalStateException("Mixin config " + name + " not found");
            JsonObject json = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
            String pkg = json.get("package").getAsString();
            List<String> mixins = new ArrayList<>();
            // Both lists always apply in this stub, while Mixin applies the client list only on
            // the client and also reads a server list.
            for (String list : new String[] {"mixins", "client"}) {
                JsonArray names = json.has(list) ? json.getAsJsonArray(list) : new JsonArray();
                for (JsonElement e : names) mixins.add((pkg + "." + e.getAsString()).replace('.', '/'));
            }
            return mixins;
        }
    }
}
