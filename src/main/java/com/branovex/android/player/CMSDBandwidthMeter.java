/*
 * Base for bandwidth meters whose estimate is overridden by a server-sent throughput value when
 * one is available. While kept, it registers itself as a response modifier on the player
 * controller, reads each response's CMSD-Dynamic header and stores the etp value.
 * getBitrateEstimate returns that stored value, or the subclass's own measurement when none is
 * stored.
 */
package com.branovex.android.player;

import com.branovex.android.network.Response;
import com.branovex.android.network.ResponseModifier;
import com.branovex.logutils.Log;
import com.branovex.utils.Disposable;
import com.google.android.exoplayer2.upstream.BandwidthMeter;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * A bandwidth meter implementation that prefers CMSD header instead of network measurement
 * if exists.
 */
public abstract class CMSDBandwidthMeter implements BandwidthMeter, ResponseModifier, Disposable {
    public static final Pattern ETP_PATTERN = Pattern.compile("etp=(\\d+)");

    public final PlayerController playerController;
    public final boolean enableCMSD;

    /**
     * Long.MIN_VALUE is the sentinel meaning there is no header-derived estimate.
     */
    public long cmsdEstimateBps = Long.MIN_VALUE;

    public CMSDBandwidthMeter(PlayerController playerController, boolean enableCMSD) {
        this.playerController = playerController;
        this.enableCMSD = enableCMSD;

        // With CMSD on but no controller, keep and dispose do nothing, so the estimate always
        // comes from the subclass.
        if (playerController == null && enableCMSD) {
            Log.w("CMSDBandwidthMeter", "PlayerController is null and CMSD is enabled. Won't capture CMSD headers.");
        }
    }

    public abstract long getBitrateEstimateInternal();

    @Override
    public long getBitrateEstimate() {
        // Read once so the sentinel check and the returned value come from the same snapshot.
        long cmsdEstimateBps = this.cmsdEstimateBps;
        return cmsdEstimateBps != Long.MIN_VALUE ? cmsdEstimateBps : getBitrateEstimateInternal();
    }

    @Override
    public void keep() {
        if (enableCMSD && playerController != null) {
            playerController.addResponseModifier(this);
        }
    }

    @Override
    public void dispose() {
        if (enableCMSD && playerController != null) {
            playerController.removeResponseModifier(this);
        }
    }

    @Override
    public Response onResponse(Response response) {
        List<String> cmsdHeaderValues = response.headers.get("CMSD-Dynamic");
        // A response without the header leaves the stored estimate as it was.
        if (cmsdHeaderValues == null) return response;

        long etpBps = Long.MIN_VALUE;
        for (String headerValue : cmsdHeaderValues) {
            Matcher etpMatcher = ETP_PATTERN.matcher(headerValue);
            if (etpMatcher.find()) {
                String etpStr = etpMatcher.group(1);
                if (etpStr != null) {
                    // Example: "etp=2500" gives 2,500 * 1000 = 2,500,000 bps. The first value with
                    // a parsable etp wins. A value whose digits don't fit in a long is logged, and
                    // the next value is tried.
                    try {
                        // ETP is in kbps
                        etpBps = Long.parseLong(etpStr) * 1000L;
                        Log.v("CMSDBandwidthMeter", "Extracted CMSD etp: " + etpStr);
                        break;
                    } catch (NumberFormatException e) {
                        Log.w("CMSDBandwidthMeter", "Exception while parsing CMSD header: " + e.getMessage());
                    }
                }
            }
        }

        // Assigned even when no value matched, which resets it to the sentinel so the estimate
        // falls back to the subclass measurement.
        cmsdEstimateBps = etpBps;

        return response;
    }
}
