package net.valnelix.row.track.core;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.annotation.Nullable;

import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraft.world.storage.WorldSavedData;
import net.valnelix.row.track.RoWTracks;
import net.valnelix.row.track.packets.PacketSendTrackData;

/**
 * Each piece is a list of part positions whose first entry is its origin. A piece ID is just the
 * index in this list, so removing a piece shifts the IDs of all later pieces down by one.
 */
public class TrackManager extends WorldSavedData {

    public static final String nameBase = "row_tracks";

    private CopyOnWriteArrayList<CopyOnWriteArrayList<BlockPos>> pieces = new CopyOnWriteArrayList<>();

    public static final String piece_name = "piece_";
    public static final String pieces_count = "pieces_count";

    /**
     * The name argument is ignored. The data always takes nameBase as its name.
     */
    public TrackManager(String name) { this(); }

    public TrackManager() { super(nameBase); }

    /**
     * adds a part of a track piece to TrackManager
     * @param world        the world the piece is in
     * @param origin       the origin of the track piece
     * @param posIn        the coordinates of the part
     * */
    public void addPart(World world, BlockPos origin, BlockPos posIn) {
        // A position already held by any piece is ignored and no packet is sent, so a block
        // belongs to at most one piece.
        for (List<BlockPos> piece : pieces) for (BlockPos pos : piece) if (pos.equals(posIn)) return;

        int id = getPieceID(origin);
        if (id == -1) //new piece
        {
            //create new piece
            id = pieces.size();
            // New pieces are appended and get the origin first, which keeps get(0) as the origin
            // for getPieceOrigin and sendAllPieces.
            pieces.add(id, new CopyOnWriteArrayList<BlockPos>());
            pieces.get(id).add(origin);
        }
        // This stops the origin from being stored twice when it is also the part being added.
        if (!posIn.equals(origin)) { pieces.get(id).add(posIn); }
        sendPartAdded(world, origin, posIn);
    }

    /**
     * removes a piece from the TrackManager
     * @param world        the world the piece is in
     * @param partPos      the position of a part of the given piece
     * */
    public void removePiece(World world, BlockPos partPos) {
        int pieceID = getPieceID(partPos);
        // Only valid indices reach get and remove.
        if (pieceID == -1 || pieceID >= pieces.size()) return;

        List<BlockPos> piece = pieces.get(pieceID);
        if (piece != null) { for (BlockPos pos : piece) {
            if (pos != null) {
                // Both calls run on every part, including the origin.
                world.func_175698_g(pos);
                world.func_175713_t(pos);
            }
        } }
        // Clearing the origin runs its func_180663_b, which may already have removed this piece,
        // so it is removed by itself rather than by an index that now names another piece.
        pieces.remove(piece);
        // The delete packet carries the position passed in, which may be any part rather than the
        // origin.
        sendPartDeleted(world, partPos);
    }

    /**
     * sends all track pieces to the client players
     * @param world        the world the pieces are in
     * */
    public void sendAllPieces(World world) {
        func_76185_a();
        if (!world.field_72995_K) {
            for (List<BlockPos> piece : pieces) {
                for (int j = 0; j < piece.size(); j++) {
                    // Sends one packet per part, with the origin itself first as (origin, origin).
                    // For example, a piece of three parts sends three packets.
                    RoWTracks.network.sendToAll(new PacketSendTrackData(piece.get(0), piece.get(j)));
                }
            }
        }
    }

    //send a packet to clients to add part (occurs whenever a part is added server side)
    private void sendPartAdded(World world, BlockPos origin, BlockPos part) {
        func_76185_a();
        if (!world.field_72995_K) {
            RoWTracks.network.sendToAll(new PacketSendTrackData(origin, part));
        }
    }

    //send a packet to clients to delete a piece (occurs whenever a piece is deleted server side)
    private void sendPartDeleted(World world, BlockPos origin) {
        func_76185_a();
        if (!world.field_72995_K) {
            RoWTracks.network.sendToAll(new PacketSendTrackData(origin));
        }
    }

