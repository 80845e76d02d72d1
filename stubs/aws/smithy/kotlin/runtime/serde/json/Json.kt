// Stand-in for the imported runtime's JSON serde (aws.smithy.kotlin.runtime.serde.json), handing on to jackson-core's streaming parser and generator.
package aws.smithy.kotlin.runtime.serde.json

import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.ListSerializer
import aws.smithy.kotlin.runtime.serde.MapSerializer
import aws.smithy.kotlin.runtime.serde.PrimitiveDeserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SdkSerializable
import aws.smithy.kotlin.runtime.serde.Serializer
import aws.smithy.kotlin.runtime.serde.StructSerializer
import com.fasterxml.jackson.core.JsonFactory
import com.fasterxml.jackson.core.JsonToken
import java.io.ByteArrayOutputStream

data class JsonSerialName(val name: String)

private val factory = JsonFactory()

class JsonSerializer : Serializer, StructSerializer, ListSerializer, MapSerializer {
    private val out = ByteArrayOutputStream()
    private val gen = factory.createGenerator(out)

    override fun beginStruct(descriptor: SdkObjectDescriptor): StructSerializer = apply { gen.writeStartObject() }
    override fun endStruct() = gen.writeEndObject()
    override fun field(descriptor: SdkFieldDescriptor, value: String) = gen.writeStringField(descriptor.serialName.name, value)
    override fun field(descriptor: SdkFieldDescriptor, value: Int) = gen.writeNumberField(descriptor.serialName.name, value)
    override fun field(descriptor: SdkFieldDescriptor, value: Long) = gen.writeNumberField(descriptor.serialName.name, value)

    override fun field(descriptor: SdkFieldDescriptor, value: SdkSerializable) {
        gen.writeFieldName(descriptor.serialName.name)
        value.serialize(this)
    }

    override fun listField(descriptor: SdkFieldDescriptor, block: ListSerializer.() -> Unit) {
        gen.writeArrayFieldStart(descriptor.serialName.name)
        block()
        gen.writeEndArray()
    }

    override fun mapField(descriptor: SdkFieldDescriptor, block: MapSerializer.() -> Unit) {
        gen.writeObjectFieldStart(descriptor.serialName.name)
        block()
        gen.writeEndObject()
    }

    override fun serializeSdkSerializable(value: SdkSerializable) = value.serialize(this)
    override fun entry(key: String, value: String) = gen.writeStringField(key, value)

    fun toByteArray(): ByteArray {
        gen.flush()
        return out.toByteArray()
    }
}

/**
 * Pulls tokens from the payload with one token of look-ahead, so a null value can be seen before it is read.
 */
class JsonDeserializer(payload: ByteArray) : Deserializer, Deserializer.ElementIterator, Deserializer.EntryIterator {
    /**
     * Malformed input makes Jackson throw JsonParseException here, where the runtime's own JSON
     * reader throws its DeserializationException.
     */
    private val parser = factory.createParser(payload)
    private var peeked: JsonToken? = null

    private fun peek(): JsonToken? {
        if (peeked == null) peeked = parser.nextToken()
        return peeked
    }

    private fun next(): JsonToken? = peek().also { peeked = null }

    private fun expect(token: JsonToken) {
        val found = next()
        // A token of the wrong kind fails this check with IllegalStateException, unlike the
        // runtime's reader, which throws DeserializationException.
        check(found == token) { "expected $token but found $found" }
    }

    override fun beginStruct(descriptor: SdkObjectDescriptor): Deserializer.FieldIterator {
        expect(JsonToken.START_OBJECT)
        return object : Deserializer.FieldIterator, PrimitiveDeserializer by this@JsonDeserializer {
            override fun findNextFieldIndex(): Int? {
                while (true) {
                    if (next() == JsonToken.END_OBJECT) return null
                    val name = parser.currentName()
                    if (peek() == JsonToken.VALUE_NULL) {
                        next()
                        continue
                    }
                    return descriptor.fields.firstOrNull { it.serialName.name == name }?.index ?: -1
                }
            }

            override fun skipValue() {
                next()
                parser.skipChildren()
            }
        }
    }

    override fun beginList(descriptor: SdkFieldDescriptor): Deserializer.ElementIterator = apply { expect(JsonToken.START_ARRAY) }
    override fun beginMap(descriptor: SdkFieldDescriptor): Deserializer.EntryIterator = apply { expect(JsonToken.START_OBJECT) }

    /** Consumes the closing token when it is next, so the caller's loop ends with its value read. */
    private fun closes(token: JsonToken): Boolean = (peek() == token).also { if (it) next() }

    override fun hasNextElement(): Boolean = !closes(JsonToken.END_ARRAY)
    override fun hasNextEntry(): Boolean = !closes(JsonToken.END_OBJECT)
    override fun nextHasValue(): Boolean = peek() != JsonToken.VALUE_NULL

    override fun key(): String {
        expect(JsonToken.FIELD_NAME)
        return parser.currentName()
    }

    override fun deserializeString(): String {
        expect(JsonToken.VALUE_STRING)
        return parser.text
    }

    override fun deserializeInt(): Int {
        expect(JsonToken.VALUE_NUMBER_INT)
        return parser.intValue
    }

    override fun deserializeLong(): Long {
        expect(JsonToken.VALUE_NUMBER_INT)
        return parser.longValue
    }

    override fun deserializeNull(): Nothing? {
        expect(JsonToken.VALUE_NULL)
        return null
    }
}
