/*
 * Stands between the player and an exchangeable BandwidthMeter delegate. Transfer callbacks from
 * data sources arrive here and are relayed to the delegate's own TransferListener. Bandwidth
 * samples the delegate emits are re-dispatched to listeners registered on this wrapper, so those
 * listeners survive a delegate swap. setDelegate, the transfer callbacks and the started-source
 * set share the wrapper's lock. With no delegate, the estimate is 0 and transfer events are
 * dropped.
 */
package com.branovex.android.player;

import android.os.Handler;

import com.branovex.logutils.Log;
import com.branovex.utils.Disposable;
import com.google.android.exoplayer2.upstream.BandwidthMeter;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DataSpec;
import com.google.android.exoplayer2.upstream.TransferListener;

import java.util.HashSet;
import java.util.Set;

public class BandwidthMeterWrapper implements BandwidthMeter, TransferListener {
    public final Handler eventHandler;
    public final EventListener.EventDispatcher eventDispatcher;
    /**
     * Sources whose start was forwarded to the current delegate. Bytes and end events for any
     * other source are dropped, so a delegate never sees traffic for a transfer it was not told
     * had begun. Cleared on each delegate change.
     */
    public final Set startedDataSources;
    /**
     * Registered on each delegate together with eventHandler. It relays samples through
     * eventDispatcher, which hands them to this wrapper's listeners on the handler each one
     * registered with.
     */
    public final EventListener delegateListener = new EventListener() {
        @Override
        public void onBandwidthSample(int elapsedMs, final long bytes, final long bitrate) {
            eventDispatcher.bandwidthSample(elapsedMs, bytes, bitrate);
        }
    };

    public boolean logTransferInfo;
    public BandwidthMeter delegate;

    public BandwidthMeterWrapper(Handler eventHandler) {
        this.eventHandler = eventHandler;
        eventDispatcher = new EventListener.EventDispatcher();
        startedDataSources = new HashSet();
        logTransferInfo = false;
    }

    @Override
    public long getBitrateEstimate() {
        // Reads the field once so the null check and the call use the same meter even if
        // setDelegate runs at the same time, since this method is not synchronized.
        BandwidthMeter delegate = this.delegate;
        if (delegate != null) {
            return delegate.getBitrateEstimate();
        }
        return 0;
    }

    /**
     * Order matters: the old meter is detached and disposed before the started sources are cleared
     * and the new meter attached, so no sample or transfer event reaches a meter that is being
     * replaced. keep and dispose bracket the time a Disposable meter is in use here. Passing null
     * just detaches.
     */
    public synchronized void setDelegate(BandwidthMeter delegate) {
        if (this.delegate != null) {
            this.delegate.removeEventListener(delegateListener);
            if (this.delegate instanceof Disposable) {
                ((Disposable)this.delegate).dispose();
            }
        }
        startedDataSources.clear();
        this.delegate = delegate;
        if (this.delegate != null) {
            if (delegate instanceof Disposable) {
                ((Disposable)delegate).keep();
            }
            this.delegate.addEventListener(eventHandler, delegateListener);
        }
    }

    public BandwidthMeter getDelegate() {
        return delegate;
    }

    @Override
    public void addEventListener(Handler eventHandler, EventListener eventListener) {
        this.eventDispatcher.addListener(eventHandler, eventListener);
    }

    @Override
    public void removeEventListener(EventListener eventListener) {
        this.eventDispatcher.removeListener(eventListener);
    }

    @Override
    public synchronized void onTransferInitializing(DataSource source, DataSpec dataSpec, boolean isNetwork) {
        if (delegate != null) {
            TransferListener transferListener = delegate.getTransferListener();
            if (transferListener != null) {
                if (logTransferInfo) {
                    Log.d("BandwidthMeterWrapper", "onTransferInitializing: " +
                            "src=" + source + ", " +
                            "dataSpec=" + dataSpec + ", " +
                            "isNetwork=" + isNetwork
                    );
                }
                transferListener.onTransferInitializing(source, dataSpec, isNetwork);
            }
        }
    }

    @Override
    public synchronized void onTransferStart(DataSource source, DataSpec dataSpec, boolean isNetwork) {
        if (delegate != null) {
            TransferListener transferListener = delegate.getTransferListener();
            if (transferListener != null) {
                if (logTransferInfo) {
                    Log.d("BandwidthMeterWrapper", "onTransferStart: " +
                            "src=" + source + ", " +
                            "dataSpec=" + dataSpec + ", " +
                            "isNetwork=" + isNetwork
                    );
                }
                transferListener.onTransferStart(source, dataSpec, isNetwork);
                // Recorded only after the delegate's listener got the start, so with a delegate
                // that has no transfer listener the source stays unrecorded and its later events
                // are ignored.
                startedDataSources.add(source);
            }
        }
    }

    @Override
    public synchronized void onBytesTransferred(DataSource source, DataSpec dataSpec, boolean isNetwork, int bytesTransferred) {
        if (!startedDataSources.contains(source)) {
            return;
        }
        if (delegate != null) {
            TransferListener transferListener = delegate.getTransferListener();
            if (transferListener != null) {
                if (logTransferInfo) {
                    Log.d("BandwidthMeterWrapper", "onBytesTransferred: " +
                            "src=" + source + ", " +
                            "dataSpec=" + dataSpec + ", " +
                            "isNetwork=" + isNetwork + ", " +
                            "bytesTx=" + bytesTransferred
                    );
                }

                transferListener.onBytesTransferred(source, dataSpec, isNetwork, bytesTransferred);
            }
        }
    }

    @Override
    public synchronized void onTransferEnd(DataSource source, DataSpec dataSpec, boolean isNetwork) {
        if (!startedDataSources.contains(source)) {
            return;
        }
        if (delegate != null) {
            TransferListener transferListener = delegate.getTransferListener();
            if (transferListener != null) {
                if (logTransferInfo) {
                    Log.d("BandwidthMeterWrapper", "onTransferEnd: " +
                            "src=" + source + ", " +
                            "dataSpec=" + dataSpec + ", " +
                            "isNetwork=" + isNetwork
                    );
                }
                transferListener.onTransferEnd(source, dataSpec, isNetwork);
                // Removed only once the end has been relayed; if the delegate lost its listener in
                // the meantime, the source stays recorded until the next setDelegate.
                startedDataSources.remove(source);
            }
        }
    }

    @Override
    public TransferListener getTransferListener() {
        // Returns the wrapper itself rather than the delegate's listener, so callers that take the
        // listener from here get the filtering above.
        return this;
    }
}
