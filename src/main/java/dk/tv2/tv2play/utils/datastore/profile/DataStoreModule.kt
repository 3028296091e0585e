package dk.tv2.tv2play.utils.datastore.profile

import android.content.Context

import androidx.datastore.rxjava3.RxDataStore
import androidx.datastore.rxjava3.rxDataStore

import dagger.Module
import dagger.Provides

/**
 * Module that provides Object needed for obtaining the proto DataStore
 */
@Module
object DataStoreModule {

    // This is the name of the file within the app's files directory.
    // (used internally with the dataStore delegate)
    // Make sure this file is not used anywhere else in the app.
    private const val PROFILES_FILE_NAME = "Profiles.pb"

    // Delegate property for proto file.
    val Context.profilesRxDataStore: RxDataStore<ProfilesDS> by rxDataStore(
        fileName = PROFILES_FILE_NAME,
        serializer = ProfilesSerializer
    )

    /**
     * [Provides] the type of dataStore we want to inject.
     */
    @Provides
    fun provideProtoRxDataStore(context: Context): RxDataStore<ProfilesDS> =
        context.profilesRxDataStore
}
