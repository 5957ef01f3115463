/*
 * Runs the mod's powered blocks end to end: the electric furnace, the freezer and the weapon
 * workbench. Each test places a block, opens its screen by using it from two blocks away, and
 * moves items in with quick-move on the open menu. It then ticks the server and checks block
 * entity slots, synced data values, rendered screen text and chat replies. Cooking recipes are
 * added to the server at the start of each furnace test. Screens are rendered into a
 * text-capturing GuiGraphics, and buttons are found by their label text.
 */
package com.privitra.machine;

import static org.junit.jupiter.api.Assertions.*;

import com.privitra.GameTestBase;
import com.privitra.block.ModBlocks;
import com.privitra.block.entity.ElectricFurnaceBlockEntity;
import com.privitra.block.entity.FreezerBlockEntity;
import com.privitra.client.*;
import com.privitra.item.ModItems;
import com.privitra.menu.*;
import com.privitra.network.CraftWeaponPacket;
import com.privitra.network.ModNetwork;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.AbstractWidget;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.crafting.*;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import org.junit.jupiter.api.Test;

class MachinesTest extends GameTestBase {

    /**
     * Resets the player two blocks +z of pos and clears the m_20260_ flag that crouchUse sets, so
     * useBlock opens the block's screen instead of returning a message. Returns whatever screen
     * the client then has open.
     */
    private static Screen open(BlockPos pos, Block block) {
        resetPlayer(at(pos, 0, 0, 2));
        PLAYER.m_20260_(false);
        place(pos, block.m_49966_());
        useBlock(pos);
        return Minecraft.m_91087_().f_91080_;
    }

    /**
     * Builds a new offset position and leaves p unchanged.
     */
    private static BlockPos at(BlockPos p, int dx, int dy, int dz) {
        return new BlockPos(p.m_123341_() + dx, p.m_123342_() + dy, p.m_123343_() + dz);
    }

    /**
     * Damage counts the charge already used. battery(0) is full, and battery(99) runs empty within
     * a few ticks in the furnace test.
     */
    private static ItemStack battery(int damage) {
        ItemStack b = new ItemStack(ModItems.LITHIUM_ION_BATTERY.get());
        b.m_41721_(damage);
        return b;
    }

    /**
     * Renders with mouse at (0,0) and zero partial tick, then returns every string drawn.
     */
    private static java.util.List<String> render(Screen s) {
        GuiGraphics g = new GuiGraphics();
        s.m_88315_(g, 0, 0, 0);
        return g.texts();
    }

    /**
     * Returns the first child whose message contains label as a substring. If none matches, it
     * throws an AssertionError naming that label.
     */
    private static Button button(Screen s, String label) {
        for (AbstractWidget w : s.children()) if (w.m_6035_().getString().contains(label)) return (Button) w;
        throw new AssertionError(label);
    }

    /**
     * Adds up counts across every inventory slot, so split stacks are all counted.
     */
    private static int count(Item item) {
        int n = 0;
        for (int i = 0; i < PLAYER.m_150109_().m_6643_(); i++)
            if (PLAYER.m_150109_().m_8020_(i).m_150930_(item)) n += PLAYER.m_150109_().m_8020_(i).m_41613_();
        return n;
    }

    private static void recipe(AbstractCookingRecipe r) {
        SERVER.m_129894_().add(r);
    }

    /**
     * The recipe carries no experience and a cook time of 200 under the test namespace.
     */
    private static SmeltingRecipe smelt(String id, Item in, Item out) {
        return new SmeltingRecipe(new ResourceLocation("test", id), Ingredient.m_43929_(in), new ItemStack(out), 0, 200);
    }

    @Test
    void furnaceSmeltsRawIronOnBatteryPower() {
        recipe(smelt("raw_iron", Items.f_151050_, Items.f_42416_));
        BlockPos pos = new BlockPos(2000, 100, 0);
        Screen screen = open(pos, ModBlocks.ELECTRIC_FURNACE.get());
        assertInstanceOf(ElectricFurnaceScreen.class, screen);
        ElectricFurnaceMenu menu = assertInstanceOf(ElectricFurnaceMenu.class, PLAYER.f_36096_);
        PLAYER.m_150109_().m_6836_(9, new ItemStack(Items.f_151050_, 3));
        PLAYER.m_150109_().m_6836_(0, battery(0));
        // Quick-moving menu slots 3 and 30 puts the raw iron into block slot 0 and the battery
        // into slot 1, as the later asserts on be show.
        menu.m_7648_(PLAYER, 3);
        menu.m_7648_(PLAYER, 30);
        ElectricFurnaceBlockEntity be = (ElectricFurnaceBlockEntity) LEVEL.m_7702_(pos);
        // After 20 ticks, one item is smelted and the battery has damage 2. After 40 more, all
        // three are done with damage 6. So here each item takes 20 ticks and 2 damage, whatever
        // the recipe's 200.
        tick(20);
        assertEquals(2, be.m_8020_(0).m_41613_());
        assertTrue(be.m_8020_(2).m_150930_(Items.f_42416_) && be.m_8020_(2).m_41613_() == 1);
        assertEquals(2, be.m_8020_(1).m_41773_());
        tick(40);
        assertTrue(be.m_8020_(0).m_41619_());
        assertEquals(3, be.m_8020_(2).m_41613_());
        assertEquals(6, be.m_8020_(1).m_41773_());
    }

