// Stand-in for Forge's mod loader (FML): loads the mod from META-INF/mods.toml and runs it in process.
package net.minecraftforge.fml.loading;

import java.io.IOException;
import java.io.InputStream;
import java.net.JarURLConnection;
import java.net.URISyntaxException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Enumeration;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeSet;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.CreativeModeTabs;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.client.event.RegisterGuiOverlaysEvent;
import net.minecraftforge.client.event.RegisterKeyMappingsEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.util.MutableHashedLinkedMap;
import net.minecraftforge.event.BuildCreativeModeTabContentsEvent;
import net.minecraftforge.event.RegisterCommandsEvent;
import net.minecraftforge.event.entity.EntityAttributeCreationEvent;
import net.minecraftforge.eventbus.EventBus;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.network.NetworkRegistry;
import net.minecraftforge.network.simple.SimpleChannel;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.ForgeRegistry;
import net.minecraftforge.registries.RegisterEvent;

/**
 * The host: load() reads META-INF/mods.toml, finds the @Mod class with that id under the mod's
 * package, builds it with a mod event bus, registers its @Mod.EventBusSubscriber classes, and posts
 * the registry, setup and client setup events. start(seed) then starts the integrated server, adds
 * the player "Dev", connects the channels and builds the command tree. The mod's state is static,
 * so a JVM loads it once: load() and start() return the same launcher on later calls.
 */
public final class ModLauncher {
    // Where the loader looks for the mod's classes.
    public static final String MOD_PACKAGE = "com.privitra";

    private static ModLauncher instance;

    private final String modId;
    private final Class<?> modClass;
    private final IEventBus modEventBus;
    private Object modInstance;
    private final List<Class<?>> subscribers = new ArrayList<>();
    private final Map<String, List<ResourceLocation>> entriesByKind = new LinkedHashMap<>();
    private final Map<ResourceKey<CreativeModeTab>, List<ItemStack>> tabContents = new LinkedHashMap<>();
    private final List<ResourceKey<CreativeModeTab>> modTabs = new ArrayList<>();
    private MinecraftServer server;
    private ServerPlayer player;
    private CommandDispatcher<CommandSourceStack> dispatcher;

    private ModLauncher(String modId, Class<?> modClass) {
        this.modId = modId;
        this.modClass = modClass;
        this.modEventBus = new EventBus("mod:" + modId);
    }

    // ---------------------------------------------------------------- loading

    /** Loads the mod named by META-INF/mods.toml on the classpath (once per JVM). */
    public static synchronized ModLauncher load() {
        if (instance != null) return instance;
        return load(readModsToml());
    }

    /**
     * Loads from the given mods.toml text. Refuses, with an IllegalStateException naming both ids,
     * a mods.toml whose modId no @Mod class of the mod carries.
     */
    public static synchronized ModLauncher load(String modsToml) {
        String declared = parseModId(modsToml);
        Class<?> modClass = findModClass(declared);
        if (instance != null) {
            if (instance.modId.equals(declared)) return instance;
            throw new IllegalStateException("Mod '" + instance.modId + "' is already loaded; cannot load '" + declared + "'");
        }
        ModLauncher launcher = new ModLauncher(declared, modClass);
        launcher.construct();
        instance = launcher;
        return launcher;
    }

    static String readModsToml() {
        try (InputStream in = ModLauncher.class.getClassLoader().getResourceAsStream("META-INF/mods.toml")) {
            if (in == null) throw new IllegalStateException("META-INF/mods.toml not found on the classpath");
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        } catch (IOException e) {
            throw new IllegalStateException("Cannot read META-INF/mods.toml", e);
        }
    }

    /** The modId="..." of the (first) [[mods]] entry. */
    public static String parseModId(String toml) {
        Matcher m = Pattern.compile("(?m)^\\s*modId\\s*=\\s*\"([^\"]*)\"").matcher(toml);
        if (!m.find()) throw new IllegalStateException("mods.toml declares no modId");
        return m.group(1);
    }

