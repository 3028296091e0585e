/*
 * Chooses XML or JSON body conversion for each Retrofit call. When the annotations include Xml,
 * Simple XML with an annotation strategy does the conversion, and Moshi with Kotlin reflection
 * adapters handles everything else. Request bodies and response bodies follow the same rule.
 */
package dk.tv2.player.core.utils.network

import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import java.lang.reflect.Type
import okhttp3.RequestBody
import okhttp3.ResponseBody
import org.simpleframework.xml.convert.AnnotationStrategy
import org.simpleframework.xml.core.Persister
import retrofit2.Converter
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory
import retrofit2.converter.simplexml.SimpleXmlConverterFactory

internal class ResponseConverterFactory(
    private val xml: Converter.Factory =
        SimpleXmlConverterFactory.create(Persister(AnnotationStrategy())),
    private val json: Converter.Factory = MoshiConverterFactory.create(
        Moshi.Builder()
        .add(KotlinJsonAdapterFactory())
        .build()
    )
) : Converter.Factory() {

    override fun responseBodyConverter(
        type: Type,
        annotations: Array<out Annotation>,
        retrofit: Retrofit
    ): Converter<ResponseBody, *>? {

        // Retrofit passes the method's annotations here, so the Xml marker goes on the service
        // method. A null from the chosen delegate lets Retrofit try the next registered factory.
        return when (annotations.firstOrNull { it is Xml }) {
            null -> json.responseBodyConverter(type, annotations, retrofit)
            else -> xml.responseBodyConverter(type, annotations, retrofit)
        }
    }

    override fun requestBodyConverter(
        type: Type,
        annotations: Array<out Annotation>,
        methodAnnotations: Array<out Annotation>,
        retrofit: Retrofit
    ): Converter<*, RequestBody>? {
        // Only the body parameter's annotations are checked here, so an Xml marker on the method
        // alone still sends the request body as JSON.
        return when (annotations.firstOrNull { it is Xml }) {
            null -> json.requestBodyConverter(type, annotations, methodAnnotations, retrofit)
            else -> xml.requestBodyConverter(type, annotations, methodAnnotations, retrofit)
        }
    }
}
