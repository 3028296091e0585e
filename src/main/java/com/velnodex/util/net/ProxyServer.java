package com.velnodex.util.net;

import android.util.Log;

import com.velnodex.util.Constant;
import com.velnodex.util.YoLog;
import com.velnodex.util.event.Event;
import com.velnodex.util.event.EventListener;
import com.velnodex.util.event.EventSourceImpl;

import java.io.BufferedReader;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Local HTTP proxy server that forwards requests and notifies listeners
 * with the {@link TransferDetails} of each transfer.
 */
public class ProxyServer extends EventSourceImpl implements Runnable
{
	/**
	 * Static, so it is shared by all proxies. Nothing here resets it, so after any shutdown()
	 * later accept-loop errors from every proxy go unlogged.
	 */
	public static boolean mClientInitiatedShutdown;

	public final ExecutorService mExecutor;
	public final int mPort;
	public final ResponseHandler mResponseHandler;
	public final ServerSocket mServerSocket;

	/**
	 * When set, transfer details are no longer broadcast to listeners
	 */
	public boolean mFailedOver;
	public boolean mRunning;
	public int mConnectTimeout;
	public int mReadTimeout;
	public int mRequestTimeout;


	/**
	 * Creates and starts a {@link ProxyServer}
	 *
	 * @param server
	 * @return ProxyServer, or null if the server socket could not be opened
	 */
	public static ProxyServer create(RequestHandler server, ResponseHandler handler, int connectTimeout, int readTimeout, int requestTimeout)
	{
		ProxyServer proxy = null;
		ServerSocket socket = null;

		if (handler == null)
		{
			// Only logged; the proxy is still created, and each Task then falls back to
			// content-type handling and Type.UNKNOWN.
			YoLog.e(Constant.getLogTag(), "responseHandler cannot be NULL");
		}

		try
		{
			//grab any free port on the loopback interface
			socket = new ServerSocket(0, 50, InetAddress.getLoopbackAddress());
			socket.setReuseAddress(true);

			proxy = new ProxyServer(socket, server, handler, connectTimeout, readTimeout, requestTimeout);
		}
		catch (Exception e)
		{
			YoLog.e(Constant.getLogTag(), "Failed to open ServerSocket");
		}
		if (proxy != null)
		{
			// The accept loop runs on its own thread, so create returns at once.
			Thread thread = new Thread(proxy);
			thread.start();
		}
		return (proxy);
	}

	/**
	 * Creates a {@link ProxyServer} object
	 * @param socket
	 * @param server
	 * @param handler
	 * @param connectTimeout
	 * @param readTimeout
	 * @param requestTimeout
	 */
	public ProxyServer(ServerSocket socket, RequestHandler server, ResponseHandler handler, int connectTimeout, int readTimeout, int requestTimeout)
	{
		mServerSocket = socket;
		mConnectTimeout = connectTimeout;
		mReadTimeout = readTimeout;
		mRequestTimeout = requestTimeout;
		mPort = socket.getLocalPort();
		mResponseHandler = handler;
		// A cached pool starts a thread per concurrent connection and reuses idle ones.
		mExecutor = Executors.newCachedThreadPool();

		// clear any stored cookies
		HttpConnection.COOKIE_MANAGER.getCookieStore().removeAll();

		Log.d(Constant.getLogTag(), "Velnodex SDK Proxy listening on port: "+mPort);
	}

	/**
	 * Get the port the proxy is using
	 * @return port the proxy listens on
	 */
	public int getPort()
	{
		return (mPort);
	}

	/*
	 * Listens for and services HTTP requests
	 * @see java.lang.Runnable#run()
	 */
	@Override
	public void run()
	{
		try
		{
			Task task;
			mRunning = true;
			Socket socket;
			while (mRunning)
			{
				// Blocks until a client connects. shutdown() closing the socket makes this throw,
				// which leaves the loop through the catch rather than the while test.
				socket = mServerSocket.accept();
				task = new Task(socket);
				YoLog.d(2, Constant.getLogTag(), "accept connection on socket");
				mExecutor.execute(task);
			}
			// Reached only if mRunning turns false between two accepts.
			mExecutor.shutdown();
		}
		catch (Throwable tb)
		{
			if (mClientInitiatedShutdown == false)
			{
				//Only report the exception if the shutdown was not initiated by the client
				Log.w(Constant.getLogTag(), tb.getMessage());
				for (StackTraceElement ste : tb.getStackTrace())
				{
					Log.w(Constant.getLogTag(), ste.toString());
				}
			}
		}
	}

	/**
	 * Stops the current task and releases socket resources.
	 */
	public void shutdown()
	{
		// Both flags are set before the close so the exception thrown out of accept is treated as
		// client-initiated and not logged.
		mRunning = false;
		mClientInitiatedShutdown = true;
		try
		{
			mServerSocket.close();
		}
		catch (IOException e)
		{
		}
		YoLog.d(256, Constant.getLogTag(), "proxy socket closed");
	}

	/*
	 * Services a single client connection
	 */
	public class Task implements Runnable
	{
		public final Socket mSocket;

		public Task(Socket socket)
		{
			mSocket = socket;
		}
		
