// Stand-in for the accept loop of the obfuscated local-socket server under com.welsalio (its renamed package
// matches no artifact; the tree holds only BaseServer): called members only. It serves the server's
// LocalServerSocket: each connection's request is read to its end, handed to BaseServer.handleBytes, and
// the answer written back before the connection is closed; with an executor, connections are served on it,
// else on the loop's own thread. stop() ends the loop (BaseServer.destroy closes the socket, which ends a
// waiting accept).
package com.welsalio.base;

import android.net.LocalSocket;
import android.util.Log;

import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.util.concurrent.Executor;

public class LocalServerLoop implements Runnable {
    private final BaseServer server;
    private final Executor executor;
    private volatile boolean stopped;

    public LocalServerLoop(BaseServer server, Executor executor) {
        this.server = server;
        this.executor = executor;
    }

    public void stop() {
        stopped = true;
    }

    @Override
    public void run() {
        while (!stopped && server.serverSocket != null) {
            final LocalSocket socket;
            try {
                socket = server.serverSocket.accept();
            } catch (IOException e) {
                if (!stopped) {
                    Log.e(server.logTag, "accept failed", e);
                }
                return;
            }
            if (stopped) {
                BaseServer.closeAll(new Closeable[]{socket});
                return;
            }
            Runnable serve = () -> serve(socket);
            if (executor != null) {
                executor.execute(serve);
            } else {
                serve.run();
            }
        }
    }

    private void serve(LocalSocket socket) {
        try {
            InputStream in = socket.getInputStream();
            ByteArrayOutputStream request = new ByteArrayOutputStream();
            byte[] chunk = new byte[4096];
            int n;
            while ((n = in.read(chunk)) != -1) {
                request.write(chunk, 0, n);
            }
            byte[] response = server.handleBytes(request.toByteArray());
            socket.getOutputStream().write(response);
            socket.getOutputStream().flush();
        } catch (IOException e) {
            Log.e(server.logTag, "request failed", e);
        } finally {
            BaseServer.closeAll(new Closeable[]{socket});
        }
    }
}
