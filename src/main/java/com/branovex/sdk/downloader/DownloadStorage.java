/*
 * Persists download records as protobuf messages in one directory: each download goes to
 * "<id>.dat" and the list of known ids goes to "storage.dat". A synchronized in-memory map from id
 * to Download sits in front of the files. Reads check it first and fill it on a miss, while writes
 * update it and convert the Download to its DTO through Models before writing. The id index is
 * loaded lazily by getStorageDTO and replaced with a rebuilt message whenever an id is added or
 * removed. A fair read/write lock guards file access, and several methods take a flag telling
 * whether to lock or whether the caller already holds the write lock.
 */
package com.branovex.sdk.downloader;

import com.branovex.android.drm.DrmConfiguration;
import com.branovex.logutils.Log;
import com.branovex.utils.IOUtils;
import com.google.protobuf.MessageLite;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

import lombok.SneakyThrows;

public class DownloadStorage
{
    /**
     * Fair mode grants the lock in roughly arrival order, so a steady stream of readers does not
     * keep writers waiting indefinitely.
     */
    public final ReadWriteLock readWriteLock = new ReentrantReadWriteLock(true);
    public final Lock readLock = readWriteLock.readLock();
    public final Lock writeLock = readWriteLock.writeLock();

    public final File storage;
    /**
     * Maps download id to Download; it is a raw type, so every read is cast. The synchronized
     * wrapper makes single gets and puts atomic even where no read/write lock is held, as on the
     * cache-hit path of getDownload.
     */
    public final Map cache;
    /**
     * Null until getStorageDTO first runs; afterwards it is replaced, never mutated, because
     * protobuf messages are immutable.
     */
    public DownloadsProtocol.StorageDTO storageDTO;

    public DownloadStorage(File storage)
    {
        this.storage = storage;
        this.cache = Collections.synchronizedMap(new HashMap<String, Download>());
    }

    public void save(Download download) throws IOException
    {
        if(download == null)
        {
            throw new NullPointerException("NULL download can not be persisted");
        }

        // Runs before caching so neither the cached object nor the written file keeps a DRM
        // configuration without an offlineId.
        checkDrmConfiguration(download);
        this.cache.put(download.getId(), download);
        // lock=true and saveToDisk=true: the DTO file and storage.dat are both rewritten under the
        // write lock.
        saveInternal(download, true, true);
    }

    public Download getDownload(String id) throws IOException
    {
        // Records whether the read lock was taken, so the finally block unlocks only on the
        // cache-miss path.
        boolean locked = false;
        try
        {
            final Download cachedDownload = (Download)this.cache.get(id);
            if(cachedDownload != null)
                return cachedDownload;
            
            this.readLock.lock();
            locked = true;
            // A missing or empty file gives a null DTO; only a non-null converted result is
            // cached.
            final Download download = Models.fromDto(this.getDownloadDto(id));
            if(download != null)
            {
                this.cache.put(id, download);
            }
            return download;
        }
        finally
        {
            if(locked)
            {
                this.readLock.unlock();
            }
        }
    }

    public boolean delete(String id)
    {
        boolean result = false;
        this.writeLock.lock();
        try
        {
            // The cache entry is dropped even when no file exists, in which case the method
            // returns false and the index is left as is.
            this.cache.remove(id);
            final File file = this.getStorageFile(id);
            if(file.exists())
            {
                result = file.delete();
            }
            if(result)
            {
                // Copied because the protobuf id list is read-only; remove(Object) drops the first
                // matching id.
                List<String> ids = new ArrayList<String>(this.getStorageDTO().getIdsList());
                ids.remove(id);
                this.storageDTO = this.getStorageDTO().toBuilder().clearIds().addAllIds(ids).build();
                saveStorage();
            }
        }
        finally
        {
            this.writeLock.unlock();
        }
        return result;
    }

    public Download getDownloadByState(int state)
    {
        this.readLock.lock();
        try
        {
            Download resultDownload = null;
            // Ids are scanned in index order and the first download whose state matches is
            // returned, or null if none matches.
            final List<String> ids = this.getStorageDTO().getIdsList();
            for(String id : ids)
            {
                final Download download = (Download)this.cache.get(id);
                if(download != null)
                {
                    if(download.getState() == state)
                    {
                        resultDownload = download;
                        break;
                    }
                }
                else
                {
                    // On a cache miss the state is compared on the DTO, so only the matching
                    // record is converted and cached.
                    final DownloadsProtocol.DownloadDTO dto = this.getDownloadDto(id);
                    if(dto != null && dto.getState() == state)
                    {
                        resultDownload = Models.fromDto(dto);
                        if(resultDownload != null)
                        {
                            this.cache.put(id, resultDownload);
                        }
                        break;
                    }
                }
            }
            return resultDownload;
        }
        finally
        {
            this.readLock.unlock();
        }
    }