    @Test
    void furnaceStallsBlastingWinsBatteryEmptiesAndSaves() {
        recipe(smelt("raw_iron", Items.f_151050_, Items.f_42416_));
        BlockPos pos = new BlockPos(2010, 100, 0);
        open(pos, ModBlocks.ELECTRIC_FURNACE.get());
        ElectricFurnaceBlockEntity be = (ElectricFurnaceBlockEntity) LEVEL.m_7702_(pos);
        // Each row is input, battery and output. The cases are: no battery; no input; an input
        // with no recipe; and an output slot holding a different item.
        ItemStack[][] stalls = {
                {new ItemStack(Items.f_151050_, 2), ItemStack.f_41583_, ItemStack.f_41583_},
                {ItemStack.f_41583_, battery(0), ItemStack.f_41583_},
                {new ItemStack(Items.f_41959_, 2), battery(0), ItemStack.f_41583_},
                {new ItemStack(Items.f_151050_, 2), battery(0), new ItemStack(Items.f_42415_)}};
        for (ItemStack[] s : stalls) {
            for (int i = 0; i < 3; i++) be.m_6836_(i, s[i]);
            tick(25);
            // In every stalled case, progress (data index 0) stays 0 after 25 ticks, and neither
            // the input nor the battery is used.
            assertEquals(0, be.data.m_6413_(0));
            assertEquals(s[0].m_41619_() ? 0 : 2, be.m_8020_(0).m_41613_());
            assertEquals(0, be.m_8020_(1).m_41773_());
        }
        // Items.f_151052_ gets both a smelting and a blasting recipe. The output ends as the
        // blasting result, Items.f_42418_.
        recipe(smelt("copper", Items.f_151052_, Items.f_42417_));
        recipe(new BlastingRecipe(new ResourceLocation("test", "blast_copper"), Ingredient.m_43929_(Items.f_151052_),
                new ItemStack(Items.f_42418_), 0, 100));
        be.m_6836_(0, new ItemStack(Items.f_151052_, 2));
        // A battery at damage 99 turns into EMPTY_BATTERY within 12 ticks while cooking, and a
        // fresh battery is put in to finish.
        be.m_6836_(1, battery(99));
        be.m_6836_(2, ItemStack.f_41583_);
        tick(12);
        assertTrue(be.m_8020_(1).m_150930_(ModItems.EMPTY_BATTERY.get()));
        be.m_6836_(1, battery(0));
        tick(25);
        assertTrue(be.m_8020_(2).m_150930_(Items.f_42418_));
        // A new block entity loaded from be's saved tag has progress 5 and matching stacks in all
        // three slots, so progress and inventory both survive saving.
        ElectricFurnaceBlockEntity copy = new ElectricFurnaceBlockEntity(pos, be.m_58900_());
        copy.m_142466_(be.m_187482_());
        assertEquals(5, copy.data.m_6413_(0));
        for (int i = 0; i < 3; i++) assertTrue(ItemStack.m_41728_(be.m_8020_(i), copy.m_8020_(i)));
    }

    /**
     * Places a block under p so the zombie stands at the cell's center instead of falling.
     */
    private static Zombie zombie(BlockPos p) {
        place(p.m_7495_(), Blocks.f_50069_.m_49966_());
        Zombie z = EntityType.f_20501_.m_20615_(LEVEL);
        z.m_6034_(p.m_123341_() + 0.5, p.m_123342_(), p.m_123343_() + 0.5);
        LEVEL.m_7967_(z);
        return z;
    }

    /**
     * Returns the text of the newest message, which is the reply to this use.
     */
    private static String crouchUse(BlockPos pos) {
        PLAYER.m_20260_(true);
        useBlock(pos);
        PLAYER.m_20260_(false);
        return PLAYER.messages.get(PLAYER.messages.size() - 1).getString();
    }

