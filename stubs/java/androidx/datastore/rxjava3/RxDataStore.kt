/*
 * Stand-in for androidx.datastore:datastore-rxjava3 (RxDataStore and the rxDataStore delegate),
 * which the registry does not serve. It keeps the members the app calls and stores for real through
 * androidx.datastore:datastore-core: one file-backed DataStore per file name, read as a Flowable
 * and updated through a transform that returns a Single.
 */
package androidx.datastore.rxjava3

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.core.DataStoreFactory
import androidx.datastore.core.Serializer
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.Single
import java.io.File
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import kotlinx.coroutines.rx3.asFlowable
import kotlinx.coroutines.rx3.await
import kotlinx.coroutines.rx3.asSingle

class RxDataStore<T : Any> internal constructor(
    private val delegate: DataStore<T>,
    private val scope: CoroutineScope,
) {

    // Rx subscriptions own the lifetime of their coroutines, so only the store's dispatcher is
    // handed to them, not its job.
    private val workContext = scope.coroutineContext.minusKey(Job)

    /**
     * Emits the stored value, then every value written after it.
     */
    fun data(): Flowable<T> = delegate.data.asFlowable(workContext)

    /**
     * Queues the write of what transform makes of the stored value at once, in the order of the calls
     * and whether or not the Single is subscribed to (callers drop it where only the write matters);
     * the Single gives the value written.
     */
    fun updateDataAsync(transform: (T) -> Single<T>): Single<T> =
        scope.async(start = CoroutineStart.UNDISPATCHED) { delegate.updateData { transform(it).await() } }
            .asSingle(workContext)
}

/**
 * Delegate for a Context property: the first read makes the store of fileName (under the app's
 * files/datastore folder), later reads give the same store.
 */
fun <T : Any> rxDataStore(
    fileName: String,
    serializer: Serializer<T>,
): ReadOnlyProperty<Context, RxDataStore<T>> = RxDataStoreSingletonDelegate(fileName, serializer)

private class RxDataStoreSingletonDelegate<T : Any>(
    private val fileName: String,
    private val serializer: Serializer<T>,
) : ReadOnlyProperty<Context, RxDataStore<T>> {

    private val lock = Any()

    @Volatile
    private var instance: RxDataStore<T>? = null

    override fun getValue(thisRef: Context, property: KProperty<*>): RxDataStore<T> =
        instance ?: synchronized(lock) {
            instance ?: run {
                val context = thisRef.applicationContext
                val scope = CoroutineScope(Dispatchers.IO + SupervisorJob())
                val store = DataStoreFactory.create(
                    serializer = serializer,
                    scope = scope,
                    produceFile = { File(context.filesDir, "datastore/$fileName") },
                )
                RxDataStore(store, scope).also { instance = it }
            }
        }
}
