/*
 * STAND-IN for the handheld's built-in 2D scan engine (a device: no SDK for it is imported or
 * served). The project's Barcode2D opens it as it would the real engine: one client holds the
 * engine at a time, picks the symbologies it decodes, and gets each decode on the engine's own
 * thread. There is no imager here: a run or a test pulls the trigger with
 * ScanEngine.trigger(text, symbology), which decodes that text for the client that holds the
 * engine, as the hardware would for a label in front of it.
 */
package stubs.scanengine;

public final class ScanEngine {

    /** Linear codes: UPC, EAN, Code 128 ... */
    public static final int SYMBOLOGY_1D = 1;
    /** Matrix codes: QR, Data Matrix, PDF417 ... */
    public static final int SYMBOLOGY_2D = 2;

    public interface DecodeCallback {
        void onDecoded(String text);
    }

    private static ScanEngine holder;

    private final DecodeCallback callback;
    private boolean decode1D = true;
    private boolean decode2D = true;
    private boolean armed = true;

    private ScanEngine(DecodeCallback callback) {
        this.callback = callback;
    }

    /**
     * Takes the engine for callback, armed for the trigger. An earlier client loses it, as on the
     * device, where only one app can hold the engine.
     */
    public static synchronized ScanEngine open(DecodeCallback callback) {
        holder = new ScanEngine(callback);
        return holder;
    }

    public void setSymbologies(boolean linear, boolean matrix) {
        synchronized (ScanEngine.class) {
            decode1D = linear;
            decode2D = matrix;
        }
    }

    /** Stops decoding: trigger pulls are ignored until the engine is opened again. */
    public void stopScan() {
        synchronized (ScanEngine.class) {
            armed = false;
        }
    }

    public void close() {
        synchronized (ScanEngine.class) {
            armed = false;
            if (holder == this) holder = null;
        }
    }

    /**
     * A trigger pull with a label of the given symbology in front of the engine. Returns false when
     * nothing reads it: no client holds the engine, it is stopped, or that symbology is off.
     * Otherwise the text reaches the client's callback on the engine's thread.
     */
    public static boolean trigger(String text, int symbology) {
        final ScanEngine engine;
        synchronized (ScanEngine.class) {
            engine = holder;
            if (engine == null || !engine.armed) return false;
            if (symbology == SYMBOLOGY_1D ? !engine.decode1D : !engine.decode2D) return false;
        }
        Thread decoder = new Thread(() -> engine.callback.onDecoded(text), "scan-engine");
        decoder.start();
        return true;
    }
}
