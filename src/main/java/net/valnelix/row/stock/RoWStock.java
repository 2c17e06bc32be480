/*
 * Holds the rolling-stock setup: an enum lists each locomotive and car with its item tooltip lines
 * and entity class, and the code walks it to build items and register entities. Loading the class
 * runs the static block, so itemsStock is filled before registerItems hands those items, plus the
 * prybar and sync button, to the Forge item registry. init opens the "rowStock" network channel
 * and registers every enum entity and EntityDismount. On the client only, preInitClient binds a
 * renderer to each stock class from its own hand-written list, which the enum does not drive.
 */
package net.valnelix.row.stock;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import net.minecraft.item.Item;
import net.minecraftforge.fml.client.registry.IRenderFactory;
import net.minecraftforge.fml.client.registry.RenderingRegistry;
import net.minecraftforge.fml.common.network.NetworkRegistry;
import net.minecraftforge.fml.common.network.simpleimpl.SimpleNetworkWrapper;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;
import net.minecraftforge.registries.IForgeRegistry;
import net.valnelix.row.RoW;
import net.valnelix.row.stock.client.renderfleet.RenderBoxcar;
import net.valnelix.row.stock.client.renderfleet.RenderBrigadelok;
import net.valnelix.row.stock.client.renderfleet.RenderBrigadetender;
import net.valnelix.row.stock.client.renderfleet.RenderFeldbahnwagen;
import net.valnelix.row.stock.client.renderfleet.RenderFlatbed;
import net.valnelix.row.stock.client.renderfleet.RenderFowler;
import net.valnelix.row.stock.client.renderfleet.RenderGuterwagen;
import net.valnelix.row.stock.client.renderfleet.RenderIII2L8;
import net.valnelix.row.stock.client.renderfleet.RenderKof;
import net.valnelix.row.stock.client.renderfleet.RenderMinecart;
import net.valnelix.row.stock.client.renderfleet.RenderMinelok;
import net.valnelix.row.stock.client.renderfleet.RenderPersonenwagen;
import net.valnelix.row.stock.client.renderfleet.RenderPlatformwagen;
import net.valnelix.row.stock.client.renderfleet.RenderShay;
import net.valnelix.row.stock.client.renderfleet.RenderSpinecar;
import net.valnelix.row.stock.client.renderfleet.RenderUpnor;
import net.valnelix.row.stock.core.EntityDismount;
import net.valnelix.row.stock.core.RollingStock;
import net.valnelix.row.stock.fleet.car.CarBoxcar;
import net.valnelix.row.stock.fleet.car.CarBrigadetender;
import net.valnelix.row.stock.fleet.car.CarFeldbahnwagen;
import net.valnelix.row.stock.fleet.car.CarFlatbed;
import net.valnelix.row.stock.fleet.car.CarGuterwagen;
import net.valnelix.row.stock.fleet.car.CarGuterwagenBrems;
import net.valnelix.row.stock.fleet.car.CarGuterwagenBremserhaus;
import net.valnelix.row.stock.fleet.car.CarIII2L8;
import net.valnelix.row.stock.fleet.car.CarMinecart;
import net.valnelix.row.stock.fleet.car.CarPersonenwagen;
import net.valnelix.row.stock.fleet.car.CarPlatformwagen;
import net.valnelix.row.stock.fleet.car.CarSpinecar;
import net.valnelix.row.stock.fleet.loco.LocoBrigadelok;
import net.valnelix.row.stock.fleet.loco.LocoFowler;
import net.valnelix.row.stock.fleet.loco.LocoKof;
import net.valnelix.row.stock.fleet.loco.LocoMinelok;
import net.valnelix.row.stock.fleet.loco.LocoShay;
import net.valnelix.row.stock.fleet.loco.LocoUpnor;
import net.valnelix.row.stock.item.ItemButtonSync;
import net.valnelix.row.stock.item.ItemPrybar;
import net.valnelix.row.stock.item.ItemStock;

public class RoWStock {

    /**
     * One constant per placeable stock type; the constant order sets the order of itemsStock and
     * of entity registration in init. A new constant gets an item and an entity automatically, but
     * its renderer must still be added in preInitClient.
     */
    private enum StockPiece {
        LocoKof("Kof", Collections.singletonList("md Alderbrook"), LocoKof.class),
        LocoShay("Shay", Arrays.asList("md Birchwood", "tx Alderbrook", "sp FENNIK"), LocoShay.class),
        LocoFowler("Fowler", Arrays.asList("md Birchwood", "tx Alderbrook"), LocoFowler.class),
        LocoMinelok("Minelok", Arrays.asList("md Cedarline", "tx Cedarline, Alderbrook"), LocoMinelok.class),
        LocoUpnor("Upnor", Collections.singletonList("md Dunmore"), LocoUpnor.class),
        LocoBrigadelok("Brigadelok", Arrays.asList("md Elmtree_07", "sp FENNIK"), LocoBrigadelok.class),

