// Stand-in for net.minecraft.world.level.block.Blocks: written from how PriviTra calls it.
package net.minecraft.world.level.block;

import java.util.LinkedHashMap;
import java.util.Map;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.material.Fluids;

/**
 * The vanilla blocks the mod names, each a distinct instance named by its SRG field. Where callers
 * or their comments show what one is, it has that kind: f_50016_ is air, f_49990_/f_49991_ are water
 * and lava LiquidBlocks, f_50087_ a ChestBlock, f_50085_ a SpawnerBlock, f_50624_ a LecternBlock,
 * fire/plants/torches have no collision, slabs/stairs/fences/lanterns are not full cubes.
 * ALL maps each SRG field name to its block (for the host's registry).
 */
public class Blocks {
    /**
     * Keyed by SRG field name only; the game keeps its blocks in the built-in block registry,
     * keyed by namespaced id.
     */
    private static final Map<String, Block> BY_NAME = new LinkedHashMap<>();

    public static final Block f_152467_ = reg("f_152467_", new Block(props()));
    public static final Block f_152468_ = reg("f_152468_", new Block(props())); // deepslate iron ore
    public static final Block f_152469_ = reg("f_152469_", new Block(props()));
    public static final Block f_152472_ = reg("f_152472_", new Block(props()));
    public static final Block f_152473_ = reg("f_152473_", new Block(props()));
    public static final Block f_152474_ = reg("f_152474_", new Block(props()));
    public static final Block f_152475_ = reg("f_152475_", new MultifaceBlock(props().plant())); // glow lichen
    public static final Block f_152479_ = reg("f_152479_", new Block(props()));
    public static final Block f_152482_ = reg("f_152482_", new Block(props().partial()));
    public static final Block f_152490_ = reg("f_152490_", new Block(props())); // amethyst block
    public static final Block f_152491_ = reg("f_152491_", new Block(props())); // budding amethyst
    public static final Block f_152492_ = reg("f_152492_", new AmethystClusterBlock(props().partial())); // amethyst cluster
    public static final Block f_152496_ = reg("f_152496_", new Block(props())); // tuff
    public static final Block f_152497_ = reg("f_152497_", new Block(props()));
    public static final Block f_152500_ = reg("f_152500_", new Block(props()));
    public static final Block f_152505_ = reg("f_152505_", new Block(props()));
    public static final Block f_152506_ = reg("f_152506_", new Block(props()));
    public static final Block f_152537_ = reg("f_152537_", new Block(props()));
    public static final Block f_152538_ = reg("f_152538_", new Block(props().plant())); // cave vines (end)
    public static final Block f_152539_ = reg("f_152539_", new Block(props().plant())); // cave vines
    public static final Block f_152540_ = reg("f_152540_", new Block(props().plant())); // spore blossom
    public static final Block f_152541_ = reg("f_152541_", new Block(props().partial())); // azalea
    public static final Block f_152542_ = reg("f_152542_", new Block(props().partial())); // flowering azalea
    public static final Block f_152544_ = reg("f_152544_", new Block(props())); // moss block
    public static final Block f_152550_ = reg("f_152550_", new Block(props())); // deepslate
    public static final Block f_152559_ = reg("f_152559_", new Block(props()));
    public static final Block f_152562_ = reg("f_152562_", new Block(props()));
    public static final Block f_152589_ = reg("f_152589_", new Block(props()));
    public static final Block f_152590_ = reg("f_152590_", new StairBlock(props().partial())); // stairs
    /**
     * Plain block here; the game's slabs are SlabBlocks with TYPE and WATERLOGGED properties.
     */
    public static final Block f_152591_ = reg("f_152591_", new Block(props().partial())); // slab
    public static final Block f_152597_ = reg("f_152597_", new Block(props()));
    public static final Block f_220844_ = reg("f_220844_", new Block(props()));
    public static final Block f_220845_ = reg("f_220845_", new StairBlock(props().partial())); // stairs
    public static final Block f_220849_ = reg("f_220849_", new Block(props().partial())); // slab
    public static final Block f_220855_ = reg("f_220855_", new Block(props()));
    public static final Block f_220856_ = reg("f_220856_", new MultifaceBlock(props().plant())); // sculk vein
    public static final Block f_220857_ = reg("f_220857_", new Block(props()));
    public static final Block f_220858_ = reg("f_220858_", new SculkShriekerBlock(props().partial())); // sculk shrieker
    public static final Block f_220863_ = reg("f_220863_", new Block(props()));
    public static final Block f_49990_ = reg("f_49990_", new LiquidBlock(() -> Fluids.WATER, props().m_60910_().m_222994_().m_278788_().m_280170_())); // water
    public static final Block f_49991_ = reg("f_49991_", new LiquidBlock(() -> Fluids.LAVA, props().m_60910_().m_222994_().m_278788_().m_280170_())); // lava
    public static final Block f_49994_ = reg("f_49994_", new Block(props()));
    public static final Block f_49995_ = reg("f_49995_", new Block(props()));
    public static final Block f_49996_ = reg("f_49996_", new Block(props())); // iron ore
    public static final Block f_49997_ = reg("f_49997_", new Block(props())); // coal ore
    public static final Block f_50000_ = reg("f_50000_", new Block(props()));
    public static final Block f_50016_ = reg("f_50016_", new Block(props().air())); // air
    public static final Block f_50027_ = reg("f_50027_", new Block(props().partial()));
    public static final Block f_50028_ = reg("f_50028_", new BedBlock(props().partial())); // bed
    public static final Block f_50033_ = reg("f_50033_", new Block(props().plant())); // cobweb
    public static final Block f_50037_ = reg("f_50037_", new Block(props()));
    public static final Block f_50038_ = reg("f_50038_", new Block(props()));
    public static final Block f_50059_ = reg("f_50059_", new Block(props()));
    public static final Block f_50061_ = reg("f_50061_", new DispenserBlock(props())); // dispenser
    public static final Block f_50069_ = reg("f_50069_", new Block(props())); // stone
    public static final Block f_50074_ = reg("f_50074_", new Block(props())); // gold block
    /**
     * A plain block here, so nothing primes it; the game's TNT is a TntBlock that ignites and
     * explodes.
     */
    public static final Block f_50077_ = reg("f_50077_", new Block(props())); // TNT
    public static final Block f_50079_ = reg("f_50079_", new Block(props()));
    public static final Block f_50080_ = reg("f_50080_", new Block(props())); // obsidian
    public static final Block f_50081_ = reg("f_50081_", new Block(props().plant())); // torch
    public static final Block f_50082_ = reg("f_50082_", new Block(props().plant())); // torch
    /**
     * Plain block with no AGE and no spreading; the game's fire is a FireBlock.
     */
    public static final Block f_50083_ = reg("f_50083_", new Block(props().plant())); // fire
    public static final Block f_50084_ = reg("f_50084_", new Block(props().plant())); // soul fire
    public static final Block f_50085_ = reg("f_50085_", new SpawnerBlock(props().m_60977_())); // mob spawner
    public static final Block f_50087_ = reg("f_50087_", new ChestBlock(props().partial())); // chest
    public static final Block f_50089_ = reg("f_50089_", new Block(props()));
    public static final Block f_50091_ = reg("f_50091_", new Block(props()));
    public static final Block f_50094_ = reg("f_50094_", new FurnaceBlock(props())); // furnace
    public static final Block f_50101_ = reg("f_50101_", new Block(props()));
    public static final Block f_50103_ = reg("f_50103_", new Block(props()));
    public static final Block f_50107_ = reg("f_50107_", new Block(props()));
    /**
     * Plain block without LAYERS; the game's snow layer is a SnowLayerBlock with LAYERS 1 to 8.
     */
    public static final Block f_50125_ = reg("f_50125_", new Block(props().partial().m_278788_())); // snow (cover)
    public static final Block f_50126_ = reg("f_50126_", new Block(props())); // ice
    /**
     * Plain block here; the game's fences are FenceBlocks with four connection flags and
     * WATERLOGGED.
     */
    public static final Block f_50132_ = reg("f_50132_", new Block(props().partial())); // fence
    public static final Block f_50134_ = reg("f_50134_", new Block(props())); // netherrack
    public static final Block f_50135_ = reg("f_50135_", new Block(props()));
    public static final Block f_50136_ = reg("f_50136_", new Block(props()));
    public static final Block f_50155_ = reg("f_50155_", new LadderBlock(props().partial().m_60977_())); // ladder
    public static final Block f_50157_ = reg("f_50157_", new StairBlock(props().partial())); // stairs
    public static final Block f_50165_ = reg("f_50165_", new Block(props().plant())); // pressure plate
    public static final Block f_50173_ = reg("f_50173_", new Block(props()));
    public static final Block f_50183_ = reg("f_50183_", bars(props().partial())); // iron bars
    public static final Block f_50194_ = reg("f_50194_", new StairBlock(props().partial())); // stairs
    public static final Block f_50222_ = reg("f_50222_", new Block(props()));
    public static final Block f_50223_ = reg("f_50223_", new Block(props()));
    public static final Block f_50255_ = reg("f_50255_", new Block(props()));
    public static final Block f_50256_ = reg("f_50256_", new Block(props()));
    public static final Block f_50258_ = reg("f_50258_", new EndPortalFrameBlock(props().partial())); // end portal frame
    public static final Block f_50264_ = reg("f_50264_", new Block(props()));
    public static final Block f_50269_ = reg("f_50269_", new StairBlock(props().partial())); // stairs
    public static final Block f_50322_ = reg("f_50322_", new Block(props()));
    public static final Block f_50330_ = reg("f_50330_", new Block(props()));
    public static final Block f_50335_ = reg("f_50335_", new Block(props()));
    public static final Block f_50354_ = reg("f_50354_", new Block(props()));
    public static final Block f_50373_ = reg("f_50373_", new StairBlock(props().partial())); // stairs
    public static final Block f_50399_ = reg("f_50399_", new Block(props().partial())); // slab
    public static final Block f_50403_ = reg("f_50403_", new Block(props().partial())); // slab
    public static final Block f_50409_ = reg("f_50409_", new Block(props().partial())); // slab
    public static final Block f_50411_ = reg("f_50411_", new Block(props().partial())); // slab
    public static final Block f_50440_ = reg("f_50440_", new Block(props()));
    public static final Block f_50450_ = reg("f_50450_", new Block(props())); // magma block
    public static final Block f_50470_ = reg("f_50470_", new Block(props()));
    public static final Block f_50479_ = reg("f_50479_", new Block(props().partial())); // fence
    public static final Block f_50483_ = reg("f_50483_", new Block(props().partial())); // fence
    public static final Block f_50493_ = reg("f_50493_", new Block(props()));
    public static final Block f_50568_ = reg("f_50568_", new Block(props()));
    public static final Block f_50575_ = reg("f_50575_", new Block(props()));
    public static final Block f_50576_ = reg("f_50576_", new Block(props()));
    public static final Block f_50618_ = reg("f_50618_", new BarrelBlock(props())); // barrel
    public static final Block f_50623_ = reg("f_50623_", new GrindstoneBlock(props().partial())); // grindstone
    public static final Block f_50624_ = reg("f_50624_", new LecternBlock(props().partial())); // lectern
    public static final Block f_50631_ = reg("f_50631_", new StairBlock(props().partial())); // stairs
    public static final Block f_50633_ = reg("f_50633_", new StairBlock(props().partial())); // stairs
    public static final Block f_50645_ = reg("f_50645_", new Block(props().partial())); // slab
    public static final Block f_50647_ = reg("f_50647_", new Block(props().partial())); // slab
    public static final Block f_50652_ = reg("f_50652_", new Block(props())); // cobblestone
    public static final Block f_50681_ = reg("f_50681_", new LanternBlock(props().partial())); // lantern
    public static final Block f_50682_ = reg("f_50682_", new LanternBlock(props().partial())); // soul lantern
    /**
     * Plain block, so setting it creates no block entity; the game's campfire is a CampfireBlock
     * with one, plus LIT, SIGNAL_FIRE, WATERLOGGED and FACING.
     */
    public static final Block f_50683_ = reg("f_50683_", new Block(props().partial())); // campfire
    public static final Block f_50685_ = reg("f_50685_", new SweetBerryBushBlock(props().plant())); // sweet berry bush
    public static final Block f_50705_ = reg("f_50705_", new Block(props()));
    public static final Block f_50716_ = reg("f_50716_", new Block(props()));
    public static final Block f_50722_ = reg("f_50722_", new Block(props()));
    public static final Block f_50723_ = reg("f_50723_", new Block(props())); // crying obsidian
    public static final Block f_50741_ = reg("f_50741_", new Block(props()));
    public static final Block f_50745_ = reg("f_50745_", new Block(props()));
    /**
     * Default properties here; the game's bedrock has hardness -1, so it cannot be broken.
     */
    public static final Block f_50752_ = reg("f_50752_", new Block(props())); // bedrock

    /**
     * Every block gets the same default properties; the game sets strength, sound and other traits
     * per block.
     */
    private static BlockBehaviour.Properties props() {
        return BlockBehaviour.Properties.m_284310_();
    }

    /**
     * Only names the block and fills the local map; nothing enters the game's block registry.
     */
    private static Block reg(String name, Block block) {
        block.named(name);
        BY_NAME.put(name, block);
        return block;
    }

    /** A bars-like block with the four horizontal connection flags. */
    private static Block bars(BlockBehaviour.Properties p) {
        // Gives only the four connection flags; the game's iron bars also carry WATERLOGGED.
        Block b = new Block(p);
        b.addProperty(BlockStateProperties.f_61368_, false);
        b.addProperty(BlockStateProperties.f_61369_, false);
        b.addProperty(BlockStateProperties.f_61370_, false);
        b.addProperty(BlockStateProperties.f_61371_, false);
        return b;
    }
}
