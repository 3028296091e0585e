package com.branovex.android.network;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.branovex.logutils.Log;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Socket;

/**
 * Base class for a socket based {@link ConnectivityCheck}.
 */

public abstract class SocketConnectivityCheck implements ConnectivityCheck {

  public final ConnectivityManager connectivityManager;
  public final String lookupHost;
  public final int port;
  public final int timeoutMs;

  /**
   * Creates a new instance for the specified endpoint and timeouts.
   *
   * @param context bootstrapped context.
   * @param lookupHost endpoint to connect to.
   * @param port port to connect.
   * @param timeoutMs timeout in milliseconds.
   */
  public SocketConnectivityCheck(Context context, String lookupHost, int port, int timeoutMs) {
    connectivityManager =
        (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
    this.lookupHost = lookupHost;
    this.port = port;
    this.timeoutMs = timeoutMs;
  }

  @Override
  public boolean isConnected() {
    // The platform network state is checked first, so the socket probe runs only when an active
    // connected network exists.
    NetworkInfo activeNetwork = connectivityManager.getActiveNetworkInfo();
    boolean isConnected =
        activeNetwork != null && activeNetwork.isConnected();

    return isConnected && connectToHost();
  }

  /**
   * Any IOException, including an unresolvable host, a refused connection or a timeout, is logged
   * and reported as not connected.
   */
  public final boolean connectToHost() {
    try {
      InetSocketAddress sockaddr = new InetSocketAddress(lookupHost, port);
      Socket sock = new Socket();

      // Per Socket.connect, a timeoutMs of 0 waits without limit.
      sock.connect(sockaddr, timeoutMs);
      sock.close();
      return true;
    } catch (IOException e) {
      Log.w("SocketConnectivityCheck", "Connecting to host, received exception: " + e);
      return false;
    }
  }
}
