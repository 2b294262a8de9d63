// The console standing in for the phone: starts the backend stand-in if nothing listens on its port,
// then the app under Robolectric, and reads one command a line from standard input (see Phone).
// Usage: console.Main [--host http://127.0.0.1:PORT | --port N]   (default --port 8089)
package console;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.BufferedReader;
import java.io.FileDescriptor;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.URI;
import java.nio.charset.StandardCharsets;

import backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Main {

    public static void main(String[] args) throws Exception {
        String host = null;
        int port = 8089;
        for (int i = 0; i < args.length; i++) {
            if (args[i].equals("--host") && i + 1 < args.length) {
                host = args[++i];
            } else if (args[i].equals("--port") && i + 1 < args.length) {
                port = Integer.parseInt(args[++i]);
            } else {
                System.err.println("usage: console.Main [--host http://127.0.0.1:PORT | --port N]");
                System.exit(2);
            }
        }
        if (host == null) host = "http://127.0.0.1:" + port;
        URI uri = URI.create(host);
        port = uri.getPort() > 0 ? uri.getPort() : 80;
        boolean local = "127.0.0.1".equals(uri.getHost()) || "localhost".equals(uri.getHost());
        if (local && !listening(uri.getHost(), port)) {
            BackendServer.start(port);
            System.err.println("backend stand-in started on port " + port);
        }
        System.setProperty("console.host", host);
        if (System.getProperty("robolectric.usePreinstrumentedJars") == null) {
            System.setProperty("robolectric.usePreinstrumentedJars", "false");
        }
        Result result = new JUnitCore().run(Main.class);
        for (Failure f : result.getFailures()) System.err.println(f.getTrace());
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    private static boolean listening(String host, int port) {
        try (Socket s = new Socket()) {
            s.connect(new InetSocketAddress(host, port), 500);
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    /** The phone's session: runs inside Robolectric, one command a line until quit or end of input. */
    @Test
    public void session() throws Exception {
        PrintStream out = new PrintStream(new FileOutputStream(FileDescriptor.out), true, "UTF-8");
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        Phone phone = Phone.start(System.getProperty("console.host"));
        out.print(phone.dump());
        String line;
        while ((line = in.readLine()) != null) {
            line = line.trim();
            if (line.isEmpty() || line.startsWith("#")) continue;
            if (line.equals("quit")) break;
            out.println("> " + line);
            out.print(phone.run(line));
        }
    }
}
