// Stand-in for SpongePowered Mixin's launcher: a Java agent that merges the mixins listed in
// privitra.mixins.json into their targets when the targets load (see MixinTransformer).
package org.spongepowered.asm.launch;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.instrument.Instrumentation;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

public final class MixinAgent {
    public static final String CONFIG = "privitra.mixins.json";

    private MixinAgent() {
    }

    public static void premain(String args, Instrumentation inst) throws Exception {
        ClassLoader loader = ClassLoader.getSystemClassLoader();
        MixinTransformer transformer = new MixinTransformer(readConfig(loader, CONFIG));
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
            for (String list : new String[] {"mixins", "client"}) {
                JsonArray names = json.has(list) ? json.getAsJsonArray(list) : new JsonArray();
                for (JsonElement e : names) mixins.add((pkg + "." + e.getAsString()).replace('.', '/'));
            }
            return mixins;
        }
    }
}
