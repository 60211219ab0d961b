package com.welsalio.base;

import android.net.LocalServerSocket;
import android.util.Log;

import androidx.annotation.NonNull;

import java.io.Closeable;
import java.io.IOException;

/**
 * A generic local server for processing local socket connections.
 */
public abstract class BaseServer {
  public static final String[] logMessages = {
      decode(""),
      decode(""),
      decode(""),
      decode(""),
      decode(""),
      decode(""),
  };

  @NonNull public final String nameSuffix;
  @NonNull public final String namePrefix;
  @NonNull public final String logTag;
  public LocalServerLoop serverThread;
  public LocalServerSocket serverSocket;

  /**
   * @param nameSuffix The suffix for the LocalSocket address that will be used.
   * @param namePrefix The prefix for the LocalSocket address that will be used.
   * @param logTag     The debug log tag to use.
   */
  public BaseServer(@NonNull String nameSuffix, @NonNull String namePrefix, @NonNull String logTag) {
    this.nameSuffix = nameSuffix;
    this.namePrefix = namePrefix;
    this.logTag = logTag;
    resume();
  }

  /**
   * Decodes an obfuscated string literal by XOR-ing each character with a rotating key.
   */
  private static String decode(String encoded) {
    char[] chars = encoded.toCharArray();
    for (int i = 0; i < chars.length; i++) {
      int k = i % 5;
      chars[i] = (char) (chars[i] ^ (k == 0 ? 18 : k == 1 ? 66 : k == 2 ? 112 : k == 3 ? 75 : 121));
    }
    return new String(chars).intern();
  }

  /**
   * Process the given request.
   *
   * @param request The request to process.
   * @return The appropriate response.
   */
  @NonNull
  public abstract byte[] handleBytes(@NonNull byte[] request);

  /**
   * Pauses the listener and closes the server socket.
   * Safe to call multiple times.
   */
  public void destroy() {
    pause();
    if (!isDestroyed()) {
      try {
        serverSocket.close();
        serverSocket = null;
        Log.i(logTag, String.format(logMessages[3], logTag));
      } catch (IOException e) {
        Log.e(logTag, String.format(logMessages[2], logTag), e);
      }
    }
  }

  /**
   * Checks to see if the server has been destroyed.
   *
   * @return True if there is no open server socket.
   */
  public boolean isDestroyed() {
    return serverSocket == null;
  }

  /**
   * Checks to see if the listener is currently paused.
   *
   * @return True if the server is in a paused state.
   */
  public boolean isPaused() {
    return serverThread == null;
  }

  /**
   * Stops listening for and processing local sockets.
   */
  public void pause() {
    if (isDestroyed()) {
      Log.i(logTag, String.format(logMessages[4], logTag));
    } else if (!isPaused()) {
      serverThread.stop();
      serverThread = null;
    }
  }

  /**
   * Resumes listening for and processing local sockets.
   */
  public void resume() {
    if (isDestroyed()) {
      String socketName = namePrefix + nameSuffix;
      try {
        serverSocket = new LocalServerSocket(socketName);
        if (Log.isLoggable(logTag, Log.INFO)) {
          Log.i(logTag, String.format(logMessages[1], logTag, socketName));
        }
      } catch (IOException e) {
        Log.e(logTag, String.format(logMessages[0], nameSuffix, nameSuffix), e);
      }
    }
    if (isPaused()) {
      try {
        serverThread = new LocalServerLoop(this, null);
        new Thread(serverThread).start();
      } catch (Throwable e) {
        Log.e(logTag, String.format(logMessages[5], logTag), e);
      }
    }
  }

  /**
   * Closes the specified items, ignoring failures.
   *
   * @param items The items to close.
   */
  public static void closeAll(Closeable[] items) {
    for (Closeable item : items) {
      if (item != null) {
        try {
          item.close();
        } catch (IOException ignored) {
        }
      }
    }
  }
}