        CarGuterwagen("Guterwagen", Arrays.asList("md Alderbrook", "sp FENNIK"), CarGuterwagen.class),
        CarGuterwagenBrems("GuterwagenBrems", Arrays.asList("md Alderbrook", "sp FENNIK"), CarGuterwagenBrems.class),
        CarGuterwagenBremserhaus("GuterwagenBremserhaus", Arrays.asList("md Alderbrook", "sp FENNIK"), CarGuterwagenBremserhaus.class),
        CarBoxcar("Boxcar", Collections.singletonList("md Cedarline"), CarBoxcar.class),
        CarIII2L8("III2L8", Collections.singletonList("md Alderbrook"), CarIII2L8.class),
        CarSpinecar("Spinecar", Arrays.asList("md Birchwood", "tx Alderbrook"), CarSpinecar.class),
        CarFlatbed("Flatbed", Collections.singletonList("md Alderbrook"), CarFlatbed.class),
        CarMinecart("Minecart", Collections.singletonList("md Alderbrook"), CarMinecart.class),
        CarBrigadetender("Brigadetender", Arrays.asList("md Elmtree_07", "sp FENNIK"), CarBrigadetender.class),
        CarPersonenwagen("Personenwagen", Arrays.asList("md Elmtree_07", "sp FENNIK"), CarPersonenwagen.class),
        CarFeldbahnwagen("Feldbahnwagen", Arrays.asList("md Elmtree_07", "sp FENNIK"), CarFeldbahnwagen.class),
        CarPlatformwagen("Platformwagen", Arrays.asList("md Elmtree_07", "sp FENNIK"), CarPlatformwagen.class);

        private final String name;
        /**
         * Tooltip lines handed unchanged to the ItemStock built for this piece.
         */
        private final List<String> tips;
        /**
         * Entity class for this piece, used for entity registration, as the item's target and as
         * the source of the item name.
         */
        private final Class<? extends RollingStock> classStock;

        <T extends RollingStock> StockPiece(String name, List<String> tips, Class<T> classStock) {
            this.name = name;
            this.tips = tips;
            this.classStock = classStock;
        }
    }

    /**
     * Created in init, so it stays null until init has run.
     */
    public static SimpleNetworkWrapper network;

    /**
     * Filled by the static block at class load, one ItemStock per StockPiece in enum order.
     */
    public static List<Item> itemsStock = new ArrayList<>();

    public static final ItemPrybar prybar = new ItemPrybar();
    public static final ItemButtonSync buttonSyncStock = new ItemButtonSync();

    /**
     * Renderer binding on the client only. The six locomotive and twelve car classes of the enum
     * each get a factory here, matched by hand rather than read from the enum.
     */
    @SideOnly(Side.CLIENT)
    public static void preInitClient(){
        //Locomotives
        register(LocoKof.class, RenderKof::new);
        register(LocoMinelok.class, RenderMinelok::new);
        register(LocoFowler.class, RenderFowler::new);
        register(LocoShay.class, RenderShay::new);
        register(LocoUpnor.class, RenderUpnor::new);
        register(LocoBrigadelok.class, RenderBrigadelok::new);
        //Rolling Stock
        register(CarFlatbed.class, RenderFlatbed::new);
        register(CarGuterwagen.class, RenderGuterwagen::new);
        // Both Guterwagen variants reuse the plain Guterwagen renderer.
        register(CarGuterwagenBrems.class, RenderGuterwagen::new);
        register(CarGuterwagenBremserhaus.class, RenderGuterwagen::new);
        register(CarIII2L8.class, RenderIII2L8::new);
        register(CarSpinecar.class, RenderSpinecar::new);
        register(CarMinecart.class, RenderMinecart::new);
        register(CarPersonenwagen.class, RenderPersonenwagen::new);
        register(CarFeldbahnwagen.class, RenderFeldbahnwagen::new);
        register(CarPlatformwagen.class, RenderPlatformwagen::new);
        register(CarBrigadetender.class, RenderBrigadetender::new);
        register(CarBoxcar.class, RenderBoxcar::new);
    }

    /**
     * The shared type parameter ties the entity class to a factory for that class or a supertype,
     * so a renderer that does not fit fails at compile time.
     */
    private static <T extends RollingStock> void register(Class<T> classStock, IRenderFactory<? super T> factory) {
        RenderingRegistry.registerEntityRenderingHandler(classStock, factory);
    }

    public static void init(){
        // The channel is opened before any entity registration.
        network = NetworkRegistry.INSTANCE.newSimpleChannel("rowStock");
        for (StockPiece piece : StockPiece.values()){
            // Every stock entity gets the same arguments 180, 1 and true, while EntityDismount
            // below gets 16, 1 and false.
            RoW.instance.registerEntity(piece.classStock, 180, 1, true);
        }
        RoW.instance.registerEntity(EntityDismount.class, 16, 1, false);
    }

    static { // Add Stock
        // Runs once, when the class is first loaded, before any static method here can run, so
        // registerItems always sees the full list.
        for (StockPiece pieceStock : StockPiece.values()){
            // The item name comes from RoW.getEntityName for the entity class, so item and entity
            // names rest on the same lookup.
            itemsStock.add(new ItemStock(
                RoW.getEntityName(pieceStock.classStock),
                pieceStock.tips,
                pieceStock.classStock));
        }
    }

    /**
     * Registers the stock items first, then the prybar and sync button. All of these were created
     * at class load, so this method only passes them on.
     */
    public static void registerItems(IForgeRegistry<Item> registry){
        for(Item itemStock : itemsStock){
        	registry.register(itemStock);
        }
        registry.register(prybar);
        registry.register(buttonSyncStock);
    }

}