    @Test
    void freezerChargesActivatesAndFreezesSurroundings() {
        BlockPos f = new BlockPos(2050, 100, 50);
        Screen screen = open(f, ModBlocks.FREEZER.get());
        assertInstanceOf(FreezerScreen.class, screen);
        FreezerMenu menu = assertInstanceOf(FreezerMenu.class, PLAYER.f_36096_);
        PLAYER.setCreative(true);
        PLAYER.m_150109_().m_6836_(0, battery(0));
        // Quick-moving menu slot 28 moves the battery from inventory slot 0 into freezer slot 0,
        // where its damage is checked later.
        menu.m_7648_(PLAYER, 28);
        FreezerBlockEntity be = (FreezerBlockEntity) LEVEL.m_7702_(f);
        // Targets around f: fluid 3 east and 21 east, fluid 6 below and 5 south, Blocks.f_49991_ 3
        // west and Blocks.f_50083_ 3 north. The asserts after freezing show that 3 east changes,
        // while 21 east and the cell 6 below do not.
        place(at(f, 3, 0, 0), Blocks.f_49990_.m_49966_());
        place(at(f, 21, 0, 0), Blocks.f_49990_.m_49966_());
        place(at(f, 0, -6, 5), Blocks.f_49990_.m_49966_());
        place(at(f, -3, 0, 0), Blocks.f_49991_.m_49966_());
        place(at(f, 0, 0, -3), Blocks.f_50083_.m_49966_());
        Zombie z = zombie(at(f, 3, 0, 3));
        assertTrue(render(screen).contains("§7STANDBY"));
        PLAYER.m_21219_();
        // After 24 ticks of charging it still refuses; one more tick shows READY. A second
        // activation while running is refused.
        tick(24);
        assertEquals("The freezer has no charge", crouchUse(f));
        tick(1);
        assertTrue(render(screen).contains("§aREADY"));
        assertEquals("Freezer activated", crouchUse(f));
        assertEquals("The freezer is already running", crouchUse(f));
        assertTrue(render(screen).contains("§bACTIVE"));
        // Nothing freezes during the first 99 ticks, and charge reads 100. On tick 100 the freeze
        // happens, charge drops to 0 and the battery's damage reaches 50.
        tick(99);
        assertEquals(100, be.getCharge());
        assertTrue(LEVEL.m_8055_(at(f, 3, 0, 0)).m_60713_(Blocks.f_49990_));
        tick(1);
        assertTrue(LEVEL.m_8055_(at(f, 3, 0, 0)).m_60713_(Blocks.f_50126_));
        assertTrue(LEVEL.m_8055_(at(f, 21, 0, 0)).m_60713_(Blocks.f_49990_));
        assertTrue(LEVEL.m_8055_(at(f, 0, -6, 5)).m_60713_(Blocks.f_49990_));
        assertTrue(LEVEL.m_8055_(at(f, -3, 0, 0)).m_60713_(Blocks.f_50080_));
        assertTrue(LEVEL.m_8055_(at(f, 0, 0, -3)).m_60795_());
        // The cell at +2 z, where open put the player, changes to Blocks.f_50125_, while the
        // player gets no MobEffects.f_19597_. The zombie is left at 15 health.
        assertTrue(LEVEL.m_8055_(at(f, 0, 0, 2)).m_60713_(Blocks.f_50125_));
        assertEquals(15f, z.m_21223_());
        assertTrue(z.m_146891_() > 0 && z.m_21023_(MobEffects.f_19597_));
        assertFalse(PLAYER.m_21023_(MobEffects.f_19597_));
        assertEquals(50, be.m_8020_(0).m_41773_());
        assertEquals(0, be.getCharge());
        place(at(f, 5, 0, 0), Blocks.f_49990_.m_49966_());
        tick(25);
        assertEquals("Freezer activated", crouchUse(f));
        // Taking the battery back out of menu slot 0 during a run leaves the freezer inactive
        // after 100 ticks, and the new fluid 5 east stays unfrozen.
        menu.m_7648_(PLAYER, 0);
        tick(100);
        assertFalse(be.isActive());
        assertTrue(LEVEL.m_8055_(at(f, 5, 0, 0)).m_60713_(Blocks.f_49990_));
        z.m_146870_();
        PLAYER.setCreative(false);
    }

