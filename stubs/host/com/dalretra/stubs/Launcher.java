/*
 * Stand-in for the phone's launcher and the person holding the phone. It starts the API server
 * stand-in and the kitchen printer stand-in on 127.0.0.1 (unless they already run), then starts the
 * app from SplashActivity under Robolectric (its real manifest, resources and Application class)
 * and keeps its main looper running while it reads the person's actions from standard input, one a
 * line (a run can be a file of lines):
 *   tap <id name or visible text>      type <id name or visible text> <text>     back
 *   menu <menu item id name>           wait <seconds> <text>                     sleep <seconds>
 *   screen                             png <file>                                quit
 * The app's data (its database), and the API server stand-in's state when the launcher starts it,
 * are kept in device-data/ from one start to the next; start with -Dfresh=true for a new device.
 * Ports: -Dapi.port (8080), -Dprinter.port (9100).
 */
package com.dalretra.stubs;

import com.dalretra.waiterapp.SplashActivity;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.stream.Stream;

public class Launcher {
    static final File DATA = new File(System.getProperty("device.data", "device-data"));

    public static void main(String[] args) throws Exception {
        int apiPort = Integer.getInteger("api.port", 8080), printerPort = Integer.getInteger("printer.port", 9100);
        if (Boolean.getBoolean("fresh")) delete(DATA.toPath());
        // the server's state lasts as long as the device's data
        System.setProperty("api.state", new File(DATA, "api-state.json").getPath());
        if (!listening(apiPort)) ApiServer.start(apiPort);
        if (!listening(printerPort)) new KitchenPrinter(printerPort).start();
        System.out.println("API server stand-in: http://127.0.0.1:" + apiPort + "/api/  (type it as the API URL when registering)");
        System.out.println("Kitchen printer stand-in: 127.0.0.1:" + printerPort);
        Result r = JUnitCore.runClasses(Session.class);
        for (Failure f : r.getFailures()) { System.out.println(f.getMessage()); f.getException().printStackTrace(System.out); }
        System.exit(r.wasSuccessful() ? 0 : 1);
    }

    static boolean listening(int port) {
        try (Socket s = new Socket()) { s.connect(new InetSocketAddress("127.0.0.1", port), 300); return true; }
        catch (IOException e) { return false; }
    }

    @RunWith(RobolectricTestRunner.class)
    @Config(sdk = 35, qualifiers = "w360dp-h640dp-xhdpi")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public static class Session {
        @Test
        public void run() throws Exception {
            Path appData = RuntimeEnvironment.getApplication().getDataDir().toPath();
            copy(DATA.toPath(), appData);
            BlockingQueue<String> lines = new LinkedBlockingQueue<>();
            Thread reader = new Thread(() -> {
                try (BufferedReader in = new BufferedReader(new InputStreamReader(System.in))) {
                    for (String l; (l = in.readLine()) != null; ) lines.add(l);
                } catch (IOException ignored) { }
                lines.add("quit");
            });
            reader.setDaemon(true);
            reader.start();
            Device d = new Device().start(SplashActivity.class);
            System.out.print(d.screen());
            int shown = d.messages().size();
            try {
                while (true) {
                    String line = lines.poll(20, TimeUnit.MILLISECONDS);
                    d.pump();
                    for (; shown < d.messages().size(); shown++) System.out.println("message: " + d.messages().get(shown));
                    if (line == null || line.trim().isEmpty() || line.trim().startsWith("#")) continue;
                    System.out.println("> " + line.trim());
                    if (!act(d, line.trim())) break;
                }
            } finally {
                d.close();
                copy(appData, DATA.toPath());
            }
        }

        /** Carries out one line; false on quit. */
        static boolean act(Device d, String line) throws Exception {
            String[] w = line.split("\\s+", 2);
            String arg = w.length > 1 ? w[1].trim() : "";
            switch (w[0].toLowerCase()) {
                case "tap": if (!d.tap(arg)) System.out.println("not found: " + arg); break;
                case "type": {
                    String[] t = arg.split("\\s+", 2);
                    if (t.length < 2 || !d.type(t[0], t[1])) System.out.println("no text field: " + t[0]);
                    break;
                }
                case "back": d.back(); break;
                case "menu": if (!d.menu(arg)) System.out.println("no menu item: " + arg); break;
                case "wait": {
                    String[] t = arg.split("\\s+", 2);
                    if (t.length < 2 || !t[0].matches("\\d+")) { System.out.println("usage: wait <seconds> <text>"); break; }
                    if (!d.waitFor(t[1], Long.parseLong(t[0]) * 1000)) System.out.println("not shown within " + t[0] + " s: " + t[1]);
                    break;
                }
                case "sleep": d.run((long) (Double.parseDouble(arg.isEmpty() ? "1" : arg) * 1000)); break;
                case "screen": System.out.print(d.screen()); break;
                case "png": d.png(new File(arg.isEmpty() ? "screen.png" : arg)); System.out.println("saved " + (arg.isEmpty() ? "screen.png" : arg)); break;
                case "quit": return false;
                default: System.out.println("unknown line: " + line);
            }
            return true;
        }
    }

    static void copy(Path from, Path to) throws IOException {
        for (String dir : new String[] {"databases", "shared_prefs"}) {
            Path src = from.resolve(dir);
            if (!Files.isDirectory(src)) continue;
            Files.createDirectories(to.resolve(dir));
            try (Stream<Path> files = Files.list(src)) {
                for (Path f : (Iterable<Path>) files::iterator)
                    if (Files.isRegularFile(f)) Files.copy(f, to.resolve(dir).resolve(f.getFileName().toString()), StandardCopyOption.REPLACE_EXISTING);
            }
        }
    }

    static void delete(Path p) throws IOException {
        if (!Files.exists(p)) return;
        try (Stream<Path> all = Files.walk(p)) { all.sorted((a, b) -> b.compareTo(a)).forEach(f -> f.toFile().delete()); }
    }
}
