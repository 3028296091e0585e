/*
 * Tracks DRM key state per key ID, keeping for each key a group label, the session it belongs to
 * and a KeyStatus, plus a separate map from key ID bytes to key set bytes for restored keys. The
 * DRM session code drives it through callbacks in a rough order: group or session creation, key
 * request (Waiting), one of the key response handlers (Usable, NotFound, Invalid,
 * OutputNotAllowed), then session close or clear. With key grouping enabled, a session id or
 * status applied to one key spreads to every key sharing its group id. Most mutators notify
 * listeners once at the end, and only if some status changed; onKeyRestored and onSessionClosed
 * never notify.
 */
package com.branovex.android.player;

import com.branovex.android.drm.DrmUtils;
import com.branovex.android.drm.KeyStatus;
import com.branovex.logutils.Log;
import com.google.android.exoplayer2.drm.ExoMediaDrm;

import java.nio.ByteBuffer;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public final class KeyMetadataStore {

    private static final String TAG = "KeyMetadataStore";

    /**
     * Mutable and static, so it turns on the full map dump via toString after each change for
     * every instance at once.
     */
    public static boolean DEBUG = false;

    /**
     * Mutable record shared by reference: handlers change its fields in place, so an instance
     * fetched from the map reflects later updates. A null groupId means no group; a null sessionId
     * means no session was known when the key was added.
     */
    public static final class KeyMetadata {

        public String groupId;
        public byte[] sessionId;
        public KeyStatus keyStatus;

        public KeyMetadata(String groupId, byte[] sessionId, KeyStatus keyStatus) {
            this.groupId = groupId;
            this.sessionId = sessionId;
            this.keyStatus = keyStatus;
        }

    }

    /**
     * When false, group ids are still stored but never used to spread session ids or statuses, and
     * toString prints "disabled" instead of the group.
     */
    public final boolean enableKeyGrouping;
    public final PlayerListeners playerListeners;
    // map[kid, metadata]
    public final HashMap<UUID, KeyMetadata> keyMetadataMap;
    // map[kid, set]
    public final HashMap<ByteBuffer, ByteBuffer> keySetMap;

    /**
     * Both maps start empty; playerListeners is called without a null check on every notifying
     * path, so it must be non-null.
     */
    public KeyMetadataStore(boolean enableKeyGrouping, PlayerListeners playerListeners) {
        Log.d(TAG, "key grouping is " + (enableKeyGrouping ? "enabled" : "disabled"));
        this.enableKeyGrouping = enableKeyGrouping;
        this.playerListeners = playerListeners;
        keyMetadataMap = new HashMap<>();
        keySetMap = new HashMap<>();
    }

    /**
     * An unknown key yields Unknown rather than null, so callers can compare the result directly.
     */
    @SuppressWarnings("unused")
    public synchronized KeyStatus getKeyStatus(UUID kid) {
        KeyMetadata keyMetadata = keyMetadataMap.get(kid);
        return keyMetadata != null ? keyMetadata.keyStatus : KeyStatus.Unknown;
    }

    /**
     * A null key id also yields Unknown; otherwise the bytes are turned into the UUID used as map
     * key, so a lookup only hits if createUuid produced the same UUID when the key was stored.
     */
    public synchronized KeyStatus getKeyStatus(byte[] kid) {
        return kid != null ? getKeyStatus(DrmUtils.createUuid(kid)) : KeyStatus.Unknown;
    }

    /**
     * True for the statuses the response handlers assign; Unknown and Waiting give false.
     * onGroupCreatedWithKeys uses it to decide whether a group already has a session that got a
     * response.
     */
    public final boolean keyResponseReceived(KeyStatus keyStatus) {
        return keyStatus == KeyStatus.Usable || keyStatus == KeyStatus.Invalid || keyStatus == KeyStatus.OutputNotAllowed || keyStatus == KeyStatus.NotFound;
    }

    /**
     * ByteBuffer equality and hash use the wrapped bytes, and wrap shares the array, so the caller
     * must not change kid or kset afterwards or later lookups by an equal key id will miss.
     * removeKeys and onSessionClosed read the stored key set back through array().
     */
    public synchronized void onKeyRestored(byte[] kset, byte[] kid) {
        keySetMap.put(ByteBuffer.wrap(kid), ByteBuffer.wrap(kset));
    }

    /**
     * Returns the stored array itself, or null for an unknown key or one added by
     * onGroupCreatedWithKeys before any session existed.
     */
    public synchronized byte[] getSessionId(UUID kid) {
        KeyMetadata keyMetadata = keyMetadataMap.get(kid);
        return keyMetadata != null ? keyMetadata.sessionId : null;
    }

    /**
     * With grouping, the first key in kids whose status shows a response was received lends its
     * session id to the keys added below; otherwise sessionId stays null.
     */
    public synchronized void onGroupCreatedWithKeys(String groupId, UUID... kids) {
        boolean keyStatusChanged = false;
        byte[] sessionId = null;
        if (enableKeyGrouping) {
            // use sessionId if any was used in that group
            for (UUID kid : kids) {
                KeyMetadata keyMetadata = keyMetadataMap.get(kid);
                if (keyMetadata != null && keyResponseReceived(keyMetadata.keyStatus)) {
                    sessionId = keyMetadata.sessionId;
                    break;
                }
            }
        }

        // Example: kids A and B, A already Usable in session S. B is new, so it is added with
        // group, session S and NotFound, which counts as a change and fires listeners. A only gets
        // its groupId overwritten, keeping session and status.
        for (final UUID kid : kids) {
            KeyMetadata keyMetadata = keyMetadataMap.get(kid);
            if (keyMetadata == null) {
                KeyStatus keyStatus = KeyStatus.Unknown;
                if (sessionId != null) { // handle case when groupId is added after first key response was received for this group
                    keyStatus = KeyStatus.NotFound;
                }

                keyMetadataMap.put(kid, new KeyMetadata(groupId, sessionId, keyStatus));
                if (keyStatus != KeyStatus.Unknown) {
                    keyStatusChanged = true;
                }
            } else {
                // Reassigning the group never changes status, so it does not set keyStatusChanged.
                keyMetadata.groupId = groupId;
            }
        }
        if (DEBUG) {
            Log.d(TAG, "addKeys, key status changed = " + keyStatusChanged + " : " + toString());
        }

        if (keyStatusChanged) {
            playerListeners.fireLicenseKeysChanged();
        }
    }

    /**
     * Arrays.equals treats two nulls as equal, so a null sessionId removes the keys that have no
     * session. Iterator removal is required because removing through the map inside a for-each
     * would throw ConcurrentModificationException. No listeners are notified.
     */
    public synchronized void onSessionClosed(byte[] sessionId) {
        // remove all kids that match sessionId
        Iterator<Map.Entry<UUID, KeyMetadata>> itr1 = keyMetadataMap.entrySet().iterator();
        while (itr1.hasNext()) {
            Map.Entry<UUID, KeyMetadata> entry = itr1.next();
            if (Arrays.equals(entry.getValue().sessionId, sessionId)) {
                itr1.remove();
            }
        }
        // remove kset for kid that match sessionId
        Iterator<Map.Entry<ByteBuffer, ByteBuffer>> itr2 = keySetMap.entrySet().iterator();
        while (itr2.hasNext()) {
            Map.Entry<ByteBuffer, ByteBuffer> entry = itr2.next();
            // Compares the stored key set bytes, not a session id, against sessionId; array()
            // returns the array wrapped in onKeyRestored.
            if (Arrays.equals(entry.getValue().array(), sessionId)) {
                itr2.remove();
            }
        }
    }

    /**
     * Unknown kids are added with no group and status Unknown and still count as a change, unlike
     * in onGroupCreatedWithKeys. groupId ends as the group of the last existing key in kids, so a
     * later key with a null group cancels the spread below.
     */
    public synchronized void onSessionCreatedWithKeys(byte[] sessionId, UUID... kids) {
        boolean keyStatusChanged = false;
        String groupId = null;
        for (final UUID kid : kids) {
            KeyMetadata keyMetadata = keyMetadataMap.get(kid);
            if (keyMetadata != null) {
                keyMetadata.sessionId = sessionId;
                groupId = keyMetadata.groupId;
            } else {
                keyMetadataMap.put(kid, new KeyMetadata(null, sessionId, KeyStatus.Unknown));
                keyStatusChanged = true;
            }
        }
        // set the same session id for the same group id
        if (enableKeyGrouping && groupId != null) {
            // Moves every key of the group to the new session so the response handlers, which
            // match keys by session, reach them too; statuses are left untouched.
            for (final Map.Entry<UUID, KeyMetadata> entry : keyMetadataMap.entrySet()) {
                if (entry.getValue().groupId != null && groupId.equals(entry.getValue().groupId)) {
                    if (!Arrays.equals(entry.getValue().sessionId, sessionId)) {
                        if (DEBUG) {
                            Log.d(TAG, "Key group, updated session id from " + DrmUtils.bytesToString(entry.getValue().sessionId) + " to " + DrmUtils.bytesToString(sessionId) + ", KID = " + entry.getKey());
                        }
                        entry.getValue().sessionId = sessionId;
                    }
                }
            }
        }
        if (DEBUG) {
            Log.d(TAG, "onSessionCreatedWithKeys, key status changed = " + keyStatusChanged + " : " + toString());
        }

        if (keyStatusChanged) {
            playerListeners.fireLicenseKeysChanged();
        }
    }

    /**
     * Keys go to Waiting unless already Usable. A change is counted only on a move from a status
     * other than Usable or Waiting, so repeated requests do not refire: a Waiting key asked again
     * stays Waiting silently, while a NotFound key becomes Waiting and notifies.
     */
    public synchronized void onKeyRequestWithKeys(byte[] sessionId, UUID... kids) {
        boolean keyStatusChanged = false;
        for (UUID kid : kids) {
            KeyMetadata keyMetadata = keyMetadataMap.get(kid);
            if (keyMetadata != null) {
                keyMetadata.sessionId = sessionId;

                if (!keyStatusChanged) {
                    keyStatusChanged = keyMetadata.keyStatus != KeyStatus.Usable && keyMetadata.keyStatus != KeyStatus.Waiting; // ignore consecutive Waiting status
                }

                // can receive more than one key request, in case of multiple sessions for one kid, all session requests currently receives same keys
                // since keys are added after the first response
                if (keyMetadata.keyStatus != KeyStatus.Usable) {
                    // trigger only if current status is not already Usable
                    keyMetadata.keyStatus = KeyStatus.Waiting;
                }

                // mark all keys with same groupid if receive key request, may not be accurate with sessions and big groups
                if (enableKeyGrouping && keyMetadata.groupId != null) {
                    // Also visits the requested key itself, already Waiting by now, so it adds no
                    // change; this scan runs once per grouped key in kids, costing kids times map
                    // size.
                    for (Map.Entry<UUID, KeyMetadata> entry : keyMetadataMap.entrySet()) {
                        KeyMetadata keyMetadata2 = entry.getValue();
                        if (keyMetadata2.groupId != null && keyMetadata.groupId.equals(keyMetadata2.groupId)) {
                            if (!keyStatusChanged) {
                                keyStatusChanged = keyMetadata2.keyStatus != KeyStatus.Usable && keyMetadata2.keyStatus != KeyStatus.Waiting; // ignore consecutive Waiting status
                            }
                            if (keyMetadata2.keyStatus != KeyStatus.Usable) {
                                keyMetadata2.keyStatus = KeyStatus.Waiting;
                            }
                        }
                    }
                }
            } else {
                // A key never seen before is added as Waiting with no group and always counts as a
                // change.
                keyMetadataMap.put(kid, new KeyMetadata(null, sessionId, KeyStatus.Waiting));
                keyStatusChanged = true;
            }
        }
        if (DEBUG) {
            Log.d(TAG, "onKeyRequestWithKeys, key status changed = " + keyStatusChanged + " : " + toString());
        }

        if (keyStatusChanged) {
            playerListeners.fireLicenseKeysChanged();
        }
    }

    /**
     * Three passes: listed kids become Usable (skipped when kids is null), other keys of the same
     * session that are not Usable become NotFound, then with grouping the rest of the group
     * becomes NotFound. Example: session S holds A and B, response lists A: A is Usable, B
     * NotFound.
     */
    public synchronized void onKeyResponseWithKeys(byte[] sessionId, List<UUID> kids) {  // key response
        boolean keyStatusChanged = false;
        if (kids != null) {
            for (UUID kid : kids) {
                KeyMetadata keyMetadata = keyMetadataMap.get(kid);
                if (keyMetadata != null) {
                    keyMetadata.sessionId = sessionId;

                    if (!keyStatusChanged) {
                        keyStatusChanged = keyMetadata.keyStatus != KeyStatus.Usable;
                    }
                    keyMetadata.keyStatus = KeyStatus.Usable;
                } else {
                    keyMetadataMap.put(kid, new KeyMetadata(null, sessionId, KeyStatus.Usable));
                    keyStatusChanged = true;
                }
            }
        }
        // remaining keys
        for (Map.Entry<UUID, KeyMetadata> entry : keyMetadataMap.entrySet()) {
            // The null check means keys with no session never match, even when sessionId itself is
            // null.
            if (entry.getValue().sessionId != null && Arrays.equals(sessionId, entry.getValue().sessionId)) {
                if (entry.getValue().keyStatus != KeyStatus.Usable) {
                    // set all keys for a session as not found if keyStatus is not yet usable
                    if (!keyStatusChanged) {
                        keyStatusChanged = entry.getValue().keyStatus != KeyStatus.NotFound;
                    }
                    entry.getValue().keyStatus = KeyStatus.NotFound;
                }
            }
        }

        if (enableKeyGrouping) {
            String groupId = null;
            // The group comes from the first key of the session, in HashMap iteration order, that
            // has a non-null group; if session keys carry different groups, which one wins is not
            // fixed.
            if (kids == null) {
                // get groupId for the sessions by checking all existing keys
                for (Map.Entry<UUID, KeyMetadata> entry : keyMetadataMap.entrySet()) {
                    if (entry.getValue().sessionId != null && Arrays.equals(sessionId, entry.getValue().sessionId)) {
                        groupId = entry.getValue().groupId;
                        if (groupId != null) {
                            break;
                        }
                    }
                }
            } else {
                // get groupId for the sessions by checking the reported keys
                for (int i = 0; i < kids.size() && groupId == null; ++i) {
                    KeyMetadata metadata = keyMetadataMap.get(kids.get(i));
                    if (metadata != null) {
                        groupId = metadata.groupId;
                    }
                }
            }
            // fill groups with keys found
            if (groupId != null) {
                // Usable keys are spared, so a key unlocked earlier through another session of the
                // same group keeps its status.
                for (final Map.Entry<UUID, KeyMetadata> entry : keyMetadataMap.entrySet()) {
                    if (entry.getValue().groupId != null && groupId.equals(entry.getValue().groupId) && entry.getValue().keyStatus != KeyStatus.Usable) {
                        // set group as not found if not yet usable
                        if (!keyStatusChanged) {
                            keyStatusChanged = entry.getValue().keyStatus != KeyStatus.NotFound;
                        }
                        entry.getValue().keyStatus = KeyStatus.NotFound;
                    }
                }
            }
        }
        if (DEBUG) {
            Log.d(TAG, "onKeyResponseWithKeys, key status changed = " + keyStatusChanged + " : " + toString());
        }

        if (keyStatusChanged) {
            playerListeners.fireLicenseKeysChanged();
        }
    }

    /**
     * Each reported key takes the status mapped from its code, overwriting any earlier one,
     * downgrades included; a change is counted whenever the new status differs. Session keys left
     * without a report become NotFound, then with grouping so does the rest of their group.
     */
    public synchronized void onKeyResponseWithKeyInfo(byte[] sessionId, List<ExoMediaDrm.KeyStatus> keyInfos) {
        boolean keyStatusChanged = false;
        String groupId = null;
        for (ExoMediaDrm.KeyStatus keyInfo : keyInfos) {
            KeyStatus keyStatus;
            switch (keyInfo.getStatusCode()) {
                case 0: // usable
                    keyStatus = KeyStatus.Usable;
                    break;
                case 2: // output not allowed
                    keyStatus = KeyStatus.OutputNotAllowed;
                    break;
                default:
                    keyStatus = KeyStatus.Invalid;
                    break;
            }
            // Key ids go through createUuid, the same conversion used by getKeyStatus(byte[]), so
            // both see the same entries.
            KeyMetadata keyMetadata = keyMetadataMap.get(DrmUtils.createUuid(keyInfo.getKeyId()));
            if (keyMetadata != null) {
                keyMetadata.sessionId = sessionId;

                if (!keyStatusChanged) {
                    keyStatusChanged = keyMetadata.keyStatus != keyStatus;
                }
                keyMetadata.keyStatus = keyStatus;
            } else {
                keyMetadataMap.put(DrmUtils.createUuid(keyInfo.getKeyId()), new KeyMetadata(null, sessionId, keyStatus));
                keyStatusChanged = true;
            }
        }
        // remaining keys
        for (Map.Entry<UUID, KeyMetadata> entry : keyMetadataMap.entrySet()) {
            if (entry.getValue().sessionId != null && Arrays.equals(sessionId, entry.getValue().sessionId)) {

                // Takes the group of the first session key, in iteration order, with a non-null
                // group, including keys just reported above.
                if ( groupId == null ) {
                    groupId = entry.getValue().groupId;
                }

                // Keys holding a reported status (Usable, Invalid, OutputNotAllowed) keep it;
                // Unknown and Waiting become NotFound. Example: A reported usable and B still
                // Waiting in the same session leaves B NotFound.
                if (entry.getValue().keyStatus != KeyStatus.Usable && entry.getValue().keyStatus != KeyStatus.Invalid && entry.getValue().keyStatus != KeyStatus.OutputNotAllowed) {
                    // set as not found if no status was reported yet
                    if (!keyStatusChanged) {
                        keyStatusChanged = entry.getValue().keyStatus != KeyStatus.NotFound;
                    }
                    entry.getValue().keyStatus = KeyStatus.NotFound;
                }
            }
        }

        // The group is taken from any key of the session, not only from the reported ones as in
        // onKeyResponseWithKeys.
        if (enableKeyGrouping && groupId != null) {
            // mark the remaining keys of the group as not found
            for (Map.Entry<UUID, KeyMetadata> entry : keyMetadataMap.entrySet()) {
                if (entry.getValue().groupId != null && groupId.equals(entry.getValue().groupId) && entry.getValue().keyStatus != KeyStatus.Usable && entry.getValue().keyStatus != KeyStatus.Invalid && entry.getValue().keyStatus != KeyStatus.OutputNotAllowed) {
                    // set as not found if no status was reported yet
                    if (!keyStatusChanged) {
                        keyStatusChanged = entry.getValue().keyStatus != KeyStatus.NotFound;
                    }
                    entry.getValue().keyStatus = KeyStatus.NotFound;
                }
            }
        }
        if (DEBUG) {
            Log.d(TAG, "onKeyResponseWithKeyInfo, key status changed = " + keyStatusChanged + " : " + toString());
        }

        if (keyStatusChanged) {
            playerListeners.fireLicenseKeysChanged();
        }
    }

    // key response
    public synchronized void onKeyResponseWithNoInfo(byte[] sessionId) {
        // With no per-key info every key of the session is set Usable whatever it held before,
        // NotFound and Invalid included, and with grouping the whole group as well.
        boolean keyStatusChanged = false;
        String groupId = null;
        KeyStatus keyStatus = KeyStatus.Usable;
        for (Map.Entry<UUID, KeyMetadata> entry : keyMetadataMap.entrySet()) {
            if (entry.getValue().sessionId != null && Arrays.equals(sessionId, entry.getValue().sessionId)) {

                if ( groupId == null ) {
                    groupId = entry.getValue().groupId;
                }

                if (!keyStatusChanged) {
                    keyStatusChanged = entry.getValue().keyStatus != keyStatus;
                }
                entry.getValue().keyStatus = keyStatus;
            }
        }

        if (enableKeyGrouping && groupId != null) {
            // mark all keys of the group as usable
            for (Map.Entry<UUID, KeyMetadata> entry : keyMetadataMap.entrySet()) {
                if (entry.getValue().groupId != null && groupId.equals(entry.getValue().groupId)) {
                    if (!keyStatusChanged) {
                        keyStatusChanged = entry.getValue().keyStatus != keyStatus;
                    }
                    entry.getValue().keyStatus = keyStatus;
                }
            }
        }
        if (DEBUG) {
            Log.d(TAG, "onKeyResponseWithNoInfo, key status changed = " + keyStatusChanged + " : " + toString());
        }

        if (keyStatusChanged) {
            playerListeners.fireLicenseKeysChanged();
        }
    }

    // forces the given status on all keys of a session (and its group)
    public synchronized boolean onForceKeyStatus(byte[] sessionId, KeyStatus keyStatus) {
        // Returns the same flag that decides notification. NotFound, Invalid and OutputNotAllowed
        // are never overwritten. Example: forcing Waiting on a session with A Usable and B
        // NotFound makes A Waiting, leaves B, and returns true.
        boolean keyStatusChanged = false;
        String groupId = null;
        for (Map.Entry<UUID, KeyMetadata> entry : keyMetadataMap.entrySet()) {
            if (entry.getValue().sessionId != null && Arrays.equals(sessionId, entry.getValue().sessionId)) {

                if ( groupId == null ) {
                    groupId = entry.getValue().groupId;
                }

                if (entry.getValue().keyStatus != KeyStatus.NotFound && entry.getValue().keyStatus != KeyStatus.Invalid && entry.getValue().keyStatus != KeyStatus.OutputNotAllowed) {
                    // skip "not found", invalid and "output not allowed" keys
                    if (!keyStatusChanged) {
                        keyStatusChanged = entry.getValue().keyStatus != keyStatus;
                    }
                    entry.getValue().keyStatus = keyStatus;
                }
            }
        }

        if (enableKeyGrouping && groupId != null) {
            // apply the status to the rest of the group
            for (Map.Entry<UUID, KeyMetadata> entry : keyMetadataMap.entrySet()) {
                if (entry.getValue().groupId != null && groupId.equals(entry.getValue().groupId) && entry.getValue().keyStatus != KeyStatus.NotFound && entry.getValue().keyStatus != KeyStatus.Invalid && entry.getValue().keyStatus != KeyStatus.OutputNotAllowed) {
                    // skip "not found", invalid and "output not allowed" keys
                    if (!keyStatusChanged) {
                        keyStatusChanged = entry.getValue().keyStatus != keyStatus;
                    }
                    entry.getValue().keyStatus = keyStatus;
                }
            }
        }
        if (DEBUG) {
            Log.d(TAG, "onKeyStatusChanged (all in session), key status changed = " + keyStatusChanged + " : " + toString());
        }

        if (keyStatusChanged) {
            playerListeners.fireLicenseKeysChanged();
        }

        return keyStatusChanged;
    }

    // forces the given status on a single key
    public synchronized boolean onForceKeyStatus(byte[] sessionId, byte[] kid, KeyStatus keyStatus) {
        // Matches the one key by id only: its group is ignored and any status, NotFound included,
        // is overwritten. sessionId is used only when the key is new; an existing key keeps its
        // own session.
        boolean keyStatusChanged = false;
        UUID kidUuid = DrmUtils.createUuid(kid);
        KeyMetadata keyMetadata = keyMetadataMap.get(kidUuid);
        if (keyMetadata != null) {
            keyStatusChanged = keyMetadata.keyStatus != keyStatus;
            keyMetadata.keyStatus = keyStatus;
        } else {
            // unknown KID, add it with the given status
            keyMetadataMap.put(kidUuid, new KeyMetadata(null, sessionId, keyStatus));
            keyStatusChanged = true;
        }
        if (DEBUG) {
            Log.d(TAG, "onKeyStatusChanged (one in session), key status changed = " + keyStatusChanged + " : " + toString());
        }

        if (keyStatusChanged) {
            playerListeners.fireLicenseKeysChanged();
        }

        return keyStatusChanged;
    }

    /**
     * Finds the key set recorded by onKeyRestored for this key id and removes every key whose
     * session bytes equal those key set bytes. With no recorded key set nothing is removed and no
     * one is notified; the keySetMap entry itself is kept.
     */
    public synchronized void removeKeys(byte[] kid) {
        boolean keyStatusChanged = false;
        ByteBuffer ks = keySetMap.get(ByteBuffer.wrap(kid));
        if (ks != null) {
            for (Iterator<Map.Entry<UUID, KeyMetadata>> it = keyMetadataMap.entrySet().iterator(); it.hasNext(); ) {
                Map.Entry<UUID, KeyMetadata> entry = it.next();
                if (Arrays.equals(ks.array(), entry.getValue().sessionId)) {
                    keyStatusChanged = true;
                    it.remove();
                }
            }
        }
        if (DEBUG) {
            Log.d(TAG, "removeKeys, key status changed = " + keyStatusChanged + " : " + toString());
        }

        if (keyStatusChanged) {
            playerListeners.fireLicenseKeysChanged();
        }
    }

    /**
     * Key sets are dropped silently; listeners hear of it only when there were key entries to
     * drop, so clearing an empty store does not notify.
     */
    public synchronized void clear() {
        keySetMap.clear();
        if (!keyMetadataMap.isEmpty()) {
            keyMetadataMap.clear();
            if (DEBUG) {
                Log.d(TAG, "clear: " + toString());
            }

            playerListeners.fireLicenseKeysChanged();
        }
    }

    @Override
    public synchronized String toString() {
        // Each key adds a line that begins with a newline, so non-empty output starts with a line
        // break; a store without keys prints "empty".
        if (keyMetadataMap.entrySet().isEmpty()) {
            return "empty";
        }
        String metadata = "";
        for (Map.Entry<UUID, KeyMetadata> entry : keyMetadataMap.entrySet()) {
            metadata += "\nKID = " + entry.getKey() + ", Status = " + entry.getValue().keyStatus + ", Group = " + (enableKeyGrouping ? entry.getValue().groupId : "disabled") + ", Session = " + DrmUtils.bytesToString(entry.getValue().sessionId);
        }
        return metadata;
    }

}