    public void incrementDownloadedBytes(String id, boolean lock, int amount) throws IOException
    {
        boolean needToUnlock = false;
        try
        {
            // Looked up before the write lock is taken; a null download leaves nothing to change.
            final Download download = this.getDownload(id);
            if(download != null)
            {
                if(lock)
                {
                    this.writeLock.lock();
                    needToUnlock = true;
                }

                download.setBytesDownloaded(download.getBytesDownloaded() + amount);
                // The write lock is never re-taken here: with lock=true it is already held and the
                // file and index are written, e.g. 1000 bytes plus an amount of 500 stores 1500.
                // With lock=false only the in-memory object and index change, and persist writes
                // them later.
                saveInternal(download, false, lock);
            }
        }
        finally
        {
            if(needToUnlock)
            {
                this.writeLock.unlock();
            }
        }
    }

    /**
     * SneakyThrows rethrows an IOException from getDownload unchecked; no lock spans the loop, so
     * each lookup locks on its own and ids without a file are skipped.
     */
    @SneakyThrows
    public List<Download> getDownloads()
    {
        List<Download> downloads = new ArrayList<Download>();
        for(String id : this.getStorageDTO().getIdsList())
        {
            Download download = this.getDownload(id);
            if(download != null)
            {
                downloads.add(download);
            }
        }
        return downloads;
    }

    public void finishedChunkDownload(String id, int chunkIndex) throws IOException
    {
        this.writeLock.lock();
        try
        {
            Download download = (Download)this.cache.get(id);
            DownloadsProtocol.DownloadDTO dto;
            if(download != null)
            {
                // Updates the cached chunk so the in-memory object agrees with what is written to
                // disk.
                if(chunkIndex >= 0 && download.getChunks() != null && chunkIndex < download.getChunks().length)
                {
                    download.getChunks()[chunkIndex].finished = true;
                }
                dto = Models.toDto(download);
            }
            else
            {
                // Not cached: the record comes straight from its file and is saved without being
                // put into the cache.
                dto = this.getDownloadDto(id);
            }

            if(dto != null)
            {
                // An out-of-range index changes nothing, but the DTO is still saved. For index 2
                // of 5 chunks, only the third ChunkDTO is rebuilt with finished set.
                if(chunkIndex >= 0 && chunkIndex < dto.getChunksCount())
                {
                    List<DownloadsProtocol.ChunkDTO> chunks = new ArrayList<DownloadsProtocol.ChunkDTO>(dto.getChunksList());
                    DownloadsProtocol.ChunkDTO chunk = chunks.get(chunkIndex);
                    chunk = chunk.toBuilder().setFinished(true).build();
                    chunks.set(chunkIndex, chunk);
                    dto = dto.toBuilder().clearChunks().addAllChunks(chunks).build();
                }
                // lock=false because this method already holds the write lock.
                saveInternal(dto, false, true);
            }
        }
        finally
        {
            this.writeLock.unlock();
        }
    }

    public void setDownloadState(String id, int state) throws IOException
    {
        this.writeLock.lock();
        try
        {
            Download download = (Download)this.cache.get(id);
            DownloadsProtocol.DownloadDTO dto;
            if(download != null)
            {
                download.setState(state);
                dto = Models.toDto(download);
            }
            else
            {
                dto = this.getDownloadDto(id);
                // When the file already holds the requested state the write is skipped; the
                // finally block still releases the lock.
                if(dto != null && dto.getState() == state)
                    return;
            }

            if(dto != null)
            {
                dto = dto.toBuilder().setState(state).build();
                saveInternal(dto, false, true);
            }
        }
        finally
        {
            this.writeLock.unlock();
        }
    }

    public void persist()
    {
        this.writeLock.lock();
        try
        {
            saveStorage();
            // Iterates a snapshot so the loop does not hold the synchronized map's monitor. The
            // nested saveInternal takes the write lock again, which works because the lock is
            // reentrant.
            for ( Object download : new ArrayList<Object>(this.cache.values()))
            {
                saveInternal((Download)download, true, true);
            }
        }
        finally
        {
            this.writeLock.unlock();
        }
    }

    public File getStorageFile(String id)
    {
        // For id "abc" this is "abc.dat" inside the storage directory.
        return new File( this.storage, id + ".dat");
    }