		@Override
		public void run()
		{
			try
			{
				final DataOutputStream out = new DataOutputStream(mSocket.getOutputStream());
				final BufferedReader in = new BufferedReader(new InputStreamReader(mSocket.getInputStream()));

				final HttpRequest request = HttpRequest.create(in, mConnectTimeout, mReadTimeout, mRequestTimeout);
				// Taken after the request header is read, so elapsed covers the upstream fetch and
				// the write back, not the client's request.
				long startTime = System.currentTimeMillis();

				if (request != null)
				{
					YoLog.d(2, Constant.getLogTag(), "proxy is servicing HTTP request");
					HttpConnection.get(request, new EventListener() 
					{
						@Override
						public void handle(Event evt) 
						{
							final HttpResponse response = (HttpResponse)evt.getPayload();

							Integer len = response.getContentLength();
							// A missing Content-Length is reported as 0.
							final int contentLength = (len != null) ? len.intValue() : 0;

							int status = response.getStatus();

							TransferDetails.Type urlType;
							if (mResponseHandler != null)
							{
								urlType = mResponseHandler.getUrlType(request.getUrl());
							}
							else
							{
								urlType = TransferDetails.Type.UNKNOWN;
							}

							// Default used for a non-successful response.
							Result result = new Result(urlType, contentLength);

							if (response.isSuccess())
							{
								YoLog.d(2, Constant.getLogTag(), "proxy received successful response");

								//if a response handler has been set process the response
								if (mResponseHandler != null)
								{
									//perform callbacks
									result = mResponseHandler.handleResponse(request, response, out);
									// Null means the handler wrote nothing, so the response is
									// sent unmodified.
									if (result == null)
									{
										final int length = response.writeTo(out);
										result = new Result(urlType, length);
									}
								}
								else
								{
									TransferDetails.Type type = TransferDetails.contentTypeToType(response.getContentType());
									final int length = response.writeTo(out);
									result = new Result(type, length);
								}
							}
							else
							{
								// With an error code set there is no server response to relay, and
								// nothing is written to the client here.
								if (response.getErrorCode() == Constant.ResponseErrorCode.NONE)
								{
									response.writeTo(out);
								}
								YoLog.e(Constant.getLogTag(), "proxy HTTP response was NOT successful, status: "+response.getStatus()+", error code: "+response.getErrorCode());
							}

							// Clears the response headers; the status was captured earlier.
							response.close();
							try
							{
								// Closing a socket's input stream closes the socket, so the output
								// stream is closed too.
								in.close();
							}
							catch (IOException e)
							{
							}
							final long finishTime = System.currentTimeMillis();

							//notify listeners of the transfer details
							if (mFailedOver == false)
							{
								ProxyServer.this.notify(new TransferDetails(request.getUrl(), result.mType, status, response.getErrorCode(), result.mLength,
										finishTime - startTime, result.mLevel, result.mMediaSequence, result.mNumberOfSegments, result.mTargetDuration, result.mValidation));
							}
						}
					});
				}
				else
				{
					YoLog.e(Constant.getLogTag(), "proxy did not make HTTP request : "+Constant.ResponseErrorCode.ERR_MALFORMED_URL);
					// Reads on from where create stopped, so it only sees lines after the first
					// blank line.
					final String url = HttpRequest.decodeRequest(in, null);
					final long finishTime = System.currentTimeMillis();
					//proxy did not perform a request as none could be decoded
					ProxyServer.this.notify(new TransferDetails(url, TransferDetails.Type.UNKNOWN, -1, Constant.ResponseErrorCode.ERR_MALFORMED_URL, 
							0, finishTime - startTime, 0, -1, -1, -1, TransferDetails.ContentValidation.NO_ERROR));
					try
					{
						mSocket.close();
					}
					catch (IOException e)
					{
					}
				}
			}
			catch (Exception e)
			{
				final String message = (e.getMessage() != null) ? e.getMessage() : e.toString();
				YoLog.e(Constant.getLogTag(), message);
				for (StackTraceElement ste : e.getStackTrace())
				{
					YoLog.e(Constant.getLogTag(), ste.toString());
				}

				try
				{
					mSocket.close();
				}
				catch (IOException ioe)
				{
				}

				//proxy did not perform a request due to an exception
				ProxyServer.this.notify(new TransferDetails("", TransferDetails.Type.UNKNOWN, -1, Constant.ResponseErrorCode.NONE,
						0, 0L, 0, -1, -1, -1, TransferDetails.ContentValidation.NO_ERROR));
			}
		}
	}

	/**
	 * Data object to hold the result of a proxy transfer
	 */
	public static class Result
	{
		public final TransferDetails.Type	mType;
		public int           mLevel;
		public int           mMediaSequence;
		public int           mNumberOfSegments;
		public int           mTargetDuration;
		public int           mLength;
		public TransferDetails.ContentValidation mValidation;

		public Result(TransferDetails.Type type, int length)
		{
			// -1 marks a value not filled in by a response handler.
			mLevel = -1;
			mMediaSequence = -1;
			mNumberOfSegments = -1;
			mTargetDuration = -1;
			mValidation = TransferDetails.ContentValidation.NO_ERROR;
			mLength = length;
			mType = type;
		}
	}
}
