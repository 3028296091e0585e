/*
 * Collects the operation classes of two packages from the classpath folders and reads each one's
 * operation document through reflection. Every document is validated against the backend's schema
 * file. On failure, the assertion prints a map from class name to validation errors, so the
 * failing operations are named.
 */
package stubs.backend

import graphql.parser.Parser
import graphql.schema.idl.RuntimeWiring
import graphql.schema.idl.SchemaGenerator
import graphql.schema.idl.SchemaParser
import graphql.validation.Validator
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import java.io.File
import java.nio.file.Files
import java.nio.file.Path
import java.util.Locale

/**
 * Every GraphQL operation that the build holds (the OPERATION_DOCUMENT of each dk.tv2.play and
 * dk.tv2.player.mobile Play_android_* class) is valid against the stand-in backend's schema, so the
 * backend runs each one instead of refusing it.
 */
class OperationDocumentsTest {

    private fun operationClasses(pkg: String): List<String> {
        // Each classpath root holding the package gives a URL. File(toURI()) needs a file: URL, so
        // the classes must lie in folders, not jars.
        val folders = javaClass.classLoader.getResources(pkg.replace('.', '/')).toList().map { File(it.toURI()) }
        // The regex must match the whole name, so Play_android_GetFooQuery.class passes, while
        // Play_android_GetFooQuery$Data.class fails because $ is not a word character.
        return folders.flatMap { it.list()!!.toList() }.filter { Regex("Play_android_\\w+(Query|Mutation)\\.class").matches(it) }
            .map { "$pkg.${it.removeSuffix(".class")}" }.sorted()
    }

    private fun document(className: String): String {
        // A Kotlin companion is a static field named Companion, and the document is read through
        // its getter.
        val companion = Class.forName(className).getField("Companion").get(null)
        return companion.javaClass.getMethod("getOPERATION_DOCUMENT").invoke(companion) as String
    }

    @Test
    fun eachOperationOfTheAppAndThePlayerIsValidAgainstTheSchema() {
        val data = listOf(Path.of("stubs/backend/data"), Path.of("../stubs/backend/data")).first { Files.isDirectory(it) }
        // MOCKED_WIRING lets the schema build without real resolvers, since only validation is
        // needed.
        val schema = SchemaGenerator().makeExecutableSchema(
            SchemaParser().parse(Files.readString(data.resolve("schema.graphqls"))), RuntimeWiring.MOCKED_WIRING
        )
        val operations = operationClasses("dk.tv2.play") + operationClasses("dk.tv2.player.mobile")
        // A floor on the count, so a scan that finds nothing cannot pass the empty-map check.
        assertTrue(operations.size >= 40)

        val refused = operations.associateWith { Validator().validateDocument(schema, Parser.parse(document(it)), Locale.ENGLISH) }
            .filterValues { it.isNotEmpty() }

        assertEquals(emptyMap<String, Any>(), refused)
    }
}