    @Test
    void freezerChargeCapAndUltraMode() {
        BlockPos f = new BlockPos(2150, 100, 150);
        Screen screen = open(f, ModBlocks.FREEZER.get());
        FreezerMenu menu = (FreezerMenu) PLAYER.f_36096_;
        PLAYER.setCreative(true);
        PLAYER.m_150109_().m_6836_(0, battery(30));
        menu.m_7648_(PLAYER, 28);
        FreezerBlockEntity be = (FreezerBlockEntity) LEVEL.m_7702_(f);
        // With the battery already at damage 30, the charge stops at 70 after 50 ticks, the 100
        // minus 30 left in it.
        tick(50);
        assertEquals(70, be.getCharge());
        // The NORMAL button switches to MODE_ULTRA. At 70 charge the screen falls back to STANDBY
        // and activation is refused.
        button(screen, "NORMAL").press();
        assertEquals(FreezerBlockEntity.MODE_ULTRA, be.getMode());
        assertTrue(render(screen).contains("§7STANDBY"));
        assertEquals("The freezer has no charge", crouchUse(f));
        menu.m_7648_(PLAYER, 0);
        PLAYER.m_150109_().m_6836_(1, battery(0));
        menu.m_7648_(PLAYER, 29);
        // In ultra mode the reach covers 25 blocks. The fluid 25 east becomes Blocks.f_50568_, the
        // zombie 25 south ends at 0 health, and the fresh battery is left empty.
        place(at(f, 25, 0, 0), Blocks.f_49990_.m_49966_());
        Zombie z = zombie(at(f, 0, 0, 25));
        tick(50);
        assertEquals("Freezer activated", crouchUse(f));
        tick(100);
        assertTrue(LEVEL.m_8055_(at(f, 25, 0, 0)).m_60713_(Blocks.f_50568_));
        assertEquals(0f, z.m_21223_());
        assertTrue(be.m_8020_(0).m_150930_(ModItems.EMPTY_BATTERY.get()));
        z.m_146870_();
        PLAYER.setCreative(false);
    }

    /**
     * Fills inventory slots 0 to 3 with iron at the given count plus the other materials, and
     * renders once before returning.
     */
    private static Screen workbench(BlockPos pos, int iron) {
        Screen screen = open(pos, ModBlocks.WEAPON_WORKBENCH.get());
        PLAYER.m_150109_().m_6836_(0, new ItemStack(Items.f_42416_, iron));
        PLAYER.m_150109_().m_6836_(1, new ItemStack(Items.f_42417_, 10));
        PLAYER.m_150109_().m_6836_(2, new ItemStack(Items.f_42415_, 5));
        PLAYER.m_150109_().m_6836_(3, new ItemStack(Items.f_42418_, 1));
        render(screen);
        return screen;
    }

    @Test
    void workbenchCraftsFlamethrower() {
        Screen screen = workbench(new BlockPos(2000, 100, 190), 64);
        assertInstanceOf(WeaponWorkbenchScreen.class, screen);
        assertInstanceOf(WeaponWorkbenchMenu.class, PLAYER.f_36096_);
        // Crafting with 64 iron leaves 14, so the first recipe costs 50.
        assertTrue(button(screen, "CRAFT").press());
        tick(1);
        assertEquals(1, count(ModItems.FLAMETHROWER.get()));
        assertEquals(14, count(Items.f_42416_));
    }

    @Test
    void workbenchRefusesShortIndexOutOfRangeAndClosedMenu() {
        // At 49 iron, one short, the button is inactive (f_93623_ false). Packets for indices 0,
        // 99 and -1 then change nothing on the server.
        Screen screen = workbench(new BlockPos(2020, 100, 190), 49);
        assertFalse(button(screen, "CRAFT").f_93623_);
        for (int i : new int[] {0, 99, -1}) ModNetwork.CHANNEL.sendToServer(new CraftWeaponPacket(i));
        tick(1);
        assertEquals(49, count(Items.f_42416_));
        assertEquals(0, count(ModItems.FLAMETHROWER.get()));
        // Pages do not wrap: "<" on page 1 stays at 1 / 6, and seven ">" presses stop at 6 / 6.
        button(screen, "<").press();
        assertTrue(render(screen).contains("1 / 6"));
        for (int i = 0; i < 7; i++) button(screen, ">").press();
        assertTrue(render(screen).contains("6 / 6"));
        PLAYER.m_150109_().m_6836_(0, new ItemStack(Items.f_42416_, 64));
        // Setting f_36096_ to f_36095_ leaves the workbench menu closed. A craft packet is then
        // ignored even with 64 iron present.
        PLAYER.f_36096_ = PLAYER.f_36095_;
        ModNetwork.CHANNEL.sendToServer(new CraftWeaponPacket(0));
        tick(1);
        assertEquals(64, count(Items.f_42416_));
    }
}