    /** The @Mod class whose value is modId; IllegalStateException naming both ids if none matches. */
    public static Class<?> findModClass(String modId) {
        List<Class<?>> modClasses = new ArrayList<>();
        for (Class<?> c : scanAnnotated("Lnet/minecraftforge/fml/common/Mod;")) {
            if (c.isAnnotationPresent(Mod.class)) modClasses.add(c);
        }
        for (Class<?> c : modClasses) {
            if (c.getAnnotation(Mod.class).value().equals(modId)) return c;
        }
        if (modClasses.isEmpty()) {
            throw new IllegalStateException("mods.toml declares mod id '" + modId + "' but no @Mod class was found in " + MOD_PACKAGE);
        }
        List<String> found = new ArrayList<>();
        for (Class<?> c : modClasses) found.add("'" + c.getAnnotation(Mod.class).value() + "' (" + c.getName() + ")");
        throw new IllegalStateException("Mod id mismatch: mods.toml declares '" + modId
                + "' but the @Mod class declares " + String.join(", ", found));
    }

    private void construct() {
        FMLJavaModLoadingContext.setCurrent(new FMLJavaModLoadingContext(modId, modEventBus));
        try {
            modInstance = modClass.getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            Throwable cause = e.getCause() != null ? e.getCause() : e;
            if (cause instanceof RuntimeException re) throw re;
            if (cause instanceof Error err) throw err;
            throw new IllegalStateException("Cannot build @Mod class " + modClass.getName(), cause);
        }
        try {
            registerSubscribers();
            fireRegistryEvents();
            modEventBus.post(new EntityAttributeCreationEvent());
            FMLCommonSetupEvent common = new FMLCommonSetupEvent();
            modEventBus.post(common);
            common.runEnqueuedWork();
            FMLClientSetupEvent client = new FMLClientSetupEvent();
            modEventBus.post(client);
            client.runEnqueuedWork();
            modEventBus.post(new RegisterKeyMappingsEvent());
            modEventBus.post(new EntityRenderersEvent.RegisterRenderers());
            modEventBus.post(new RegisterGuiOverlaysEvent(modId));
            buildCreativeTabs();
        } finally {
            FMLJavaModLoadingContext.setCurrent(null);
        }
    }

    // Every @Mod.EventBusSubscriber class of this mod goes on its bus. This run is a client with an
    // integrated server, so subscribers for either Dist are registered.
    private void registerSubscribers() {
        for (Class<?> c : scanAnnotated("Lnet/minecraftforge/fml/common/Mod$EventBusSubscriber;")) {
            Mod.EventBusSubscriber sub = c.getAnnotation(Mod.EventBusSubscriber.class);
            if (sub == null) continue;
            String owner = sub.modid().isEmpty() ? modId : sub.modid();
            if (!owner.equals(modId)) continue;
            boolean sideOk = false;
            // Forge registers a subscriber only when its value lists the running Dist; here any
            // listed Dist passes, so server-only subscribers are registered too.
            for (Dist d : sub.value()) sideOk |= (d == Dist.CLIENT || d == Dist.DEDICATED_SERVER);
            if (!sideOk) continue;
            IEventBus bus = sub.bus() == Mod.EventBusSubscriber.Bus.MOD ? modEventBus : MinecraftForge.EVENT_BUS;
            bus.register(c);
            subscribers.add(c);
        }
    }

    // One RegisterEvent per registry, in ForgeRegistries order (fluid types, fluids, blocks, items,
    // entity types, block entity types, menus, creative tabs, features, enchantments).
    private void fireRegistryEvents() {
        for (ForgeRegistry<?> registry : ForgeRegistries.all()) {
            modEventBus.post(new RegisterEvent(registry));
            List<ResourceLocation> ids = new ArrayList<>();
            for (ResourceLocation id : registry.getKeys()) {
                if (id.getNamespace().equals(modId)) ids.add(id);
            }
            entriesByKind.put(registry.getKind(), ids);
        }
    }