    /**
     * notifies the neighbours of every part in the piece at the part position
     * @param world        the world the piece is in
     * @param partPos      the position of the part in the piece to notify
     * */
    public void notifyPiece(World world, BlockPos partPos) {
        int pieceID = getPieceID(partPos);
        if (pieceID == -1) return;

        List<BlockPos> piece = pieces.get(pieceID);
        // The block passed is whatever currently stands at each part position.
        for (BlockPos pos : piece) { world.func_175685_c(pos, world.func_180495_p(pos).func_177230_c(), true); }
    }

    /**
     * finds out which piece is being referred to
     * @param partPos      the position of the block we want the piece of
     * @return             the ID of the requested piece, or -1 if not found
     * */
    public int getPieceID(BlockPos partPos) {
        int i = 0;
        for (CopyOnWriteArrayList<BlockPos> piece : pieces) {
            // Matching uses BlockPos equality and scans pieces in order, so the cost grows with
            // the total number of parts.
            if (piece.indexOf(partPos) != -1) return i;
            ++i;
        }
        return -1;
    }

    /**
     * Gets the origin position of a piece
     * @param partPos position to be contained in the piece
     * @return position where the piece was built or null if piece isn't found
     */
    public @Nullable BlockPos getPieceOrigin(BlockPos partPos) {
        int pieceID = getPieceID(partPos);
        if (pieceID == -1) return null;
        return pieces.get(pieceID).get(0);
    }

    /**
     * returns all parts from all tracks
     * @return             list of all BlockPos currently in TrackManager
     * */
    public List<BlockPos> getAllParts() {
        // Returns a new list each call, so changes to it do not alter the stored pieces.
        List<BlockPos> allParts = new CopyOnWriteArrayList<>();
        for (List<BlockPos> piece : pieces) { allParts.addAll(piece); }
        return allParts;
    }


    /**
     * For example, id 0 gives "row_tracks0".
     */
    public static String getDimensionalName(int id) { return nameBase + id; }


    @Override
    public void func_76184_a(NBTTagCompound tag) {
        int piecesCount = tag.func_74762_e(pieces_count);
        pieces = new CopyOnWriteArrayList<>();
        CopyOnWriteArrayList<BlockPos> piece;
        BlockPos partPos;
        for (int i = 0; i < piecesCount; i++) {
            // Each "piece_<i>" array holds flat x, y, z triples. Any trailing ints past a multiple
            // of three are dropped, so 7 ints give 2 parts.
            int[] pieceCoords = tag.func_74759_k(piece_name + i);
            piece = new CopyOnWriteArrayList<>();
            for (int j = 0; j < (pieceCoords.length)/3; j++) {
                partPos = new BlockPos(pieceCoords[3*j], pieceCoords[3*j+1], pieceCoords[3*j+2]);
                piece.add(partPos);
            }
            pieces.add(piece);
        }
    }

    @Override
    public NBTTagCompound func_189551_b(NBTTagCompound tag) {
        // This writes the format read above. For example, origin (1,64,2) plus part (2,64,2)
        // becomes piece_0 = [1,64,2,2,64,2].
        tag.func_74768_a(pieces_count, pieces.size());
        List<BlockPos> piece;
        int[] coordinates;
        for (int i = 0; i < pieces.size(); i++) {
            piece = pieces.get(i);
            coordinates = new int[3 * piece.size()];
            for (int j = 0; j < piece.size(); j++) {
                coordinates[3 * j]     = piece.get(j).func_177958_n();
                coordinates[3 * j + 1] = piece.get(j).func_177956_o();
                coordinates[3 * j + 2] = piece.get(j).func_177952_p();
            }
            tag.func_74783_a(piece_name + i, coordinates);
        }
        return tag;
    }
}
