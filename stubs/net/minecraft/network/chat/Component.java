// Stand-in for net.minecraft.network.chat.Component: written from how PriviTra calls it.
package net.minecraft.network.chat;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.net.JarURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Map;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;

/**
 * A chat text: literal text, or a translation key resolved when read through getString() from every
 * assets/<namespace>/lang/en_us.json on the classpath. A key no file has reads as the key itself.
 */
public class Component {
    private static Map<String, String> lang;

    private final String text;
    private final boolean translatable;

    private Component(String text, boolean translatable) {
        this.text = text;
        this.translatable = translatable;
    }

    /** literal(text) */
    public static Component m_237113_(String text) {
        return new Component(text, false);
    }

    /** translatable(key) */
    public static Component m_237115_(String key) {
        return new Component(key, true);
    }

    /** The text as a player reads it. */
    public String getString() {
        return translatable ? language().getOrDefault(text, text) : text;
    }

    /** The translation key, or null for literal text. */
    public String getKey() {
        return translatable ? text : null;
    }

    @Override
    public String toString() {
        // Gives the display text, unlike Minecraft, whose toString shows the component's structure
        // instead.
        return getString();
    }

    /**
     * Loads every en_us.json on the classpath once, on first read, and keeps it for good;
     * Minecraft instead loads the chosen language from resource packs and reloads it.
     */
    private static synchronized Map<String, String> language() {
        if (lang == null) {
            lang = new HashMap<>();
            try {
                ClassLoader cl = Component.class.getClassLoader();
                for (String root : new String[]{"assets", "assets/"}) {
                    Enumeration<URL> urls = cl.getResources(root);
                    while (urls.hasMoreElements()) scan(urls.nextElement());
                }
                for (String entry : System.getProperty("java.class.path", "").split(File.pathSeparator)) {
                    File f = new File(entry);
                    if (f.isDirectory()) scanDir(new File(f, "assets"));
                    else if (f.isFile() && entry.endsWith(".jar")) try (JarFile jar = new JarFile(f)) { scanJar(jar); }
                }
            } catch (IOException e) {
                throw new IllegalStateException("reading lang files", e);
            }
        }
        return lang;
    }

    private static void scan(URL url) throws IOException {
        if ("file".equals(url.getProtocol())) {
            try {
                scanDir(new File(url.toURI()));
            } catch (java.net.URISyntaxException e) {
                throw new IOException(e);
            }
        } else if ("jar".equals(url.getProtocol())) {
            JarURLConnection conn = (JarURLConnection) url.openConnection();
            conn.setUseCaches(false); // a cached JarFile is shared with the class loader; ours may be closed
            try (JarFile jar = conn.getJarFile()) {
                scanJar(jar);
            }
        }
    }

    private static void scanDir(File assets) throws IOException {
        File[] namespaces = assets.listFiles(File::isDirectory);
        if (namespaces == null) return;
        for (File ns : namespaces) {
            File f = new File(ns, "lang/en_us.json");
            if (f.isFile()) try (InputStream in = new java.io.FileInputStream(f)) { read(in); }
        }
    }

    private static void scanJar(JarFile jar) throws IOException {
        Enumeration<JarEntry> entries = jar.entries();
        while (entries.hasMoreElements()) {
            JarEntry e = entries.nextElement();
            if (e.getName().matches("assets/[^/]+/lang/en_us\\.json")) {
                try (InputStream in = jar.getInputStream(e)) { read(in); }
            }
        }
    }

    private static void read(InputStream in) {
        Reader r = new InputStreamReader(in, StandardCharsets.UTF_8);
        JsonObject obj = JsonParser.parseReader(r).getAsJsonObject();
        // The first value read for a key is kept, while Minecraft lets a later resource pack
        // replace it.
        for (Map.Entry<String, JsonElement> e : obj.entrySet()) lang.putIfAbsent(e.getKey(), e.getValue().getAsString());
    }
}