    // The mod's tabs (contents from their display-items generator) and the vanilla tabs the code
    // names (CreativeModeTabs.vanillaTabs, default contents from CreativeModeTabs.defaultContents),
    // each passed through BuildCreativeModeTabContentsEvent on the mod bus.
    private void buildCreativeTabs() {
        CreativeModeTab.ItemDisplayParameters params = new CreativeModeTab.ItemDisplayParameters(false);
        ForgeRegistry<?> tabs = (ForgeRegistry<?>) ForgeRegistries.CREATIVE_MODE_TABS;
        for (ResourceLocation id : tabs.getKeys()) {
            CreativeModeTab tab = ForgeRegistries.CREATIVE_MODE_TABS.getValue(id);
            ResourceKey<CreativeModeTab> key = ResourceKey.m_135785_(Registries.f_279569_, id);
            if (id.getNamespace().equals(modId)) modTabs.add(key);
            buildTab(key, tab, tab.buildContents(params), params);
        }
        for (ResourceKey<CreativeModeTab> key : CreativeModeTabs.vanillaTabs()) {
            buildTab(key, null, CreativeModeTabs.defaultContents(key), params);
        }
    }

    private void buildTab(ResourceKey<CreativeModeTab> key, CreativeModeTab tab, List<ItemStack> initial,
                          CreativeModeTab.ItemDisplayParameters params) {
        MutableHashedLinkedMap<ItemStack, CreativeModeTab.TabVisibility> entries = BuildCreativeModeTabContentsEvent.newEntries();
        for (ItemStack s : initial) entries.put(s, CreativeModeTab.TabVisibility.PARENT_AND_SEARCH_TABS);
        modEventBus.post(new BuildCreativeModeTabContentsEvent(key, tab, params, entries));
        tabContents.put(key, Collections.unmodifiableList(entries.keys()));
    }

    // ---------------------------------------------------------------- server

    /** Starts the integrated server with the player "Dev" and builds the command tree (once). */
    public synchronized ModLauncher start(long seed) {
        if (server != null) return this;
        server = MinecraftServer.startIntegrated(seed);
        player = server.addPlayer("Dev");
        SimpleChannel.hostPlayer = player;
        NetworkRegistry.checkConnection();
        dispatcher = new CommandDispatcher<>();
        MinecraftForge.EVENT_BUS.post(new RegisterCommandsEvent(dispatcher));
        return this;
    }

    /** load() then start(seed). */
    public static ModLauncher launch(long seed) {
        return load().start(seed);
    }

    // ---------------------------------------------------------------- results

    public List<ItemStack> getTabContents(ResourceKey<CreativeModeTab> key) {
        return tabContents.getOrDefault(key, List.of());
    }

    /** Keys of the mod's own tabs, in registration order. */
    public List<ResourceKey<CreativeModeTab>> getModTabs() {
        return Collections.unmodifiableList(modTabs);
    }

    public MinecraftServer getServer() {
        return server;
    }

    public ServerPlayer getPlayer() {
        return player;
    }

    public CommandDispatcher<CommandSourceStack> getDispatcher() {
        return dispatcher;
    }

    /** A command source for the player "Dev" in the overworld, with the given permission level. */
    public CommandSourceStack playerSource(int permissionLevel) {
        return new CommandSourceStack(player, server.m_129783_(), server, permissionLevel);
    }

    /** Runs a command as the player "Dev" (permission level 4); returns the source to read its feedback. */
    public CommandSourceStack runCommand(String command) throws CommandSyntaxException {
        CommandSourceStack source = playerSource(4);
        dispatcher.execute(command, source);
        return source;
    }

    // ---------------------------------------------------------------- main

    public static void main(String[] args) {
        long seed = args.length > 0 ? Long.parseLong(args[0]) : 0L;
        ModLauncher launcher = launch(seed);
        System.out.println(launcher.report());
    }