    public final void saveInternal(Download download, boolean lock, boolean saveToDisk)
    {
        if(saveToDisk)
        {
            // The DTO overload locks and unlocks on its own when lock is true, before this method
            // locks again for the cache and index update.
            saveInternal(Models.toDto(download), lock, true);
        }

        if(lock) this.writeLock.lock();
        this.cache.put(download.getId(), download);
        try
        {
            List<String> ids = new ArrayList<String> (this.getStorageDTO().getIdsList());
            // Adding only absent ids keeps the index free of duplicates.
            if(!ids.contains(download.getId()))
            {
                ids.add(download.getId());
                this.storageDTO = this.getStorageDTO().toBuilder().clearIds().addAllIds(ids).build();
            }
        }
        finally
        {
            if(lock) this.writeLock.unlock();
        }
    }

    public final void saveInternal(DownloadsProtocol.DownloadDTO download, boolean lock, boolean saveToDisk)
    {
        if(lock) this.writeLock.lock();
        try
        {
            List<String> ids = new ArrayList<String> (this.getStorageDTO().getIdsList());
            if(!ids.contains(download.getId()))
            {
                ids.add(download.getId());
                this.storageDTO = this.getStorageDTO().toBuilder().clearIds().addAllIds(ids).build();
            }

            // With saveToDisk false only the in-memory index changes; this overload never touches
            // the cache.
            if(saveToDisk)
            {
                store(download, this.getStorageFile(download.getId()));
                saveStorage();
            }
        }
        finally
        {
            if(lock) this.writeLock.unlock();
        }
    }

    public final DownloadsProtocol.StorageDTO getStorageDTO()
    {
        if (this.storageDTO == null)
        {
            this.readLock.lock();
            try
            {
                // Set to the empty default first, so a missing or unreadable storage.dat yields an
                // empty index rather than null. A thread holding the write lock may still take
                // this read lock, which ReentrantReadWriteLock permits.
                this.storageDTO = DownloadsProtocol.StorageDTO.getDefaultInstance();
                final File file = new File(this.storage, "storage.dat");
                if(file.exists())
                {
                    try
                    {
                        this.storageDTO = DownloadsProtocol.StorageDTO.parseFrom(this.read(file));
                    }
                    catch (IOException e)
                    {
                        Log.e("ContentValues", "Error while loading storage meta-data: " + e.getMessage(), e);
                    }
                }
            }
            finally
            {
                this.readLock.unlock();
            }
        }
        return this.storageDTO;
    }

    public final void saveStorage()
    {
        final File file = new File(this.storage, "storage.dat");
        // Rewrites the whole index file from the current message, loading it first if it has not
        // been read yet.
        this.store(this.getStorageDTO(), file);
    }

    public final byte[] read(final File file) throws FileNotFoundException
    {
        final InputStream inputStream = new BufferedInputStream(new FileInputStream(file));
        // Reads the entire file into memory; a missing file raises FileNotFoundException.
        return IOUtils.toByteArray(inputStream);
    }

    /**
     * Overwrites the file with the serialized message. SneakyThrows rethrows IOException
     * unchecked, and the quiet close in finally covers a failed write.
     */
    @SneakyThrows
    public final void store(MessageLite message, final File file)
    {
        final byte[] bytes = message.toByteArray();
        final OutputStream outputStream = new BufferedOutputStream(new FileOutputStream(file));
        try
        {
            outputStream.write(bytes);
            outputStream.close();
        }
        finally
        {
            IOUtils.closeQuietly(outputStream);
        }
    }

    @SneakyThrows
    public final DownloadsProtocol.DownloadDTO getDownloadDto(String id)
    {
        final File file = this.getStorageFile(id);
        // Null for a missing or empty file; a parse failure propagates unchecked through
        // SneakyThrows.
        if(!file.exists())
        {
            return null;
        }

        byte[] bytes = this.read(file);
        if(bytes == null || bytes.length == 0 )
        {
            return null;
        }
        return DownloadsProtocol.DownloadDTO.parseFrom(bytes);
    }

    public final void checkDrmConfiguration(Download download)
    {
        DrmConfiguration drmConfiguration = download.getDrmConfiguration();
        if (drmConfiguration!=null) {
            // Only a configuration without an offlineId is dropped, with a warning; a null
            // configuration is left alone.
            if(drmConfiguration.offlineId == null) {
                Log.w("ContentValues", "The offlineId is null. The download is continued without drm configuration.");
                download.setDrmConfiguration(null);
            }
        }

    }
}
