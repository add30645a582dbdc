/*
 * STAND-IN for a Zebra label printer on the network (a device). It listens on a TCP port of this
 * machine, as such a printer takes raw ZPL on its port 9100, and keeps each job it receives (all
 * the bytes of one connection, as text) in order, so a print can be checked. It prints nothing.
 * Point the app at it with the printer settings (Wi-Fi, 127.0.0.1 and its port) or the config
 * PrintLabel1/PrintLabel2 = "127.0.0.1|port".
 * Alone:  java -cp <test class path> stubs.LabelPrinter [port]   (default 9100; shows each job)
 */
package stubs;

import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

public class LabelPrinter implements Closeable {

    private final ServerSocket server;
    private final List<String> jobs = new ArrayList<>();
    private volatile boolean echo;

    /** port 0 takes a free port; getPort tells which. */
    public LabelPrinter(int port) throws IOException {
        server = new ServerSocket(port, 50, InetAddress.getLoopbackAddress());
        Thread acceptor = new Thread(this::accept, "label-printer");
        acceptor.setDaemon(true);
        acceptor.start();
    }

    public int getPort() {
        return server.getLocalPort();
    }

    /** The jobs received so far, oldest first. */
    public List<String> jobs() {
        synchronized (jobs) {
            return new ArrayList<>(jobs);
        }
    }

    /** Waits until count jobs have arrived or timeoutMs has passed; returns what has arrived. */
    public List<String> awaitJobs(int count, long timeoutMs) throws InterruptedException {
        long end = System.currentTimeMillis() + timeoutMs;
        synchronized (jobs) {
            while (jobs.size() < count && System.currentTimeMillis() < end) {
                jobs.wait(Math.max(1, end - System.currentTimeMillis()));
            }
            return new ArrayList<>(jobs);
        }
    }

    @Override
    public void close() throws IOException {
        server.close();
    }

    private void accept() {
        while (!server.isClosed()) {
            try {
                // One connection at a time, as a printer takes its jobs: they are kept in the order sent
                receive(server.accept());
            } catch (IOException e) {
                // closed
            }
        }
    }

    /** A job ends when the sender closes the connection. */
    private void receive(Socket client) {
        try (Socket socket = client; InputStream in = socket.getInputStream()) {
            ByteArrayOutputStream data = new ByteArrayOutputStream();
            in.transferTo(data);
            String job = data.toString(StandardCharsets.UTF_8);
            if (job.isEmpty()) return;
            if (echo) System.out.println("== job from " + socket.getInetAddress().getHostAddress() + "\n" + job);
            synchronized (jobs) {
                jobs.add(job);
                jobs.notifyAll();
            }
        } catch (IOException e) {
            System.err.println("label printer: " + e.getMessage());
        }
    }

    public static void main(String[] args) throws Exception {
        LabelPrinter printer = new LabelPrinter(args.length > 0 ? Integer.parseInt(args[0]) : 9100);
        printer.echo = true;
        System.out.println("label printer stand-in on 127.0.0.1:" + printer.getPort());
        Thread.currentThread().join();
    }
}
