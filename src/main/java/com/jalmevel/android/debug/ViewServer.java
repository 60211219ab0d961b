/*
 * Windows are kept by their root views in a map shared between the callers that add and remove
 * them and a background thread that serves socket clients. The first addWindow opens a loopback
 * server socket and starts that daemon thread; every method that touches the map or the focused
 * window is synchronized on the one instance, so each answer sees a consistent set of windows.
 */
package com.jalmevel.android.debug;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Debug view-hierarchy server: keeps the windows (activities, dialog decor views) that the app
 * registers while the debug menu has it enabled, and answers on a local socket with the
 * hierarchy viewer's plain text commands: LIST (registered windows), GET_FOCUS (focused window)
 * and DUMP &lt;hash&gt; (the view tree of one window, one view a line, indented by depth).
 */
public class ViewServer implements Runnable {
    private static final int PORT = 4939;
    private static ViewServer sServer;

    /**
     * Keyed by root view, so any view of a window finds the same entry; insertion order fixes the
     * LIST order, and registering a root again replaces its name in place.
     */
    private final Map<View, String> mWindows = new LinkedHashMap<>();
    private View mFocusedWindow;
    /**
     * Null until a socket is opened; start uses it to tell whether the server already runs.
     */
    private ServerSocket mSocket;

    /**
     * The context is not used; the lock stops two threads from creating two instances.
     */
    public static synchronized ViewServer get(Context context) {
        if (sServer == null) {
            sServer = new ViewServer();
        }
        return sServer;
    }

    public void addWindow(Activity activity) {
        // An activity with no title, or an empty one, is listed under its class's canonical name.
        String name = activity.getTitle() != null ? activity.getTitle().toString() : null;
        addWindow(activity.getWindow().getDecorView(),
                TextUtils.isEmpty(name) ? activity.getClass().getCanonicalName() : name);
    }

    public void removeWindow(Activity activity) {
        removeWindow(activity.getWindow().getDecorView());
    }

    public synchronized void addWindow(View view, String name) {
        mWindows.put(view.getRootView(), name);
        start();
    }

    public synchronized void removeWindow(View view) {
        View root = view.getRootView();
        mWindows.remove(root);
        if (mFocusedWindow == root) {
            mFocusedWindow = null;
        }
    }

    public synchronized void removeAllWindows() {
        mWindows.clear();
        mFocusedWindow = null;
    }

    public void setFocusedWindow(Activity activity) {
        setFocusedWindow(activity.getWindow().getDecorView());
    }

    public synchronized void setFocusedWindow(View view) {
        mFocusedWindow = view != null ? view.getRootView() : null;
    }

    private synchronized void start() {
        if (mSocket != null) {
            return;
        }
        try {
            // Bound to the loopback address only, with a backlog of 10 pending connections; the
            // thread is a daemon so it never keeps the process alive. If the port cannot be
            // opened, mSocket stays null and the next addWindow tries again.
            mSocket = new ServerSocket(PORT, 10, InetAddress.getLoopbackAddress());
            Thread thread = new Thread(this, "ViewServer");
            thread.setDaemon(true);
            thread.start();
        } catch (IOException e) {
            mSocket = null;
        }
    }

    @Override
    public void run() {
        while (true) {
            // One command per connection: read a line, write its answer and DONE., then close the
            // client. Any IOException, from accept or from a client, ends the loop and the thread.
            try (Socket client = mSocket.accept()) {
                BufferedReader in = new BufferedReader(new InputStreamReader(client.getInputStream()));
                BufferedWriter out = new BufferedWriter(new OutputStreamWriter(client.getOutputStream()));
                String command = in.readLine();
                if (command != null) {
                    out.write(answer(command.trim()));
                }
                out.write("DONE.\n");
                out.flush();
            } catch (IOException e) {
                return;
            }
        }
    }

    private synchronized String answer(String command) {
        StringBuilder sb = new StringBuilder();
        if (command.equals("LIST")) {
            for (Map.Entry<View, String> window : mWindows.entrySet()) {
                sb.append(Integer.toHexString(System.identityHashCode(window.getKey()))).append(' ').append(window.getValue()).append('\n');
            }
        } else if (command.equals("GET_FOCUS")) {
            if (mFocusedWindow != null && mWindows.containsKey(mFocusedWindow)) {
                sb.append(Integer.toHexString(System.identityHashCode(mFocusedWindow))).append(' ').append(mWindows.get(mFocusedWindow)).append('\n');
            }
        } else if (command.startsWith("DUMP ")) {
            // The text after DUMP is matched against the same hex identity hashes LIST prints, and
            // every window whose hash matches is dumped; an unknown hash or an unknown command
            // gives an empty answer.
            String hash = command.substring(5).trim();
            for (View window : mWindows.keySet()) {
                if (Integer.toHexString(System.identityHashCode(window)).equals(hash)) {
                    dump(window, 0, sb);
                }
            }
        }
        return sb.toString();
    }

    /**
     * Writes one line per view, indented one space per level, then recurses into children; a child
     * of a child of the root gets two leading spaces, an id of -1 is View.NO_ID, and visibility
     * prints as 0, 4 or 8.
     */
    private static void dump(View view, int depth, StringBuilder sb) {
        for (int i = 0; i < depth; i++) {
            sb.append(' ');
        }
        sb.append(view.getClass().getName()).append('@').append(Integer.toHexString(System.identityHashCode(view)))
                .append(" id=").append(view.getId()).append(" visibility=").append(view.getVisibility())
                .append(" bounds=").append(view.getLeft()).append(',').append(view.getTop()).append(',')
                .append(view.getRight()).append(',').append(view.getBottom()).append('\n');
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                dump(group.getChildAt(i), depth + 1, sb);
            }
        }
    }
}