    /** What loaded: mod id, entries by kind, the mod's tabs in order, the commands. */
    public String report() {
        StringBuilder sb = new StringBuilder();
        sb.append("mod: ").append(modId).append('\n');
        for (Map.Entry<String, List<ResourceLocation>> e : entriesByKind.entrySet()) {
            sb.append(e.getKey()).append(": ").append(e.getValue().size()).append('\n');
            for (ResourceLocation id : e.getValue()) sb.append("  ").append(id).append('\n');
        }
        for (ResourceKey<CreativeModeTab> tab : modTabs) {
            sb.append("creative tab: ").append(tab.m_135782_()).append('\n');
            for (ItemStack s : getTabContents(tab)) sb.append("  ").append(describe(s)).append('\n');
        }
        if (dispatcher != null) {
            sb.append("commands: ").append(String.join(", ", commandNames())).append('\n');
        }
        return sb.toString();
    }

    private static String describe(ItemStack stack) {
        ResourceLocation id = stack.m_41720_().getRegistryId();
        return (id == null ? stack.m_41720_().toString() : id.toString()) + (stack.m_41613_() != 1 ? " x" + stack.m_41613_() : "");
    }

    public List<String> commandNames() {
        List<String> names = new ArrayList<>();
        if (dispatcher == null) return names;
        dispatcher.getRoot().getChildren().forEach(n -> names.add(n.getName()));
        return names;
    }

    // ---------------------------------------------------------------- classpath scan

    // Classes under MOD_PACKAGE whose class file mentions the annotation descriptor; they are
    // loaded (not initialised) only then, so unrelated classes such as mixins stay untouched.
    private static List<Class<?>> scanAnnotated(String descriptor) {
        byte[] needle = descriptor.getBytes(StandardCharsets.UTF_8);
        ClassLoader cl = ModLauncher.class.getClassLoader();
        TreeSet<String> names = new TreeSet<>();
        String base = MOD_PACKAGE.replace('.', '/');
        try {
            Enumeration<URL> roots = cl.getResources(base);
            while (roots.hasMoreElements()) {
                URL url = roots.nextElement();
                if ("file".equals(url.getProtocol())) {
                    Path dir = Paths.get(url.toURI());
                    Path root = dir;
                    for (int i = 0; i < base.split("/").length; i++) root = root.getParent();
                    try (Stream<Path> files = Files.walk(dir)) {
                        for (Path p : (Iterable<Path>) files.filter(f -> f.toString().endsWith(".class"))::iterator) {
                            String rel = root.relativize(p).toString().replace('\\', '/');
                            byte[] bytes = Files.readAllBytes(p);
                            if (contains(bytes, needle)) names.add(rel.substring(0, rel.length() - 6).replace('/', '.'));
                        }
                    }
                } else if ("jar".equals(url.getProtocol())) {
                    JarURLConnection conn = (JarURLConnection) url.openConnection();
                    conn.setUseCaches(false);
                    try (JarFile jar = conn.getJarFile()) {
                        Enumeration<JarEntry> en = jar.entries();
                        while (en.hasMoreElements()) {
                            JarEntry je = en.nextElement();
                            String n = je.getName();
                            if (!n.startsWith(base + "/") || !n.endsWith(".class")) continue;
                            try (InputStream in = jar.getInputStream(je)) {
                                if (contains(in.readAllBytes(), needle)) names.add(n.substring(0, n.length() - 6).replace('/', '.'));
                            }
                        }
                    }
                }
            }
        } catch (IOException | URISyntaxException e) {
            throw new IllegalStateException("Cannot scan the classpath for " + MOD_PACKAGE, e);
        }
        List<Class<?>> out = new ArrayList<>();
        for (String n : names) {
            try {
                out.add(Class.forName(n, false, cl));
            } catch (ClassNotFoundException e) {
                throw new IllegalStateException("Cannot load " + n, e);
            }
        }
        return out;
    }

    private static boolean contains(byte[] hay, byte[] needle) {
        outer:
        for (int i = 0; i + needle.length <= hay.length; i++) {
            for (int j = 0; j < needle.length; j++) {
                if (hay[i + j] != needle[j]) continue outer;
            }
            return true;
        }
        return false;
    }
}
