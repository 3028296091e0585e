/*
 * Holds the handle of a native ABR state and exposes its fields as typed getters and setters that
 * forward to AbrJNI with that handle. The caller fills in formats and playback figures here, then
 * hands the object to CommonAbr.evaluate or abortDownload, which pass its handle through getCPtr.
 * Values such as the current bitrate index and the trigger reason are read back through the
 * getters. The handle is freed in finalize, after which calls pass 0.
 */
package com.branovex.abr.gen;

/**
 * Playback state handed to the native common ABR on each evaluation: the formats (bitrate indices)
 * and the current buffer, playhead and selection figures.
 */
public class State {
    /**
     * Handle from new_State; it stays set for the object's life until finalize clears it to 0.
     */
    private long cPtr;

    public State() {
        this.cPtr = AbrJNI.new_State();
    }

    /**
     * Package-private, so only classes of this package see raw handles; a null State maps to 0.
     */
    static long getCPtr(State state) {
        return state == null ? 0 : state.cPtr;
    }

    /**
     * A null format is passed on as handle 0.
     */
    public void addFormat(Format format) {
        AbrJNI.State_addFormat(cPtr, Format.getCPtr(format));
    }

    public int getCurrentBitrateIdx() {
        return AbrJNI.State_getCurrentBitrateIdx(cPtr);
    }

    public void setCurrentBitrateIdx(int currentBitrateIdx) {
        AbrJNI.State_setCurrentBitrateIdx(cPtr, currentBitrateIdx);
    }

    public void setPreviousBitrateIdx(int previousBitrateIdx) {
        AbrJNI.State_setPreviousBitrateIdx(cPtr, previousBitrateIdx);
    }

    public int getQualitySwitchCount() {
        return AbrJNI.State_getQualitySwitchCount(cPtr);
    }

    public void setQualitySwitchCount(int qualitySwitchCount) {
        AbrJNI.State_setQualitySwitchCount(cPtr, qualitySwitchCount);
    }

    public void setEvaluationCounter(int evaluationCounter) {
        AbrJNI.State_setEvaluationCounter(cPtr, evaluationCounter);
    }

    public void setAbortedDownloadCount(int abortedDownloadCount) {
        AbrJNI.State_setAbortedDownloadCount(cPtr, abortedDownloadCount);
    }

    /**
     * The string comes straight from the native state; this method adds no default of its own.
     */
    public String getTriggerReason() {
        return AbrJNI.State_getTriggerReason(cPtr);
    }

    public void setIsSeeking(boolean isSeeking) {
        AbrJNI.State_setIsSeeking(cPtr, isSeeking);
    }

    public void setIsPlaying(boolean isPlaying) {
        AbrJNI.State_setIsPlaying(cPtr, isPlaying);
    }

    public void setPlaybackSpeed(float playbackSpeed) {
        AbrJNI.State_setPlaybackSpeed(cPtr, playbackSpeed);
    }

    public void setMaxBufferSizeMs(long maxBufferSizeMs) {
        AbrJNI.State_setMaxBufferSizeMs(cPtr, maxBufferSizeMs);
    }

    public void setSeekRangeEndMs(long seekRangeEndMs) {
        AbrJNI.State_setSeekRangeEndMs(cPtr, seekRangeEndMs);
    }

    public void setSafeBufferSizeMs(long safeBufferSizeMs) {
        AbrJNI.State_setSafeBufferSizeMs(cPtr, safeBufferSizeMs);
    }

    public void setChunkLengthMs(long chunkLengthMs) {
        AbrJNI.State_setChunkLengthMs(cPtr, chunkLengthMs);
    }

    public void setDownloadTimeFactor(float downloadTimeFactor) {
        AbrJNI.State_setDownloadTimeFactor(cPtr, downloadTimeFactor);
    }

    public void setNowMs(long nowMs) {
        AbrJNI.State_setNowMs(cPtr, nowMs);
    }

    public void setPlayheadMs(long playheadMs) {
        AbrJNI.State_setPlayheadMs(cPtr, playheadMs);
    }

    public long getCurrentBufferSizeMs() {
        return AbrJNI.State_getCurrentBufferSizeMs(cPtr);
    }

    public void setCurrentBufferSizeMs(long currentBufferSizeMs) {
        AbrJNI.State_setCurrentBufferSizeMs(cPtr, currentBufferSizeMs);
    }

    public void setLastBufferSizeMs(long lastBufferSizeMs) {
        AbrJNI.State_setLastBufferSizeMs(cPtr, lastBufferSizeMs);
    }

    public void setLastSegmentDownloadMs(long lastSegmentDownloadMs) {
        AbrJNI.State_setLastSegmentDownloadMs(cPtr, lastSegmentDownloadMs);
    }

    @Override
    protected synchronized void finalize() {
        // The 0 check and the reset below make a second finalize skip delete_State.
        if (cPtr != 0) {
            AbrJNI.delete_State(cPtr);
            cPtr = 0;
        }
    }
}
