package dk.tv2.tv2play.utils.datastore.profile

import androidx.datastore.core.CorruptionException
import androidx.datastore.core.Serializer

import com.google.protobuf.InvalidProtocolBufferException

import java.io.InputStream
import java.io.OutputStream

/**
 * Object that acts as an adapter between the class we pass in the DataStore
 * and the ProfilesDS object that we serialize/deserialize before 'talking'
 * with DataStore. DataStore works with a binary typed file, so we need to convert
 * to the serialized version of the object and back.
 *
 */
object ProfilesSerializer : Serializer<ProfilesDS> {

    /**
     * Used by DataStore when the file does not exist yet.
     */
    override val defaultValue: ProfilesDS = ProfilesDS.getDefaultInstance()

    override suspend fun readFrom(input: InputStream): ProfilesDS {
        try {
            return ProfilesDS.parseFrom(input)
        } catch (exception: InvalidProtocolBufferException) {
            // DataStore treats a CorruptionException as a corrupt file rather than as an ordinary
            // read error.
            throw CorruptionException("Cannot read proto.", exception)
        }
    }

    override suspend fun writeTo(
        t: ProfilesDS,
        output: OutputStream,
    ) {
        t.writeTo(output)
    }
}
